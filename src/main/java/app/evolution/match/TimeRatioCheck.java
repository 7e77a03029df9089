/*
 * Decides whether a time change goes up or down. The unit comes from the effect set's first type
 * parameter, the time value is read as a double, and both are compared with the single
 * LengthChange item in the condition. Other options return null, while a non-group condition, an
 * unknown unit or a missing time all return FALSE.
 */
package app.evolution.match;

import app.dialog.SkillSubject;
import app.puzzle.CountUnit;
import app.puzzle.LengthChange;
import app.selector.Condition;
import app.selector.ConditionGroup;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class TimeRatioCheck extends BaseEvolutionMatcher {
    public TimeRatioCheck(PuzzleSkill puzzleSkill, SkillSubject skillSubject, boolean z) {
        super(puzzleSkill, skillSubject, z);
    }

    @Override // BaseEvolutionMatcher
    public Boolean matchValidSubject(Condition condition, EffectSet effectSet) {
        CountUnit countUnit = null;
        if (condition.getOption() != SkillOption.increaseOrDecrease) {
            return null;
        }
        ConditionGroup conditionGroup = condition instanceof ConditionGroup ? (ConditionGroup) condition : null;
        if (conditionGroup == null) {
            return Boolean.FALSE;
        }
        // Only the first type parameter decides the unit.
        Iterator it = effectSet.getEffects().iterator();
        while (it.hasNext()) {
            SkillParameter skillParameter = (SkillParameter) it.next();
            if (skillParameter.getOption() != SkillOption.type) {
                continue;
            }
            String value = skillParameter.getValue();
            // A type value that is not an integer leaves the unit null, which fails the check
            // below.
            Integer numParseIntOrNull = value != null ? StringsKt.toIntOrNull(value) : null;
            if (numParseIntOrNull != null) {
                for (CountUnit unit : CountUnit.values()) {
                    if (unit.getLevel() == numParseIntOrNull.intValue()) {
                        countUnit = unit;
                        break;
                    }
                }
            }
            break;
        }
        if (countUnit == null) {
            return Boolean.FALSE;
        }
        SkillParameter skillParameterFindEffect = effectSet.findEffect(SkillOption.time);
        Double dValueAsDouble = skillParameterFindEffect != null ? skillParameterFindEffect.valueAsDouble() : null;
        if (dValueAsDouble == null) {
            return Boolean.FALSE;
        }
        double dDoubleValue = dValueAsDouble.doubleValue();
        List itemsOrEmpty = conditionGroup.getItemsOrEmpty();
        // Zero or several selected directions put no limit on the direction, so the check passes.
        if (itemsOrEmpty.size() != 1) {
            return Boolean.TRUE;
        }
        LengthChange lengthChange = (LengthChange) itemsOrEmpty.get(0);
        double threshold;
        // The threshold is the neutral value for the unit: 0 for a plain amount and 1 for a
        // multiplier.
        switch (countUnit) {
            case normal:
                threshold = 0.0;
                break;
            case magnification:
                threshold = 1.0;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Strict comparisons, so a value equal to the threshold fails both directions. Example:
        // magnification with time 1.5 gives true for increase and false for decrease; normal with
        // time 0 fails both.
        switch (lengthChange) {
            case increase:
                return Boolean.valueOf(dDoubleValue > threshold);
            case decrease:
                return Boolean.valueOf(dDoubleValue < threshold);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
