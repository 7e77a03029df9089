package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

/**
 * Describes turns without skyfall combos.
 */
public final class NoDropComboDescription extends EffectItem {

    public NoDropComboDescription(EffectSet createItem) {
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
            builder.append(option + "ターンの間、落ちコンしなくなる");
        }
        String text = builder.toString();
        K4.m_2.d(text, "toString(...)");
        return text;
    }
}
