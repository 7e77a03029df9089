/*
 * Builds a Japanese counterattack sentence for a skill effect by adding optional fragments to a
 * fixed opening: a trigger probability, a damage multiplier and an element title. The closing
 * counterattack phrase is added every time, and each fragment whose option is null is simply left
 * out.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import app.skill.Attribute;

public final class AttackReactionText extends AbstractDescription {
    public AttackReactionText(SkillEffect createItem) {
        super(createItem);
    }

    @Override
    public String describe() {
        StringBuilder result = ExtensionsKt.toStringBuilder("攻撃を受けると、");
        String str = getOption(SkillOption.percentValue);
        if (str != null) {
            result.append(str + "%の確率で");
        }
        String str2 = getOption(SkillOption.AttackPower);
        if (str2 != null) {
            result.append("ダメージ×" + str2 + "倍");
        }
        // The raw element option goes straight into the lookup, and a null result leaves out the
        // element fragment, so an unknown or missing element still yields a valid sentence.
        Attribute element = (Attribute) Attribute.companion.fromName(getOption(SkillOption.element));
        if (element != null) {
            result.append("の" + element.getTitle() + "属性");
        }
        String obj = result.append("で反撃").toString();
        return obj;
    }
}
