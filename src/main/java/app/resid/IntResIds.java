/*
 * Holds a single integer constant, fixed in a static initializer, used as an identifier.
 */
package app.resid;

public abstract class IntResIds {
    public static final int id;

    static {
        id = 2130969250;
    }
}
