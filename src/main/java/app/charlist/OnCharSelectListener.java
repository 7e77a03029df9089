/*
 * Callback through which a row reports the item tapped and its index.
 */
package app.charlist;

public interface OnCharSelectListener {
    void onItemSelected(CharItem item, int index);
}
