/*
 * Base RecyclerView adapter that tracks which items are selected by stable id, in single or
 * multiple mode. Subclasses create and bind holders. onCreateViewHolder connects each holder's
 * click to the toggle for the current mode, and bindHolder records each bound holder so other
 * visible rows can be recoloured. Selected ids sit in an insertion-ordered set that setItems
 * resets along with the items. The RecyclerView is held only through a weak reference, which
 * detaching clears. Items must be SelectableItem, because ids and positions are read by casting to
 * it.
 */
package app.selection;

import app.common.ExtensionsKt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatec.damage2.R;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class SelectionAdapter extends RecyclerView.Adapter {

    private SelectionMode mode;

    /**
     * Insertion-ordered, so getSelectedPosition reports the earliest selected id. After any
     * single-mode click this set holds at most one id.
     */
    private final Set<Long> selectedIds;
    /**
     * Entries are cleared only in setItems and onDetachedFromRecyclerView, so findHolderById
     * compares each holder's current stable id rather than the item it was first bound to.
     */
    private final Set<SelectionHolder> boundHolders;
    private List items;

    /**
     * Read by getAttachedContext, which returns null when this is null or the RecyclerView has
     * been collected.
     */
    private WeakReference recyclerRef;

    public SelectionAdapter(SelectionMode mode, List dataList) {
        this.mode = mode;
        this.items = dataList;
        this.selectedIds = new LinkedHashSet<>();
        // Item ids come from SelectableItem.getId through getItemId, and RecyclerView allows this
        // flag to change only while the adapter has no observers, which holds inside the
        // constructor.
        setHasStableIds(true);
        this.boundHolders = new LinkedHashSet<>();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerRef = ExtensionsKt.weakReferenceOf(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SelectionHolder) holder, position);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        boundHolders.clear();
        WeakReference weakRef = recyclerRef;
        if (weakRef != null) {
            weakRef.clear();
        }
        recyclerRef = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public abstract SelectionHolder createHolder(ViewGroup view, int viewType);

    public abstract void bindItem(SelectionHolder holder, int position);

    protected final SelectionHolder findHolderById(long id) {
        for (SelectionHolder holder : boundHolders) {
            if (holder.getStableId() == id) {
                return holder;
            }
        }
        return null;
    }

    protected final Set getSelectedIds() {
        return selectedIds;
    }

    /**
     * Returns the position of the first selected id, or null if nothing is selected or that id is
     * no longer in items. For example, selected {7, 3} with item ids [3, 7] gives 1.
     */
    public final Integer getSelectedPosition() {
        Iterator iterator = selectedIds.iterator();
        if (!iterator.hasNext()) return null;
        return indexOfId((Long) iterator.next());
    }

    /**
     * Linear scan in which the first matching item wins; no match gives null instead of -1.
     */
    private final Integer indexOfId(long id) {
        int idx = -1;
        for (int i = 0; i < items.size(); i++) {
            SelectableItem item = (SelectableItem) items.get(i);
            if (item.getId() == id) {
                idx = i;
                break;
            }
        }
        return idx < 0 ? null : idx;
    }

    protected final Context getAttachedContext() {
        Reference weakRef = recyclerRef;
        RecyclerView recyclerView = null;
        if (weakRef != null) {
            RecyclerView rValue = (RecyclerView) weakRef.get();
            if (rValue != null) {
                recyclerView = rValue;
            }
        }
        if (recyclerView == null) {
            return null;
        }
        return recyclerView.getContext();
    }

    protected final List getItems() {
        return items;
    }

    @Override
    public SelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final SelectionHolder holder = createHolder(parent, viewType);
        final SelectionAdapter adapter = this;
        // The listener captures the holder, so a click acts on whatever item the holder shows at
        // that moment, through its getStableId.
        View.OnClickListener oCL = view -> onHolderClicked(adapter, holder, view);
        holder.itemView.setOnClickListener(oCL);
        return holder;
    }

    public void bindHolder(SelectionHolder holder, int position) {
        bindItem(holder, position);
        boundHolders.add(holder);
    }

    /**
     * items is cleared and refilled in place, so newItems must be a different list object: if it
     * is the same list, clearing empties it before addAll runs.
     */
    public final void setItems(List newItems) {
        selectedIds.clear();
        boundHolders.clear();
        items.clear();
        items.addAll((Collection) newItems);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return ((SelectableItem) items.get(position)).getId();
    }




    /**
     * The mode is read at click time, so each click uses whatever mode the adapter holds then.
     */
    private static void onHolderClicked(SelectionAdapter adapter, SelectionHolder holder, View view) {
        switch (adapter.mode) {
            case single:
                adapter.toggleSingle(holder);
                break;
            case multiple:
                adapter.toggleMultiple(holder);
                break;
        }
    }




    /**
     * Clicking the selected row deselects it and leaves nothing selected. Otherwise every selected
     * id with a bound holder is recoloured to normal before the set is replaced. For example, with
     * {5} selected, clicking row 8 uncolours row 5's holder and the set becomes {8}.
     */
    private void toggleSingle(SelectionHolder holder) {
        // Holders that are not selectable ignore clicks, and the selection stays unchanged.
        if (!holder.isSelectable()) {
            return;
        }
        long stableId = holder.getStableId();
        if (selectedIds.contains(stableId)) {
            selectedIds.remove(stableId);
            holder.updateSelection(false);
        } else {
            Iterator iterator = ((Set) selectedIds).iterator();
            while (iterator.hasNext()) {
                long id = ((Number) iterator.next()).longValue();
                SelectionHolder each = this.findHolderById(id);
                if (each != null) {
                    each.updateSelection(false);
                }
            }
            selectedIds.clear();
            selectedIds.add(stableId);
            holder.updateSelection(true);
        }
    }

    /**
     * Flips only this holder's id in the set and recolours only this holder; other selections stay
     * as they are.
     */
    private void toggleMultiple(SelectionHolder holder) {
        if (!holder.isSelectable()) {
            return;
        }
        long stableId = holder.getStableId();
        boolean nowSelected;
        if (selectedIds.contains(stableId)) {
            selectedIds.remove(stableId);
            nowSelected = false;
        } else {
            selectedIds.add(stableId);
            nowSelected = true;
        }
        holder.updateSelection(nowSelected);
    }

    public static abstract class SelectionHolder extends RecyclerView.ViewHolder {

        private int normalColor;
        private int selectedColor;

        /**
         * These are colour resource ids rather than colour values, and updateSelection passes them
         * to setBackgroundColorRes.
         */
        public SelectionHolder(View view) {
            super(view);
            this.normalColor = R.color.cellBack;
            this.selectedColor = R.color.hpDanger;
        }

        public abstract long getStableId();

        public abstract boolean isSelectable();

        /**
         * A holder that is not selectable always gets the normal colour, even when asked to show
         * as selected.
         */
        public void updateSelection(boolean selected) {
            View itemView;
            int colorRes;
            if (selected && this.isSelectable()) {
                itemView = this.itemView;
                colorRes = this.selectedColor;
            } else {
                itemView = this.itemView;
                colorRes = this.normalColor;
            }
            ExtensionsKt.setBackgroundColorRes(itemView, colorRes);
        }

    }



    public enum SelectionMode {
        single, multiple;
    }
}
