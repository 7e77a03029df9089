/*
 * Shows a flat list of SelectItem rows, binding each to a SelectViewHolder whose selected flag
 * comes from a selection list shared with SelectionAdapter. Row views are given a fixed height.
 * Every holder gets the same EventBus, so clicks reach the SelectionAdapter that created this
 * adapter. The context is held weakly and cleared on detach.
 */
package app.picker;

import app.binding.ItemRowBinding;

import app.common.ExtensionsKt;

import com.teltatec.damage2.R;
import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import ui.select.SelectItem;
import ui.select.SelectMode;
import ui.select.SelectViewHolder;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SelectableItemAdapter extends RecyclerView.Adapter {
	private final WeakReference contextRef;
	private final SelectMode selectMode;
	private final List itemList;
	/**
	 * Shared by reference, not copied; SelectionAdapter changes this list on clicks, so a rebind
	 * shows the current selection.
	 */
	private final List selectedList;
	private final EventBus eventBus;

	public SelectableItemAdapter(Context context, SelectMode selectMode, List itemList, List selectedList, EventBus eventBus) {
		super();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(selectMode, "selectMode");
		Intrinsics.checkNotNullParameter(itemList, "itemList");
		Intrinsics.checkNotNullParameter(selectedList, "selectedList");
		Intrinsics.checkNotNullParameter(eventBus, "eventBus");

		this.selectMode = selectMode;
		this.itemList = itemList;
		this.selectedList = selectedList;
		this.eventBus = eventBus;
		contextRef = ExtensionsKt.weakReferenceOf(context);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((SelectViewHolder) holder, position);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		// After detach, getContext is null, so rows created later fall back to the 40 px height.
		contextRef.clear();
		super.onDetachedFromRecyclerView(recyclerView);
	}

	public final Context getContext() {
		return (Context)contextRef.get();
	}


	public void bindItem(SelectViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		SelectItem item = (SelectItem) itemList.get(position);
		// Selection is tested with contains, so it relies on SelectItem equality; an item equal to
		// a selected one is shown as selected.
		holder.bind(item, selectedList.contains(item), selectMode);
	}

	@Override
	public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Inflated against parent without attaching; this gives the root view layout params, whose
		// height is edited below.
		ItemRowBinding binding = ItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
		View view = binding.getRoot();
		Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
		// Row height comes from the dimension resource, or 40 px when no context is available
		Context context = this.getContext();
		Resources resources;
		int rowHeight;
		if (context != null && (resources = context.getResources()) != null) {
			rowHeight = resources.getDimensionPixelSize(R.dimen.selectItemSize);
		} else {
			rowHeight = 40;
		}

		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// Only the height is fixed; the width stays as the layout defines it.
		layoutParams.height = rowHeight;
		view.setLayoutParams(layoutParams);
		return new SelectViewHolder(binding, (EventBus) eventBus);
	}

	@Override
	public int getItemCount() {
		return itemList.size();
	}
}
