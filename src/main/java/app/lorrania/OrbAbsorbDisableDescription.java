package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

/**
 * Describes disabling combo absorption for a number of turns.
 */
public final class OrbAbsorbDisableDescription extends EffectItem {

    public OrbAbsorbDisableDescription(EffectSet createItem) {
        super(createItem);
        K4.m_2.e(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        K4.m_2.e(context, "context");
        StringBuilder builder = ExtensionsKt.toStringBuilder("");
        String option = getOption(SkillOption.turn);
        // The whole sentence depends on the turn option; without it the result is empty.
        if (option != null) {
            builder.append(option + "ターンの間、コンボ吸収を無効化する");
        }
        String text = builder.toString();
        K4.m_2.d(text, "toString(...)");
        return text;
    }
}
