/*
 * Describes a decrease in ally skill turns, built from the turn option and an optional lower bound
 * in minTurn.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class UnHasteItem extends EffectItem {
    public UnHasteItem(EffectSet createItem) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder builder = ExtensionsKt.copyToStringBuilder("");
        String turn = this.getOption(SkillOption.turn);
        // Without turn nothing is written, even when minTurn is set.
        if (turn != null) {
            builder.append("味方スキルが");
            String minTurn = this.getOption(SkillOption.minTurn);
            if (minTurn != null) {
                // minTurn 1 and turn 3 give 味方スキルがランダムで1〜3ターン減少; without minTurn the text is
                // 味方スキルが3ターン減少.
                builder.append("ランダムで" + minTurn + "〜");
            }
            builder.append("" + turn + "ターン");
            builder.append("減少");
        }
        String result = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
