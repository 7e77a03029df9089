/*
 * Describes enhanced drops falling at a given chance for some turns. Both the turn and
 * percentValue options are required; otherwise an empty string is returned.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class EnhanceDropText extends EffectItem {
    public EnhanceDropText(EffectSet createItem) {
        super(createItem);
        Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder drop = ExtensionsKt.toStringBuilder("");
        String sb = getOption(SkillOption.turn);
        String sb2 = getOption(SkillOption.percentValue);
        if (sb != null && sb2 != null) {
            // Both values are inserted as written. Turn 3 and percent 20 give
            // 3ターンの間、強化ドロップが20%の確率で落ちてくる.
            drop.append(sb + "ターンの間、強化ドロップが" + sb2 + "%の確率で落ちてくる");
        }
        String sb3 = drop.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
        return sb3;
    }
}
