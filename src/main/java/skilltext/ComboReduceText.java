/*
 * Turns a combo-reduction effect into text such as "3コンボ減少", using the effect's long value.
 */
package skilltext;

import app.common.ExtensionsKt;
import app.effects.EffectItem;
import kotlin.jvm.internal.Intrinsics;

public final class ComboReduceText
        implements SkillText
{
    public String describeComboReduce(EffectItem sgData)
    {
        Intrinsics.checkNotNullParameter(sgData, "sgData");
        StringBuilder stringBuilder = ExtensionsKt.copyToStringBuilder("");
        Long longValue = sgData.getLongValue();
        // With no long value the method returns an empty string rather than a partial phrase.
        if(longValue != null){
            stringBuilder.append(String.valueOf(longValue.longValue())).append("コンボ減少");
            String sb = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
            return sb;
        }
        return "";
    }
}
