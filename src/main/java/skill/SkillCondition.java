package skill;

import android.content.Context;

import com.teltatec.damage2.CompareOperator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.dialog.SkillSubject;
import app.evolution.match.EvolutionMatcherFactory;
import app.evolution.match.EvolutionTracker;
import app.evolution.repo.SkillManager;
import app.skill.SkillChain;

/**
 * The skill search of the character list (SkillSortFragment): the chosen skill kinds in two
 * lists, the turn, whether the turn is read at the maximum skill level, the comparison and the
 * random flag. applyFilter keeps them and works out the characters whose skill has every chosen
 * kind and whose turn passes the comparison; getFilterClause narrows the list to those.
 */
public final class SkillCondition implements Serializable {
    private List<SkillSubject> subjects = new ArrayList<>();
    private List<SkillSubject> otherSubjects = new ArrayList<>();
    private Integer turnNumber;
    private boolean allTurns = true;
    private CompareOperator inequality = CompareOperator.less;
    private boolean random;
    private String filterClause;

    public final void clear() {
        subjects = new ArrayList<>();
        otherSubjects = new ArrayList<>();
        turnNumber = null;
        allTurns = true;
        inequality = CompareOperator.less;
        random = false;
        filterClause = null;
    }

    public final void applyFilter(Context context, List<SkillSubject> subjects, List<SkillSubject> otherSubjects,
                                  Integer turn, boolean isMaxLv, CompareOperator inequality, boolean isRandom) {
        this.subjects = new ArrayList<>(subjects);
        this.otherSubjects = new ArrayList<>(otherSubjects);
        this.turnNumber = turn;
        this.allTurns = isMaxLv;
        this.inequality = inequality;
        this.random = isRandom;
        loadFrom(context);
    }

    /**
     * Works the clause out again from the loaded skill data, as after a skill data reload. While
     * the data is loading nothing is narrowed.
     */
    public final void loadFrom(Context context) {
        List<SkillSubject> all = new ArrayList<>(subjects);
        all.addAll(otherSubjects);
        SkillManager manager = SkillManager.INSTANCE;
        if ((all.isEmpty() && turnNumber == null) || !manager.isInitialized() || manager.isLoading()) {
            filterClause = null;
            return;
        }
        // The first commit's evolution-aware search: each chosen kind's matcher gives the skill ids
        // (a chain's base level) that have it, and prunes the tracker, which first keeps the
        // evolution skills whose stages pass the turn. The random flag lets random effects count.
        EvolutionTracker tracker = new EvolutionTracker(context, turnNumber, allTurns, inequality);
        tracker.refresh(null, random);
        Set<Integer> skillIds = null;
        for (SkillSubject subject : all) {
            List<Integer> found = EvolutionMatcherFactory.companion.evolveBySubject(subject, random, null, tracker);
            if (found == null) {
                found = new ArrayList<>();
            }
            if (skillIds == null) {
                skillIds = new LinkedHashSet<>(found);
            } else {
                skillIds.retainAll(found);
            }
        }
        if (skillIds == null) {
            skillIds = new LinkedHashSet<>();
            for (SkillChain chain : manager.getSkillList()) {
                if (!chain.isEvolutionSkill()) {
                    skillIds.add(chain.getBaseLevel());
                }
            }
        }
        Set<String> numbers = new LinkedHashSet<>();
        for (Integer skillId : skillIds) {
            numbers.addAll(manager.getNosByIndex(skillId));
        }
        Set<String> evolved = new LinkedHashSet<>();
        for (EvolutionTracker.EvolutionEntry entry : tracker.getEntries()) {
            evolved.addAll(manager.getNosByIndex(entry.getSkill().getBaseLevel()));
        }
        numbers.addAll(evolved);
        List<Integer> matched = new ArrayList<>();
        for (String no : numbers) {
            // The tracker has compared an evolution skill's turn stage by stage.
            if (turnNumber != null && !evolved.contains(no)) {
                Integer turn = manager.getTurns(no, !allTurns);
                if (turn == null || !inequality.matches(turnNumber, turn)) {
                    continue;
                }
            }
            try {
                matched.add(Integer.valueOf(no));
            } catch (NumberFormatException e) {
                // Not a character number.
            }
        }
        StringBuilder in = new StringBuilder();
        for (Integer no : matched) {
            if (in.length() > 0) {
                in.append(",");
            }
            in.append(no);
        }
        filterClause = " AND CAST(monsterlist.No AS integer) IN (" + in + ")";
    }

    public final String getFilterClause() {
        return filterClause;
    }

    /**
     * The turn the search compares with, which a skill-turn sort also reads its turns at.
     */
    public final Integer getSelectedSkills() {
        return turnNumber;
    }

    public final List<SkillSubject> getSubjects() {
        return subjects;
    }

    public final List<SkillSubject> getOtherSubjects() {
        return otherSubjects;
    }

    public final Integer getTurnNumber() {
        return turnNumber;
    }

    public final boolean isAllTurns() {
        return allTurns;
    }

    public final CompareOperator getInequality() {
        return inequality;
    }

    public final boolean isRandom() {
        return random;
    }
}
