/*
 * Checks one selected condition against one effect set for the options type, convertToElement,
 * dropColorCount and position. It returns null when the option is not one of these or the
 * condition has the wrong shape or is empty. For each handled option, matchValidSubject finds the
 * matching skill parameter in the effect set and converts its level numbers to enum values by
 * scanning the enum's values. It then compares the result with the condition's selected items or
 * numeric value. When the effect set has no such parameter, a default is used in its place: normal
 * speed, the lookup's normal elements, or a fixed position text.
 */
package app.evolution.match;

import app.dialog.SkillSubject;
import app.puzzle.SpeedMode;
import app.selector.Condition;
import app.selector.ConditionGroup;
import app.selector.TextCondition;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import app.skill.logic.MatchMode;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import ui.select.TextSelectItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class ConditionSkillValidator extends BaseEvolutionMatcher {

    public ConditionSkillValidator(PuzzleSkill skillType, SkillSubject subject, boolean evolution) {
        super(skillType, subject, evolution);
    }

    @Override
    public Boolean matchValidSubject(Condition validSubject, EffectSet data) {
        SkillOption option = validSubject.getOption();
        switch (option) {
            case type: {
                ConditionGroup typeCondition = validSubject instanceof ConditionGroup ?
                        (ConditionGroup) validSubject : null;
                if (typeCondition == null) {
                    return null;
                }
                // The raw cast assumes the group for the type option holds SpeedMode items, and
                // the list is only read afterwards.
                List<SpeedMode> conditionTypes = (List) typeCondition.getItemsOrEmpty();
                if (conditionTypes.isEmpty()) {
                    return null;
                }
                SpeedMode speedMode = null;
                // Only the first parameter with the type option is read; the break at the end of
                // the body ends the scan even when that value does not resolve to a SpeedMode.
                for (SkillParameter parameter : data.getEffects()) {
                    if (parameter.getOption() != SkillOption.type) {
                        continue;
                    }
                    String value = parameter.getValue();
                    // A value that is null or not an integer leaves speedMode null. So does an
                    // integer that matches no SpeedMode level. Either way the default below is
                    // used.
                    Integer level = value != null ? StringsKt.toIntOrNull(value) : null;
                    if (level != null) {
                        for (SpeedMode candidate : SpeedMode.values()) {
                            if (candidate.getLevel() == level.intValue()) {
                                speedMode = candidate;
                                break;
                            }
                        }
                    }
                    break;
                }
                // without a type value the effect counts as normal
                return conditionTypes.contains(speedMode == null ? SpeedMode.normal : speedMode);
            }
            case convertToElement: {
                // convertToElement: 変換後の属性チェック
                ConditionGroup conditionGroup = validSubject instanceof ConditionGroup ?
                        (ConditionGroup) validSubject : null;
                if (conditionGroup == null) {
                    return null;
                }
                List<PalletElement> conditionElements = (List) conditionGroup.getItemsOrEmpty();
                if (conditionElements.isEmpty()) {
                    return null;
                }
                int requiredCount = conditionElements.size();
                // In or mode one shared element is enough; otherwise every selected element must
                // appear. With two selected elements the default needs 2 hits, so an effect that
                // converts to only one of them gives 1 < 2 and fails, while in or mode 1 >= 1
                // passes.
                if (conditionGroup.getCurrentCondition() == MatchMode.or) {
                    requiredCount = 1;
                }

                // convertToElementからエフェクトの属性を取得
                SkillParameter convertToElementParam = null;
                // Only the first convertToElement parameter is used.
                for (SkillParameter parameter : data.getEffects()) {
                    if (parameter.getOption() == SkillOption.convertToElement) {
                        convertToElementParam = parameter;
                        break;
                    }
                }
                List<PalletElement> effectElements = null;
                if (convertToElementParam != null) {
                    effectElements = new ArrayList<>();
                    // Each level maps to the first PalletElement with that level. Levels with no
                    // element are dropped, and repeated levels add the same element again.
                    for (int level : convertToElementParam.valueAsIntList()) {
                        for (PalletElement element : PalletElement.values()) {
                            if (element.getLevel() == level) {
                                effectElements.add(element);
                                break;
                            }
                        }
                    }
                }
                if (effectElements == null) {
                    // An effect set without a convertToElement parameter is treated as converting
                    // to the normal elements from the lookup.
                    effectElements = PalletElement.LOOKUP.getNormalElements();
                }

                int matchCount = 0;
                // Counts selected elements found in the effect's list, so duplicates in the effect
                // list do not raise the count, but duplicates in the condition list would.
                for (PalletElement element : conditionElements) {
                    if (effectElements.contains(element)) {
                        matchCount++;
                    }
                }
                return matchCount >= requiredCount;
            }
            case dropColorCount: {
                // dropColorCount: 変換後の属性数チェック
                TextCondition textCondition = validSubject instanceof TextCondition ? (TextCondition) validSubject : null;
                if (textCondition == null) {
                    return null;
                }
                Integer expectedCount = textCondition.getIntValue();
                if (expectedCount == null) {
                    return null;
                }
                SkillParameter parameter = null;
                // The parameter is found and converted exactly as in the convertToElement branch,
                // including the fallback to the normal elements.
                for (SkillParameter effect : data.getEffects()) {
                    if (effect.getOption() == SkillOption.convertToElement) {
                        parameter = effect;
                        break;
                    }
                }
                List<PalletElement> elements = null;
                if (parameter != null) {
                    elements = new ArrayList<>();
                    for (int level : parameter.valueAsIntList()) {
                        for (PalletElement element : PalletElement.values()) {
                            if (element.getLevel() == level) {
                                elements.add(element);
                                break;
                            }
                        }
                    }
                }
                if (elements == null) {
                    elements = PalletElement.LOOKUP.getNormalElements();
                }
                // The count is the list size, so repeated levels in the parameter are each
                // counted.
                int actualCount = elements.size();
                // The expected value from the condition is passed first and the count from the
                // effect set second.
                return textCondition.getComparison().matches(expectedCount, actualCount);
            }
            case position: {
                ConditionGroup positionCond = validSubject instanceof ConditionGroup ? (ConditionGroup) validSubject : null;
                if (positionCond == null) {
                    return null;
                }
                List<TextSelectItem> positionItems = (List) positionCond.getItemsOrEmpty();
                // Positions are compared by the display text of the selected items, not by the
                // items themselves.
                List<String> positions = new ArrayList<>(positionItems.size());
                for (TextSelectItem item : positionItems) {
                    positions.add(item.getText());
                }
                if (positions.isEmpty()) {
                    return null;
                }
                // A missing position parameter and a parameter with a null value are handled the
                // same way.
                SkillParameter positionParam = data.findEffect(SkillOption.position);
                String positionValue = positionParam != null ? positionParam.getValue() : null;
                if (positionValue == null) {
                    // An effect set with no position value is compared as if it held this fixed
                    // text.
                    positionValue = "\u30e9\u30f3\u30c0\u30e0";
                }
                return positions.contains(positionValue);
            }
            default:
                // Any other option is left to other validators by returning null.
                return null;
        }
    }
}
