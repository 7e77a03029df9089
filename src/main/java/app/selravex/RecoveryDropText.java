/*
 * Describes a trigger based on the amount healed by recovery drops, taken from the first int
 * condition, and then adds appendAll's text. A missing option returns an empty string, while a
 * non-integer one leaves only appendAll's output.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;

import kotlin.text.StringsKt;

public final class RecoveryDropText extends AbstractDescription {
    public RecoveryDropText(SkillEffect createItem) {
        super(createItem);
    }

    @Override
    public String describe() {
        StringBuilder sb = ExtensionsKt.toStringBuilder("");
        String option = getFirstIntCondition();
        if (option == null) {
            return "";
        }
        Number number = StringsKt.toIntOrNull(option);
        if (number != null) {
            int amount = number.intValue();
            // Amounts of 10000 or more use 万 with integer division, which drops the remainder, so
            // 25000 prints "2万". An amount of 9999 prints as it is.
            sb.append("回復ドロップで" + (amount >= 10000 ? (amount / 10000) + "万" : String.valueOf(amount)) + "以上回復すると");
        }
        appendAll(sb);
        String obj = sb.toString();
        return obj;
    }
}
