/*
 * Shows SelectParams.selectList as a grid of SelectViewHolder cells and keeps the selection in
 * params.defaultSelectList, or in selectedPosition when the mode is click. Attaching to a
 * RecyclerView stores a weak reference to it, installs a GridLayoutManager sized by
 * params.getColumns(), and creates the EventBus that every holder built afterwards posts itself to
 * on a click. The @Subscribe method onClickHolder receives those posts, updates the selection
 * according to SelectMode, and notifies the listener held through a weak reference. parentListRef
 * and eventBus are set only on attach, so setParams, removal of a previous single selection and
 * onCreateViewHolder all depend on the adapter being attached first.
 */
package ui.select;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.binding.ItemRowBinding;

import app.common.ExtensionsKt;

import app.common.SpacingItemDecoration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectGridAdapter extends RecyclerView.Adapter<SelectViewHolder> {

    @NotNull
    private SelectParams params;
    /**
     * A weak reference, so the adapter does not keep the context reachable; detach clears it.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Always 2 in this class; it is used only in the spacing part of the cell height.
     */
    private int columnCount;

    public SelectGridAdapter(@NotNull Context context, @NotNull SelectParams paramaters) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(paramaters, "paramaters");
        this.params = paramaters;
        this.contextRef= ExtensionsKt.weakReferenceOf(context);
        this.columnCount = 2;
    }

    /**
     * Set in onAttachedToRecyclerView; getParentListRef throws until then.
     */
    @NotNull
    public WeakReference<RecyclerView> parentListRef;

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        setParentListRef(ExtensionsKt.weakReferenceOf(recyclerView));
        // The double column count is truncated to int, so 2.0 gives two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), (int) params.getColumns()));
        recyclerView.setHasFixedSize(true);
        // Removing existing decorations first means a re-attach ends with a single spacing
        // decoration instead of stacking them.
        ExtensionsKt.removeAllItemDecorations(recyclerView);
        recyclerView.addItemDecoration(new SpacingItemDecoration(2));

        // Each attach creates a new bus; holders created later receive it in onCreateViewHolder
        // and post clicks to it.
        eventBus = new EventBus();
        eventBus.register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        contextRef.clear();
        getParentListRef().clear();
        eventBus.unregister(this);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Both values are read only in onCreateViewHolder, so a change affects only holders created
     * after it.
     */
    private Integer heightOverride = null;
    private Integer fixedHeight = null;

    public void setHeightOverride(@Nullable Integer height) {
        heightOverride = height;
    }
    /**
     * Only click mode sets this; list and parameter changes reset it to null because positions
     * shift.
     */
    private Integer selectedPosition = null;

    private @Nullable WeakReference<SelectionListener> listenerRef;

    public final void setSelectedItems(@NotNull List<SelectItem> selectList) {
        Intrinsics.checkNotNullParameter(selectList, "selectList");
        // The list is copied into a mutable one, because the adapter later adds to and removes
        // from the selected list.
        setSelectedList(CollectionsKt.toMutableList(selectList));
    }
    public void setListener(@NotNull SelectionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listenerRef = ExtensionsKt.weakReferenceOf(listener);
    } public final void setFixedHeight(@Nullable Integer height) {
        fixedHeight = height;
    }

    @Subscribe
    public final void onClickHolder(@NotNull SelectViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SelectItem item = holder.getItem();

        if (params.getSelectMode() == SelectMode.click) {
            selectedPosition = holder.getAdapterPosition();
            // Click mode records the position but never leaves a cell drawn as selected.
            holder.setSelectedState(false);
            SelectionListener l = listenerRef != null ? listenerRef.get() : null;
            if (l != null) l.onSelectionChanged(this);
        } else {
            // In single_always1choice, tapping the selected item is ignored, so one choice always
            // stays selected.
            if (params.getSelectMode() == SelectMode.single_always1choice &&
                    params.getDefaultSelectList().contains(item)) {
                return;
            }

            // remove returns true when the item was already selected, which takes the else branch
            // and toggles it off; otherwise the item is added below.
            if (params.getSelectMode() == SelectMode.click ||
                    !params.getDefaultSelectList().remove(item)) {
                switch (params.getSelectMode()) {
                    case single:
                    case single_always1choice:
                        // The single modes keep at most one selected item, always at index 0, so
                        // that index is the previous choice to clear.
                        SelectItem prvSelectedItem = (SelectItem) CollectionsKt.getOrNull(params.getDefaultSelectList(), 0);
                        if (prvSelectedItem != null) {
                            int prvSelectedIdx = params.getSelectList().indexOf(prvSelectedItem);

                            params.getDefaultSelectList().remove(0);

                            RecyclerView rv = getParentListRef().get();
                            // The previous cell may be off screen, giving no holder; it is redrawn
                            // from the selected list when it is bound again.
                            RecyclerView.ViewHolder tmp = rv != null ? rv.findViewHolderForAdapterPosition(prvSelectedIdx) : null;
                            SelectViewHolder prv = tmp instanceof SelectViewHolder ? (SelectViewHolder) tmp : null;

                            if (prv != null) {
                                prv.setSelectedState(false);
                            }
                        }

                        params.getDefaultSelectList().add(item);
                        holder.setSelectedState(true);
                        break;

                    case multiple:
                        params.getDefaultSelectList().add(item);
                        holder.setSelectedState(true);
                        break;
                }
            } else {
                holder.setSelectedState(false);
            }

            SelectionListener l = listenerRef != null ? listenerRef.get() : null;
            if (l != null) l.onSelectionChanged(this);
        }
    }

    public final void setParams(@NotNull SelectParams paramaters) {
        Intrinsics.checkNotNullParameter(paramaters, "paramaters");
        // Installs a new layout manager, because the column count lives in GridLayoutManager and
        // may differ in the new params.
        GridLayoutManager manager = new GridLayoutManager(contextRef.get(), (int) paramaters.getColumns());
        RecyclerView parent = getParentListRef().get();
        if (parent != null) {
            parent.setLayoutManager(manager);;
        }
        params = paramaters;
        selectedPosition = null;
        notifyDataSetChanged();
    }
    public final void removeSelectedItem() {
        Integer p = getSelectedPosition();
        if (p == null) return;
        int position = p.intValue();

        // Removes only when the stored position is still inside the list; otherwise nothing
        // changes and the position is kept.
        if (CollectionsKt.getOrNull(params.getSelectList(), position ) != null) {
            params.getSelectList().remove(position);
            notifyItemRemoved(position);
            selectedPosition = null;
        }
    }
    public final void clearItems() {
        params.getSelectList().clear();
        notifyDataSetChanged();
    }
    public final void clearSelection() {
        params.getDefaultSelectList().clear();        selectedPosition=null;
        notifyDataSetChanged();
    }
    public final SelectItem getSelectedItem() {
        Integer p = getSelectedPosition();
        return p != null ? (SelectItem) CollectionsKt.getOrNull(params.getSelectList(),p) : null;
    }

    @Nullable
    public final Integer getSelectedPosition() {
        return selectedPosition;
    }

    public final void addItem(@NotNull SelectItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ExtensionsKt.addToList(params.getSelectList(), item);
        // After appending, the new item's position is size − 1.
        notifyItemInserted(ExtensionsKt.sizeOf(params.getSelectList()) - 1);
        selectedPosition = null;
    }
    public final void setSelectedList(@NotNull List<SelectItem> selectList) {
        Intrinsics.checkNotNullParameter(selectList, "selectList");
        params.setDefaultSelectList(selectList);
        selectedPosition = null;
        notifyDataSetChanged();
    }

    @NotNull
    public final SelectParams getParams() {
        return params;
    }
    @NotNull
    public final WeakReference<RecyclerView> getParentListRef() {
        WeakReference<RecyclerView> ref = parentListRef;
        if (ref != null) return ref;
        // The throw helper does not return, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("parentListRef");
        return null;
    }
    public final void setParentListRef(@NotNull WeakReference<RecyclerView>  parentListRef) {
        Intrinsics.checkNotNullParameter(parentListRef, "<set-?>");
        this.parentListRef = parentListRef;
    }

    @Override
    public void onBindViewHolder(@NotNull SelectViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SelectItem item = (SelectItem) params.getSelectList().get(position);
        holder.bind(item,
                params.getSelectMode() ==SelectMode.click ? false : params.getDefaultSelectList().contains(item), params.getSelectMode());
    }

    @NotNull
    @Override
    public SelectViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemRowBinding binding = ItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        View itemView = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(itemView, "getRoot(...)");
        // Example: rows 3 and a parent height of 612 give spacing 3 × 2 × 2 = 12 and a cell height
        // of (612 − 12) / 3 = 200; heightOverride replaces the result, and fixedHeight replaces
        // the measured parent height.
        double spacingHeight = Math.floor(params.getRows()) * 2 * columnCount;
        int parentHeight = fixedHeight != null ? fixedHeight : parent.getMeasuredHeight();
        int itemHeight = heightOverride != null ? heightOverride : (int) ((parentHeight - spacingHeight) / params.getRows());
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.height = itemHeight;
        itemView.setLayoutParams(layoutParams);

        // Passes the bus created on attach, so the holder's clicks reach onClickHolder.
        return new SelectViewHolder(binding,  eventBus);
    }
    @Override
    public int getItemCount() {
        return params.getSelectList().size();
    }
    private EventBus eventBus;

    /**
     * Called after every selection change handled in onClickHolder, in every mode.
     */
    public interface SelectionListener {
        void onSelectionChanged(@NotNull SelectGridAdapter adapter);

    }
}
