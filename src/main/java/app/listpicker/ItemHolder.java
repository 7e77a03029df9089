/*
 * RecyclerView row holder for one ValueItem button. Clicking the row's action button posts a
 * ValueChange carrying the currently bound item to the shared EventBus, where a subscriber such as
 * ValueListAdapter.onEditValueButtonClicked applies it; the holder never changes any value itself.
 */
package app.listpicker;

import app.binding.ButtonRowBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.greenrobot.eventbus.EventBus;

public final class ItemHolder extends RecyclerView.ViewHolder {

    private final ButtonRowBinding binding;

    private final EventBus eventBus;

    /**
     * Null until bind runs, so a click before that posts nothing.
     */
    private ValueItem item;

    public ItemHolder(ButtonRowBinding binding, EventBus eventBus) {
        super(binding.getRoot());
        this.binding = binding;
        this.eventBus = eventBus;
        binding.buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ItemHolder.onActionClicked(ItemHolder.this, view);
            }
        });
    }

    private static final void onActionClicked(ItemHolder this$0, View view) {
        this$0.notifyClicked();
    }

    public final void notifyClicked() {
        ValueItem valueItem = this.item;
        if (valueItem == null) {
            return;
        }
        this.eventBus.post(new ValueChange(valueItem));
    }

    public final void bind(ValueItem item) {
        // Recycled holders are rebound, so later clicks post the newly bound item.
        this.item = item;
        this.binding.labelText.setText(item.getTitle());
    }
}
