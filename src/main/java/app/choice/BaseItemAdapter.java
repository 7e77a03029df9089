/*
 * Displays a list of Items in a RecyclerView, binding each row to an ItemViewHolder and acting as
 * the click listener those holders report to. Attaching sets up a vertical linear layout and, if
 * hasDividers() is true, a divider, and it stores the RecyclerView weakly. Detaching clears both
 * weak references. Clicks on items with a group id make items of the same group mutually exclusive
 * by re-clicking the other selected holders, and clearAllSelections resets every item and redraws
 * the list.
 */
package app.choice;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import app.common.ExtensionsKt;

public abstract class BaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemClickListener {
    private final List<? extends Item> items;
    private final WeakReference<Context> contextRef;
    private WeakReference<RecyclerView> recyclerViewRef;
    /**
     * Never changed here; subclasses turn dividers off by overriding hasDividers().
     */
    private boolean dividersEnabled = true;

    public BaseItemAdapter(Context context, List<? extends Item> list) {
        this.items = list;
        this.contextRef = ExtensionsKt.weakReferenceOf(context);
    }

    protected final WeakReference<Context> getContextRef() {
        return this.contextRef;
    }

    protected final WeakReference<RecyclerView> getRecyclerViewRef() {
        return this.recyclerViewRef;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that onItemClick can look up holders at other positions; being weak, it does not
        // keep a detached view alive.
        this.recyclerViewRef = ExtensionsKt.weakReferenceOf(recyclerView);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.contextRef.get()));
        if (hasDividers()) {
            // The constant 1 is the vertical orientation, which draws a line between stacked rows.
            // hasDividers() is read only here, so a later change does not affect a list that is
            // already attached.
            recyclerView.addItemDecoration(new DividerItemDecoration(this.contextRef.get(), 1));
        }
    }

    public boolean hasDividers() {
        return this.dividersEnabled;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = this.items.get(position);
        // Holders of any other type get no binding from this method.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(item, this);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // After this, getContextRef().get() returns null for subclasses.
        this.contextRef.clear();
        WeakReference<RecyclerView> weakReference = this.recyclerViewRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public final List<? extends Item> getItems() {
        return this.items;
    }

    // Clicks the other selected items of the same group so that they toggle off.
    @Override
    public void onItemClick(int position, Item item) {
        Integer groupId = item.getGroupId();
        if (groupId != null) {
            int intValue = groupId.intValue();
            WeakReference<RecyclerView> weakReference = this.recyclerViewRef;
            if (weakReference != null) {
                RecyclerView recyclerView = weakReference.get();
                if (recyclerView != null) {
                    int i = 0;
                    int size = this.items.size();
                    while (i < size) {
                        if (position != i) {
                            Item item2 = this.items.get(i);
                            Integer groupId2 = item2.getGroupId();
                            if (groupId2 != null && groupId2.intValue() == intValue && item2.isSelected()) {
                                // This returns null for rows that are not currently laid out, so
                                // off-screen selected items of the group are not toggled by this
                                // loop.
                                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                                ItemViewHolder itemViewHolder = viewHolder instanceof ItemViewHolder ? (ItemViewHolder) viewHolder : null;
                                if (itemViewHolder != null) {
                                    itemViewHolder.onClick();
                                }
                            }
                        }
                        i++;
                    }
                }
            }
        }
    }

    public final void clearAllSelections() {
        for (Item item : this.items) {
            // Multi-select items keep their selection as the friends list, so that list is emptied
            // instead of the selected flag being cleared.
            if (item instanceof MultiSelectItem) {
                ((MultiSelectItem) item).getFriends().clear();
            } else {
                item.setSelected(false);
            }
        }
        // Rebinds every row so that visible holders show the cleared state.
        notifyDataSetChanged();
    }
}
