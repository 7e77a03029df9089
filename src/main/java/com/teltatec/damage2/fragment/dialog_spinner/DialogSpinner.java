package com.teltatec.damage2.fragment.dialog_spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.teltatec.damage2.AutoShrinkTextView;

import java.lang.ref.WeakReference;
import java.util.List;

import app.dialog.SpinnerCloseEvent;
import app.spinner.adapter.DialogSpinnerListener;
import app.spinner.adapter.ItemClickEvent;
import app.spinner.adapter.SpinnerListAdapter;

import events.EventDispatcher;

/**
 * Text view that opens a list dialog of its adapter's items when tapped and shows the adapter's
 * label for the selected item. It is enabled only while an adapter is set.
 */
public class DialogSpinner extends AutoShrinkTextView {
    private SpinnerListAdapter adapter;
    private WeakReference<DialogSpinnerListener> listenerRef;
    private String title;
    /**
     * Lets the listener veto the open that is asking it. onClosed runs before the dialog shows
     * (SkillSortFragment: "Closing the spinner while data is still loading ... cancels the open").
     */
    private boolean openCancelFlag;
    private AlertDialog dialog;
    // Item taps of the open dialog come back on this bus, not on the default one.
    private EventDispatcher itemBus;

    public DialogSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> open());
        r();
    }

    public final SpinnerListAdapter getAdapter() {
        return adapter;
    }

    /**
     * The spinner is bound to the adapter, so the adapter's selection changes refresh the label.
     */
    public final void setAdapter(SpinnerListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unbindSpinner(this);
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.bindSpinner(this);
        }
        r();
    }

    public final void setDialogSpinnerListener(DialogSpinnerListener listener) {
        listenerRef = listener != null ? new WeakReference<>(listener) : null;
    }

    private DialogSpinnerListener getListener() {
        return listenerRef != null ? listenerRef.get() : null;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setOpenCancelFlag(boolean flag) {
        this.openCancelFlag = flag;
    }

    /**
     * The selected index, -1 without an adapter or selection.
     */
    public final int getPosition() {
        return adapter != null ? adapter.getSelectedIndex() : -1;
    }

    public final void setPosition(int position) {
        if (adapter != null) {
            adapter.selectIndex(position);
        }
    }

    /**
     * Shows the adapter's label. Called back by the adapter whenever its items or selection change.
     */
    public final void r() {
        if (adapter == null) {
            setText(null);
            setEnabled(false);
            return;
        }
        setEnabled(true);
        setText(adapter.getItemCount() > 0 ? adapter.getLabel() : null);
    }

    public final void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        r();
    }

    public final void clear() {
        if (adapter != null) {
            adapter.clearItems();
        }
        r();
    }

    /**
     * Replaces the items. Without an adapter a SimpleDialogSpinnerAdapter is made for them. A null
     * position selects the first item; threshold is the adapter's item threshold.
     */
    public final void setList(List<String> list, Integer position, int threshold) {
        if (adapter == null) {
            SimpleDialogSpinnerAdapter created = new SimpleDialogSpinnerAdapter(getContext(), list);
            created.setThreshold(threshold);
            setAdapter(created);
            setPosition(position != null ? position : 0);
            return;
        }
        adapter.setThreshold(threshold);
        adapter.updateItems(list, position);
    }

    /**
     * setList with Kotlin-style defaults: bit 1 of mask leaves position null, bit 2 sets threshold
     * to 0.
     */
    public static void setList$default(DialogSpinner spinner, List list, Integer position, int threshold, int mask, Object marker) {
        if ((mask & 2) != 0) {
            position = null;
        }
        if ((mask & 4) != 0) {
            threshold = 0;
        }
        spinner.setList(list, position, threshold);
    }

    /**
     * Does nothing while the dialog is open, without an adapter or items, or when the listener
     * vetoes it through the open-cancel flag.
     */
    public final void open() {
        if (dialog != null || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        openCancelFlag = false;
        DialogSpinnerListener listener = getListener();
        if (listener != null) {
            listener.onClosed(this);
        }
        if (openCancelFlag) {
            openCancelFlag = false;
            return;
        }
        RecyclerView list = new RecyclerView(getContext());
        list.setAdapter(adapter);
        itemBus = new EventDispatcher();
        itemBus.register(this);
        adapter.setEventBus(itemBus);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setView(list);
        if (title != null) {
            builder.setTitle(title);
        }
        dialog = builder.setNegativeButton("閉じる", null).create();
        dialog.setOnDismissListener(this::onDialogDismissed);
        EventBus.getDefault().register(this);
        dialog.show();
        int selected = adapter.getSelectedIndex();
        if (selected > 0) {
            list.scrollToPosition(selected);
        }
        if (listener != null) {
            listener.onOpened(this);
            listener.onToggled(this, true);
        }
    }

    /**
     * A tapped item becomes the selection and closes the dialog.
     */
    @Subscribe
    public void onItemClicked(ItemClickEvent event) {
        if (adapter == null || event.getPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectIndex(event.getPosition());
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Posted by a listener that must have open spinners closed, e.g. while skill data loads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpinnerClose(SpinnerCloseEvent event) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        EventBus.getDefault().unregister(this);
        if (itemBus != null) {
            itemBus.unregister(this);
            itemBus = null;
        }
        dialog = null;
        r();
        DialogSpinnerListener listener = getListener();
        if (listener != null) {
            listener.onToggled(this, false);
        }
    }
}
