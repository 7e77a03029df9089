/*
 * Carries one CharRow, possibly null, fixed at construction and read through getItem.
 */
package app.charselect;

public final class SelectedItemHolder {
    private final CharRow item;

    public SelectedItemHolder(CharRow item) {
        this.item = item;
    }

    public final CharRow getItem() {
        return this.item;
    }

}
