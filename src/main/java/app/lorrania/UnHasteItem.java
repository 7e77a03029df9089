package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class UnHasteItem extends EffectItem {
    public UnHasteItem(EffectSet createItem) {
        super(createItem);
        K4.m_2.e(createItem, "createItem");
    }

    @Override
    public String describe(Context context) {
        K4.m_2.e(context, "context");
        StringBuilder builder = ExtensionsKt.copyToStringBuilder("");
        String turn = this.getOption(SkillOption.turn);
        if (turn != null) {
            builder.append("味方スキルが");
            String minTurn = this.getOption(SkillOption.minTurn);
            if (minTurn != null) {
                builder.append("ランダムで" + minTurn + "〜");
            }
            builder.append("" + turn + "ターン");
            builder.append("減少");
        }
        String result = builder.toString();
        K4.m_2.d(result, "toString(...)");
        return result;
    }
}
