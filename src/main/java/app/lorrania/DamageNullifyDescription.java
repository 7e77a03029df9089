/*
 * Builds the Japanese text for an effect that pierces damage nullification for the number of turns
 * given by the turn option. Without that option the sentence is dropped and an empty string is
 * returned.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class DamageNullifyDescription extends EffectItem {

    public DamageNullifyDescription(EffectSet createItem) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder builder = ExtensionsKt.toStringBuilder("");
        String option = getOption(SkillOption.turn);
        if (option != null) {
            builder.append(option + "ターンの間、ダメージ無効を貫通");
        }
        String text = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
