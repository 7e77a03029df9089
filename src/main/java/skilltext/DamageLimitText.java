/*
 * Describes a change to the damage cap of chosen targets. Position numbers are matched to Target
 * constants by level and formatted by ItemTextFormatter.describePositions. The list may be
 * narrowed by a target count, and is followed by "のダメージ上限値が" and the new cap in 万 or 億 units. The
 * result is empty whenever the effect has no long value, even if the position text was already
 * built.
 */
package skilltext;

import app.common.ExtensionsKt;
import app.common.IdProvider;
import app.common.ValueString;
import app.lorrania.ItemTextFormatter;
import app.effects.EffectItem;
import app.puzzle.Target;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import app.params.ParamKey;

public final class DamageLimitText
        implements SkillText
{
    public String describeDamageLimit(EffectItem sgData)
    {
        Intrinsics.checkNotNullParameter(sgData, "sgData");
        StringBuilder stringBuilder = ExtensionsKt.toStringBuilder("");
        ValueString valueString = sgData.findOption(ParamKey.position);
        if(valueString != null){
            List<Number> listInt = valueString.getIntList();
            ArrayList posList = new ArrayList();
            // Each number is found by a linear scan of Target.values(), and the first constant
            // with an equal level is kept. Numbers matching no level are dropped, so posList can
            // be shorter than the option's list.
            for (Number num : listInt) {
                int intValue = num.intValue();
                IdProvider obj = null;
                Target[] values = Target.values();
                int iLength = values.length;
                int iLoop = 0;
                while (true) {
                    if (iLoop < iLength) {
                        Target target = values[iLoop];
                        if (target.getLevel() == intValue) {
                            obj = target;
                            break;
                        }
                        iLoop++;
                    } else {
                        break;
                    }
                }
                if (obj != null) {
                    posList.add(obj);
                }
            }
            StringBuilder posString = ExtensionsKt.toStringBuilder(ItemTextFormatter.Companion.describePositions(posList));
            ValueString countOption = sgData.findOption(ParamKey.targetCharCount);
            if(countOption != null){
                Number longValue = countOption.getLongValue();
                if(longValue!=null){
                    long longValue2 = longValue.longValue();
                    // The "の中から N体" suffix is added only when the count is smaller than the number
                    // of resolved targets. For example, 3 positions with count 2 give "…の中から2体",
                    // while count 3 adds nothing.
                    if(longValue2<posList.size()){
                        posString.append("の中から" + longValue2 + "体");
                    }
                }
            }
            stringBuilder.append(posString);
        }
        // This phrase is appended even when there is no position option.
        stringBuilder.append("のダメージ上限値が");
        Long longValue = sgData.getLongValue();
        String str = "";
        if (longValue != null) {
            long longValue2 = longValue.longValue();
            // Integer division truncates here, so 120000 becomes "12万" and 999 stays "999".
            if (longValue2 >= 100000000) {
                longValue2 /= ((long) 100000000);
                str = "億";
            } else if (longValue2 >= 10000) {
                longValue2 /= ((long) 10000);
                str = "万";
            }
            stringBuilder.append(longValue2 + str);
            String sb = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
            return sb;
        }
        return "";
    }

}
