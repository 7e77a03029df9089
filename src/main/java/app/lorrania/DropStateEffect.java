/*
 * Describes curing an undeletable-drop state. It also exposes cure data through CureDescriber,
 * where most queries are handed to CureDescriberHelper with this object as the source.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import game.condition.CureDescriber;

import java.util.ArrayList;
import java.util.List;

public final class DropStateEffect extends EffectItem implements CureDescriber {
    /**
     * Set only through removeEffect and read back through getCount.
     */
    private int count;
    /**
     * Starts empty and is returned by reference from getEntries, so every caller shares the same
     * list.
     */
    private List items = new ArrayList();

    public DropStateEffect(EffectSet effectSet) {
        super(effectSet);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(effectSet, "createItem");
    }

    @Override
    public List getEffects() {
        return CureDescriber.CureDescriberHelper.getCureKinds(this);
    }

    @Override
    public void removeEffect(int i) {
        // Stores the argument as the count rather than removing anything from the entries list.
        this.count = i;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public String getOptionValue(int i, SkillOption skillOption) {
        return CureDescriber.CureDescriberHelper.getOptionValue(this, i, skillOption);
    }

    @Override
    public List getEntries() {
        return this.items;
    }

    @Override
    public PuzzleSkill getKindAt(int i) {
        return CureDescriber.CureDescriberHelper.getKindAt(this, i);
    }

    @Override
    public int getLength() {
        return CureDescriber.CureDescriberHelper.getCount(this);
    }

    @Override
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        String captured;
        String turn = null;
        // Text from the cure helper takes priority. The turn option is only consulted when the
        // helper returns null.
        if ((captured = this.getCachedDescription()) != null) {
           turn = captured;
        } else {
            final StringBuilder buffer = ExtensionsKt.toStringBuilder("");
            String turnString = getOption(SkillOption.turn);
            // With no turn option, the buffer stays empty and the description is the empty string.
            if (turnString != null) {
                buffer.append("消せないドロップ状態を");
                // A turn value of exactly "999" gives the full-recovery phrase. Any other value,
                // e.g. "3", gives that count followed by the per-turn recovery phrase.
                buffer.append(kotlin.jvm.internal.Intrinsics.areEqual(turnString, "999") ? "全回復" : turnString + "ターン回復");
            }
            turn = buffer.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(turn, "toString(...)");
        }

        return turn;
    }

    public String getCachedDescription() {
        return CureDescriber.CureDescriberHelper.describeCure(this);
    }
}
