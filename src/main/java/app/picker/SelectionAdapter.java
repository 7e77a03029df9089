/*
 * Builds the picker's grid from a ConcatAdapter and tracks which items are selected. When any item
 * is a CategorizedItem, the constructor groups such items under their categories, sorted by sort
 * order, and adds a CategoryAdapter header followed by a SelectableItemAdapter for each category.
 * When no item is categorized, one SelectableItemAdapter holds all items. A parallel itemTypes
 * list records for each position whether the row is a header or an item, and SpanSizeLookup reads
 * it so headers span the full grid. attachTo installs that grid and registers this object on a
 * private EventBus, through which row clicks arrive in onItemClicked.
 */
package app.picker;

import android.content.Context;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ExtensionsKt;
import app.common.SpacingItemDecoration;
import app.common.Utils;

import app.ui.recyclerext.AttachableAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.select.SelectItem;
import ui.select.SelectMode;
import ui.select.SelectViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SelectionAdapter implements AttachableAdapter {
	private final SelectMode mode;
	private final int spanCount;
	private final EventBus eventBus;
	/**
	 * Holds one entry per adapter position in ConcatAdapter order; it must stay in step with the
	 * child adapters' item counts, or span sizes land on the wrong rows.
	 */
	private final List itemTypes;
	private final ConcatAdapter concatAdapter;
	private final WeakReference contextRef;
	/**
	 * A mutable copy of the caller's selectedList, shared with every SelectableItemAdapter; the
	 * caller's own list is not changed by clicks.
	 */
	private final List selectedItems;
	/**
	 * Weak, so the delegate can be collected; click-mode events are then dropped.
	 */
	private WeakReference delegateRef;

	public SelectionAdapter(Context context, List baseDataList, List selectedList, SelectMode mode, int spanCount) {
		super();
		eventBus = new EventBus();
		itemTypes = (List) (new ArrayList());
		concatAdapter = new ConcatAdapter();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(baseDataList, "baseDataList");
		Intrinsics.checkNotNullParameter(selectedList, "selectedList");
		Intrinsics.checkNotNullParameter(mode, "mode");

		this.mode = mode;
		this.spanCount = spanCount;
		contextRef = ExtensionsKt.weakReferenceOf(context);
		selectedItems = CollectionsKt.toMutableList((Collection) selectedList);
		List categoryList = (List) (new ArrayList());
		Iterator itemIterator = baseDataList.iterator();

		while (itemIterator.hasNext()) {
			SelectItem item = (SelectItem) itemIterator.next();
			// Items that are not CategorizedItem are skipped here, and when any category exists
			// they are also left out of the grid.
			CategorizedItem categorizedItem = item instanceof CategorizedItem ? (CategorizedItem) item : null;
			if (categorizedItem == null) {
				continue;
			}

			ExtensionsKt.addIfAbsent(categoryList, categorizedItem.getCategory());
		}

		if (!categoryList.isEmpty()) {
			// Categories are sorted by getSortOrder in ascending order; a list of one needs no
			// sort.
			if (categoryList.size() > 1) {
				CollectionsKt.sortWith(categoryList, (Comparator) (new Comparator() {
					public final int compare(Object a, Object b) {
						return ComparisonsKt.compareValues(((CategoryItem) a).getSortOrder(), ((CategoryItem) b).getSortOrder());
					}
				}));
			}

			Collection categorizedItems = (Collection) (new ArrayList());
			Iterator baseIterator = ((Iterable) baseDataList).iterator();

			while (baseIterator.hasNext()) {
				SelectItem item = (SelectItem) baseIterator.next();
				CategorizedItem categorizedItem = item instanceof CategorizedItem ? (CategorizedItem) item : null;
				if (categorizedItem != null) {
					categorizedItems.add(categorizedItem);
				}
			}

			// Example with spanCount 3: category B (sort 0) with 2 items and category A (sort 1)
			// with 1 item gives the adapters B-header, B-items, A-header, A-items and the
			// itemTypes category, item, item, category, item.
			Iterator categoryIterator = categoryList.iterator();

			while (categoryIterator.hasNext()) {
				CategoryItem category = (CategoryItem) categoryIterator.next();
				CategoryAdapter categoryAdapter = new CategoryAdapter(context, CollectionsKt.listOf(category));
				this.getAdapter().addAdapter((RecyclerView.Adapter) categoryAdapter);
				this.itemTypes.add(SpanSizeLookup.ItemType.category);
				List filteredItems = (List) (new ArrayList());
				Iterator filterIterator = categorizedItems.iterator();

				while (filterIterator.hasNext()) {
					Object element = filterIterator.next();
					CategorizedItem categorizedItem = (CategorizedItem) element;
					// Items are matched to a category by equal getLevel, not by object identity,
					// so categories with the same level show the same items.
					if (categorizedItem.getCategory().getLevel() == category.getLevel()) {
						filteredItems.add(element);
					}
				}

				SelectableItemAdapter selectableItemAdapter = new SelectableItemAdapter(context, this.mode, filteredItems, this.selectedItems, this.eventBus);
				this.getAdapter().addAdapter((RecyclerView.Adapter) selectableItemAdapter);
				int count = filteredItems.size();

				for (int i = 0; i < count; i++) {
					this.itemTypes.add(SpanSizeLookup.ItemType.item);
				}
			}
		} else {
			// With no categories, every item goes into a single adapter in the given order.
			SelectableItemAdapter selectableItemAdapter = new SelectableItemAdapter(context, this.mode, CollectionsKt.toList((Iterable) baseDataList), this.selectedItems, this.eventBus);
			this.getAdapter().addAdapter((RecyclerView.Adapter) selectableItemAdapter);
			int index = 0;

			for (int size = baseDataList.size(); index < size; ++index) {
				this.itemTypes.add(SpanSizeLookup.ItemType.item);
			}
		}

	}

	private final SelectionAdapter.SelectionDelegate getDelegate() {
		WeakReference weakReference = this.delegateRef;
		return weakReference != null ? (SelectionAdapter.SelectionDelegate) weakReference.get() : null;
	}

	@Override
	public ConcatAdapter getAdapter() {
		return this.concatAdapter;
	}

	@Override
	public void attachTo(RecyclerView recyclerView) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), this.spanCount);
		// SpanSizeLookup receives the same itemTypes list that the constructor built.
		layoutManager.setSpanSizeLookup((GridLayoutManager.SpanSizeLookup) (new SpanSizeLookup(this.spanCount, this.itemTypes)));
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(false);
		ExtensionsKt.removeAllItemDecorations(recyclerView);
		recyclerView.addItemDecoration(new SpacingItemDecoration(2));
		// Subscribes onItemClicked; EventBus throws if the same subscriber is registered twice, so
		// attachTo must run only once per instance.
		this.eventBus.register(this);
	}

	public final void clearSelection() {
		this.selectedItems.clear();
		// Notifies the whole ConcatAdapter, so every row rebinds with nothing selected.
		this.getAdapter().notifyDataSetChanged();
	}

	public final SelectMode getMode() {
		return this.mode;
	}

	public final List getSelectedItems() {
		// Returns the live list, not a copy, so later clicks change what the caller holds.
		return this.selectedItems;
	}

	public final void setDelegate(SelectionAdapter.SelectionDelegate delegate) {
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		this.delegateRef = ExtensionsKt.weakReferenceOf(delegate);
	}

	@Subscribe
	public final void onItemClicked(SelectViewHolder cell) {
		Intrinsics.checkNotNullParameter(cell, "cell");
		SelectItem item = cell.getItem();
		// In multiple mode this is the state before the click; it is flipped below.
		boolean isAdded = this.selectedItems.contains(item);
		switch (this.mode) {
			case multiple:
				isAdded = !isAdded;

				if (isAdded) {
					this.selectedItems.add(item);
				} else {
					final SelectItem clickedItem = item;
					// Removes every element equal to the item, so any duplicates in the selection
					// are all dropped.
					CollectionsKt.removeAll(this.selectedItems, new Function1<SelectItem, Boolean>() {
						@Override
						public Boolean invoke(SelectItem it) {
							Intrinsics.checkNotNullParameter(it, "it");
							return Intrinsics.areEqual(it, clickedItem);
						}
					});
				}

				// Updates only the clicked cell; other rows showing an equal item are not redrawn.
				cell.setSelectedState(isAdded);
				break;
			case click:
				// Click mode leaves selectedItems unchanged and forwards the item to the delegate.
				SelectionAdapter.SelectionDelegate delegate = this.getDelegate();
				if (delegate != null) {
					delegate.onItemSelected(item);
				}
				break;
			// Any other mode changes nothing and only reaches the logging below.
			default:
				break;
		}

		Utils.log(item.getText());
	}

	public interface SelectionDelegate {
		void onItemSelected(SelectItem item);
	}
}
