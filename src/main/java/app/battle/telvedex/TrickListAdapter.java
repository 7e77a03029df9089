/*
 * Shows TrickData rows in a vertical RecyclerView, each bound by a TrickViewHolder. setItems
 * replaces the whole list and rebinds every row.
 */
package app.battle.telvedex;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.DetailCardBinding;
import app.common.BaseRecyclerAdapter;
import app.common.ExtensionsKt;

public final class TrickListAdapter extends BaseRecyclerAdapter {

    /**
     * Starts as an empty list, so getItemCount returns 0 before the first setItems.
     */
    private List items;

    public TrickListAdapter(Context context) {
        super(context);
        items = new ArrayList();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Existing decorations are removed, so attaching the adapter again adds none.
        ExtensionsKt.removeAllItemDecorations(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext4()));
        // False tells the RecyclerView that its own size may change with its content.
        recyclerView.setHasFixedSize(false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((TrickViewHolder) holder, position);
    }

    public void bindItem(TrickViewHolder holder, int position) {
        holder.bind((TrickData) items.get(position));
    }

    @Override
    public TrickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		DetailCardBinding binding = DetailCardBinding.inflate(this.getInflater(), parent, false);
        return new TrickViewHolder(binding);
    }

    /**
     * The new list is kept by reference, and every row is rebound because there is no per-item
     * diff.
     */
    public final void setItems(List newDataList) {
        items = newDataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int itemCount = items.size();
        return itemCount;
    }
}
