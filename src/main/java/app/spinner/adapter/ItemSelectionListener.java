/*
 * Callbacks for a spinner choice: a selected index, cancel, or dismiss.
 */
package app.spinner.adapter;

public interface ItemSelectionListener {
    void onCancel();

    void onDismiss();

    void onItemSelected(int i);
}
