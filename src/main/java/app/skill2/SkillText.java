/*
 * Pairs a finished display string with the effect set it was built from, as a skill that is never
 * passive and has a ratio of 0. The percent value is not stored but read from the set on each
 * call.
 */
package app.skill2;

import app.skill.EffectSet;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;

import kotlin.jvm.internal.Intrinsics;

public final class SkillText implements Skill {
    private final app.skill.EffectSet data;
    private final String text;

    public SkillText(String str, EffectSet effectSet) {
        Intrinsics.checkNotNullParameter(str, "skillText");
        Intrinsics.checkNotNullParameter(effectSet, "data");
        this.text = str;
        this.data = effectSet;
    }

    @Override
    public double getRatio() {
        return 0.0d;
    }

    public final int getPercentValue() {
        SkillParameter findEffect = this.data.findEffect(SkillOption.percentValue);
        // A missing percentValue entry, or a null int from it, gives 0.
        Integer valueAsInt = findEffect != null ? findEffect.valueAsInt() : null;
        if (valueAsInt != null) {
            return valueAsInt.intValue();
        }
        return 0;
    }

    @Override
    public boolean isPassive() {
        return false;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
