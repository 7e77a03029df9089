/*
 * Describes a minimum-match restriction. The IntCondition option is parsed as an integer limit,
 * and the sentence says drops cannot be cleared at one below that limit or fewer, followed by the
 * shared condition and postfix text. A missing or non-integer option returns an empty string.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;

import kotlin.text.StringsKt;

public final class DropLimitText extends AbstractDescription {
    public DropLimitText(SkillEffect createItem) {
        super(createItem);
    }

    @Override
    public String describe() {
        StringBuilder stringBuilder = ExtensionsKt.toStringBuilder("");
        String option = getOption(SkillOption.IntCondition);
        if (option == null) {
            return "";
        }
        Integer limit = StringsKt.toIntOrNull(option);
        if (limit != null) {
            // The printed number is one less than the limit, so a limit of 5 reads "4個以下".
            stringBuilder.append("ドロップを" + (limit.intValue() - 1) + "個以下で消せないが、");
            AbstractDescription.appendCondition$default(this, stringBuilder, false, 2, null);
            appendPostfix(stringBuilder);
            String obj = stringBuilder.toString();
            return obj;
        }
        return "";
    }
}
