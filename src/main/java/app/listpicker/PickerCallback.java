/*
 * Host-side hooks: the picker is ready with its adapter, or was dismissed.
 */
package app.listpicker;

public interface PickerCallback {
    void onPickerReady(PickerDialog dialog, ValueListAdapter valueListAdapter);

    void onDismissed();
}
