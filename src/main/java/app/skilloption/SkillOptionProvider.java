/*
 * Filters SkillOption.values() by acceptsLsType on the subject list's LS type; the only instance
 * is Companion, since the constructor is private.
 */
package app.skilloption;

import java.util.ArrayList;
import java.util.List;

import app.effect.SkillOption;
import app.telrevel.SubjectList;

/**
 * The search options that fit a subject list's LS type, in declaration order.
 */
public final class SkillOptionProvider {
    public static final SkillOptionProvider Companion = new SkillOptionProvider();

    private SkillOptionProvider() {
    }

    /**
     * Each call builds a fresh list, which is empty when no option accepts the type.
     */
    public final List<SkillOption> optionsFor(SubjectList subjectList) {
        List<SkillOption> options = new ArrayList<>();
        for (SkillOption option : SkillOption.values()) {
            if (option.acceptsLsType(subjectList.getLsType())) {
                options.add(option);
            }
        }
        return options;
    }
}
