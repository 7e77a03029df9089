/*
 * Shows one ConditionGroup as a titled grid of selectable items with an And/Or radio selector.
 * bind stores the group, sets up the radio buttons based on whether the group is enabled and how
 * many conditions it has, sizes the grid from the group's row count and loads its select params.
 * User changes flow back into the stored group. A grid selection calls the group's post, and
 * checking And or Or sets the group's selected index to that match mode's level.
 */
package com.teltatec.damage2.charSelectFunction.skill_sort.detail_data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ExtensionsKt;
import app.dialog.SkillSubject;
import app.selector.Condition;
import app.selector.ConditionGroup;
import app.skill.logic.MatchMode;
import ui.select.SelectGridAdapter;
import ui.select.SelectMode;
import ui.select.SelectParams;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.teltatec.damage2.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SkillSubjectDetailNormalChoiceHolder extends SkillSubjectDetailAdapter.DetailViewHolder implements SelectGridAdapter.SelectionListener {
    /**
     * True while bind sets the radio state, so onCheckChanged ignores the checked-change callbacks
     * that bind itself causes.
     */
    private boolean updating;
    private final SelectGridAdapter adapter;
    @BindView(R.id.titleText)
    public TextView optionTitleText;
    @BindView(R.id.andOrSelector)
    public RadioGroup andOrSelector;
    @BindView(R.id.andButton)
    public RadioButton andButton;
    @BindView(R.id.orButton)
    public RadioButton orButton;
    @BindView(R.id.orSingleButton)
    public RadioButton orSingleButton;
    @BindView(R.id.selectList)
    public RecyclerView selectList;

    public ConditionGroup getDetailData() {
        return this.detailData;
    }

    public void setDetailData(ConditionGroup conditionGroup) {
        this.detailData = conditionGroup;
    }

    /**
     * Set by bind and null until the first bind with a ConditionGroup; both listener callbacks use
     * it, so they rely on bind having run.
     */
    public ConditionGroup detailData;

    public final RadioButton getAndButton() {
        return this.andButton;
    }

    public final RadioGroup getAndOrSelector() {
        return this.andOrSelector;
    }

    public final TextView getOptionTitleText() {
        return this.optionTitleText;
    }

    public final RadioButton getOrButton() {
        return this.orButton;
    }

    public final RadioButton getOrSingleButton() {
        return this.orSingleButton;
    }

    public final RecyclerView getSelectList() {
        return this.selectList;
    }

    public SkillSubjectDetailNormalChoiceHolder(View itemView, WeakReference contextRef) {
        super(itemView, contextRef);
        Context context = itemView.getContext();
        // Starts with an empty item list; bind later replaces these params with the group's own.
        // selectList is already set here because the superclass constructor bound the views.
        this.adapter = new SelectGridAdapter(context, new SelectParams(new ArrayList(), SelectMode.single, 5, 1));
        this.getSelectList().setAdapter(this.adapter);
        this.adapter.setListener(this);
    }

    @Override
    public void onSelectionChanged(SelectGridAdapter adapter) {
        // Any grid selection change is reported through the currently bound group's post.
        this.getDetailData().post();
    }

    @Override
    public void bind(Condition detailData, SkillSubject parentSubject) {
        ConditionGroup conditionGroup;
        if (detailData instanceof ConditionGroup) {
            conditionGroup = (ConditionGroup) detailData;
        } else {
            conditionGroup = null;
        }
        // A detail that is not a ConditionGroup is ignored, and the holder stays tied to its
        // previous group.
        if (conditionGroup == null) return;
        this.setDetailData(conditionGroup);
        this.updating = true;
        if(conditionGroup.isEnabled()) {
            // With more than one condition, And and Or are both shown, and the radio at the
            // current condition's level is checked. With one condition, a single checked "Or"
            // button is shown instead.
            if (conditionGroup.getConditions().size() > 1) {
                this.getAndButton().setVisibility(View.VISIBLE);
                this.getOrButton().setVisibility(View.VISIBLE);
                this.getOrSingleButton().setVisibility(View.GONE);
                ExtensionsKt.checkRadioAt(this.getAndOrSelector(), conditionGroup.getCurrentCondition().getLevel());
            } else {
                this.getAndButton().setVisibility(View.GONE);
                this.getOrButton().setVisibility(View.GONE);
                this.getOrSingleButton().setVisibility(View.VISIBLE);
                ExtensionsKt.toggleRadioButton(this.getAndOrSelector(), R.id.orSingleButton);
                this.getOrSingleButton().setText("Or");
            }
        }
        else {
            // A disabled group also shows only the single button, labelled with a minus sign.
            this.getAndButton().setVisibility(View.GONE);
            this.getOrButton().setVisibility(View.GONE);
            this.getOrSingleButton().setVisibility(View.VISIBLE);
            ExtensionsKt.toggleRadioButton(this.getAndOrSelector(), R.id.orSingleButton);
            this.getOrSingleButton().setText("\u2212");
        }
        // Cleared before the title and grid updates, which do not touch the radio buttons.
        this.updating = false;
        this.getOptionTitleText().setText(conditionGroup.getOption().describeFor(parentSubject));
        // Height is the pixel size of damage2_10mm times the group's row count, so 3 rows give
        // three times that dimension. The same value sets the RecyclerView height and the
        // adapter's fixed height.
        int itemSize = (int)(this.getSelectList().getContext().getResources().getDimensionPixelSize(R.dimen.damage2_10mm) * conditionGroup.getSelectParams().getRows());
        ViewGroup.LayoutParams p = this.getSelectList().getLayoutParams();
        p.height = itemSize;
        this.getSelectList().setLayoutParams(p);
        this.adapter.setFixedHeight(itemSize);
        this.adapter.setParams(conditionGroup.getSelectParams());
    }

    @OnCheckedChanged({R.id.andButton, R.id.orButton})
    public final void onCheckChanged(RadioButton button) {
        // Each switch fires once for the button losing its check and once for the one gaining it;
        // only the newly checked button continues.
        if (this.updating) return;
        if (!button.isChecked()) return;
        MatchMode matchMode;
        if (button.getId() == R.id.andButton) {
            matchMode = MatchMode.and;
        } else if (button.getId() == R.id.orButton) {
            matchMode = MatchMode.or;
        } else {
            // Any id other than the And and Or buttons leaves the group unchanged.
            return;
        }
        this.getDetailData().setSelectedIndex(matchMode.getLevel());
    }
}
