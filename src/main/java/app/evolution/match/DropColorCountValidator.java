/*
 * Compares the number of elements listed in an effect set's element parameter with the count
 * entered in a dropColorCount text condition. The element levels are converted to PalletElement
 * values by scanning the enum. The comparison is the condition's own comparison. For
 * dropColorCount this validator returns FALSE rather than null when the condition has the wrong
 * shape, has no number, or the effect set has no element parameter. Every other option yields
 * null.
 */
package app.evolution.match;

import app.dialog.SkillSubject;
import app.selector.Condition;
import app.selector.TextCondition;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;

import java.util.ArrayList;
import java.util.List;

public final class DropColorCountValidator extends BaseEvolutionMatcher {

    public DropColorCountValidator(PuzzleSkill skillType, SkillSubject subject, boolean evolution) {
        super(skillType, subject, evolution);
    }

    @Override
    public Boolean matchValidSubject(Condition validSubject, EffectSet data) {
        SkillOption option = validSubject.getOption();
        switch (option) {
            case dropColorCount: {
                // A condition that is not a TextCondition is a definite failure here, unlike the
                // null returned for unhandled options.
                TextCondition textCondition = validSubject instanceof TextCondition ? (TextCondition) validSubject : null;
                if (textCondition == null) {
                    return Boolean.FALSE;
                }
                Integer expectedCount = textCondition.getIntValue();
                if (expectedCount == null) {
                    return Boolean.FALSE;
                }
                SkillParameter parameter = null;
                for (SkillParameter effect : data.getEffects()) {
                    // The source is the first element parameter, not a convertToElement one, and
                    // there is no default list when it is missing.
                    if (effect.getOption() == SkillOption.element) {
                        parameter = effect;
                        break;
                    }
                }
                List<PalletElement> elements = null;
                if (parameter != null) {
                    elements = new ArrayList<>();
                    // Levels that match no PalletElement are dropped, while repeated levels are
                    // each counted. So a value holding the same level twice gives an actual count
                    // of 2.
                    for (int level : parameter.valueAsIntList()) {
                        for (PalletElement element : PalletElement.values()) {
                            if (element.getLevel() == level) {
                                elements.add(element);
                                break;
                            }
                        }
                    }
                }
                if (elements != null) {
                    int actualCount = elements.size();
                    return textCondition.getComparison().matches(expectedCount, actualCount);
                }
                // Reached only when the effect set has no element parameter.
                return Boolean.FALSE;
            }
            default:
                return null;
        }
    }
}
