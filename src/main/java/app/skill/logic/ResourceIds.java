package app.skill.logic;

import java.io.Serializable;

/**
 * The icon is always the active resource and the background always the normal one.
 */
public final class ResourceIds implements ElementVisual, Serializable {
    private final int normalIconRes = 2131231365;
    private final int activeIconRes = 2131231366;

    @Override
    public int getIconResId() {
        return this.activeIconRes;
    }

    @Override
    public int getBackgroundResId() {
        return this.normalIconRes;
    }
}
