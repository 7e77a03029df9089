/*
 * Immutable event carrying the adapter position of a clicked spinner list row.
 */
package app.spinner.adapter;

public final class ItemClickEvent {
    private final int position;

    public ItemClickEvent(int i) {
        this.position = i;
    }

    public final int getPosition() {
        return position;
    }
}
