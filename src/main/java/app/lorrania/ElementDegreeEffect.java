/*
 * Describes an effect that makes given drop elements more or less likely to fall, optionally
 * limited to a number of turns. The element option is a comma-separated list, and the degree
 * option selects the wording.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.puzzle.Amount;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

import java.util.List;

import kotlin.text.StringsKt;

public final class ElementDegreeEffect extends EffectItem {
    public ElementDegreeEffect(EffectSet effectSet) {
        super(effectSet);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(effectSet, "createItem");
    }

    @Override
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        final StringBuilder sb = ExtensionsKt.toStringBuilder("");
        final String option = getOption(SkillOption.turn);
        if (option != null) {
            // The turn prefix is written independently, so a turn option with no element option
            // produces only the prefix.
            sb.append(option + "ターンの間、");
        }
        final String option2 = getOption(SkillOption.element);
        if (option2 != null) {
            // For example, "1,3" becomes the list ["1", "3"]; the formatter turns those ids into
            // the text that opens the phrase.
            final List list = StringsKt.split(option2, new String[]{","}, false, 0);
            sb.append(String.valueOf(ItemTextFormatter.Formatter.describeDropIds$default(ItemTextFormatter.Companion, list, false, 2, null)));
            // Degree is read only when elements are present. Both a missing and an unknown degree
            // name fall into the plain wording.
            final Amount byValue = Amount.companion.fromName(getOption(SkillOption.degree));
            if (byValue != null) {
                String str;
                switch (byValue) {
                    case normal:
                        sb.append("が落ちやすくなる");
                        break;
                    case just_a_little:
                    case a_little:
                        // Puts the amount's own text before the fall phrase, so the two lighter
                        // degrees read differently from normal.
                        str = "が" + byValue.getText() + "落ちやすくなる";
                        sb.append(str);
                        break;
                    case only:
                        str = "のみ落ちてくる";
                        sb.append(str);
                        break;
                    // Any other degree appends nothing after the element text.
                    default:
                        break;
                }
            } else {
                sb.append("が落ちやすくなる");
            }
        }
        final String string = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
