package app.settings.dialog;

import java.lang.ref.WeakReference;

import androidx.fragment.app.DialogFragment;

import app.common.BaseRecyclerAdapter;
import app.common.ExtensionsKt;

/**
 * What one settings dialog shows (a title resource, 0 for the adapter's own text, and the rows:
 * settings rows or search-option rows) and
 * whom it tells when it closes. The presenter is also the handle the caller keeps to close the
 * dialog from outside.
 */
public class SettingsPresenter {
    private final int titleRes;
    private final BaseRecyclerAdapter adapter;
    /** Weak, like SettingsAdapter's delegate, so an open dialog does not keep its host alive. */
    private final WeakReference<SettingsDialogListener> listener;
    /** Whether back or a tap outside closes the dialog; otherwise only its close button does. */
    private final boolean cancelable;
    private final boolean changed;
    private WeakReference<DialogFragment> dialog = new WeakReference<>(null);

    public SettingsPresenter(int titleRes, BaseRecyclerAdapter adapter, SettingsDialogListener listener,
                             boolean cancelable, boolean changed) {
        this.titleRes = titleRes;
        this.adapter = adapter;
        this.listener = ExtensionsKt.weakReferenceOf(listener);
        this.cancelable = cancelable;
        this.changed = changed;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    void attach(DialogFragment fragment) {
        dialog = new WeakReference<>(fragment);
    }

    /** Closes the dialog if it is still showing; the listener is told from the dialog's dismissal. */
    public void dismiss() {
        DialogFragment fragment = dialog.get();
        if (fragment != null && fragment.getFragmentManager() != null) fragment.dismissAllowingStateLoss();
    }

    void release() {
        dialog = new WeakReference<>(null);
        SettingsDialogListener l = listener.get();
        if (l != null) l.onPresenterReleased(this, changed);
    }
}
