/*
 * Builds one text block from a list of skill effects, held in a StringBuilder that the constructor
 * fills and that build can refill later. build clears the text and passes each effect to
 * appendEntry. For its text, appendEntry prefers the value of a manualDescription setting and
 * falls back to DescriptionFactory. Entries are joined with line breaks, and the skipNextSeparator
 * flag carries from one call to the next so that some types run straight into the entry after
 * them. If every entry yields nothing, the text becomes a fixed placeholder.
 */
package app.selravex;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import com.teltatec.damage2.ls.LsType;
import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import app.effect.SkillOptionValue;

public final class DescriptionBuilder {
    /**
     * Set after an entry whose type ends without a full stop. The next non-empty entry clears it
     * instead of adding a line break, and build resets it so nothing carries over from an earlier
     * run.
     */
    private boolean skipNextSeparator;
    private final StringBuilder text;

    public DescriptionBuilder(List<? extends SkillEffect> originData, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(originData, "originData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.text = ExtensionsKt.toStringBuilder("");
        build(context, originData);
    }

    private final void appendEntry(SkillEffect entry, Context context) {
        Object obj;
        String result = null;
        // Linear scan for the first settings value whose option is manualDescription; obj is left
        // null when there is none.
        Iterator it = ((Iterable) entry.getSettings()).iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((SkillOptionValue) obj).getOption() == SkillOption.manualDescription) {
                    break;
                }
            }
        }
        SkillOptionValue manualEntry = (SkillOptionValue) obj;
        if (manualEntry != null) {
            result = manualEntry.getValue();
        }
        String finalEntry = result;
        // The factory is asked only when there is no manual value. An empty manual value therefore
        // suppresses the entry instead of falling back. A skipped entry leaves both the text and
        // skipNextSeparator untouched.
        if ((finalEntry == null && (finalEntry = DescriptionFactory.FACTORY.create(entry, context)) == null) || finalEntry.isEmpty()) {
            return;
        }
        // No separator goes before the first text. For example, two default-type entries A and B
        // give "A。\nB。", while a Banmen76 entry A followed by B gives "AB。".
        if (this.text.length() > 0) {
            if (!this.skipNextSeparator) {
                this.text.append("\n");
            } else {
                this.skipNextSeparator = false;
            }
        }
        this.text.append(finalEntry);

        // These types get no full stop and run on into the next entry without a line break
        LsType type = entry.getType();
        switch (type) {
            case Banmen76:
                this.skipNextSeparator = true;
                break;
            case FixPuzzleTime:
                this.skipNextSeparator = true;
                break;
            case NoFallDrops:
                this.skipNextSeparator = true;
                break;
            case otikonYoti:
                this.skipNextSeparator = true;
                break;
            default:
                this.text.append("。");

                break;
        }

    }

    public final StringBuilder getText() {
        return this.text;
    }

    public final void build(Context context, List<? extends SkillEffect> originData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(originData, "originData");
        // Clearing the text and the flag lets build be called again on the same instance without
        // mixing in the previous result.
        StringsKt.clear(this.text);
        this.skipNextSeparator = false;

        for (SkillEffect entry : originData) {
            appendEntry(entry, context);
        }
        // Reached both for an empty list and for one where every entry was skipped.
        if (this.text.length() == 0) {
            this.text.append("無し");
        }
    }
}
