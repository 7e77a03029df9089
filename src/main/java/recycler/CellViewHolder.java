/*
 * Binds one CellItem into the edit-value row layout and carries user edits back to it. Row and
 * icon taps post CellClickEvent and CellIconClickEvent on the shared bus; radio-group changes
 * write the checked index into the item's and/or or inequality state; onSpinnerBound hands the
 * spinner's selected value to the item's setValue. bindItem must run before any edit can be saved,
 * since every save path reads currentItem and does nothing while it is null.
 */
package recycler;

import org.greenrobot.eventbus.EventBus;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.binding.EditValueDialogBinding;
import app.common.ExtensionsKt;
import app.common.SelectionState;
import app.listpicker.ValueListAdapter;
import app.skill.logic.SelectState;

import icon.IconHelper;
import icon.IconType;
import icon.IconStyle;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CompareOperator;
import com.teltatec.damage2.fragment.edit_value_dialog.EditValueDialogSpinner;

import java.util.List;

public final class CellViewHolder extends RecyclerView.ViewHolder implements EditValueDialogSpinner.Delegate {
    private final EditValueDialogBinding views;
    private final EventBus eventBus;
    /**
     * True only while bindItem runs; the radio listeners return early then, so checking radios
     * from the item's state is not written back into the item.
     */
    private boolean updatingUi;
    private CellItem currentItem;

    public CellViewHolder(
            EditValueDialogBinding binding,
            EventBus eventBus
    ) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.views = binding;
        this.eventBus = eventBus;

        AutoShrinkTextView rightIconLabel = binding.rightIconLabel;
        Intrinsics.checkNotNullExpressionValue(rightIconLabel, "rightIconLabel");
        // The icon is the same for every row, so it is set once here rather than in bindItem.
        IconHelper.setIcon(rightIconLabel, IconStyle.solid, IconType.chevron_right, null, null);

