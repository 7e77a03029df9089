/*
 * Handles three condition options and returns null for all others. attackOrCure checks that the
 * matching power effect exists, condition passes only when no condition effect is present, and
 * position is passed to the parent class.
 */
package app.evolution.match;

import app.dialog.SkillSubject;
import app.puzzle.PowerKind;
import app.selector.Condition;
import app.selector.ConditionGroup;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class PowerCheck extends DamageLimitMatcher {
    public PowerCheck(PuzzleSkill puzzleSkill, SkillSubject skillSubject, boolean z) {
        super(puzzleSkill, skillSubject, z);
    }

    @Override
    public Boolean matchValidSubject(Condition condition, EffectSet effectSet) {
        SkillOption option = condition.getOption();
        if (option == SkillOption.attackOrCure) {
            ConditionGroup conditionGroup = condition instanceof ConditionGroup ? (ConditionGroup) condition : null;
            if (conditionGroup == null) {
                return null;
            }
            // Only the first selected item counts, and it is cast to PowerKind. An empty item list
            // yields null.
            Object orNull = CollectionsKt.getOrNull(conditionGroup.getItemsOrEmpty(), 0);
            if (orNull != null) {
                switch ((PowerKind) orNull) {
                    case attack:
                        // Presence is enough; the value of the power effect is not looked at.
                        return Boolean.valueOf(effectSet.findEffect(SkillOption.attackPower) != null);
                    case cure:
                        return Boolean.valueOf(effectSet.findEffect(SkillOption.curePower) != null);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            return null;
        }
        if (option == SkillOption.condition) {
            // Returns null rather than FALSE when a condition effect exists.
            return effectSet.findEffect(SkillOption.condition) == null ? Boolean.TRUE : null;
        }
        if (option != SkillOption.position) {
            return null;
        }
        // Position conditions use the parent class's logic unchanged.
        return super.matchValidSubject(condition, effectSet);
    }
}
