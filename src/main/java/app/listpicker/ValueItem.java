/*
 * A picker button: a title plus a function from current value to new value.
 */
package app.listpicker;

public interface ValueItem {
    String apply(String str);

    String getTitle();
}
