/*
 * Builds the Japanese text for a damage-reduction effect. An optional turn prefix comes first. The
 * type option, resolved through JewelToggle, then chooses between a flat reduction and one that
 * grows with the awakening count of listed Solvavik team members. Either branch runs only when the
 * percent option is present. An enemy-condition option, when set, is worded by
 * ItemTextFormatter.describeConditions before the reduction phrase.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.puzzle.JewelToggle;
import app.skill.EffectSet;
import app.skill.data.SkillOption;
import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;

import java.util.List;

import kotlin.text.StringsKt;

public final class DamageReduceDescription extends EffectItem {

    public DamageReduceDescription(EffectSet createItem) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder builder = ExtensionsKt.toStringBuilder("");
        String option2 = getOption(SkillOption.turn);
        if (option2 != null) {
            builder.append(option2 + "ターンの間、");
        }
        Enum found = JewelToggle.lookup.fromName(getOption(SkillOption.type));
        String str = getOption(SkillOption.percentValue);
        // If the type does not resolve or percentValue is absent, only the turn prefix (or an
        // empty string) is returned.
        if (found != null && str != null) {
            JewelToggle toggle = (JewelToggle) found;
            String reduceText;
            switch (toggle) {
                case normal: {
                    builder.append("受ける");
                    String condition = getOption(SkillOption.enemyCondition);
                    if (condition != null) {
                        builder.append(ItemTextFormatter.Companion.describeConditions(condition));
                    }
                    // The values 50 and 100 get dedicated wording (halve and nullify); any other
                    // value, e.g. "30", becomes ダメージを30%減少. The comparison is on strings, so
                    // "50.0" takes the generic wording.
                    reduceText = kotlin.jvm.internal.Intrinsics.areEqual(str, "50") ? "ダメージを半減"
                            : kotlin.jvm.internal.Intrinsics.areEqual(str, "100") ? "ダメージを無効化"
                            : "ダメージを" + str + "%減少";
                    builder.append(reduceText);
                    break;
                }
                case juwel: {
                    String solvavikOption = getOption(SkillOption.solvavik);
                    if (solvavikOption != null) {
                        builder.append("チーム内の");
                        // The solvavik option holds comma-separated ids. Each id is converted with
                        // toIntOrNull, so a non-numeric entry reaches findByValue as null.
                        List splitBy = StringsKt.split(solvavikOption, new String[]{","}, false, 0);
                        StringBuilder displayName = ExtensionsKt.toStringBuilder("");
                        for (String id : (List<String>) splitBy) {
                            // Ids with no matching Solvavik are left out of the name list.
                            SolvavikInfo solvavik = (SolvavikInfo) ((EnumLookup) SolvavikInfo.companion).findByValue(StringsKt.toIntOrNull(id));
                            if (solvavik == null) {
                                continue;
                            }
                            displayName.append("「" + solvavik.getDisplayName() + "」");
                        }
                        // The closing phrase is appended even when no id matched, leaving a phrase
                        // with no names in it.
                        builder.append(displayName.append("の覚醒数に応じて"));
                    }
                    builder.append("受ける");
                    String condition = getOption(SkillOption.enemyCondition);
                    if (condition != null) {
                        builder.append(ItemTextFormatter.Companion.describeConditions(condition));
                    }
                    builder.append("ダメージを減少");
                    // percentValue was already checked non-null before entering the switch, so
                    // this per-item rate is written whenever this branch runs. For example, "5"
                    // gives (1個につき5%上昇).
                    String percent = getOption(SkillOption.percentValue);
                    if (percent != null) {
                        reduceText = "(1個につき" + percent + "%上昇)";
                        builder.append(reduceText);
                    }
                    break;
                }
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        String text = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
