/*
 * Turns a bind-cure effect into display text. describe first asks CureDescriberHelper.describeCure
 * for a text and returns it when non-null; otherwise it builds the sentence from the turn option
 * alone. The CureDescriber methods hand this object to the helper, and turnCount and items are the
 * state reached through removeEffect, getCount and getEntries.
 */
package app.lorrania;

import android.content.Context;
import game.condition.CureDescriber;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.skill.data.SkillOption;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.common.ExtensionsKt;

public final class BindStatusDescription extends EffectItem implements CureDescriber {
    @Override
    public List getEffects() {
        return CureDescriber.CureDescriberHelper.getCureKinds(this);
    }

    @Override
    public void removeEffect(int value) {
        this.turnCount = value;
    }

    @Override
    public int getCount() {
        return this.turnCount;
    }

    @Override
    public String getOptionValue(int turn, SkillOption option) {
        return CureDescriber.CureDescriberHelper.getOptionValue(this, turn, option);
    }

    @Override
    public List getEntries() {
        return this.items;
    }

    @Override
    public PuzzleSkill getKindAt(int index) {
        return CureDescriber.CureDescriberHelper.getKindAt(this, index);
    }

    @Override
    public int getLength() {
        return CureDescriber.CureDescriberHelper.getCount(this);
    }

    @Override
    public String describe(Context context) {
        String statusText = this.getStatusText();
        if (statusText != null) {
            return statusText;
        } else {
            StringBuilder sb = ExtensionsKt.copyToStringBuilder("");
            String turn = this.getOption(SkillOption.turn);
            // Without a turn option the builder stays empty and describe returns an empty string;
            // with turn "3" the result is "バインド状態を3ターン回復".
            if (turn != null) {
                String text = "バインド状態を";
                // "999" turns means a full recovery
                if (Intrinsics.areEqual(turn, "999")) {
                    text = text + "全回復";
                } else {
                    text = text + turn + "ターン回復";
                }

                sb.append(text);
            }

            String result = sb.toString();
            return result;
        }
    }

    public String getStatusText() {
        return CureDescriber.CureDescriberHelper.describeCure(this);
    }

    private int turnCount;
    private List items = new ArrayList();

    public BindStatusDescription(EffectSet createItem) {
        super(createItem);
    }
}
