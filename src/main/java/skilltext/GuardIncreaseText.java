/*
 * Describes a change to defence as "防御力が", then the size of the change in 万 or 億 units, then "増加"
 * or "減少" depending on the sign of the effect's long value.
 */
package skilltext;

import app.common.ExtensionsKt;
import app.effects.EffectItem;
import kotlin.jvm.internal.Intrinsics;

public final class GuardIncreaseText
        implements SkillText
{
    public String describeGuardIncrease(EffectItem sgData)
    {
        Intrinsics.checkNotNullParameter(sgData, "sgData");
        StringBuilder stringBuilder = ExtensionsKt.toStringBuilder("");
        long zero = 0;
        Long longValue = sgData.getLongValue();
        String str = "";
        // No long value yields an empty string.
        if (longValue != null) {
            long longValue2 = longValue.longValue();
            // The sign is recorded before the absolute value is taken. For example, -20000 prints
            // "防御力が2万減少".
            byte negative = longValue2 < zero ? (byte) 1 : (byte) 0;
            long amount = longValue2 >= zero ? longValue2 : zero - longValue2;
            stringBuilder.append("防御力が");
            if(amount>=100000000)
            {
                amount/=((long) 100000000);
                str = "億";
            }
            else if(amount>=10000)
            {
                amount/=((long) 10000);
                str = "万";
            }
            stringBuilder.append(amount+str);
            stringBuilder.append(negative == 1 ? "減少" : "増加");
        }
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }
}
