/*
 * Base for one effect's text. The constructor keeps the effect's type, its non-empty parameters
 * and its turn count. Subclasses build the wording in describe, and getOption looks up a parameter
 * value by option.
 */
package app.lorrania;

import android.content.Context;

import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class EffectItem {
    private final PuzzleSkill type;
    /**
     * Holds only non-empty parameters, in the order copyEffects returns them.
     */
    private final List<SkillParameter> options;
    /**
     * Turn count of the source EffectSet, which may be null.
     */
    private final Integer value;

    public EffectItem(EffectSet createItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");

        this.type = createItem.getType();
        List paramList = createItem.copyEffects();
        this.options = new ArrayList();

        for (Object result : paramList) {
            if (!((SkillParameter) result).isEmpty()) {
                options.add((SkillParameter) result);
            }
        }

        this.value = createItem.getTurnCount();
    }

    public final Integer getValue() {
        return this.value;
    }

    public final PuzzleSkill getType() {
        return this.type;
    }

    public abstract String describe(Context context);

    /**
     * Linear search: when several parameters share the key, the first one wins, and null comes
     * back when none matches.
     */
    public final String getOption(SkillOption key) {
        SkillParameter item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "option");
        Iterator paramIter = this.options.iterator();
        while (true) {
            if (!paramIter.hasNext()) {
                item = null;
                break;
            }

            item = (SkillParameter) paramIter.next();
            if (item.getOption() == key) {
                break;
            }
        }
        return item != null ? item.getValue() : null;
    }
}
