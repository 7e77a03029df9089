package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

/**
 * Describes piercing damage nullification for a number of turns.
 */
public final class DamageNullifyDescription extends EffectItem {

    public DamageNullifyDescription(EffectSet createItem) {
        super(createItem);
        K4.m_2.e(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        K4.m_2.e(context, "context");
        StringBuilder builder = ExtensionsKt.toStringBuilder("");
        String option = getOption(SkillOption.turn);
        // Without a turn option the result is empty.
        if (option != null) {
            builder.append(option + "ターンの間、ダメージ無効を貫通");
        }
        String text = builder.toString();
        K4.m_2.d(text, "toString(...)");
        return text;
    }
}
