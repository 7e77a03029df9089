/*
 * Binds a DropIntOption to a row with a radio group for the board size and a spinner for the
 * value. bind pushes the item's state into both views. The radio-change and spinner callbacks push
 * user changes back into the item and save them to preferences.
 */
package app.options;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RadioSpinnerBinding;
import app.board.BoardSize;
import app.common.ExtensionsKt;
import app.listpicker.ValueListAdapter;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.fragment.edit_value_dialog.EditValueDialogSpinner;

public final class DropIntViewHolder extends RecyclerView.ViewHolder implements EditValueDialogSpinner.Delegate,
        RadioGroup.OnCheckedChangeListener {
    private final RadioSpinnerBinding binding;
    private DropIntOption item;
    // Suppresses listener callbacks while the views are being bound.
    private boolean updating;

    public DropIntViewHolder(RadioSpinnerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The holder registers itself once here; later bind calls only swap the item that the
        // callbacks write to.
        this.binding.spinner.setDelegate(this);
        this.binding.banmenSelector.setOnCheckedChangeListener(this);
    }

    @Override
    public void onBeforeShow(EditValueDialogSpinner spinner) {
    }

    public final void bind(DropIntOption item) {
        this.updating = true;
        this.item = item;
        RadioGroup selector = this.binding.banmenSelector;
        // Checks the radio at the position equal to the board size's level.
        ExtensionsKt.checkRadioAt(selector, item.getSelectedBanmen().getLevel());
        Context context = this.binding.getRoot().getContext();
        // A fresh adapter is built on each bind so the spinner starts from this item's stored
        // value.
        ValueListAdapter adapter = item.createDetailView(context);
        if (adapter != null) {
            this.binding.spinner.setAdapter(adapter);
        }

        this.updating = false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!this.updating) {
            EnumLookup lookup = (EnumLookup) BoardSize.Companion;
            RadioGroup selector = this.binding.banmenSelector;
            // The checked radio's index is mapped back to a BoardSize by level. An index with no
            // match leaves the item unchanged and saves nothing.
            int index = ExtensionsKt.getCheckedIndex(selector);
            BoardSize option = (BoardSize) lookup.findByValue(index);
            if (option != null) {
                DropIntOption current = this.item;
                if (current != null) {
                    current.setSelectedBanmen(option);
                }

                DropIntOption toSave = this.item;
                if (toSave != null) {
                    Context context = this.binding.getRoot().getContext();
                    toSave.save(context);
                }
            }
        }

    }

    @Override
    public void onSpinnerBound(EditValueDialogSpinner spinner) {
        DropIntOption current = this.item;
        if (current != null) {
            Context context = this.binding.getRoot().getContext();
            // Copies the spinner's selection into the item, which stores it (null becomes "0") and
            // saves. Before the first bind the item is null and nothing happens.
            current.setValue(context, this.binding.spinner.getSelectedValue());
        }

    }
}
