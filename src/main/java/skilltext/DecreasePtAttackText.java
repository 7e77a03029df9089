/*
 * Describes an attack reduction, with an optional condition prefix joined by "の". The percentage
 * comes from a multiplier in the effect's double value, and conditionPrefix supplies the condition
 * through ConditionHelper.
 */
package skilltext;

import app.common.ExtensionsKt;
import app.effects.EffectItem;
import kotlin.jvm.internal.Intrinsics;

public final class DecreasePtAttackText
        implements SkillText
{
    public String describeDecreasePtAttack(EffectItem sgData)
    {
        Intrinsics.checkNotNullParameter(sgData, "sgData");
        StringBuilder stringBuilder = ExtensionsKt.toStringBuilder("");
        String condition = conditionPrefix(sgData);
        if(condition != null){
            stringBuilder.append(condition + "の");
        }
        stringBuilder.append("攻撃力");
        Double doubleValue = sgData.getDoubleValue();
        if(doubleValue != null){
            // The multiplier becomes a reduction percentage, rounded half up by adding 0.5 before
            // the int cast. For example, 0.333 gives 0.667*100 + 0.5 = 67.2, which becomes 67.
            int percent = (int) ((1.0 - doubleValue.doubleValue()) * 100 + 0.5);
            stringBuilder.append(String.valueOf(percent)).append("%減少");
            String sb = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
            return sb;
        }
        // No double value gives an empty string, even if a condition was written.
        return "";
    }

    public String conditionPrefix(EffectItem sgData) {
        Intrinsics.checkNotNullParameter(sgData, "sgData");
        return ConditionHelper.conditionText(this, sgData);
    }
}
