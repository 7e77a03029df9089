/*
 * Builds description text for a leader-skill effect from a SkillEffect. The constructor copies the
 * effect's settings into an ItemParams. Each append method asks LeaderSkillText for one piece of
 * text built from those params and adds it to a StringBuilder the caller supplies. Subclasses
 * implement describe() by writing their own lead text and then calling appendAll or only the
 * pieces they need, so every piece reads the same settings.
 */
package app.selravex;

import app.effect.SkillEffect;
import app.effect.SkillOption;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractDescription {
    /**
     * Built once in the constructor and never replaced; the append methods, the option getters and
     * subclasses through getParams all read this one instance.
     */
    private final ItemParams params;

    public AbstractDescription(SkillEffect skillEffect) {
        Intrinsics.checkNotNullParameter(skillEffect, "createItem");
        this.params = new ItemParams(skillEffect);
    }

    // Uses true for the flag when bit 2 of the mask is set
    public static void appendCondition$default(AbstractDescription skillEffectDescription, StringBuilder sb, boolean z, int i, Object obj) {
        // The trailing Object must be null or the call throws UnsupportedOperationException; with
        // a mask of 0 the caller's z is passed through unchanged.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: appendStringCondition");
        }
        if ((i & 2) != 0) {
            z = true;
        }
        skillEffectDescription.appendCondition(sb, z);
    }

    public final void appendPrefix(StringBuilder sb) {
        Intrinsics.checkNotNullParameter(sb, "desc");
        // Guard text goes first when present; a null result adds nothing.
        String prefix = LeaderSkillText.companion.buildGuardText(this.params);
        if (prefix != null) {
            sb.append(prefix);
        }
    }

    public final void appendDefault(StringBuilder sb) {
        Intrinsics.checkNotNullParameter(sb, "desc");
        // Same describe call as appendPostfix but with true instead of false; the result is
        // appended without a null check.
        sb.append(LeaderSkillText.companion.describe(this.params, true));
    }

    public final void appendSuffix(StringBuilder sb) {
        Intrinsics.checkNotNullParameter(sb, "desc");
        // The multiple-power text is added only when LeaderSkillText returns a non-null value.
        String suffix = LeaderSkillText.companion.buildMultiplePowerText(this.params);
        if (suffix != null) {
            sb.append(suffix);
        }
    }

    public final void appendPostfix(StringBuilder sb) {
        Intrinsics.checkNotNullParameter(sb, "desc");
        sb.append(LeaderSkillText.companion.describe(this.params, false));
    }

    public final void appendCondition(StringBuilder sb, boolean z) {
        Intrinsics.checkNotNullParameter(sb, "desc");
        // The boolean is forwarded to buildConditionText unchanged, and a null result adds
        // nothing.
        String condition = LeaderSkillText.companion.buildConditionText(this.params, z);
        if (condition != null) {
            sb.append(condition);
        }
    }

    public final void appendAll(StringBuilder sb) {
        Intrinsics.checkNotNullParameter(sb, "desc");
        appendPrefix(sb);
        // Passing false with mask 2 still reaches appendCondition with z set to true, so appendAll
        // always asks for the condition text with true, between the prefix and the postfix.
        appendCondition$default(this, sb, false, 2, null);
        appendPostfix(sb);
    }

    /**
     * The text of the effect.
     */
    public abstract String describe();

    public final ItemParams getParams() {
        return this.params;
    }

    public final String getFirstIntCondition() {
        // Returns the first comma-separated part unparsed, e.g. "3,4" gives "3"; it returns null
        // when IntCondition is not set.
        List<String> splitList = this.params.getSplitList(SkillOption.IntCondition);
        if (splitList != null) {
            return CollectionsKt.getOrNull(splitList, 0);
        }
        return null;
    }

    public final String getOption(SkillOption skillOption) {
        Intrinsics.checkNotNullParameter(skillOption, "option");
        // The raw stored string, with no splitting or number parsing.
        return this.params.getRaw(skillOption);
    }
}
