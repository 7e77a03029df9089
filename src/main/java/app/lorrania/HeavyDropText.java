/*
 * Describes nail drops falling more often for an optional number of turns. The drop name is fixed
 * here, unlike FallDropText, which takes it from the skill type; the frequency comes from the
 * degree option read as an Amount.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.puzzle.Amount;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class HeavyDropText extends EffectItem {
    public HeavyDropText(EffectSet createItem) {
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
        drop.append("釘ドロップ");
        // An unrecognised degree leaves the text ending at the drop name, for example
        // 2ターンの間、釘ドロップ.
        Amount amount = (Amount) Amount.companion.fromName(getOption(SkillOption.degree));
        if (amount != null) {
            String stringPlus;
            switch (amount) {
                case normal:
                    stringPlus = "が落ちやすくなる";
                    break;
                // The mild degrees insert Amount.getText() between が and 落ちやすくなる. only replaces
                // the whole ending with のみ落ちてくる.
                case just_a_little:
                case a_little:
                    stringPlus = "が" + amount.getText() + "落ちやすくなる";
                    break;
                case only:
                    stringPlus = "のみ落ちてくる";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            drop.append(stringPlus);
        }
        String sb2 = drop.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