        CellViewHolder holder = this;
        this.itemView.setOnClickListener(view -> onRowClicked(holder, view));
        binding.inequalitiesSelector.setOnCheckedChangeListener((group, checkId) -> onInequalityChanged(holder, group, checkId));
        binding.andOrSelector.setOnCheckedChangeListener((group, checkId) -> onAndOrChanged(holder, group, checkId));
        binding.spinner.setDelegate(this);
        binding.rightIconLabel.setOnClickListener(view -> onIconClicked(holder, view));
    }

    private static final void onRowClicked(CellViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.eventBus.post(new CellClickEvent(holder));
    }

    private static final void onInequalityChanged(CellViewHolder holder, RadioGroup group, int checkId) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(group, "group");
        if (holder.updatingUi) return;
        holder.saveInequalitySelection();
    }

    private static final void onAndOrChanged(CellViewHolder holder, RadioGroup group, int checkId) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(group, "group");
        if (holder.updatingUi) return;
        holder.saveAndOrSelection();
    }

    private static final void onIconClicked(CellViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.eventBus.post(new CellIconClickEvent(holder));
    }

    private final void saveAndOrSelection() {
        RadioGroup andOrSelector = this.views.andOrSelector;
        Intrinsics.checkNotNullExpressionValue(andOrSelector, "andOrSelector");
        // The index comes from ExtensionsKt.getCheckedIndex; it is dropped when there is no
        // current item or the item has no and/or state.
        int checkedIndex = ExtensionsKt.getCheckedIndex(andOrSelector);
        CellItem item = this.currentItem;

        SelectState andOr;
        if (item != null) {
            andOr = item.getAndOr();
        } else {
            andOr = null;
        }
        if (andOr != null) {
            andOr.setIndex(checkedIndex);
        }

    }

    private final void saveInequalitySelection() {
        RadioGroup inequalitiesSelector = this.views.inequalitiesSelector;
        Intrinsics.checkNotNullExpressionValue(inequalitiesSelector, "inequalitiesSelector");
        // Same path as saveAndOrSelection, writing into the item's inequality state instead.
        int checkedIndex = ExtensionsKt.getCheckedIndex(inequalitiesSelector);
        CellItem item = this.currentItem;

        SelectionState inequality;
        if (item != null) {
            inequality = item.getInequality();
        } else {
            inequality = null;
        }
        if (inequality != null) {
            inequality.setIndex(checkedIndex);
        }

    }

    @Override
    public void onBeforeShow(EditValueDialogSpinner spinner) {
        // Needs no preparation; only the argument is checked.
        Intrinsics.checkNotNullParameter(spinner, "spinner");
    }

    public final void bindItem(Context context, CellItem item) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(item, "item");
        this.updatingUi = true;
        // Set before bindValueLabel is called further down, because that method reads the label
        // text from currentItem.
        this.currentItem = item;
        this.views.valueText.setText(item.getOptionItem().getText());
        boolean iconVisible = item.isIconVisible();
        // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the and/or
        // group.
        this.views.rightIconLabel.setVisibility(iconVisible ? View.VISIBLE : View.INVISIBLE);
        SelectState andOr = item.getAndOr();
        if (andOr != null) {
            this.views.andOrSelector.setVisibility(View.VISIBLE);
            RadioGroup andOrSelector = this.views.andOrSelector;
            Intrinsics.checkNotNullExpressionValue(andOrSelector, "andOrSelector");
            ExtensionsKt.checkRadioAt(andOrSelector, andOr.getIndex());
        } else {
            this.views.andOrSelector.setVisibility(View.GONE);
        }

        ValueListAdapter adapter = item.createAdapter(context);
        // With an adapter the spinner replaces the subtitle; without one the subtitle shows
        // getValueText instead.
        if (adapter != null) {
            this.views.spinner.setVisibility(View.VISIBLE);
            this.views.subtitleText.setVisibility(View.GONE);
            this.views.spinner.setAdapter(adapter);
        } else {
            this.views.spinner.setVisibility(View.GONE);
            this.views.subtitleText.setVisibility(View.VISIBLE);
            this.bindValueLabel();
        }

        boolean hasInequality = false;
        SelectionState inequality = item.getInequality();
        if (inequality != null) {
            hasInequality = true;

            List activeList = inequality.getSelectList();

            // Every CompareOperator constant gets its button enabled only when the item's select
            // list contains it; with a list of [greater], the greater button shows its label while
            // equal and less are disabled and read "-".
            for (CompareOperator compare : CompareOperator.values()) {
                RadioButton button;
                boolean active = activeList.contains(compare);

                switch(compare) {
                    case equal: {
                        button = this.views.equalButton;
                        Intrinsics.checkNotNullExpressionValue(button, "equalButton");
                        break;
                    }
                    case greater: {
                        button = this.views.greaterButton;
                        Intrinsics.checkNotNullExpressionValue(button, "greaterButton");
                        break;
                    }
                    case less: {
                        button = this.views.lessButton;
                        Intrinsics.checkNotNullExpressionValue(button, "lessButton");
                        break;
                    }
                    // A constant other than equal, greater and less has no button and throws
                    // NoWhenBranchMatchedException.
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                button.setEnabled(active);
                button.setText(active ? compare.getLabel() : "-");
            }
        }

        // INVISIBLE rather than GONE, so the row keeps the selector's space when an item has no
        // inequality.
        this.views.inequalitiesSelector.setVisibility(hasInequality ? View.VISIBLE : View.INVISIBLE);
        if (hasInequality) {
            RadioGroup inequalitiesSelector = this.views.inequalitiesSelector;
            Intrinsics.checkNotNullExpressionValue(inequalitiesSelector, "inequalitiesSelector");
            SelectionState inequalityState = item.getInequality();
            Intrinsics.checkNotNull(inequalityState);
            // The radio to check comes from the level of the state's selected item.
            ExtensionsKt.checkRadioAt(inequalitiesSelector, inequalityState.getSelected().getLevel());
        }

        // Cleared only at the end, after every radio has been checked, so the listeners resume for
        // changes the user makes.
        this.updatingUi = false;
    }

    /**
     * Public so CellAdapter.refreshItem can update the subtitle without a full rebind; shows null
     * text when no item is bound.
     */
    public final void bindValueLabel() {
        TextView label = this.views.subtitleText;
        CellItem item = this.currentItem;
        String valueText;
        if (item != null) {
            valueText = item.getValueText();
        } else {
            valueText = null;
        }

        label.setText(valueText);
    }

    @Override
    public void onSpinnerBound(EditValueDialogSpinner spinner) {
        Intrinsics.checkNotNullParameter(spinner, "spinner");
        CellItem item = this.currentItem;
        if (item != null) {
            Context context = this.views.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The value goes from the spinner to the item together with the root view's context;
            // nothing happens before an item is bound.
            item.setValue(context, spinner.getSelectedValue());
        }

    }
}
