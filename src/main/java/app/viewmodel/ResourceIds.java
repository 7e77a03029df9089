/*
 * Holds one view id constant, assigned once when the class loads.
 */
package app.viewmodel;

import com.teltatec.damage2.R;

public abstract class ResourceIds {
    public static final int layoutId;

    static {
        layoutId = R.id.view_tree_view_model_store_owner;
    }
}
