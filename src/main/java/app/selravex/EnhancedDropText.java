/*
 * Puts the enhanced-drop five-clear condition in front of the leader-skill description that
 * LeaderSkillText's companion generates from these params. No option of this effect is read here,
 * and appendAll is not called.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;

public final class EnhancedDropText extends AbstractDescription {
    public EnhancedDropText(SkillEffect createItem) {
        super(createItem);
    }

    @Override
    public String describe() {
        StringBuilder sb = ExtensionsKt.toStringBuilder("");
        String lorraNia = LeaderSkillText.Companion.describe$default(LeaderSkillText.companion, getParams(), false, 2, null);
        sb.append("強化ドロップを含めて5個消した属性の" + lorraNia);
        String obj = sb.toString();
        return obj;
    }
}
