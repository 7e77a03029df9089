/*
 * Holds the view tag id under which a saved-state owner is stored on a view.
 */
package R;

import com.teltatec.damage2.R;

public abstract class ViewTagIds {

    public static final int savedStateTagId = R.id.view_tree_saved_state_registry_owner;
}
