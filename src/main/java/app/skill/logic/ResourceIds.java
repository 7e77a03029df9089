/*
 * Supplies two fixed drawable resource ids through the ElementVisual getters: the icon getter
 * returns the second id and the background getter returns the first.
 */
package app.skill.logic;

import com.teltatec.damage2.R;
import java.io.Serializable;

public final class ResourceIds implements ElementVisual, Serializable {
    private final int normalIconRes = R.drawable.resource_ids_x;
    private final int activeIconRes = R.drawable.resource_ids_x_2;

    @Override
    public int getIconResId() {
        return this.activeIconRes;
    }

    @Override
    public int getBackgroundResId() {
        return this.normalIconRes;
    }
}
