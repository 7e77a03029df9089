package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class AttributeAbsorptionDisableEffect extends EffectItem {
    public AttributeAbsorptionDisableEffect(EffectSet effectSet) {
        super(effectSet);
        K4.m_2.e(effectSet, "createItem");
    }

    /**
     * Same shape as the damage-absorption text: turn option first, then the attribute-absorption
     * clause; an absent turn option yields an empty string.
     */
    @Override
    public String describe(Context context) {
        K4.m_2.e(context, "context");
        final StringBuilder sb = ExtensionsKt.toStringBuilder("");
        final String option = getOption(SkillOption.turn);
        if (option != null) {
            sb.append(option + "ターンの間、属性吸収を無効化する");
        }
        final String string = sb.toString();
        K4.m_2.d(string, "toString(...)");
        return string;
    }
}
