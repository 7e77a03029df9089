/*
 * Builds the text for an effect that adds combos from its optional turn and combo options. Either
 * part is left out when its option is missing, and with neither option the result is empty.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class AddComboItem extends EffectItem {
    public AddComboItem(EffectSet createItem) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder builder = ExtensionsKt.toStringBuilder("");
        String turn = this.getOption(SkillOption.turn);
        if (turn != null) {
            // With turn "2" and combo "5" the text reads 2ターンの間、5コンボ加算される.
            builder.append("" + turn + "ターンの間、");
        }
        String combo = this.getOption(SkillOption.combo);
        if (combo != null) {
            builder.append("" + combo + "コンボ加算される");
        }
        String result = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
