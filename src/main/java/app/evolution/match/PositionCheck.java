/*
 * Checks a position condition against the effect set's position values. When the effect set has no
 * position effect, it falls back to the single level of Target.own, and the condition's MatchMode
 * compares the two lists.
 */
package app.evolution.match;

import app.dialog.SkillSubject;
import app.puzzle.Target;
import app.selector.Condition;
import app.selector.ConditionGroup;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PositionCheck extends BaseEvolutionMatcher {
    public PositionCheck(PuzzleSkill puzzleSkill, SkillSubject skillSubject, boolean z) {
        super(puzzleSkill, skillSubject, z);
    }

    @Override
    public Boolean matchValidSubject(Condition condition, EffectSet effectSet) {
        if (condition.getOption() != SkillOption.position) {
            return null;
        }
        // A position condition that is not a group cannot be matched and fails outright instead of
        // returning null.
        ConditionGroup conditionGroup = condition instanceof ConditionGroup ? (ConditionGroup) condition : null;
        if (conditionGroup == null) {
            return Boolean.FALSE;
        }
        SkillParameter skillParameterFindEffect = effectSet.findEffect(condition.getOption());
        // A position parameter whose list conversion gives null is treated the same as a missing
        // one.
        List listValueAsIntList = skillParameterFindEffect != null ? skillParameterFindEffect.valueAsIntList() : null;
        if (listValueAsIntList == null) {
            listValueAsIntList = CollectionsKt.listOf(Integer.valueOf(Target.own.getLevel()));
        }
        return conditionGroup.getCurrentCondition().matches(conditionGroup.getItemValues(), listValueAsIntList);
    }
}
