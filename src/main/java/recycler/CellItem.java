/*
 * Row model read by CellViewHolder: a null and/or state, inequality state or spinner adapter hides
 * that control, setValue receives the spinner's choice, and isSameItem lets CellAdapter find the
 * item again.
 */
package recycler;

import android.content.Context;

import java.io.Serializable;

import app.common.SelectionState;
import app.listpicker.ValueListAdapter;
import app.skill.logic.SelectState;

import ui.select.SelectItem;

public interface CellItem extends Serializable {
    SelectItem getOptionItem();

    boolean isIconVisible();

    SelectionState getInequality();

    SelectState getAndOr();

    String getValueText();

    ValueListAdapter createAdapter(Context context);

    boolean isSameItem(CellItem item);

    void setValue(Context context, String value);
}
