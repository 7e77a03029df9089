/*
 * Handles minTurn conditions: when the effect set has no minTurn effect, the condition's number is
 * compared against the effect set's turn value. If the effect set does have a minTurn effect, it
 * returns null. A non-text condition, a missing number or a missing turn value gives FALSE.
 */
package app.evolution.match;

import app.dialog.SkillSubject;
import app.selector.Condition;
import app.selector.TextCondition;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;

public final class MinTurnCheck extends BaseEvolutionMatcher {
    public MinTurnCheck(PuzzleSkill puzzleSkill, SkillSubject skillSubject, boolean z) {
        super(puzzleSkill, skillSubject, z);
    }

    @Override // BaseEvolutionMatcher
    public Boolean matchValidSubject(Condition condition, EffectSet effectSet) {
        if (condition.getOption() != SkillOption.minTurn) {
            return null;
        }
        // An existing minTurn effect leaves this check undecided rather than comparing it.
        if (effectSet.findEffect(SkillOption.minTurn) != null) {
            return null;
        }
        TextCondition conditionText = condition instanceof TextCondition ? (TextCondition) condition : null;
        if (conditionText == null) {
            return Boolean.FALSE;
        }
        Integer num = conditionText.getIntValue();
        if (num == null) {
            return Boolean.FALSE;
        }
        SkillParameter skillParameterFindEffect = effectSet.findEffect(SkillOption.turn);
        Integer numValueAsInt = skillParameterFindEffect != null ? skillParameterFindEffect.valueAsInt() : null;
        // Arguments go as (condition value, turn value). A turn parameter whose value does not
        // convert to an int fails the check.
        return numValueAsInt != null ? conditionText.getComparison().matches(num, numValueAsInt) : Boolean.FALSE;
    }
}
