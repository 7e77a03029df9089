/*
 * TextCondition that also carries a MatchType mode, starting at MatchType.all, and copies it along
 * with text and comparison.
 */
package app.selector;

import kotlin.jvm.internal.Intrinsics;

import app.evolution.repo.SkillEffect;

import com.teltatec.damage2.MatchType;

public final class ModeCondition extends TextCondition {
    private MatchType mode;

    public ModeCondition(final SkillEffect valuesDataManager) {
        super(valuesDataManager);
        Intrinsics.checkNotNullParameter(valuesDataManager, "valuesDataManager");
        this.mode = MatchType.all;
    }

    @Override
    public Condition copy() {
        // The copy is rebuilt from the same manager, so its option is read again from
        // getManager().getOption() rather than taken from this instance.
        final ModeCondition condition = new ModeCondition(this.getManager());
        condition.setText(this.getText());
        condition.setComparison(this.getComparison());
        condition.mode = this.mode;
        return condition;
    }

    public final MatchType getMode() {
        return this.mode;
    }

    public final void setMode(final MatchType mode) {
        Intrinsics.checkNotNullParameter(mode, "<set-?>");
        this.mode = mode;
    }
}
