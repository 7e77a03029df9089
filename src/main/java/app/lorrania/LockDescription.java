/*
 * Describes an effect that makes something unmovable: an optional "Nターンの間、" prefix, then the
 * embedDescription text as given, then "を操作不可にする".
 */
package app.lorrania;

import android.content.Context;
import app.skill.data.SkillOption;
import app.skill.EffectSet;
import app.common.ExtensionsKt;

public final class LockDescription extends EffectItem {
    @Override
    public String describe(Context context) {
        StringBuilder sb = ExtensionsKt.toStringBuilder("");
        String turn = this.getOption(SkillOption.turn);
        if (turn != null) {
            sb.append(turn + "ターンの間、");
        }

        String embedText = this.getOption(SkillOption.embedDescription);
        if (embedText != null) {
            sb.append(embedText);
        }

        // The suffix is added even when both options are missing, giving just "を操作不可にする".
        sb.append("を操作不可にする");
        String result = sb.toString();
        return result;
    }

    public LockDescription(EffectSet createItem) {
        super(createItem);
    }
}
