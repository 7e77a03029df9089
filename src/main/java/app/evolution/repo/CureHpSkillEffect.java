/*
 * Effect for the cure-HP skill whose values are keyed by CureType, with every CureType as the
 * default type filter and the kind taken from the effect set's type level. For the turn option it
 * seeds "0" under percentCure each time the store is reset.
 */
package app.evolution.repo;

import app.puzzle.CureType;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

public final class CureHpSkillEffect extends BaseSkillEffect {
    /**
     * Put into the store as is, without passing through normalizeValue, and exposed through
     * getZero and the companion's getZeroValue.
     */
    private static final String ZERO = "0";
    public static final Companion Companion = new Companion(null);

    public CureHpSkillEffect(SkillOption skillOption) {
        super(PuzzleSkill.cureHp, skillOption);
        Intrinsics.checkNotNullParameter(skillOption, "option");
    }

    public static final String getZero() {
        return ZERO;
    }

    @Override 
    public void onReset() {
        if (getOption() == SkillOption.turn) {
            getStore().add(CureType.percentCure, ZERO);
        }
    }

    @Override 
    public List allValues() {
        return ArraysKt.toList(CureType.values());
    }

    /**
     * Uses the first type parameter only: its integer value picks the CureType with that level. A
     * missing, null, non-integer or unmatched value yields null, and the value being added is then
     * dropped; for example, "1" selects the CureType whose getLevel is 1.
     */
    @Override 
    public CureType parseType(EffectSet effectSet) {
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
        for (CureType cureType : CureType.values()) {
            if (cureType.getLevel() == levelValue) {
                found = cureType;
                break;
            }
        }
        return (CureType) found;
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getZeroValue() {
            return CureHpSkillEffect.getZero();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
