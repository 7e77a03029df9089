/*
 * Builds the Japanese text for a leader-swap effect. A numeric position option selects the Target
 * that is swapped with the leader. When the option is absent or not an integer, a fixed sentence
 * is returned instead, describing a member that switches between sub and leader on repeated use.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.puzzle.Target;
import app.skill.EffectSet;
import app.skill.data.SkillOption;
import com.teltatec.damage2.EnumLookup;

import kotlin.text.StringsKt;

public final class ReplaceLeaderDescription extends EffectItem {

    public ReplaceLeaderDescription(EffectSet createItem) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        String option = getOption(SkillOption.position);
        Integer id;
        if (option != null) {
            id = StringsKt.toIntOrNull(option);
        } else {
            id = null;
        }
        if (id != null) {
            StringBuilder stringBuilder = ExtensionsKt.toStringBuilder("リーダーと");
            Target byValue = (Target) ((EnumLookup) Target.companion).findByValue(id);
            // An id with no matching Target still yields the sentence, only without a position
            // description between the two fixed parts.
            if (byValue != null) {
                stringBuilder.append(byValue.getDescription());
            }
            String text = stringBuilder.append("を入れ替える").toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
            return text;
        }
        return "サブの時にリーダーと入れ替わる、もう一度使うとサブに戻る";
    }
}
