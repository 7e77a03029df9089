/*
 * Effect for the breath skill whose values are keyed by DamageType, with every DamageType as the
 * default type filter and the kind taken from the effect set's type level.
 */
package app.evolution.repo;

import app.puzzle.DamageType;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

public final class BreathSkillEffect extends BaseSkillEffect {
    public BreathSkillEffect(SkillOption skillOption) {
        super(PuzzleSkill.breath, skillOption);
        Intrinsics.checkNotNullParameter(skillOption, "option");
    }

    @Override 
    public List allValues() {
        return ArraysKt.toList(DamageType.values());
    }

    /**
     * Finds the first parameter whose option is type, parses its value as an integer and returns
     * the DamageType with that getLevel; for example, a value of "2" gives the DamageType whose
     * level is 2. It returns null when there is no type parameter, when the value is null or not
     * an integer, or when no level matches. BaseSkillEffect.addValue then drops the value.
     */
    @Override 
    public DamageType parseType(EffectSet effectSet) {
        Object obj;
        Intrinsics.checkNotNullParameter(effectSet, "data");
        Iterator it = effectSet.getEffects().iterator();
        Object found = null;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            SkillParameter param = (SkillParameter) obj;
            if (param.getOption() == SkillOption.type) {
                break;
            }
        }
        SkillParameter param2 = (SkillParameter) obj;
        String value = param2 != null ? param2.getValue() : null;
        Integer level = value != null ? StringsKt.toIntOrNull(value) : null;
        if (level == null) {
            return null;
        }
        int levelValue = level.intValue();
        for (DamageType damageType : DamageType.values()) {
            if (damageType.getLevel() == levelValue) {
                found = damageType;
                break;
            }
        }
        return (DamageType) found;
    }
}
