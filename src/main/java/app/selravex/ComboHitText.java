/*
 * Describes a combo-count condition from the IntCondition list and the params' type. The first
 * value gives the count, and the type chooses between the "or more" and "exactly" wordings. A
 * plain one-combo threshold is reworded as simply clearing drops. A null list, or one whose first
 * element is missing, gives an empty string.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import com.teltatec.damage2.ls.LsType;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ComboHitText extends AbstractDescription {
    public ComboHitText(SkillEffect createItem) {
        super(createItem);
    }

    @Override
    public String describe() {
        StringBuilder sb = ExtensionsKt.toStringBuilder("");
        List<Integer> values = getParams().getIntList(SkillOption.IntCondition);
        if (values == null) {
            return "";
        }
        Integer value = (Integer) CollectionsKt.getOrNull(values, 0);
        if (value != null) {
            int compare = 0;
            // compare becomes 1 only for exactly two values that differ by one. For example, [5,
            // 6] makes a Combo type print "5コンボで" instead of "5コンボ以上で", while [5, 7] keeps the
            // "以上" wording.
            if (values.size() == 2 && ((Number) CollectionsKt.last(values)).intValue() - ((Number) CollectionsKt.first(values)).intValue() == 1) {
                compare = 1;
            }
            sb.append(value + "コンボ");
            LsType lsType = getParams().getType();
            // Any type other than Combo and justCombo adds no suffix after the count.
            switch (lsType) {
                case Combo:
                    sb.append(compare != 0 ? "で" : "以上で");
                    break;
                case justCombo:
                    sb.append("ちょうどで");
                    break;
                default:
                    break;
            }
            // This matches only a single-value list of [1] under Combo. A list of [1, 2] prints
            // "1コンボで" and is left as it is.
            if (kotlin.jvm.internal.Intrinsics.areEqual(sb.toString(), "1コンボ以上で") && values.size() == 1) {
                StringsKt.clear(sb);
                sb.append("ドロップを消すと");
            }
            appendAll(sb);
            return sb.toString();
        }
        // This is reached when the list is empty, because getOrNull at index 0 then gives null.
        return "";
    }
}
