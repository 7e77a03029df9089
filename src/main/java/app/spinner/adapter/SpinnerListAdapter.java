/*
 * Base RecyclerView adapter for DialogSpinner lists that owns the item list and a selected index,
 * and binds each row through SpinnerItemViewHolder with a selected flag. Whenever the list or the
 * selection changes, it calls r on a weakly held bound spinner. The context, event bus and spinner
 * are all weak references, so every use must allow for a collected target. Subclasses supply the
 * row layout id and the label. selectIndex keeps the index either inside the list or at -1.
 */
package app.spinner.adapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;

import java.lang.ref.WeakReference;
import java.util.List;

import app.common.ExtensionsKt;

import events.EventDispatcher;

public abstract class SpinnerListAdapter extends RecyclerView.Adapter {

    private final WeakReference contextRef;
    private WeakReference eventBusRef;
    /**
     * Stays null until bindSpinner is called; unbindSpinner clears its target but keeps the
     * reference object.
     */
    private WeakReference spinnerRef;
    private List items;
    /**
     * Defaults to 0, so isOverThreshold is true for any non-empty list until setThreshold is
     * called.
     */
    private int threshold;
    private int selectedIndex;

    public SpinnerListAdapter(Context context, List list) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        // Starting at -1 keeps an empty list unselected; selectIndex(0) then picks the first item
        // when there is one, and no spinner is refreshed because spinnerRef is still null.
        this.selectedIndex = -1;
        this.contextRef = ExtensionsKt.weakReferenceOf(context);
        selectIndex(0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Layout manager and divider are set up on every attach, not once at construction.
        setupRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((SpinnerItemViewHolder) holder, i);
    }

    public abstract int getLayoutId();

    public abstract String getLabel();

    public final void clearItems() {
        // Resetting to -1 after emptying the list keeps getSelectedItem returning null.
        this.items = CollectionsKt.emptyList();
        selectIndex(-1);

        if (spinnerRef != null) {
            DialogSpinner dialogSpinner = (DialogSpinner) spinnerRef.get();
            if (dialogSpinner != null) {
                dialogSpinner.r();
            }
        }
    }

    protected final WeakReference getContextRef() {
        return contextRef;
    }

    public int getThreshold() {
        return threshold;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected final WeakReference getEventBusRef() {
        return eventBusRef;
    }

    public final List getItems() {
        return items;
    }

    public Object getSelectedItem() {
        // getOrNull returns null for -1 or any index outside the current list instead of throwing.
        return CollectionsKt.getOrNull(items, selectedIndex);
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parentList");
        Context context = (Context) this.contextRef.get();
        // Does nothing once the context has been collected.
        if (context == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Removing old decorations first stops repeated attaches from stacking dividers;
        // orientation 1 is vertical, matching the LinearLayoutManager default.
        ExtensionsKt.removeAllItemDecorations(recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
    }

    public final boolean isOverThreshold() {
        // Example: a threshold of 5 gives true with 6 items and false with 5.
        return items.size() > getThreshold();
    }

    public final void bindSpinner(DialogSpinner dialogSpinner) {
        Intrinsics.checkNotNullParameter(dialogSpinner, "dialogSpinner");
        if (spinnerRef != null) {
            // The previous spinner's reference is cleared before being replaced, so only the
            // newest spinner gets refreshed.
            spinnerRef.clear();
        }
        spinnerRef = ExtensionsKt.weakReferenceOf(dialogSpinner);
    }

    public void bindViewHolder(SpinnerItemViewHolder spinnerItemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(spinnerItemViewHolder, "holder");
        // Only the row at selectedIndex gets true; with -1 no row is marked.
        spinnerItemViewHolder.bindItem(this.items.get(i), i == this.selectedIndex);
    }

    public final void unbindSpinner(DialogSpinner dialogSpinner) {
        Intrinsics.checkNotNullParameter(dialogSpinner, "dialogSpinner");
        // Clears whichever spinner is bound; the argument is only checked for null.
        if (spinnerRef != null) {
            spinnerRef.clear();
        }
    }

    public final void updateItems(List list, Integer num) {
        Intrinsics.checkNotNullParameter(list, "newList");
        this.items = list;
        // A null index falls back to 0, which selects the first item, or -1 if the new list is
        // empty.
        selectIndex(num != null ? num.intValue() : 0);

        if (spinnerRef != null) {
            DialogSpinner dialogSpinner = (DialogSpinner) spinnerRef.get();
            if (dialogSpinner != null) {
                dialogSpinner.r();
            }
        }
    }

    public void setThreshold(int i) {
        this.threshold = i;
    }

    public final void setEventBus(EventDispatcher eventBus) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        // Subclasses read this through getEventBusRef, which returns null until this is called.
        this.eventBusRef = ExtensionsKt.weakReferenceOf(eventBus);
    }

    public final void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        // Unlike updateItems, this neither revalidates selectedIndex nor refreshes the spinner.
        this.items = list;
    }

    public final void selectIndex(int i) {
        // An index past the end keeps the current selection unless the list is empty.
        if (i > this.items.size() - 1) {
            // With 3 items, an index of 5 leaves the selection as it was, 2 selects index 2, and
            // -4 clears it to -1.
            if (this.items.isEmpty()) {
                this.selectedIndex = -1;
            }
        } else if (i >= 0) {
            this.selectedIndex = i;
        } else {
            this.selectedIndex = -1;
        }

        // Every call, even one that leaves the index unchanged, calls r on the bound spinner if it
        // is still alive.
        if (spinnerRef != null) {
            DialogSpinner dialogSpinner = (DialogSpinner) spinnerRef.get();
            if (dialogSpinner != null) {
                dialogSpinner.r();
            }
        }
    }
}
