/*
 * Describes a damage effect as a target phrase followed by an HP-based amount. The target comes
 * from the targetRange option and falls back to 敵 when that option names no TargetScope2. The
 * amount depends on the HpBasis named by the type option and appears only when percentValue is
 * also set.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.puzzle.HpBasis;
import app.puzzle.TargetScope2;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class TargetDamageText extends EffectItem {
    public TargetDamageText(EffectSet createItem) {
        super(createItem);
        Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder drop = ExtensionsKt.toStringBuilder("");
        TargetScope2 range = (TargetScope2) TargetScope2.lookup.fromName(getOption(SkillOption.targetRange));
        if (range != null) {
            String targetText;
            // single and partsAll get their own target words, and all reads 敵. Any other scope
            // adds nothing, so the HP text would open the result.
            switch (range) {
                case single:
                    targetText = "敵1体";
                    drop.append(targetText);
                    break;
                case partsAll:
                    targetText = "部位";
                    drop.append(targetText);
                    break;
                case all:
                    drop.append("敵");
                    break;
                default:
                    break;
            }
        } else {
            drop.append("敵");
        }
        Enum hpBasis = HpBasis.lookup.fromName(getOption(SkillOption.type));
        String sb = getOption(SkillOption.percentValue);
        // Without a recognised basis or a percent value, only the target phrase is returned.
        if (hpBasis != null && sb != null) {
            // normal cuts the remaining HP, while dependMaxHp deals damage as a share of max HP.
            // With 30 and the default target these read 敵の残りHPが30%減少 and 敵の最大HP30%分のダメージ.
            switch ((HpBasis) hpBasis) {
                case normal:
                    drop.append("の残りHPが" + sb + "%減少");
                    break;
                case dependMaxHp:
                    drop.append("の最大HP" + sb + "%分のダメージ");
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        String sb2 = drop.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
