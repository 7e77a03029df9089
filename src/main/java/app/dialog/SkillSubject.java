package app.dialog;

import app.selector.Condition;
import app.selector.ConditionEvent;
import app.selector.ConditionGroup;
import app.selector.SelectorFactory;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.param.SkillParamKeys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One skill type chosen in the skill search, with a condition for each of its option keys. Keys
 * for which no selector can be made (no cached values) get no condition.
 */
public final class SkillSubject implements Serializable {
    private final PuzzleSkill skill;
    private final List<Condition> conditions = new ArrayList<>();
    private transient boolean attached;

    public SkillSubject(PuzzleSkill skill) {
        Intrinsics.checkNotNullParameter(skill, "skill");
        this.skill = skill;
        rebuild();
    }

    /**
     * Rebuilds the conditions from the option keys, which may depend on what is already chosen
     * (the type, for instance). A condition made before for the same key is kept with its choices.
     */
    public final void rebuild() {
        List<Condition> previous = new ArrayList<>(conditions);
        conditions.clear();
        for (SkillOption option : SkillParamKeys.resolver.resolveKeys(this)) {
            Condition condition = findCondition(previous, option);
            if (condition == null) {
                condition = SelectorFactory.Companion.create(this, option);
            }
            if (condition != null) {
                conditions.add(condition);
            }
        }
    }

    private static Condition findCondition(List<Condition> list, SkillOption option) {
        for (Condition condition : list) {
            if (condition.getOption() == option) {
                return condition;
            }
        }
        return null;
    }

    /**
     * While attached, a change posted by one of this subject's conditions rebuilds the list and
     * posts SkillSubjectStructChanged.
     */
    public final void attach() {
        if (!attached) {
            EventBus.getDefault().register(this);
            attached = true;
        }
    }

    public final void detach() {
        if (attached) {
            EventBus.getDefault().unregister(this);
            attached = false;
        }
    }

    @Subscribe
    public final void onConditionEvent(ConditionEvent event) {
        if (conditions.contains(event.getData())) {
            rebuild();
            EventBus.getDefault().post(new SkillSubjectStructChanged(this));
        }
    }

    public final PuzzleSkill getSkill() {
        return skill;
    }

    public final PuzzleSkill getSkillType() {
        return skill;
    }

    /**
     * The conditions with a choice made, which the matchers test; one left unset restricts nothing.
     */
    public final List<Condition> getConditions() {
        List<Condition> chosen = new ArrayList<>();
        for (Condition condition : conditions) {
            if (!condition.isEmpty()) {
                chosen.add(condition);
            }
        }
        return chosen;
    }

    public final Condition getCondition(SkillOption option) {
        return findCondition(conditions, option);
    }

    public final int getDetailCount() {
        return conditions.size();
    }

    /**
     * Null for a position outside the list.
     */
    public final Condition getDetail(int position) {
        return position >= 0 && position < conditions.size() ? conditions.get(position) : null;
    }

    /**
     * The items chosen for the option, or null when the option has no choice list or nothing is
     * chosen (meaning: no restriction).
     */
    public final List getValues(SkillOption option) {
        Condition condition = getCondition(option);
        if (!(condition instanceof ConditionGroup)) {
            return null;
        }
        List selected = ((ConditionGroup) condition).getSelectParams().getDefaultSelectList();
        return selected.isEmpty() ? null : new ArrayList(selected);
    }

    public final List getSelectedItems(SkillOption option) {
        return getValues(option);
    }

    public final List valuesOf(SkillOption option) {
        return getValues(option);
    }

    public final List getOptionValues(SkillOption option) {
        return getValues(option);
    }
}
