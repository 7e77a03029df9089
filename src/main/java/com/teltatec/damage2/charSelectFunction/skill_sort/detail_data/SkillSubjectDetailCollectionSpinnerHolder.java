/*
 * Row holder for a text condition that is picked from a dialog spinner, with optional less,
 * greater and equal radio buttons. Each bind builds a new SkillDetailSpinnerAdapter from the
 * condition's manager and current text, then sets the titles. It also enables or relabels the
 * radio buttons from the option's comparator list, and hides the group when that list is null.
 * Closing the spinner writes the adapter's selected value into the condition, and checking a radio
 * button writes the comparison. The suppressListener flag is shared with subclasses. It keeps
 * radio checks made by bind from being written back as user edits.
 */
package com.teltatec.damage2.charSelectFunction.skill_sort.detail_data;

import app.dialog.SkillSubject;
import app.dialog.SpinnerCloseEvent;

import app.evolution.repo.SkillManager;

import app.common.ExtensionsKt;

import app.selector.Condition;
import app.selector.TextCondition;

import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;

import app.spinner.adapter.DialogSpinnerListener;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.teltatec.damage2.R;
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;
import com.teltatec.damage2.CompareOperator;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public class SkillSubjectDetailCollectionSpinnerHolder extends SkillSubjectDetailAdapter.DetailViewHolder implements DialogSpinnerListener {
    @BindView(R.id.optionTitleText) public TextView optionTitleText;
    @BindView(R.id.dialogSpinner) public DialogSpinner dialogSpinner;
    @BindView(R.id.inequalitiesSelector) public RadioGroup inequalitiesSelector;
    @BindView(R.id.lessButton) public RadioButton lessButton;
    @BindView(R.id.greaterButton) public RadioButton greaterButton;
    @BindView(R.id.equalButton) public RadioButton equalButton;

    /**
     * Set only when bind receives a TextCondition and a live context. Otherwise it keeps the
     * condition from the previous bind, which the callbacks then still use.
     */
    public TextCondition detailData;
    public SkillDetailSpinnerAdapter spinnerAdapter;

    /**
     * True only while bind (or a subclass bind) checks a radio button from code; the
     * checked-change handlers return early while it is set.
     */
    private boolean suppressListener;

    public SkillSubjectDetailCollectionSpinnerHolder(View itemView, WeakReference<Context> contextRef) {
        super(itemView, contextRef);

        // Registered once here, so onToggled and onClosed reach this holder for every condition it
        // is later bound to.
        getDialogSpinner().setDialogSpinnerListener(this);
    }

    @Override
    public void bind(Condition detailData, SkillSubject parentSubject) {
        TextCondition detailCondition = (detailData instanceof TextCondition) ? (TextCondition) detailData : null;

        if (detailCondition == null) {
            return;
        }

        Context context = (Context) getContextRef().get();
        // With no context, nothing is rebound: the title, adapter and detailData all stay as they
        // were.
        if (context == null) {
            return;
        }

        setDetailData(detailCondition);

        PuzzleSkill skill = detailCondition.getManager().getType();

        SkillOption skillOption = detailCondition.getOption();
        String optionExpression = skillOption.describeFor(parentSubject);
        getOptionTitleText().setText(optionExpression);

        // The adapter is built from the condition's current text, so its selected index reflects
        // what is already stored.
        SkillDetailSpinnerAdapter spinnerAdapter =
                SkillDetailSpinnerAdapter.Companion.create(
                        context,
                        detailCondition.getManager(),
                        parentSubject,
                        4,
                        detailCondition.getText()
                );

        // 未設定、に戻しておく
        if (spinnerAdapter.getSelectedIndex() == 0) {
            detailCondition.setText(null);
        }

        setSpinnerAdapter(spinnerAdapter);

        // 表示はこれで
        getDialogSpinner().setTitle(skill.getDisplayName() + ":" + optionExpression);
        getDialogSpinner().setAdapter(getSpinnerAdapter());

        // UI調整
        List<CompareOperator> comparators = skillOption.getComparators(skill);
        // A null comparator list means the option has no inequality, so the group is hidden and
        // the buttons keep their old state.
        boolean isEnabledInequalities = comparators != null;

        if (isEnabledInequalities) {
            // Every CompareOperator constant needs a case here, or the default branch throws. An
            // operator missing from the list leaves its button disabled and labelled "-".
            for (CompareOperator eachComparator: CompareOperator.values()) {
                final boolean isEnabled = comparators.contains(eachComparator);

                RadioButton button;
                switch (eachComparator) {
                    case less: {
                        button = getLessButton();
                        break;
                    }
                    case greater: {
                        button = getGreaterButton();
                        break;
                    }
                    case equal: {
                        button = getEqualButton();
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }

                button.setEnabled(isEnabled);
                button.setText(isEnabled ? eachComparator.getLabel() : "-");
            }
        }

        getInequalitiesSelector().setVisibility(isEnabledInequalities ? View.VISIBLE : View.GONE);

        if (isEnabledInequalities) {
            // 押されないようにして調整
            this.suppressListener = true;

            // 選択肢反映
            ExtensionsKt.checkRadioAt(getInequalitiesSelector(), detailCondition.getComparison().getLevel());

            this.suppressListener = false;
        }
    }

    @Override
    public void onToggled(DialogSpinner dialogSpinner, boolean open) {
        // Opening does nothing. Closing stores whatever the adapter has selected, even if the user
        // made no change.
        if (open) {

        } else {
            TextCondition detailData = getDetailData();
            String selectedValue = getSpinnerAdapter().getSelectedValue();
            detailData.setText(selectedValue);
        }
    }

    @Override
    public void onOpened(DialogSpinner dialogSpinner) {

    }

    /**
     * While SkillManager is loading or not yet initialized, the spinner is flagged to cancel
     * opening and a SpinnerCloseEvent is passed to EventBus.getDefault().post.
     */
    @Override
    public void onClosed(DialogSpinner dialogSpinner) {
        SkillManager manager = SkillManager.INSTANCE;
        if (manager.isLoading() || !manager.isInitialized()) {
            // 開いてたら閉じてもらわないとこまる
            dialogSpinner.setOpenCancelFlag(true);
            EventBus bus = EventBus.getDefault();
            bus.post(new SpinnerCloseEvent());
        }
    }

    public SkillDetailSpinnerAdapter getSpinnerAdapter() {
        return spinnerAdapter;
    }

    public TextView getOptionTitleText() {
        return optionTitleText;
    }

    public DialogSpinner getDialogSpinner() {
        return dialogSpinner;
    }

    protected boolean isSuppressListener() {
        return suppressListener;
    }

    public void setSpinnerAdapter(SkillDetailSpinnerAdapter spinnerAdapter) {
        this.spinnerAdapter = spinnerAdapter;
    }

    protected void setSuppressListener(boolean suppressListener) {
        this.suppressListener = suppressListener;
    }

    public TextCondition getDetailData() {
        return detailData;
    }

    public void setDetailData(TextCondition detailData) {
        this.detailData = detailData;
    }

    @OnCheckedChanged({R.id.lessButton, R.id.equalButton, R.id.greaterButton})
    public void onInequalitiesChanged(RadioButton button) {
        if (this.suppressListener) {
            return;
        }
        
        if (!button.isChecked()) {
            return;
        }

        CompareOperator operator;
        // Maps each button id to its operator; an unknown id returns without changing the
        // condition.
        switch (button.getId()) {
            case R.id.lessButton: {
                operator = CompareOperator.less;
                break;
            }
            case R.id.equalButton: {
                operator = CompareOperator.equal;
                break;
            }
            case R.id.greaterButton: {
                operator = CompareOperator.greater;
                break;
            }
            default: {
                // 来ない
                return;
            }
        }

        getDetailData().setComparison(operator);
    }

    public RadioGroup getInequalitiesSelector() {
        return inequalitiesSelector;
    }

    public RadioButton getLessButton() {
        return lessButton;
    }

    public RadioButton getGreaterButton() {
        return greaterButton;
    }

    public RadioButton getEqualButton() {
        return equalButton;
    }
}
