/*
 * Describes a damage threshold that is absorbed or nullified. It writes an optional condition plus
 * "の", the threshold shortened to 万 or 億 units, "以上" or "以下", and "ダメージ". It then adds "無効" or
 * "吸収" depending on the effect type. conditionPrefix supplies the condition through
 * ConditionHelper.
 */
package skilltext;

import app.common.ExtensionsKt;
import app.effects.DamageAttribute;
import app.effects.EffectItem;
import kotlin.jvm.internal.Intrinsics;

public final class DamageAbsorptionText
        implements SkillText
{
    public String describeDamageAbsorption(EffectItem sgData)
    {
        Intrinsics.checkNotNullParameter(sgData, "sgData");
        StringBuilder stringBuilder = ExtensionsKt.toStringBuilder("");
        String condition = conditionPrefix(sgData);
        if(condition != null) {
            stringBuilder.append(condition + "の");
        }

        String str = "";
        Long longValue = sgData.getLongValue();
        // No long value leaves only the condition prefix in the result.
        if(longValue != null){
            long amount = longValue;
            // Amounts are scaled down by integer division, which drops the remainder. For example,
            // 250000000 becomes "2億" and 35000 becomes "3万". Values below 10000 are kept as they
            // are.
            if(amount>=100000000)
            {
                amount /= ((long) 100000000);
                str ="億";
            }else if(amount >= 10000)
            {
                amount /= ((long) 10000);
                str = "万";
            }
            stringBuilder.append(amount + str);
            // The under option gives "以下". Without it the threshold reads as "以上".
            stringBuilder.append(sgData.hasUnderOption() ? "以下" : "以上");
            stringBuilder.append("ダメージ");
            // Types other than damageInvalid and damageAbsorption get no closing word after
            // "ダメージ".
            if(sgData.getType() == DamageAttribute.damageInvalid)
            {
                stringBuilder.append("無効");
            }else if(sgData.getType() == DamageAttribute.damageAbsorption)
            {
                stringBuilder.append("吸収");
            }
        }
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    public String conditionPrefix(EffectItem sgData) {
        Intrinsics.checkNotNullParameter(sgData, "sgData");
        return ConditionHelper.conditionText(this, sgData);
    }
}
