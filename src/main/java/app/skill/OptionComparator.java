package app.skill;

import java.util.Comparator;

import app.skill.data.SkillParameter;

import kotlin.comparisons.ComparisonsKt;

// Orders effects by the id of their option
public final class OptionComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // Both arguments must be SkillParameter instances with a non-null option, or this throws.
        return ComparisonsKt.compareValues(((SkillParameter)o1).getOption().getId(), ((SkillParameter)o2).getOption().getId());
    }
}
