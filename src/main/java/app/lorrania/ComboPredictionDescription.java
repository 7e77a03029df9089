/*
 * Builds the Japanese text for a combo-prediction effect. The fixed phrase is always appended, so
 * a missing turn option still yields text, just without the "for N turns" prefix.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class ComboPredictionDescription extends EffectItem {

    public ComboPredictionDescription(EffectSet createItem) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder builder = ExtensionsKt.toStringBuilder("");
        String option = getOption(SkillOption.turn);
        if (option != null) {
            builder.append(option + "ターンの間、");
        }
        String text = builder.append("落ちコンを予知する").toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
