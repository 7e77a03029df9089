/*
 * Decides whether a skill's element-conversion effect fits an element condition. It finds the
 * first convertExceptBaseElement parameter in the effect set and maps its integer values to
 * PalletElement constants by level. It then removes those elements from the full element list. The
 * levels of the elements left over are checked against the condition's item values using the
 * condition's current MatchMode.
 */
package app.evolution.match;

import app.dialog.SkillSubject;
import app.selector.Condition;
import app.selector.ConditionGroup;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import app.skill.logic.MatchMode;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * The superclass takes the skill type, subject and flag unchanged. This class only overrides the
 * per-condition check.
 */
public final class ElementCheck extends BaseEvolutionMatcher {

    public ElementCheck(PuzzleSkill skillType, SkillSubject subject, boolean useByIndex) {
        super(skillType, subject, useByIndex);
    }

    /**
     * Returns null for conditions that are not a ConditionGroup with the element option. Returns
     * TRUE when the effect set has no conversion parameter. Otherwise returns the MatchMode
     * result.
     */
    @Override // BaseEvolutionMatcher
    public Boolean matchValidSubject(Condition condition, EffectSet effects) {
        ConditionGroup conditionGroup = condition instanceof ConditionGroup ? (ConditionGroup) condition : null;
        if (conditionGroup == null) {
            return null;
        }
        if (conditionGroup.getOption() != SkillOption.element) {
            return null;
        }
        // Only the first parameter with this option is used; any later ones are ignored by the
        // break.
        SkillOption convertExceptBaseElement = SkillOption.convertExceptBaseElement;
        SkillParameter effect = null;
        Iterator effectIterator = effects.getEffects().iterator();
        while (effectIterator.hasNext()) {
            SkillParameter parameter = (SkillParameter) effectIterator.next();
            if (parameter.getOption() == convertExceptBaseElement) {
                effect = parameter;
                break;
            }
        }
        // Stays null only when no conversion parameter exists. An empty list, which happens when
        // no listed level matches an element, still goes on to the comparison with every element
        // left in.
        List<PalletElement> palletElementArr = null;
        if (effect != null) {
            List<Integer> valueAsIntList = effect.valueAsIntList();
            ArrayList<PalletElement> arrayList = new ArrayList<>();
            for (Integer num : valueAsIntList) {
                int intValue = num.intValue();
                // A linear search by level; the first constant whose getLevel equals the value
                // wins.
                PalletElement[] values = PalletElement.values();
                int length = values.length;
                PalletElement palletElement = null;
                int i = 0;
                while (true) {
                    if (i < length) {
                        PalletElement palletElement2 = values[i];
                        if (palletElement2.getLevel() == intValue) {
                            palletElement = palletElement2;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                // Values that match no element level are dropped silently rather than failing the
                // check.
                if (palletElement != null) {
                    arrayList.add(palletElement);
                }
            }
            palletElementArr = arrayList;
        }
        // No conversion effect at all counts as a match.
        if (palletElementArr == null) {
            return Boolean.TRUE;
        }
        // The elements named by the skill are excluded; the remaining ones are compared.
        List asMutableList = ArraysKt.toMutableList(PalletElement.values());
        // Each listed element is removed by identity via ElementMatcher. Repeated levels just
        // remove nothing the second time.
        for (PalletElement palletElement3 : palletElementArr) {
            CollectionsKt.removeAll(asMutableList, new ElementMatcher(palletElement3));
        }
        MatchMode currentCondition = conditionGroup.getCurrentCondition();
        List<Integer> itemValues = (List) conditionGroup.getItemValues();
        Iterable iterable = asMutableList;
        // The capacity comes from the size of the remaining list, because it is a Collection; 10
        // is used only for non-collections.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList2.add(Integer.valueOf(((PalletElement) it.next()).getLevel()));
        }
        // Condition item values are passed first and the remaining element levels second. Example:
        // if the effect lists two valid levels, the comparison sees every other element's level.
        return currentCondition.matches(itemValues, arrayList2);
    }
}
