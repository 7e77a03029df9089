/*
 * Describes damage reduction from the raw Guard option. An optional activation probability and the
 * shared condition text come before the reduction wording. Without a Guard value the result is an
 * empty string, even when a probability is set.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;

public final class GuardText extends AbstractDescription {
    public GuardText(SkillEffect createItem) {
        super(createItem);
    }

    @Override
    public String describe() {
        StringBuilder result = ExtensionsKt.toStringBuilder("");
        String option = getParams().getRaw(SkillOption.Guard);
        if (option != null) {
            String value = getParams().getRaw(SkillOption.guardActiveProbability);
            if (value != null) {
                result.append(value + "%の確率で");
            }
            AbstractDescription.appendCondition$default(this, result, false, 2, null);
            result.append("敵から受けるダメージを");
            // The comparison is on raw strings, so only "100" and "50" get the nullify and halve
            // wordings. Any other value, for example "35" or "100.0", prints as a percent
            // reduction such as "35%減少".
            result.append(kotlin.jvm.internal.Intrinsics.areEqual(option, "100") ? "無効化" : kotlin.jvm.internal.Intrinsics.areEqual(option, "50") ? "半減" : option + "%減少");
        }
        String obj = result.toString();
        return obj;
    }
}
