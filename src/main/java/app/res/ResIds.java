/*
 * Exposes one generated view id as a constant set at class load.
 */
package app.res;

import com.teltatec.damage2.R;

public abstract class ResIds {
    public static final int resourceId;

    static {
        resourceId = R.id.view_tree_lifecycle_owner;
    }
}
