/*
 * Accepts an enemyCondition condition only when the effect set carries no enemyCondition effect.
 * It returns TRUE in that case and null in every other case.
 */
package app.evolution.match;

import app.dialog.SkillSubject;
import app.selector.Condition;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;

public final class EnemyConditionCheck extends BaseEvolutionMatcher {
    public EnemyConditionCheck(PuzzleSkill puzzleSkill, SkillSubject skillSubject, boolean z) {
        super(puzzleSkill, skillSubject, z);
    }

    @Override // BaseEvolutionMatcher
    public Boolean matchValidSubject(Condition condition, EffectSet effectSet) {
        if (condition.getOption() != SkillOption.enemyCondition) {
            return null;
        }
        return effectSet.findEffect(SkillOption.enemyCondition) == null ? Boolean.TRUE : null;
    }
}
