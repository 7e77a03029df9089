/*
 * Describes strengthening of the drops listed in the comma-separated element option, or nothing
 * when that option is missing.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

import java.util.List;

import kotlin.text.StringsKt;

public final class StrengthenDropItem extends EffectItem {
    public StrengthenDropItem(EffectSet createItem) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder builder = ExtensionsKt.toStringBuilder("");
        String dropStr = this.getOption(SkillOption.element);
        if (dropStr != null) {
            // Ids are counted as split, without removing duplicates.
            List<String> ids = StringsKt.split(dropStr, new String[]{","}, false, 0);
            // Exactly six ids read as 全ドロップ, e.g. "0,1,2,3,4,5" gives 全ドロップを強化. Any other count,
            // including the single empty id from an empty option, goes to ItemTextFormatter.
            String resultStr = ids.size() == 6 ? "全ドロップ" : ItemTextFormatter.Formatter.describeDropIds$default(ItemTextFormatter.Companion, ids, false, 2, null);
            builder.append("" + resultStr + "を強化");
        }
        String result = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
