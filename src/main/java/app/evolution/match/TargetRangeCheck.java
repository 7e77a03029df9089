/*
 * Compares a targetRange condition against the effect set's single target-range value using the
 * condition's MatchMode. When no parameter exists, it defaults to the level of TargetScope2.all.
 * Conditions that are not groups, or that have another option, return null.
 */
package app.evolution.match;

import app.dialog.SkillSubject;
import app.puzzle.TargetScope2;
import app.selector.Condition;
import app.selector.ConditionGroup;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import kotlin.collections.CollectionsKt;

public final class TargetRangeCheck extends BaseEvolutionMatcher {
    public TargetRangeCheck(PuzzleSkill puzzleSkill, SkillSubject skillSubject, boolean z) {
        super(puzzleSkill, skillSubject, z);
    }

    @Override
    public Boolean matchValidSubject(Condition condition, EffectSet effectSet) {
        ConditionGroup conditionGroup = condition instanceof ConditionGroup ? (ConditionGroup) condition : null;
        if (conditionGroup == null) {
            return null;
        }
        if (conditionGroup.getOption() != SkillOption.targetRange) {
            return null;
        }
        SkillParameter skillParameterFindEffect = effectSet.findEffect(SkillOption.targetRange);
        // A parameter whose value does not convert to an int also falls back to the default.
        Integer numValueAsInt = skillParameterFindEffect != null ? skillParameterFindEffect.valueAsInt() : null;
        if (numValueAsInt == null) {
            numValueAsInt = Integer.valueOf(TargetScope2.all.getLevel());
        }
        // The value is wrapped in a one-element list because the MatchMode comparison works on
        // lists.
        return conditionGroup.getCurrentCondition().matches(conditionGroup.getItemValues(), CollectionsKt.listOf(Integer.valueOf(numValueAsInt.intValue())));
    }
}
