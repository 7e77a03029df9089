/*
 * Turns an awakening-invalid cure effect into display text. The text from
 * CureDescriberHelper.describeCure wins when non-null; only otherwise is a sentence built from the
 * turn option. The CureDescriber methods delegate to the helper with this object, whose turnCount
 * and items are exposed through getCount and getEntries and set through removeEffect.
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

public final class InvalidStatusDescription extends EffectItem implements CureDescriber {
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
            StringBuilder sb = ExtensionsKt.toStringBuilder("");
            String turn = this.getOption(SkillOption.turn);
            // No turn option leaves the result empty; turn "2" gives "覚醒無効状態を2ターン回復".
            if (turn != null) {
                String text = "覚醒無効状態を";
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

    public InvalidStatusDescription(EffectSet createItem) {
        super(createItem);
    }
}
