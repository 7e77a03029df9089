/*
 * Display surface the presenter fills with title, current value and button adapter.
 */
package app.listpicker;

public interface PickerView {
    void setAdapter(ValueListAdapter valueListAdapter);

    void setTitle(String str);

    void setValue(String str);
}
