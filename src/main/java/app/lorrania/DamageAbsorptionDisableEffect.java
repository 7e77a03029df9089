/*
 * Describes disabling damage absorption for a number of turns. It returns the empty string when
 * the turn option is missing.
 */
package app.lorrania;

import android.content.Context;

import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class DamageAbsorptionDisableEffect extends EffectItem {
    public DamageAbsorptionDisableEffect(EffectSet effectSet) {
        super(effectSet);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(effectSet, "createItem");
    }

    @Override
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        final String option = getOption(SkillOption.turn);
        return (option != null) ? (option + "ターンの間、ダメージ吸収を無効化する") : "";
    }
}
