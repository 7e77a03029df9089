/*
 * RecyclerView adapter that shows a list of CellItem rows, one CellViewHolder each, built from
 * EditValueDialogBinding and the adapter's EventBus. Holders post click events on that bus; the
 * subscribed handlers map the holder's adapter position back to an item and forward it to a
 * delegate held only through a WeakReference. refreshItem rebinds just the value label of a
 * visible row after its item changes.
 */
package recycler;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.binding.EditValueDialogBinding;
import app.common.EventBusRecyclerAdapter;
import app.common.ExtensionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public final class CellAdapter extends EventBusRecyclerAdapter {

    /**
     * Weak, so the adapter does not keep its delegate alive; once it is collected, getDelegate
     * returns null and click events are dropped.
     */
    private final WeakReference delegateRef;
    private List items;

    public CellAdapter(
            final Context context,
            final CellAdapter.CellAdapterDelegate delegate,
            final List<CellItem> itemList
    ) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(itemList, "itemList");

        this.delegateRef = ExtensionsKt.weakReferenceOf(delegate);
        this.items = itemList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext4()));
        // Existing decorations are removed first so that attaching again does not stack another
        // decoration on top.
        ExtensionsKt.removeAllItemDecorations(recyclerView);
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.f_2(this.getContext4(), 1));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((CellViewHolder) holder, position);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public final CellAdapter.CellAdapterDelegate getDelegate() {
        final Object obj = this.delegateRef.get();
        return (CellAdapter.CellAdapterDelegate) obj;
    }

    public void bindHolder(CellViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final CellItem item = (CellItem)this.items.get(position);
        // When getContext4 returns null the holder is left unbound and keeps whatever it showed
        // before.
        final Context context = this.getContext4();
        if (context != null) {
            holder.bindItem(context, item);
        }
    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        EditValueDialogBinding binding = EditValueDialogBinding.inflate(LayoutInflater.from(this.getContext4()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // Each holder gets this adapter's bus, which is the bus the @Subscribe handlers below must
        // be registered on to receive its clicks.
        return new CellViewHolder(binding, this.getEventBus());
    }

    public final void refreshItem(CellItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int position = 0;
        int indexOfFirst = -1;

        // Only the first item that isSameItem matches is used.
        for (Iterator iterator = this.items.iterator(); iterator.hasNext(); ++position) {
            CellItem it = (CellItem)iterator.next();
            if (it.isSameItem(item)) {
                indexOfFirst = position;
                break;
            }
        }

        int index = indexOfFirst;
        if (index >= 0) {
            RecyclerView recyclerView = this.getRecyclerView();
            RecyclerView.ViewHolder viewHolder;
            // findViewHolderForLayoutPosition gives null for a row that is not laid out, so an
            // off-screen item is left alone and shows its new value when it is next bound.
            if (recyclerView != null) {
                viewHolder = recyclerView.findViewHolderForLayoutPosition(index);
            } else {
                viewHolder = null;
            }

            if (viewHolder instanceof CellViewHolder) {
                CellViewHolder holder = (CellViewHolder)viewHolder;
                holder.bindValueLabel();
            }
        }
    }

    @Subscribe
    public final void onCellEvent(CellClickEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // getAdapterPosition is -1 for a holder no longer bound to a position, which is one way
        // the lookup below yields null.
        final int position = event.getCell().getAdapterPosition();

        // If CollectionsKt.getOrNull returns null for the holder's position, the handler stops without calling the
        // delegate.
        CellItem item = (CellItem)CollectionsKt.getOrNull(this.items, position);
        if (item == null) {
            return;
        }

        CellAdapter.CellAdapterDelegate delegate = this.getDelegate();
        if (delegate != null) {
            // The delegate also receives this adapter, through which it could call refreshItem for
            // the changed item.
            delegate.onItemValueChanged(this, item);
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Subscribe
    public final void onCellEvent(CellIconClickEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // EventBus dispatches by parameter type, so this overload runs only for icon taps and
        // calls onItemTapped instead.
        final int position = event.getCell().getAdapterPosition();

        CellItem item = (CellItem)CollectionsKt.getOrNull(this.items, position);
        if (item == null) {
            return;
        }

        CellAdapter.CellAdapterDelegate delegate = this.getDelegate();
        if (delegate != null) {
            delegate.onItemTapped(item);
        }

    }

    public interface CellAdapterDelegate {
        void onItemValueChanged(CellAdapter adapter, CellItem item);
        void onItemTapped(CellItem item);
    }
}
