/*
 * Turns a comma-separated solvavik option into a row of display names followed by a granting
 * suffix; with no such option the text is empty.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;
import com.teltatec.damage2.SolvavikInfo;

import java.util.List;

import kotlin.text.StringsKt;

public final class AppendSolvavikItem extends EffectItem {
    public AppendSolvavikItem(EffectSet createItem) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder builder = ExtensionsKt.toStringBuilder("");
        String solvavikStr = this.getOption(SkillOption.solvavik);
        if (solvavikStr != null) {
            // Splits on every comma, keeping empty pieces between adjacent commas.
            List<String> ids = StringsKt.split(solvavikStr, new String[]{","}, false, 0);
            StringBuilder solvavikNames = ExtensionsKt.toStringBuilder("");

            for (String item : ids) {
                // Ids that fromName cannot resolve are skipped, and the remaining names are joined
                // with no separator, each in corner brackets, so two known ids give 「A」「B」を付与.
                SolvavikInfo solvavik = (SolvavikInfo) SolvavikInfo.companion.fromName(item);
                if (solvavik != null) {
                    solvavikNames.append("「" + solvavik.getDisplayName() + "」");
                }
            }

            builder.append(solvavikNames);
            builder.append("を付与");
        }
        String result = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
