/*
 * Callbacks a presenter uses to fill a picker: a single-select grid, a category adapter, a title,
 * a progress indicator, and a context for building adapters.
 */
package app.picker;

import android.content.Context;

import app.ui.recyclerext.AttachableAdapter;

import ui.select.SelectGridAdapter;

public interface PickerView {
	void setSingleSelectAdapter(SelectGridAdapter adapter);

	void setCategoryAdapter(AttachableAdapter adapter);

	void setTitle(String title);

	Context getContext();

	void showProgress();
}
