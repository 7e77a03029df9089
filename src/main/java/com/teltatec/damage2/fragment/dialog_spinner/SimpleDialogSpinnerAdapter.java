/*
 * Lists the items of a DialogSpinner as one text row each and supplies the spinner's label.
 * getItemText is the one formatting point: rows bound by TextItemHolder and the label from
 * getLabel both go through it, so a subclass that overrides it changes both. Rows are created with
 * the event bus the adapter holds at that moment, which DialogSpinner sets in open before the
 * dialog shows, so each row's taps reach that open spinner.
 */
package com.teltatec.damage2.fragment.dialog_spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatec.damage2.R;

import java.util.List;

import app.spinner.adapter.SpinnerItemViewHolder;
import app.spinner.adapter.SpinnerListAdapter;

import events.EventDispatcher;

/**
 * Spinner adapter over plain strings: one text row per item, the selected row highlighted.
 */
public class SimpleDialogSpinnerAdapter extends SpinnerListAdapter {

    public SimpleDialogSpinnerAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    /**
     * Text shown for one item; subclasses format it.
     */
    public String getItemText(Object item) {
        // A null item shows as an empty row rather than failing.
        return item != null ? item.toString() : "";
    }

    /**
     * The selected item's text, empty when nothing is selected.
     */
    @Override
    public String getLabel() {
        Object selected = getSelectedItem();
        // With no selection the label is empty, so the spinner shows blank text.
        return selected != null ? getItemText(selected) : "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        // The bus is held weakly; if none was set or it has been collected, the holder gets null.
        EventDispatcher bus = getEventBusRef() != null ? (EventDispatcher) getEventBusRef().get() : null;
        return new TextItemHolder(view, bus, this);
    }

    /**
     * One row: the item's text in android.R.id.text1.
     */
    public static class TextItemHolder extends SpinnerItemViewHolder {
        private final TextView textView;
        private final SimpleDialogSpinnerAdapter adapter;

        public TextItemHolder(View view, EventDispatcher listener, SimpleDialogSpinnerAdapter adapter) {
            super(view, listener);
            this.textView = view.findViewById(android.R.id.text1);
            this.adapter = adapter;
        }

        @Override
        public void bindItem(Object obj, boolean selected) {
            textView.setText(adapter.getItemText(obj));
            applyHighlight(selected);
        }

        @Override
        public Integer getNormalColor() {
            // This is a color resource id, not a color value.
            return R.color.grey_selected;
        }
    }
}
