/*
 * Callbacks a DialogSpinner invokes when it opens, closes or toggles, each passing that spinner.
 */
package app.spinner.adapter;

import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;

public interface DialogSpinnerListener {
    void onClosed(DialogSpinner dialogSpinner);

    void onOpened(DialogSpinner dialogSpinner);

    void onToggled(DialogSpinner dialogSpinner, boolean z);
}
