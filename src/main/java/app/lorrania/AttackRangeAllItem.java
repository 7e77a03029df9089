/*
 * Describes an effect that makes attacks hit all enemies for a number of turns.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class AttackRangeAllItem extends EffectItem {
    public AttackRangeAllItem(EffectSet createItem) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder builder = ExtensionsKt.toStringBuilder("");
        String turn = this.getOption(SkillOption.turn);
        // Without a turn option the text stays empty, and EffectTextBuilder then appends nothing
        // for this effect unless a header or condition prefix was written before it.
        if (turn != null) {
            builder.append("" + turn + "ターンの間、攻撃が全体攻撃になる");
        }
        String result = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
