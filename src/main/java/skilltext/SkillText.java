/*
 * Declares the shared type of the skill text builders. It also holds ConditionHelper, which turns
 * an effect's condition option into a readable phrase.
 */
package skilltext;

import app.lorrania.ItemTextFormatter;
import app.effects.EffectItem;
import kotlin.jvm.internal.Intrinsics;
import app.params.ParamKey;
import app.params.StringParam;

public interface SkillText
{
    // skilltext.SkillText$ConditionHelper
    abstract class ConditionHelper {

        /**
         * Returns null when the condition option or its value is absent, and callers test for that
         * null to skip their joining word. Otherwise the raw value goes through
         * ItemTextFormatter.describeConditions. The skillText argument is not read.
         */
        public static String conditionText(SkillText skillText, EffectItem effectItem) {
            String value;
            Intrinsics.checkNotNullParameter(effectItem, "sgData");
            StringParam obj = effectItem.findOption(ParamKey.condition);
            if (obj == null || (value = obj.getValue()) == null) {
                return null;
            }
            return ItemTextFormatter.Companion.describeConditions(value);
        }
    }

}
