/*
 * Exposes one int constant; being a static final primitive with a literal value, it is inlined
 * into callers at compile time.
 */
package resources;

public abstract class LayoutIds {

    public final static int layoutId = 2130969190;
}
