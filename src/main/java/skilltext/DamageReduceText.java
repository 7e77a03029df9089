/*
 * Describes a reduction in damage received. It writes an optional condition followed by "から", the
 * fixed "受けるダメージを", and the doubleValue option's text with "%減少". The percentage is appended as
 * stored text, not parsed or reformatted.
 */
package skilltext;

import app.common.ExtensionsKt;
import app.effects.EffectItem;
import kotlin.jvm.internal.Intrinsics;
import app.params.ParamKey;
import app.params.StringParam;

public final class DamageReduceText
        implements SkillText
{
    public String describeDamageReduce(EffectItem sgData)
    {
        Intrinsics.checkNotNullParameter(sgData, "sgData");
        StringBuilder stringBuilder = ExtensionsKt.toStringBuilder("");
        String condition = conditionPrefix(sgData);
        // The condition is joined with "から" here, not with the "の" used by the absorption texts.
        if(condition != null){
            stringBuilder.append(condition + "から");
        }
        stringBuilder.append("受けるダメージを");
        StringParam result = sgData.findOption(ParamKey.doubleValue);
        // When the option or its value is missing, the result ends after "受けるダメージを" with no
        // percentage.
        if(result != null) {
            String value = result.getValue();
            if (value != null) {
                stringBuilder.append(value + "%減少");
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
