/*
 * Handles turn conditions only when the effect set has no turn effect. It compares the condition's
 * integer against the fixed value 999 with the condition's comparison. If a turn effect is present
 * it returns null, and a non-text condition or a missing number gives FALSE.
 */
package app.evolution.match;

import app.dialog.SkillSubject;
import app.selector.Condition;
import app.selector.TextCondition;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;

public final class TurnCheck extends BaseEvolutionMatcher {

    public TurnCheck(PuzzleSkill skillType, SkillSubject subject, boolean useByIndex) {
        super(skillType, subject, useByIndex);
    }

    @Override // BaseEvolutionMatcher
    public Boolean matchValidSubject(Condition condition, EffectSet effects) {
        if (condition.getOption() != SkillOption.turn) {
            return null;
        }
        // An effect set that has its own turn value leaves this check undecided.
        if (effects.findEffect(SkillOption.turn) != null) {
            return null;
        }
        TextCondition conditionText = condition instanceof TextCondition ? (TextCondition) condition : null;
        if (conditionText == null) {
            return Boolean.FALSE;
        }
        Integer num = conditionText.getIntValue();
        if (num != null) {
            // The condition value goes first and 999 second, the same order MinTurnCheck uses.
            return conditionText.getComparison().matches(num, 999);
        }
        return Boolean.FALSE;
    }
}
