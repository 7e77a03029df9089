/*
 * Describes delaying the enemy's next action by the number of turns in the turn option.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class EnemyActionDelayEffect extends EffectItem {
    public EnemyActionDelayEffect(EffectSet effectSet) {
        super(effectSet);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(effectSet, "createItem");
    }

    @Override
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        final StringBuilder sb = ExtensionsKt.toStringBuilder("");
        final String option = getOption(SkillOption.turn);
        // The turn count sits inside the sentence rather than in front of it. A missing option
        // leaves the result empty.
        if (option != null) {
            sb.append("敵の行動を" + option + "ターン遅らせる");
        }
        final String string = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
