/*
 * Event carrying the ValueItem whose button was clicked, from ItemHolder to the adapter.
 */
package app.listpicker;

public final class ValueChange {

    private final ValueItem item;

    public ValueChange(ValueItem item) {
        this.item = item;
    }

    public final ValueItem getItem() {
        return this.item;
    }
}
