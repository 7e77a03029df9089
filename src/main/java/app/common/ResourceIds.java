package app.common;

import com.teltatec.damage2.R;

/**
 * Attribute arrays of the app's own views, read by index.
 */
public abstract class ResourceIds {
    /**
     * AspectView: 0 height ratio, 1 width ratio, 2 mode.
     */
    public static final int[] attrIdGroup19 = R.styleable.AspectView;

    /**
     * AutoShrinkTextView: 0 base size, 1 height ratio, 2 minimum size, 3 width ratio.
     */
    public static final int[] attrIdGroup20 = R.styleable.AutoShrinkTextView;
}
