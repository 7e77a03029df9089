/*
 * Describes an HP threshold from the first int condition. The percentage and the Over flag choose
 * between the "or more" and "or less" wordings, with a rewrite for the 100 percent case. A missing
 * or non-integer value returns an empty string.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class HpConditionText extends AbstractDescription {
    public HpConditionText(SkillEffect createItem) {
        super(createItem);
    }

    @Override
    public String describe() {
        StringBuilder sb = ExtensionsKt.toStringBuilder("");
        String option = getFirstIntCondition();
        if (option == null) {
            return "";
        }
        Integer percent = StringsKt.toIntOrNull(option);
        if (percent != null) {
            int hpValue = percent;
            boolean condition = getParams().hasValue(SkillOption.Over);
            // A value of 100 without Over is turned into an "or more" threshold when a second list
            // entry exists. For example, [100, 79] becomes "HP80%以上で". Without a second entry the
            // text stays "HP100%以下で".
            if (hpValue == 100 && !condition) {
                List intList = getParams().getIntList(SkillOption.IntCondition);
                if (intList != null) {
                    Integer tmpLimitAfter = (Integer) CollectionsKt.getOrNull(intList, 1);
                    if (tmpLimitAfter != null) {
                        hpValue = tmpLimitAfter.intValue() + 1;
                        condition = true;
                    }
                }
            }
            String op = condition ? "以上" : "以下";
            String prefix = hpValue + "%" + op + "で";
            // The exact prefix "100%以上で" becomes the full-HP wording. It arises either from Over
            // with 100, or from the rewrite above when the second entry is 99.
            sb.append("HP" + (kotlin.jvm.internal.Intrinsics.areEqual(prefix, "100%以上で") ? "満タン時に" : prefix));
            appendAll(sb);
            String obj = sb.toString();
            return obj;
        }
        return "";
    }
}
