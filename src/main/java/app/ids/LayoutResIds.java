/*
 * Holds a single layout resource id as a compile-time constant.
 */
package app.ids;

public abstract class LayoutResIds {
    public static final int layoutId = 2130968807;
}
