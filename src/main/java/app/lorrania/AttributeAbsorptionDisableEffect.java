/*
 * Builds the text for an effect that disables attribute absorption for a number of turns, taken
 * from the turn option.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class AttributeAbsorptionDisableEffect extends EffectItem {
    public AttributeAbsorptionDisableEffect(EffectSet effectSet) {
        super(effectSet);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(effectSet, "createItem");
    }

    @Override
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        final StringBuilder sb = ExtensionsKt.toStringBuilder("");
        final String option = getOption(SkillOption.turn);
        // Without a turn option, nothing is appended and the result is the empty string.
        if (option != null) {
            sb.append(option + "ターンの間、属性吸収を無効化する");
        }
        final String string = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
