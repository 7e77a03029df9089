/*
 * Shows ShowItem cards in a grid whose column count equals the number of items, so they all sit on
 * one row. The column count is applied again when the adapter is attached and whenever setItems
 * swaps the list. The RecyclerView, inflater and context come from BaseRecyclerAdapter.
 */
package app.melrebex;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.binding.CardBinding;
import app.common.BaseRecyclerAdapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ElementGridAdapter extends BaseRecyclerAdapter {
   private List items;

   public ElementGridAdapter(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      this.items = CollectionsKt.emptyList();
   }

   // One column per item.
   private final void updateLayoutManager() {
      // Does nothing before the adapter is attached or while the list is empty, since a grid needs
      // at least one column; the next attach or setItems call applies the count.
      RecyclerView recyclerView = this.getRecyclerView();
      if (recyclerView != null) {
         if (!this.items.isEmpty()) {
            recyclerView.setLayoutManager(new GridLayoutManager(this.getContext4(), this.items.size()));
         }
      }
   }

   @Override
   public ShowItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      CardBinding binding = CardBinding.inflate(this.getInflater(), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new ShowItemViewHolder(binding);
   }

   public void bindItem(ShowItemViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bind((ShowItem)this.items.get(position));
   }

   /**
    * Replaces the whole list and updates the column count before notifyDataSetChanged, so the
    * redraw uses the new grid.
    */
   public final void setItems(List dataList) {
      Intrinsics.checkNotNullParameter(dataList, "dataList");
      this.items = dataList;
      this.updateLayoutManager();
      this.notifyDataSetChanged();
   }

   /**
    * Sets the list without touching the layout; the column count is applied once
    * onAttachedToRecyclerView runs.
    */
   public ElementGridAdapter(Context context, List dataList) {
      this(context);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(dataList, "dataList");
      this.items = dataList;
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      super.onAttachedToRecyclerView(recyclerView);
      this.updateLayoutManager();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      this.bindItem((ShowItemViewHolder)viewHolder, position);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }
}
