/*
 * Effect for the operation-time extension skill whose values are keyed by CountUnit. The unit
 * comes from the effect set's type level, and every CountUnit is the default type filter. For the
 * time option, resolveValues also keeps only numeric values on one side of the unit's baseline,
 * when the subject chose exactly one increase or decrease direction. The baseline is 0 for normal
 * and 1 for magnification, and the filtering runs on a copy of the merged base result.
 */
package app.evolution.repo;

import app.dialog.SkillSubject;
import app.puzzle.CountUnit;
import app.puzzle.LengthChange;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ExtensionTimeSkillEffect extends BaseSkillEffect {

    // Yields true for values that are not numbers or do not lie on the chosen side of the unit's baseline
    private static final class DirectionFilter extends Lambda implements Function1 {
        /**
         * Fixed per filter instance; together they pick the baseline and the side that is kept.
         */
        final CountUnit countUnit;
        final LengthChange change;

        DirectionFilter(CountUnit countUnit, LengthChange change) {
            super(1);
            this.countUnit = countUnit;
            this.change = change;
        }

        /**
         * With magnification and increase the baseline is 1.0: "1.5" gives false and is kept,
         * while "1.0", "0.8" and "abc" give true and are removed. With normal the baseline is 0.0.
         * A value equal to the baseline is removed in both directions, because both comparisons
         * are strict.
         */
        public final Boolean shouldRemove(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Double number = StringsKt.toDoubleOrNull(it);
            if (number != null) {
                double doubleValue = number;
                double baseline;
                switch (countUnit) {
                    case normal:
                        baseline = 0.0;
                        break;
                    case magnification:
                        baseline = 1.0;
                        break;
                    default:
                        // A CountUnit other than normal and magnification throws
                        // NoWhenBranchMatchedException, which reaches the caller of resolveValues.
                        throw new NoWhenBranchMatchedException();
                }
                boolean inDirection = false;
                switch (change) {
                    case increase:
                        if (doubleValue > baseline) {
                            inDirection = true;
                        }
                        break;
                    case decrease:
                        if (doubleValue < baseline) {
                            inDirection = true;
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return !inDirection;
            }
            return Boolean.TRUE;
        }

        @Override 
        public Object invoke(Object str) {
            return shouldRemove((String) str);
        }
    }

    public ExtensionTimeSkillEffect(SkillOption skillOption) {
        super(PuzzleSkill.extensionOperationTime, skillOption);
        Intrinsics.checkNotNullParameter(skillOption, "option");
    }

    @Override
    public List allValues() {
        return ArraysKt.toList(CountUnit.values());
    }

    /**
     * Reads only the first type parameter and returns the CountUnit whose getLevel equals its
     * integer value. A missing, null, non-integer or unmatched value gives null, and the value
     * being added is dropped.
     */
    @Override
    public CountUnit parseType(EffectSet effectSet) {
        Object obj;
        Object found = null;
        Intrinsics.checkNotNullParameter(effectSet, "data");
        Iterator it = effectSet.getEffects().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            SkillParameter param = (SkillParameter) obj;
            if (param.getOption() == SkillOption.type) {
                break;
            }
        }
        SkillParameter param2 = (SkillParameter) obj;
        String value = param2 != null ? param2.getValue() : null;
        Integer level = value != null ? StringsKt.toIntOrNull(value) : null;
        if (level == null) {
            return null;
        }
        int levelValue = level.intValue();
        for (CountUnit countUnit : CountUnit.values()) {
            if (countUnit.getLevel() == levelValue) {
                found = countUnit;
                break;
            }
        }
        return (CountUnit) found;
    }

    @Override 
    public List resolveValues(SkillSubject skillSubject) {
        Intrinsics.checkNotNullParameter(skillSubject, "skillSubject");
        // Copied into a new mutable list, so the removeAll below changes only the returned list
        // and not the lists held by the store.
        List result = CollectionsKt.toMutableList((Collection) super.resolveValues(skillSubject));
        // Only the time option is filtered by direction; other options return the merged values
        // unchanged.
        if (getOption() != SkillOption.time) {
            return result;
        }
        List change = skillSubject.getValues(SkillOption.increaseOrDecrease);
        if (change == null) {
            return result;
        }
        // The direction filter applies only when exactly one direction is chosen; with any other
        // number of choices every value passes.
        if (change.size() == 1) {
            List types = skillSubject.getValues(SkillOption.type);
            if (types == null) {
                return result;
            }
            // Only the first chosen CountUnit sets the baseline; an empty type list gives null and
            // skips the filtering.
            CountUnit itm = (CountUnit) CollectionsKt.getOrNull(types, 0);
            if (itm != null) {
                LengthChange tcl = (LengthChange) change.get(0);
                CollectionsKt.removeAll(result, new DirectionFilter(itm, tcl));
            }
        }
        return result;
    }
}
