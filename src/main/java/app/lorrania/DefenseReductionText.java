/*
 * Describes a drop in enemy defense from the turn and percentValue options. Each part is added
 * only when its option is present.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class DefenseReductionText extends EffectItem {
    public DefenseReductionText(EffectSet createItem) {
        super(createItem);
        Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder drop = ExtensionsKt.toStringBuilder("");
        String sb = getOption(SkillOption.turn);
        if (sb != null) {
            drop.append(sb + "ターンの間、");
        }
        String sb2 = getOption(SkillOption.percentValue);
        if (sb2 != null) {
            // The value is compared as text. Exactly "100" gives the defense-becomes-zero wording,
            // "50" gives 敵の防御力が50%減少, and "100.0" still takes the percent wording.
            drop.append(Intrinsics.areEqual(sb2, "100") ? "敵の防御力が0になる" : "敵の防御力が" + sb2 + "%減少");
        }
        String sb3 = drop.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
        return sb3;
    }
}
