/*
 * Describes a change in how often nail or spike drops fall. The drop kind comes from the skill
 * type returned by getType, and the frequency comes from the degree option read as an Amount.
 * Skill types other than fallNailDrop and fallTogeDrop add no drop name, so the frequency text
 * follows the turn prefix directly.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.puzzle.Amount;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;

public final class FallDropText extends EffectItem {
    public FallDropText(EffectSet createItem) {
        super(createItem);
        Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String str = "";
        StringBuilder drop = ExtensionsKt.toStringBuilder("");
        String sb = getOption(SkillOption.turn);
        if (sb != null) {
            drop.append(sb + "ターンの間、");
        }
        PuzzleSkill puzzleSkill = getType();
        switch (puzzleSkill) {
            case fallNailDrop:
                str = "釘ドロップ";
                break;
            case fallTogeDrop:
                str = "トゲドロップ";
                break;
            default:
                break;
        }
        drop.append(str);
        // When degree names no Amount, the text ends at the drop name, for example 2ターンの間、釘ドロップ.
        Amount amount = (Amount) Amount.companion.fromName(getOption(SkillOption.degree));
        if (amount != null) {
            String stringPlus;
            switch (amount) {
                case normal:
                    stringPlus = "が落ちやすくなる";
                    break;
                // The two milder degrees insert the Amount's own text between が and the verb.
                // normal uses the plain verb, and only switches to the wording that nothing but
                // this drop falls.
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
