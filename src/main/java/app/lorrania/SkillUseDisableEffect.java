/*
 * Describes a skill-use lock lasting the number of turns given by the turn option. It returns the
 * empty string when that option is missing.
 */
package app.lorrania;

import android.content.Context;

import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class SkillUseDisableEffect extends EffectItem {
    public SkillUseDisableEffect(EffectSet effectSet) {
        super(effectSet);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(effectSet, "createItem");
    }

    @Override
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        final String option = getOption(SkillOption.turn);
        return (option != null) ? (option + "ターンの間、スキル使用不可") : "";
    }
}
