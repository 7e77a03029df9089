/*
 * Builds the text for a combo-based absorption effect. It writes an optional condition phrase
 * joined with "の", then the combo count, then "以上" or "以下", then "吸収" or "無効".
 * describeComboAbsorption reads the effect's long value and its isInvalidFlag option, and
 * conditionPrefix gets the condition through the shared ConditionHelper.
 */
package skilltext;

import app.common.ExtensionsKt;
import app.common.ValueString;
import app.effects.EffectItem;
import kotlin.jvm.internal.Intrinsics;
import app.params.ParamKey;

public final class ComboAbsorptionText
        implements SkillText
{
    public String describeComboAbsorption(EffectItem sgData)
    {
        Intrinsics.checkNotNullParameter(sgData, "sgData");
        StringBuilder stringBuilder = ExtensionsKt.toStringBuilder("");
        String condition = conditionPrefix(sgData);
        if(condition != null) {
            stringBuilder.append(condition + "の");
        }

        Long longValue = sgData.getLongValue();
        // Without a long value, only the condition prefix (if any) is returned.
        if(longValue != null)
        {
            stringBuilder.append(String.valueOf(longValue.longValue()));
            // The over option picks "以上" and its absence picks "以下". For example, a value of 5
            // with the over option gives "5コンボ以上".
            stringBuilder.append("コンボ" + (sgData.hasOverOption() ? "以上" : "以下"));
            ValueString flagOption = sgData.findOption(ParamKey.isInvalidFlag);
            Long flagValue;
            long isInvalidFlag;
            // A missing option, or an option with no long value, counts as 0 and keeps "吸収". Any
            // positive flag switches the text to "無効".
            if (flagOption != null && (flagValue = flagOption.getLongValue()) != null) {
                isInvalidFlag = flagValue;
            } else {
                isInvalidFlag = 0L;
            }

            String next = "吸収";
            if(isInvalidFlag>0)
                next = "無効";
            stringBuilder.append(next);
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
