package app.skill;

import java.util.Comparator;

import app.skill.data.SkillParameter;

import z4.a_2;

// Orders effects by the id of their option
public final class OptionComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // Both arguments must be SkillParameter instances with a non-null option, or this throws.
        return a_2.d(((SkillParameter)o1).getOption().getId(), ((SkillParameter)o2).getOption().getId());
    }
}
