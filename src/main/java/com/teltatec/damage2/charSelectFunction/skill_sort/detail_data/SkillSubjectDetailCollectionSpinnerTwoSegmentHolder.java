/*
 * Extends the spinner holder with a second two-button segment that sets MatchType all or any on a
 * ModeCondition. It also relabels the less and greater buttons and a trailing label for two HP and
 * battle-count options. bind must run the parent first: the parent stores detailData and sets the
 * button texts from the comparator labels, and this class then overwrites those texts. It reuses
 * the parent's suppressListener flag, so checking the second segment from code is not written
 * back.
 */
package com.teltatec.damage2.charSelectFunction.skill_sort.detail_data;

import app.dialog.SkillSubject;

import app.selector.Condition;
import app.selector.ModeCondition;
import app.selector.TextCondition;

import app.common.ExtensionsKt;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.MatchType;
import com.teltatec.damage2.R;

import java.lang.ref.WeakReference;

public final class SkillSubjectDetailCollectionSpinnerTwoSegmentHolder extends SkillSubjectDetailCollectionSpinnerHolder {
    @BindView(R.id.secondSegment) public RadioGroup secondSegment;
    @BindView(R.id.twoSegmentLabel) public AutoShrinkTextView twoSegmentLabel;
    @BindView(R.id.secondSegmentFirstButton) public RadioButton secondSegmentFirstButton;
    @BindView(R.id.secondSegmentSecondButton) public RadioButton secondSegmentSecondButton;

    public SkillSubjectDetailCollectionSpinnerTwoSegmentHolder(View view, WeakReference<Context> contextRef) {
        super(view, contextRef);
    }

    @Override
    public void bind(Condition detailData, SkillSubject parentSubject) {
        // The parent runs first. It stores detailData, which getModeCondition reads, and sets the
        // button texts that the switch below replaces.
        super.bind(detailData, parentSubject);

        // For any other option, the label and the parent's comparator texts are left unchanged.
        switch (detailData.getOption()) {
            case conditionOfHpForEffect: {

                getTwoSegmentLabel().setText("のHPで使用可能");
                getGreaterButton().setText("以上");
                getLessButton().setText("以下");
                break;
            }
            case conditionOfBattleCountForEffect: {
                getTwoSegmentLabel().setText("のバトルで使用可能");
                getGreaterButton().setText("以降");
                getLessButton().setText("以前");
                break;
            }
        }

        ModeCondition modeCondition = getModeCondition();
        // Plain TextConditions have no mode, so the second segment is left as it was.
        if (modeCondition == null) {
            return;
        }

        // The parent's flag also guards onSecondSegmentChanged, so this check made from code does
        // not overwrite the stored mode.
        this.setSuppressListener(true);

        ExtensionsKt.checkRadioAt(getSecondSegment(), modeCondition.getMode().getLevel());

        this.setSuppressListener(false);
    }

    private ModeCondition getModeCondition() {
        TextCondition modeCondition = getDetailData();
        // Returns null when detailData is not a ModeCondition, and also before any bind has set
        // it.
        return (modeCondition instanceof ModeCondition) ? (ModeCondition) modeCondition : null;
    }

    @OnCheckedChanged({R.id.secondSegmentFirstButton, R.id.secondSegmentSecondButton})
    public void onSecondSegmentChanged(RadioButton button) {
        if (isSuppressListener()) {
            return;
        }

        // Both buttons of the group report a change; only the newly checked one goes on to store a
        // mode.
        if (!button.isChecked()) {
            return;
        }

        ModeCondition modeCondition = getModeCondition();
        if (modeCondition != null) {
            // The first button stores MatchType.all; the second button stores MatchType.any.
            modeCondition.setMode(
                    button.getId() == R.id.secondSegmentFirstButton ? MatchType.all : MatchType.any
            );
        }
    }

    public AutoShrinkTextView getTwoSegmentLabel() {
        return twoSegmentLabel;
    }

    public RadioGroup getSecondSegment() {
        return secondSegment;
    }
}
