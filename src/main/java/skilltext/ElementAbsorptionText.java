/*
 * Produces the text for an element absorption effect by appending "吸収" to the condition phrase
 * from ConditionHelper.
 */
package skilltext;

import app.common.ExtensionsKt;
import app.effects.EffectItem;
import kotlin.jvm.internal.Intrinsics;

public final class ElementAbsorptionText
        implements SkillText
{
    public String describeElementAbsorption(EffectItem sgData)
    {
        Intrinsics.checkNotNullParameter(sgData, "sgData");
        StringBuilder stringBuilder = ExtensionsKt.toStringBuilder("");
        String condition = conditionPrefix(sgData);
        // With no condition the result is empty, since nothing else is ever written.
        if(condition != null){
            stringBuilder.append(condition + "吸収");
        }

        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    /**
     * The condition option is read and formatted by ConditionHelper.
     */
    public String conditionPrefix(EffectItem sgData) {
        Intrinsics.checkNotNullParameter(sgData, "sgData");
        return ConditionHelper.conditionText(this, sgData);
    }
}
