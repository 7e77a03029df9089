/*
 * Describes effects that scale with each matching clear: the drop-pallet text is followed by a
 * count phrase chosen from the effect's LsType, and then by the shared parts from appendAll.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import com.teltatec.damage2.ls.LsType;
import kotlin.jvm.internal.Intrinsics;

public final class MultipleLineDescription extends AbstractDescription {
    public MultipleLineDescription(SkillEffect skillEffect) {
        super(skillEffect);
        Intrinsics.checkNotNullParameter(skillEffect, "createItem");
    }

    private final String countSuffix() {
        // MultipleCross and MultipleL get fixed cross and L-shape phrases. For
        // multipleByDropIntJustValue, IntCondition "0" gives "を消すたびに", "5" gives "の5個消し1個につき", and
        // a missing value gives "".
        LsType type = getParams().getType();
        switch (type) {
            case MultipleCross:
                return "の5個十字消し1個につき";
            case MultipleL:
                return "の5個L字消し1個につき";
            case multipleByDropIntJustValue:
                String option = getOption(SkillOption.IntCondition);
                if (option == null) {
                    return "";
                }
                return Intrinsics.areEqual(option, "0") ? "を消すたびに" : "の" + option + "個消し1個につき";
            default:
                return "";
        }
    }

    public String describe() {
        StringBuilder sb = ExtensionsKt.toStringBuilder("");
        String dropText = LeaderSkillText.companion.buildDropPalletText(getParams(), false);
        // The count phrase only follows drop text; without drop text both are skipped and only the
        // appendAll parts remain.
        if (dropText != null) {
            sb.append(dropText);
            sb.append(countSuffix());
        }
        appendAll(sb);
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
