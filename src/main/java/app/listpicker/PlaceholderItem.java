/*
 * Value button with a fixed label whose apply always returns null, clearing the editing value.
 */
package app.listpicker;

public final class PlaceholderItem implements ValueItem {

    private final String label = "クリア";

    @Override
    public String getTitle() {
        return this.label;
    }

    @Override
    public String apply(String str) {
        return null;
    }
}
