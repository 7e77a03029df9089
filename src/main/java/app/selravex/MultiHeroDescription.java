/*
 * Writes the lead "<drops>を同時にN個以上つなげて消すと" from the drop-pallet text and the first IntCondition
 * part, then adds the shared prefix, condition and postfix through appendAll.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import kotlin.jvm.internal.Intrinsics;

public final class MultiHeroDescription extends AbstractDescription {
    public MultiHeroDescription(SkillEffect skillEffect) {
        super(skillEffect);
        Intrinsics.checkNotNullParameter(skillEffect, "createItem");
    }

    public String describe() {
        StringBuilder sb = ExtensionsKt.toStringBuilder("");
        String dropText = LeaderSkillText.companion.buildDropPalletText(getParams(), true);
        String firstIntCondition = getFirstIntCondition();
        // Both parts are required; if either is missing the lead is skipped but appendAll still
        // runs. For example, IntCondition "5" gives "を同時に5個以上つなげて消すと".
        if (!(dropText == null || firstIntCondition == null)) {
            sb.append(dropText);
            sb.append("を同時に" + firstIntCondition + "個以上つなげて消すと");
        }
        appendAll(sb);
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
