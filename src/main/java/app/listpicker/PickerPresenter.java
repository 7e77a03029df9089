/*
 * Connects a ValueListAdapter to a PickerView and a PickerCallback, both held only weakly. The
 * constructor makes the presenter the adapter's delegate, so edits made through row buttons come
 * back through onEditingValueChanged and are pushed to the view. show commits the adapter's
 * editing value before telling the callback, and setEditingValue passes its input through the
 * adapter's transform first.
 */
package app.listpicker;

import java.lang.ref.WeakReference;

import app.common.ExtensionsKt;

public final class PickerPresenter implements PickerDialog, ValueListAdapter.Delegate {

    private final ValueListAdapter adapter;

    /**
     * Weak, so a callback with no other strong reference can be collected, after which show and
     * dismiss silently skip it.
     */
    private final WeakReference<PickerCallback> callbackRef;

    /**
     * Null until attachView runs; edits arriving earlier are not shown anywhere.
     */
    private WeakReference<PickerView> viewRef;

    public PickerPresenter(ValueListAdapter adapter, PickerCallback delegate) {
        this.adapter = adapter;
        this.callbackRef = ExtensionsKt.weakReferenceOf(delegate);
        adapter.setDelegate(this);
    }

    private final String applyTransform(String str) {
        ValueTransform transform = this.adapter.getValueTransform();
        if (transform == null) {
            return str;
        }
        return transform.transform(str);
    }

    private final PickerCallback getCallback() {
        return this.callbackRef.get();
    }

    private final PickerView getView() {
        WeakReference<PickerView> weakReference = this.viewRef;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    @Override
    public void onValueApplied() {
    }

    @Override
    public void attachView(PickerView view) {
        this.viewRef = ExtensionsKt.weakReferenceOf(view);
        view.setTitle(this.adapter.getTitle());
        // Passes the raw committed value, so the adapter's StringProvider and empty text are not
        // applied here.
        view.setValue(this.adapter.getValue());
        view.setAdapter(this.adapter);
    }

    @Override
    public void onEditingValueChanged(String valueString) {
        PickerView view = getView();
        if (view == null) {
            return;
        }
        view.setValue(valueString);
    }

    @Override
    public void setEditingValue(String valueString) {
        // E.g. with a RangeClamp of max 100, input "150" is stored as "100".
        this.adapter.setEditingValue(applyTransform(valueString));
    }

    @Override
    public void dismiss() {
        PickerCallback callback = getCallback();
        if (callback == null) {
            return;
        }
        callback.onDismissed();
    }

    @Override
    public void show() {
        // The commit happens even when no callback remains to be told.
        this.adapter.applyValue();
        PickerCallback callback = getCallback();
        if (callback == null) {
            return;
        }
        callback.onPickerReady(this, this.adapter);
    }
}
