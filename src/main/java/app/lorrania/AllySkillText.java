/*
 * Builds the text for an effect that charges the other allies' skills. It reads the turn option
 * and an optional minTurn, and returns an empty string when no turn is set.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class AllySkillText extends EffectItem {
    public AllySkillText(EffectSet createItem) {
        super(createItem);
        Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder drop = ExtensionsKt.copyToStringBuilder("");
        String sb = getOption(SkillOption.turn);
        // With turn 3 and minTurn 1 the result is 自分以外の味方スキルがランダムで1〜3ターン溜まる. Without minTurn the
        // random range prefix is left out.
        if (sb != null) {
            drop.append("自分以外の味方スキルが");
            String sb2 = getOption(SkillOption.minTurn);
            if (sb2 != null) {
                drop.append("ランダムで" + sb2 + "〜");
            }
            drop.append(sb + "ターン");
            drop.append("溜まる");
        }
        String sb3 = drop.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
        return sb3;
    }
}
