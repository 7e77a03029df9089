package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

/**
 * Describes skyfall combo prediction.
 */
public final class ComboPredictionDescription extends EffectItem {

    public ComboPredictionDescription(EffectSet createItem) {
        super(createItem);
        K4.m_2.e(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        K4.m_2.e(context, "context");
        StringBuilder builder = ExtensionsKt.toStringBuilder("");
        String option = getOption(SkillOption.turn);
        if (option != null) {
            builder.append(option + "ターンの間、");
        }
        // The prediction phrase is always written; only the turn prefix is optional.
        String text = builder.append("落ちコンを予知する").toString();
        K4.m_2.d(text, "toString(...)");
        return text;
    }
}
