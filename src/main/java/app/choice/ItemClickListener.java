/*
 * Callback a holder uses to report a click, giving its adapter position and its item.
 */
package app.choice;

public interface ItemClickListener {
    void onItemClick(int i, Item item);
}
