/*
 * Builds the option list for a skill-detail grid spinner and reports which value is chosen.
 * Factory.create copies the effect's string values for a subject and may add one extra value for
 * certain option and skill pairs. It then sorts the values numerically and puts the not-specified
 * label at index 0, which the adapter treats as "no selection". A SkillDetailValueFormatter
 * renders each entry, and the requested column count becomes the grid's span count.
 */
package com.teltatec.damage2.charSelectFunction.skill_sort.detail_data;

import android.content.Context;

import app.common.ExtensionsKt;
import app.dialog.SkillSubject;
import app.evolution.repo.SkillEffect;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;

import com.teltatec.damage2.fragment.dialog_spinner.SimpleGridDialogSpinnerAdapter;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class SkillDetailSpinnerAdapter extends SimpleGridDialogSpinnerAdapter {
    public static final Factory Companion = new Factory();
    /**
     * Column count passed to create, returned unchanged as the grid span count.
     */
    private final int columnCount;
    private static final String NOT_SPECIFIED_LABEL;

    private SkillDetailSpinnerAdapter(Context context, List<String> items, SkillDetailValueFormatter formatter, int columnCount) {
        super(context, items, formatter);
        this.columnCount = columnCount;
    }

    @Override
    public int getSpanCount() {
        return this.columnCount;
    }

    /**
     * create always inserts the not-specified label at index 0, so choosing it gives null rather
     * than the label text; any other index gives the stored value string.
     */
    public final String getSelectedValue() {
        return this.getSelectedIndex() == 0 ? null : (String)super.getSelectedItem();
    }

    static {
        NOT_SPECIFIED_LABEL = "未指定";
    }

    public static final class Factory {
        private Factory() {

        }

        /**
         * Orders strings by numeric value, and any string that does not parse as a double counts
         * as 0.0, so "abc" ties with "0". Example: ["10", "2", "abc"] sorts to ["abc", "2", "10"],
         * whereas plain string order would put "10" before "2".
         */
        public static final class NumericStringComparator<T> implements Comparator<T> {
            @Override
            public final int compare(T a, T b) {
                Double first = StringsKt.toDoubleOrNull((String)a);
                double firstVal = first != null? first : 0.0;
                Double second = StringsKt.toDoubleOrNull((String)b);
                double secondVal = second != null ? second : 0.0;
                return ComparisonsKt.compareValues(firstVal, secondVal); }
        }

        /**
         * Picks at most one extra value per option and skill pair: "0" for the three delay and
         * condition options, "999" for turn on enemyElementChange, and "1" for countOfAttacks on
         * breath. Every other pair adds nothing, and any chosen value goes through addIfAbsent.
         */
        private final void addSpecialOptions(PuzzleSkill type, SkillOption valueType, List<String> items) {
            String addItem = null;
            switch (valueType) {
                case delayEffectTurn:
                case conditionOfHpForEffect:
                case conditionOfBattleCountForEffect:
                    addItem = "0";
                    break;
                case turn:
                    switch (type) {
                        case enemyElementChange:
                            addItem = "999";
                            break;
                    }
                    break;
                case countOfAttacks:
                    switch (type) {
                        case breath:
                            addItem = "1";
                            break;
                    }
                    break;
            }

            if (addItem != null) ExtensionsKt.addIfAbsent(items, addItem);
        }

        public final String getUnspecifiedLabel() {
            return NOT_SPECIFIED_LABEL;
        }

        /**
         * Order matters here: extra values are added before sorting so they land in numeric
         * position, and the label is inserted only after sorting, so the comparator never sees it.
         */
        public final SkillDetailSpinnerAdapter create(Context context, SkillEffect manager, SkillSubject subject, int columnCount, String selectedValue) {
            List<String> l = CollectionsKt.toMutableList(manager.getStringValues(subject));
            this.addSpecialOptions(manager.getType(), manager.getOption(), l);
            if (l.size() > 1) {
                CollectionsKt.sortWith(l, new Factory.NumericStringComparator());
            }

            l.add(0, getUnspecifiedLabel());
            SkillDetailValueFormatter formatter = new SkillDetailValueFormatter(manager, subject);
            SkillDetailSpinnerAdapter adapter = new SkillDetailSpinnerAdapter(context, l, formatter, columnCount);
            int selectionIndex = 0;
            if (selectedValue != null) {
                // indexOf gives -1 when the value is absent and 0 only when it equals the label;
                // requiring index > 0 sends both cases to the label at 0.
                int index = l.indexOf(selectedValue);
                if (index > 0) selectionIndex = index;
            }
            adapter.setSelectedIndex(selectionIndex);
            return adapter;
        }
    }
}
