/*
 * Shows a list of ListItem rows in a RecyclerView. setItems replaces the backing list and redraws
 * everything, onCreateViewHolder inflates a ListItemBinding row, and bindItem hands each
 * position's ListItem to its ItemViewHolder. When attached, the adapter installs its own vertical
 * LinearLayoutManager. Click and long-click callbacks reach an ItemClickListener that is held only
 * weakly. Each holder copies the listener reference when it is created, so setClickListener must
 * be called before rows are created to have any effect.
 */
package app.categories;

import com.teltatec.damage2.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.binding.ListItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import app.common.ExtensionsKt;

public final class ItemListAdapter extends RecyclerView.Adapter {
	/**
	 * Held weakly so the adapter does not keep the context alive; getContext returns null once the
	 * context has been collected.
	 */
	private final WeakReference contextRef;
	/**
	 * Starts as an empty list, so getItemCount is 0 until setItems is called.
	 */
	private List items;
	/**
	 * Stays null until setClickListener is called; holders created while it is null get no click
	 * handlers.
	 */
	private WeakReference listenerRef;

	public ItemListAdapter(Context context) {
		super();
		items = CollectionsKt.emptyList();

		Intrinsics.checkNotNullParameter(context, "context");
		contextRef = ExtensionsKt.weakReferenceOf(context);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		super.onAttachedToRecyclerView(recyclerView);
		// Builds the layout manager from the adapter's stored context, not from the RecyclerView's
		// context.
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setHasFixedSize(false);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ItemViewHolder) holder, position);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		super.onDetachedFromRecyclerView(recyclerView);
	}

	public final Context getContext() {
		return (Context) contextRef.get();
	}

	public void bindItem(ItemViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Casts each element to ListItem, so setItems must be given a list that holds only
		// ListItem values.
		holder.bind((ListItem) items.get(position));
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Inflated against parent without attaching, because RecyclerView adds the view itself;
		// the inflater uses the adapter's weakly held context.
		ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(getContext()), parent, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
		View view = binding.getRoot();
		Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
		// Passes the listener reference current at this moment; a later setClickListener replaces
		// the adapter's field but not this holder's copy.
		return new ItemViewHolder(view, binding, listenerRef);
	}

	public final void setItems(List newList) {
		Intrinsics.checkNotNullParameter(newList, "newList");
		// Keeps the caller's list by reference, so later changes to that list show only after
		// another notification.
		items = newList;
		// Rebinds every row, since no per-item difference is computed.
		notifyDataSetChanged();
	}

	public final void setClickListener(ItemClickListener listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		listenerRef = ExtensionsKt.weakReferenceOf(listener);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public interface ItemClickListener {
		void onItemLongClicked();

		void onItemClicked();
	}

	public static final class ItemViewHolder extends RecyclerView.ViewHolder {
		private final ListItemBinding binding;
		/**
		 * Null when the holder was created before any listener was set.
		 */
		private final WeakReference listenerRef;

		public ItemViewHolder(View view, ListItemBinding bindings, WeakReference listenerRef) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");
			Intrinsics.checkNotNullParameter(bindings, "bindings");

			binding = bindings;
			this.listenerRef = listenerRef;
			bindings.icon.setImageResource(R.drawable.item_list_adapter_bindings_icon_set_image_resource);
			bindings.thumbnail.setImageResource(R.drawable.item_list_adapter_bindings_thumbnail_set_image_resource);
			// Without a listener reference the row gets neither a click handler nor a long-click
			// handler.
			if (listenerRef != null) {
				itemView.setOnClickListener((view2) -> { onItemClick(this, view2); });
				itemView.setOnLongClickListener((view2) -> { return onItemLongClick(this, view2); });
			}
		}

		private static final void onItemClick(ItemViewHolder holder, View view) {
			Intrinsics.checkNotNullParameter(holder, "this$0");
			// The listener may already have been collected; in that case the click is ignored.
			ItemClickListener listener = (ItemClickListener) holder.listenerRef.get();
			if (listener != null) {
				listener.onItemClicked();
			}
		}

		private static final boolean onItemLongClick(ItemViewHolder holder, View view) {
			Intrinsics.checkNotNullParameter(holder, "this$0");
			ItemClickListener listener = (ItemClickListener) holder.listenerRef.get();
			if (listener != null) {
				listener.onItemLongClicked();
				// Both branches return true, so a long press is always consumed and never also
				// triggers a normal click.
				return true;
			} else {
				return true;
			}
		}


		public final void bind(ListItem item) {
			Intrinsics.checkNotNullParameter(item, "item");
			binding.footerLayout.setVisibility(item.isDividerHidden() ? View.VISIBLE : View.GONE);
			binding.contentLayout.setVisibility(item.isIconVisible() ? View.VISIBLE : View.GONE);
			// A selected item hides the whole container and skips setting the text, so title and
			// subtitle keep whatever the recycled row showed before.
			if (item.isSelected()) {
				binding.container.setVisibility(View.GONE);
			} else {
				binding.container.setVisibility(View.VISIBLE);
				binding.title.setText(item.getTitle());
				binding.subtitle.setText(item.getDescription());
			}
		}
	}
}
