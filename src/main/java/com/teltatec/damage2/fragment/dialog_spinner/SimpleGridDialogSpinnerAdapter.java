/*
 * Shows its strings in a grid, formatting each through an optional StringProvider instead of
 * toString. The column count comes from getSpanCount, which defaults to getColumns and so to 1.
 * The three selection accessors are aliases over the base adapter's selectIndex and
 * getSelectedIndex.
 */
package com.teltatec.damage2.fragment.dialog_spinner;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.StringProvider;

/**
 * Spinner adapter that lays its strings out in a grid and shows each through a StringProvider.
 */
public class SimpleGridDialogSpinnerAdapter extends SimpleDialogSpinnerAdapter {
    private final StringProvider formatter;

    public SimpleGridDialogSpinnerAdapter(Context context, List<String> list, StringProvider formatter) {
        super(context, list);
        this.formatter = formatter;
    }

    /**
     * Grid columns; subclasses override either this or getSpanCount.
     */
    public int getColumns() {
        return 1;
    }

    public int getSpanCount() {
        return getColumns();
    }

    @Override
    public String getItemText(Object item) {
        // Without a formatter the text falls back to the item's toString, or to empty for null.
        return formatter != null ? formatter.format(item) : super.getItemText(item);
    }

    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
        super.setupRecyclerView(recyclerView);
        // Math.max keeps the span at least 1, since GridLayoutManager rejects a span below 1; for
        // example, getColumns returning 0 still gives one column.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), Math.max(1, getSpanCount())));
    }

    public final void setSelectedIndex(int index) {
        selectIndex(index);
    }

    public final int getSelectedPosition() {
        return getSelectedIndex();
    }

    public final void setSelectedPosition(int index) {
        selectIndex(index);
    }
}
