/*
 * Effect for the decrease-HP skill whose values are keyed by ReduceType, with every ReduceType as
 * the default type filter and the kind taken from the effect set's type level.
 */
package app.evolution.repo;

import app.puzzle.ReduceType;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

public final class DecreaseHpSkillEffect extends BaseSkillEffect {
    public DecreaseHpSkillEffect(SkillOption skillOption) {
        super(PuzzleSkill.decreaseHp, skillOption);
        Intrinsics.checkNotNullParameter(skillOption, "option");
    }

    @Override 
    public List allValues() {
        return ArraysKt.toList(ReduceType.values());
    }

    /**
     * Reads only the first parameter whose option is type and turns its integer value into the
     * ReduceType of that level; for example, "3" gives the ReduceType whose getLevel is 3. It
     * returns null when that parameter is missing, its value is null or not an integer, or no
     * level matches.
     */
    @Override 
    public ReduceType parseType(EffectSet effectSet) {
        Object obj;
        Object found = null;
        Intrinsics.checkNotNullParameter(effectSet, "data");
        Iterator it = effectSet.getEffects().iterator();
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
        for (ReduceType reduceType : ReduceType.values()) {
            if (reduceType.getLevel() == levelValue) {
                found = reduceType;
                break;
            }
        }
        return (ReduceType) found;
    }
}
