package app.ids;

/**
 * Holds one string resource id as a compile-time int constant.
 */
public abstract class StringResIds {
    public static final int stringId = 2131886817;
}
