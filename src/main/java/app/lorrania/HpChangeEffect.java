/*
 * Describes an HP change whose wording depends on the type option. A percent type reads a
 * percentage value and phrases it as a reduction, while a constant type reads an integer and
 * phrases it as the value HP becomes.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.puzzle.ReduceType;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class HpChangeEffect extends EffectItem {
    public HpChangeEffect(EffectSet effectSet) {
        super(effectSet);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(effectSet, "createItem");
    }

    @Override
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        final StringBuilder sb = ExtensionsKt.toStringBuilder("");
        final ReduceType byValue = ReduceType.companion.fromName(getOption(SkillOption.type));
        // Both a missing and an unrecognised type name give the empty string before any value is
        // read.
        if (byValue == null) {
            return "";
        }
        String str;
        StringBuilder sb2;
        String option;
        switch (byValue) {
            // With percentValue 30 this yields the HP prefix, then 30, then the percent-reduction
            // suffix.
            case percent:
                option = getOption(SkillOption.percentValue);
                // A missing value leaves the text empty, as does any type other than the two
                // handled.
                if (option == null) {
                    break;
                }
                sb2 = new StringBuilder();
                sb2.append("HPが");
                sb2.append(option);
                str = "%減少";
                sb.append(sb2.append(str).toString());
                break;
            // Constant uses intValue and the "becomes" wording, so HP is set to that value rather
            // than reduced by it.
            case constant:
                option = getOption(SkillOption.intValue);
                if (option == null) {
                    break;
                }
                sb2 = new StringBuilder();
                sb2.append("HPが");
                sb2.append(option);
                str = "になる";
                sb.append(sb2.append(str).toString());
                break;
            default:
                break;
        }
        final String string = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
