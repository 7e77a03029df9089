/*
 * Describes a shield being created. It writes the shield value in 万 or 億 units and an optional
 * "(防:…)" defence note from the intSecondValue option. Then come "のシールドを", an optional count with
 * "枚", and "生成". Nothing is written when the effect has no long value.
 */
package skilltext;

import app.common.ExtensionsKt;
import app.common.ValueString;
import app.effects.EffectItem;
import kotlin.jvm.internal.Intrinsics;
import app.params.ParamKey;

public final class ShieldText
        implements SkillText
{
    public String describeShield(EffectItem sgData)
    {
        Intrinsics.checkNotNullParameter(sgData, "sgData");
        StringBuilder stringBuilder = ExtensionsKt.toStringBuilder("");
        String str = "";
        Long longValue = sgData.getLongValue();
        if (longValue != null) {
            long longValue2 = longValue.longValue();
            if(longValue2>=100000000)
            {
                longValue2/=((long) 100000000);
                str = "億";
            }
            else if(longValue2>=10000)
            {
                longValue2/=((long) 10000);
                str = "万";
            }
            stringBuilder.append(longValue2 + str);

            ValueString valueString = sgData.findOption(ParamKey.intSecondValue);
            Long secondValue;
            // A missing option and a missing value both fall back to 0, which hides the defence
            // note.
            long defenseValue = (valueString == null || (secondValue = valueString.getLongValue()) == null) ? 0L : secondValue.longValue();
            //防御の表記、万、億の表記
            str = "";
            // Only positive defence is shown. For example, 30000 gives "(防:3万)".
            if (defenseValue > 0) {
                long calcNum;
                if(defenseValue>=100000000)
                {
                    calcNum = defenseValue/((long) 100000000);
                    str="億";
                }
                else if(defenseValue>=10000)
                {
                    calcNum = defenseValue/((long) 10000);
                    str = "万";
                }
                else
                {
                    calcNum = defenseValue;
                }
                stringBuilder.append("(防:" + calcNum + str + ")");
            }
            stringBuilder.append("のシールドを");
            //枚数
            Number count = sgData.getCount();
            // Without a count the text reads "…のシールドを生成" with no number.
            if(count != null){
                stringBuilder.append(count.intValue() + "枚");
            }

            stringBuilder.append("生成");
        }
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }
}
