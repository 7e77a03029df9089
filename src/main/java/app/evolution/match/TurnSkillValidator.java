/*
 * Handles only the turn option. A text condition equal to CureHpSkillEffect's zero value is
 * answered by whether the effect set lacks a turn parameter. Other texts, other condition types
 * and other options all return null.
 */
package app.evolution.match;

import app.dialog.SkillSubject;
import app.evolution.repo.CureHpSkillEffect;
import app.selector.Condition;
import app.selector.TextCondition;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;

import java.util.Objects;

public final class TurnSkillValidator extends BaseEvolutionMatcher {

    public TurnSkillValidator(PuzzleSkill skillType, SkillSubject subject, boolean evolution) {
        super(skillType, subject, evolution);
    }

    @Override
    public Boolean matchValidSubject(Condition validSubject, EffectSet data) {
        SkillOption option = validSubject.getOption();
        switch (option) {
            case turn: {
                TextCondition textCondition = validSubject instanceof TextCondition ? (TextCondition) validSubject : null;
                if (textCondition == null) {
                    return null;
                }
                // Objects.equals compares without failing on a null text; any text other than the
                // zero value gives no verdict.
                if (!Objects.equals(textCondition.getText(), CureHpSkillEffect.Companion.getZeroValue())) {
                    return null;
                }
                // TRUE exactly when the effect set has no turn parameter, and FALSE when it has
                // one.
                return Boolean.valueOf(data.findEffect(SkillOption.turn) == null);
            }
            default:
                return null;
        }
    }
}
