/*
 * Lists the four kinds of detail row and ties each one to an integer code, a layout and the
 * condition class it displays. The code returned by getLevel serves as the RecyclerView view type.
 * SkillSubjectDetailAdapter gets that code through fromDetailData, then turns it back into a
 * constant through fromValue before inflating getLayoutResId.
 */
package com.teltatec.damage2.charSelectFunction.skill_sort.detail_data;

import app.common.IdProvider;
import app.selector.Condition;
import app.selector.ConditionGroup;
import app.selector.ModeCondition;
import app.selector.NumberCondition;
import app.selector.TextCondition;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.R;

public enum SkillSubjectDetailType implements IdProvider {
    normalChoice(0),
    collectionSpinner(1),
    collectionSpinnerTwoSegment(2),
    loopTurn(3);

    public static final Companion Companion = new Companion();
    /**
     * Codes 0 to 3 are unique, which lets fromValue map a view type back to exactly one constant.
     */
    private final int code;

    @Override
    public int getLevel() {
        return code;
    }

    public final int getLayoutResId() {
        // Starts at normalChoice's layout, so that layout is also the result if no case assigns
        // one.
        int id = R.layout.skill_ip_dialog_control_normal_choice;
        switch (this) {
            case normalChoice:
                id = R.layout.skill_ip_dialog_control_normal_choice;
                break;
            case collectionSpinnerTwoSegment:
                id = R.layout.skill_ip_dialog_control_collection_spinner_two_segment;
                break;
            case collectionSpinner:
                id = R.layout.skill_ip_dialog_control_collection_spinner;
                break;
            case loopTurn:
                id = R.layout.skill_ip_dialog_control_loop_turn;
                break;
        }
        return id;
    }

    SkillSubjectDetailType(int n) {
        this.code = n;
    }

    public static final class Companion implements EnumLookup {
        private Companion() {

        }
        @Override
        public SkillSubjectDetailType[] getColumnType() {
            return SkillSubjectDetailType.values();
        }


        public final SkillSubjectDetailType fromDetailData(Condition detailData) {
            SkillSubjectDetailType type;
            // The checks run in this order, and any condition that is none of these four classes
            // becomes normalChoice, the same row the adapter uses for a null detail.
            if (detailData instanceof ConditionGroup) {
                type = SkillSubjectDetailType.normalChoice;
            } else if (detailData instanceof ModeCondition) {
                type = SkillSubjectDetailType.collectionSpinnerTwoSegment;
            } else if (detailData instanceof TextCondition) {
                type = SkillSubjectDetailType.collectionSpinner;
            } else if (detailData instanceof NumberCondition) {
                type = SkillSubjectDetailType.loopTurn;
            } else {
                type = SkillSubjectDetailType.normalChoice;
            }
            return type;
        }

        public SkillSubjectDetailType fromValue(Integer value) {
            // Looks the code up through EnumLookup's default findByValue; the adapter falls back
            // to normalChoice if this gives null.
            return (SkillSubjectDetailType) EnumLookup.DefaultImpls.findByValue(this, value);
        }
    }
}
