/*
 * Builds the Japanese text for an effect that poisons every enemy, scaled by an attack-power
 * multiplier read from the effect's options. If that option is absent, the result is an empty
 * string rather than null.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class AttackPoisonDescription extends EffectItem {

    public AttackPoisonDescription(EffectSet createItem) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder builder = ExtensionsKt.toStringBuilder("");
        String option = getOption(SkillOption.attackPower);
        if (option != null) {
            // The option string is inserted without being parsed, so an option of "1.5" appears
            // literally as the multiplier after 攻撃力×.
            builder.append("敵全体を攻撃力×" + option + "倍の毒にする");
        }
        String text = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
