/*
 * Host-facing picker controls: show, set editing value, attach view, dismiss.
 */
package app.listpicker;

public interface PickerDialog {
    void show();

    void setEditingValue(String str);

    void attachView(PickerView pickerView);

    void dismiss();
}
