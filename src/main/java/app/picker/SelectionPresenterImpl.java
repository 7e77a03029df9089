/*
 * Drives a picker dialog. attachView builds a SelectionAdapter from the data and the initial
 * selection and installs it on the PickerView; in click mode it also installs a separate
 * SelectGridAdapter. In click mode, tapped items are forwarded here through SelectionDelegate and
 * appended to that grid, and confirm reports the grid's select list; in other modes confirm
 * reports the SelectionAdapter's selected items. Results go to a weakly held ResultListener
 * together with the stored result code. attachView must succeed before clear, confirm or
 * isSingleSelectMode is called, because these read the adapter field, which throws until it is
 * set.
 */
package app.picker;

import com.teltatec.damage2.R;
import ui.select.SelectGridAdapter;
import ui.select.SelectItem;
import ui.select.SelectMode;
import ui.select.SelectParams;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.ExtensionsKt;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class SelectionPresenterImpl implements SelectionPresenter, SelectionAdapter.SelectionDelegate, SelectGridAdapter.SelectionListener {
	private final int resultCode;
	private final String title;
	private final List dataList;
	private final List selectedList;
	private final SelectMode mode;
	private final int spanCount;
	/**
	 * If the listener has been collected, confirm returns without reporting anything.
	 */
	private final WeakReference delegateRef;
	public SelectionAdapter adapter;
	private SelectGridAdapter singleAdapter;

	public SelectionPresenterImpl(int resultCode, String title, List dataList, List selectedList, SelectMode mode, int spanCount, ResultListener delegate) {
		super();
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(dataList, "dataList");
		Intrinsics.checkNotNullParameter(selectedList, "selectedList");
		Intrinsics.checkNotNullParameter(mode, "mode");
		Intrinsics.checkNotNullParameter(delegate, "delegate");

		this.resultCode = resultCode;
		this.title = title;
		this.dataList = dataList;
		this.selectedList = selectedList;
		this.mode = mode;
		this.spanCount = spanCount;
		delegateRef = ExtensionsKt.weakReferenceOf(delegate);
	}

	private final ResultListener getResultListener() {
		return (ResultListener)delegateRef.get();
	}

	@Override
	public void onSelectionChanged(SelectGridAdapter adapter) {
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		// Responds to any selection change in the single-select grid by calling removeSelectedItem
		// on that grid.
		adapter.removeSelectedItem();
	}

	@Override
	public void attachView(PickerView view) {
		Intrinsics.checkNotNullParameter(view, "view");
		Context context = view.getContext();
		// With no context nothing is built and the view is left empty; later calls to getAdapter
		// then throw.
		if (context != null) {
			setAdapter(new SelectionAdapter(context, this.dataList, this.selectedList, this.mode, this.spanCount));
			this.getAdapter().setDelegate((SelectionAdapter.SelectionDelegate) this);

			if (isSingleSelectMode()) {
				// The grid starts with an empty list and collects items as they are tapped in the
				// main list.
				SelectParams params = new SelectParams(new ArrayList(), SelectMode.click, 3, 1);
				this.singleAdapter = new SelectGridAdapter(context, params);
				// Uses the same dimension that SelectableItemAdapter uses for its row height.
				int itemWidth = context.getResources().getDimensionPixelSize(R.dimen.selectItemSize);
				SelectGridAdapter singleAdapter = this.singleAdapter;
				if (singleAdapter != null) {
					singleAdapter.setHeightOverride(itemWidth);
				}

				SelectGridAdapter gridAdapter = this.singleAdapter;
				if (gridAdapter != null) {
					gridAdapter.setListener(this);
				}

				// Progress is shown only in click mode, just before the grid adapter is installed.
				view.showProgress();
				gridAdapter = this.singleAdapter;
				Intrinsics.checkNotNull(gridAdapter);
				view.setSingleSelectAdapter(gridAdapter);
			}

			view.setTitle(this.title);
			view.setCategoryAdapter(this.getAdapter());
		}

	}

	@Override
	public void confirm() {
		ResultListener listener;
		int code;
		List list;
		// singleAdapter is null only when attachView never reached the click-mode setup; in that
		// case the multi-select list is reported instead.
		if (this.isSingleSelectMode() && this.singleAdapter != null) {
			listener = this.getResultListener();
			if (listener == null) {
				return;
			}

			code = this.resultCode;
			SelectGridAdapter gridAdapter = this.singleAdapter;
			Intrinsics.checkNotNull(gridAdapter);
			list = gridAdapter.getParams().getSelectList();
		} else {
			listener = this.getResultListener();
			if (listener == null) {
				return;
			}

			code = this.resultCode;
			// Passes the live selection list, not a copy.
			list = this.getAdapter().getSelectedItems();
		}

		listener.onResult(code, list);
	}

	@Override
	public void onItemSelected(SelectItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
		SelectGridAdapter singleAdapter = this.singleAdapter;
		if (singleAdapter != null) {
			// Has an effect only in click mode, because only then does singleAdapter exist and
			// SelectionAdapter call this delegate.
			singleAdapter.addItem(item);
		}

	}

	@Override
	public void clear() {
		if (this.isSingleSelectMode()) {
			SelectGridAdapter singleAdapter = this.singleAdapter;
			if (singleAdapter != null) {
				singleAdapter.clearItems();
			}
		} else {
			this.getAdapter().clearSelection();
		}

	}

	public final SelectionAdapter getAdapter() {
		SelectionAdapter selectionAdapter = this.adapter;
		if (selectionAdapter != null) {
			return selectionAdapter;
		} else {
			// Throws UninitializedPropertyAccessException, so the return below is never reached.
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			return null;
		}
	}

	public final boolean isSingleSelectMode() {
		// Click mode is the only mode treated as single select.
		return this.getAdapter().getMode() == SelectMode.click;
	}

	public final void setAdapter(SelectionAdapter adapter) {
		Intrinsics.checkNotNullParameter(adapter, "<set-?>");
		this.adapter = adapter;
	}

    public SelectionPresenterImpl(int resultCode, String text, List itemList, List selectedItemList, SelectMode selectMode, int spanCount, ResultListener listener, int flags, DefaultConstructorMarker marker) {
		// Bit 32 marks spanCount as omitted, and it then becomes 2; for example, flags 32 with
		// spanCount 5 yields 2. No other bit is checked.
		this(resultCode, text, itemList, selectedItemList, selectMode, (flags & 32) != 0 ? 2 : spanCount, listener);
	}

}
