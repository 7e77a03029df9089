/*
 * Base row holder that binds its views with ButterKnife and routes taps on the row's root view to
 * onClick. bind stores the item and the listener as weak references before calling the subclass's
 * bindItem, so until bind runs a tap does nothing. onClick passes the item's isChecked value to
 * updateState. Only a checked, notifying item is reported to the listener, and BaseItemAdapter
 * uses that report to deselect other items of the same group.
 */
package app.choice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.lang.ref.WeakReference;

import app.common.ExtensionsKt;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    private WeakReference<Item> boundItem;
    private WeakReference<ItemClickListener> delegateRef;
    private final WeakReference<View> viewRef;

    public ItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ItemViewHolder.handleClick(ItemViewHolder.this, view2);
            }
        });
        this.viewRef = ExtensionsKt.weakReferenceOf(view);
    }

    public final WeakReference<Item> getBoundItem() {
        return this.boundItem;
    }

    protected abstract void bindItem(Item item);

    public abstract void updateState(boolean checked);

    public final void bind(Item item, ItemClickListener itemClickListener) {
        this.boundItem = ExtensionsKt.weakReferenceOf(item);
        this.delegateRef = ExtensionsKt.weakReferenceOf(itemClickListener);
        bindItem(item);
    }

    public void onClick() {
        WeakReference<Item> weakReference = this.boundItem;
        if (weakReference != null) {
            Item item = weakReference.get();
            if (item != null) {
                boolean isChecked = item.isChecked();
                updateState(isChecked);
                if (isChecked && item.isNotifying()) {
                    WeakReference<ItemClickListener> weakReference2 = this.delegateRef;
                    if (weakReference2 != null) {
                        ItemClickListener itemClickListener = weakReference2.get();
                        if (itemClickListener != null) {
                            // This can be -1 when the row's position is pending. BaseItemAdapter's
                            // loop then excludes no index, so this row itself may be clicked
                            // again.
                            itemClickListener.onItemClick(getAdapterPosition(), item);
                        }
                    }
                }
            }
        }
    }

    private static final void handleClick(ItemViewHolder itemViewHolder, View view) {
        itemViewHolder.onClick();
    }
}
