package app.evolution.repo;

import app.dialog.SkillSubject;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The values one (skill type, option) pair takes over the loaded skills, for the skill search
 * pickers. resolveSkills gives them as select items, resolveValues as text.
 */
public interface SkillEffect extends Serializable {
    SkillOption getOption();

    PuzzleSkill getType();

    boolean isEmpty();

    List resolveSkills(SkillSubject skillSubject);

    List resolveValues(SkillSubject skillSubject);

    void addValue(String value, EffectSet effectSet);

    String normalizeValue(String rawValue);

    void clear();

    /**
     * resolveSkills under the name the selectors use.
     */
    default List getSelectItems(SkillSubject skillSubject) {
        return resolveSkills(skillSubject);
    }

    /**
     * resolveValues under the name the selectors use.
     */
    default List<String> getStringValues(SkillSubject skillSubject) {
        return resolveValues(skillSubject);
    }

    public static abstract class DefaultImpls {
        /**
         * Trims the value; a number written with a point and zeros only ("3.0") keeps its integer
         * part, so "3" and "3.0" are stored once.
         */
        public static String normalizeValue(SkillEffect effect, String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "value");
            String value = rawValue.trim();
            int point = value.indexOf('.');
            if (point > 0 && value.substring(point + 1).matches("0+")) {
                return value.substring(0, point);
            }
            return value;
        }
    }
}
