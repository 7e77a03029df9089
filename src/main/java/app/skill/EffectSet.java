/*
 * Holds one skill's effects: a skill type, a list of SkillParameter entries sorted by option id
 * through OptionComparator, and an optional turn count. addEffect and putEffect never add a second
 * entry for an option; they overwrite the value of the existing entry instead. findEffect,
 * hasEffect and getParameter scan the list by option. copy builds a new set from copied
 * parameters, while copyEffects returns a new list of the same parameter objects.
 */
package app.skill;

import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class EffectSet implements Serializable {
    private final PuzzleSkill type;
    /**
     * Starts empty. getEffects hands out this list itself, so anything added through it skips both
     * the sort and the one-entry-per-option rule.
     */
    private List<SkillParameter> effects;
    /**
     * Null until setTurnCount is called, and copy does not carry it over.
     */
    private Integer turnCount;

    public EffectSet(PuzzleSkill type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.effects = new ArrayList();
    }

    // Replaces the value of an effect with the same option, or adds the effect
    public final void addEffect(SkillParameter item) {
        Object found;
        Intrinsics.checkNotNullParameter(item, "item");
        Iterator iterator = ((Iterable)this.effects).iterator();

        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            Object element = iterator.next();
            SkillParameter it = (SkillParameter)element;
            if (it.getOption() == item.getOption()) {
                found = element;
                break;
            }
        } while(true);

        SkillParameter exist = (SkillParameter)found;
        // An existing entry keeps its identity and only takes the new value, so any reference to
        // it sees the change. The passed item is not stored.
        if (exist != null) {
            exist.setValue(item.getValue());
        } else {
            this.effects.add(item);
        }

        // Sorting after every add keeps the list ordered by option id.
        this.sortEffects();
    }

    public final void putEffect(SkillOption option, String value) {
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(value, "value");
        // The new parameter is built with this set's own skill type.
        this.addEffect(new SkillParameter(this.type, option, value));
    }

    public final boolean hasEffect(SkillOption option) {
        Intrinsics.checkNotNullParameter(option, "option");
        Iterable effectList = (Iterable)this.effects;
        boolean found = false;
        // An empty list answers false without iterating.
        if (!(effectList instanceof Collection) || !((Collection)effectList).isEmpty()) {
            Iterator iterator = effectList.iterator();

            while(true) {
                if (!iterator.hasNext()) {
                    found = false;
                    break;
                }

                Object element = iterator.next();
                SkillParameter it = (SkillParameter)element;
                if (it.getOption() == option) {
                    found = true;
                    break;
                }
            }
        }

        return found;
    }

    public final EffectSet copy() {
        EffectSet copied = new EffectSet(this.type);
        Iterator iterator = ((Iterable)this.effects).iterator();

        // Each parameter's copy is appended in the current order, without going through addEffect.
        while(iterator.hasNext()) {
            Object element = iterator.next();
            SkillParameter it = (SkillParameter)element;
            copied.effects.add(it.copy());
        }

        return copied;
    }

    public final List<SkillParameter> copyEffects() {
        // The list is new, but its elements are the same SkillParameter objects, so editing one of
        // them changes this set.
        return CollectionsKt.toMutableList((Collection)this.effects);
    }

    public final PuzzleSkill getType() {
        return this.type;
    }

    public final SkillParameter findEffect(SkillOption option) {
        Object found;
        Intrinsics.checkNotNullParameter(option, "option");
        Iterator iterator = ((Iterable)this.effects).iterator();

        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            Object element = iterator.next();
            SkillParameter it = (SkillParameter)element;
            if (it.getOption() == option) {
                found = element;
                break;
            }
        } while(true);

        // Null when no entry has the option; otherwise the first entry with it is returned.
        return (SkillParameter)found;
    }

    /**
     * Same as findEffect.
     */
    public final SkillParameter getParameter(SkillOption option) {
        return findEffect(option);
    }

    public final List<SkillParameter> getEffects() {
        return this.effects;
    }

    public final Integer getTurnCount() {
        return this.turnCount;
    }

    public final void setTurnCount(Integer turnCount) {
        this.turnCount = turnCount;
    }

    public final void sortEffects() {
        List effects = this.effects;
        // A list of zero or one entry is already in order.
        if (effects.size() > 1) {
            CollectionsKt.sortWith(effects, new OptionComparator());
        }

    }
}
