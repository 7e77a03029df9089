/*
 * Describes an attack reduction on chosen targets. Positions from the position option are resolved
 * to Target constants by level and rendered by ItemTextFormatter.describePositions. The list may
 * be narrowed by a target count, and is followed by " 攻撃力" and a percentage. The effect's long
 * value is the remaining attack percentage, so the text shows 100 minus it.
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

public final class DecreaseAttackText
        implements SkillText
{
    public String describeDecreaseAttack(EffectItem sgData)
    {
        Intrinsics.checkNotNullParameter(sgData, "sgData");
        StringBuilder stringBuilder = ExtensionsKt.toStringBuilder("");
        ValueString valueString = sgData.findOption(ParamKey.position);
        if(valueString != null){
            List<Number> listInt = valueString.getIntList();
            ArrayList posList = new ArrayList();
            // Each number is checked by a linear scan, and the first Target with an equal level is
            // kept. Unmatched numbers are dropped, which lowers the resolved total used in the
            // count test below.
            for(Number num : listInt){
                int intValue = num.intValue();
                IdProvider obj = null;
                Target[] values = Target.values();
                int iLength = values.length;
                int iLoop = 0;
                while(true){
                    if(iLoop < iLength){
                        Target target = values[iLoop];
                        if(target.getLevel() == intValue){
                            obj = target;
                            break;
                        }
                        iLoop++;
                    }else{
                        break;
                    }
                }
                if(obj!=null){
                    posList.add(obj);
                }
            }
            StringBuilder posString = ExtensionsKt.toStringBuilder(ItemTextFormatter.Companion.describePositions(posList));
            ValueString countOption = sgData.findOption(ParamKey.targetCharCount);
            if(countOption != null){
                Number longValue = countOption.getLongValue();
                if(longValue!=null){
                    long longValue2 = longValue.longValue();
                    // The suffix appears only when the count is below the resolved target total.
                    // For example, 5 targets with count 1 give "の中から1体".
                    if(longValue2<posList.size()){
                        posString.append("の中から" + longValue2 + "体");
                    }
                }
            }
            stringBuilder.append(posString);
        }
        stringBuilder.append(" 攻撃力");

        Long longValue = sgData.getLongValue();
        if (longValue != null) {
            // For example, a long value of 70 yields "30%減少".
            stringBuilder.append(String.valueOf(100-longValue.longValue())).append("%減少");
            String sb = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
            return sb;
        }
        // Without a long value the built position text is thrown away and an empty string is
        // returned.
        return "";
    }

}
