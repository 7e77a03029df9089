/*
 * Builds the Japanese text for locking the drops listed in the element option. When the
 * comma-separated list has exactly as many entries as PalletElement has constants, the text says
 * all drops; otherwise the ids are worded by describeDropIds. Without the option the result is an
 * empty string.
 */
package app.lorrania;

import android.content.Context;

import app.skill.EffectSet;
import app.skill.data.SkillOption;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;

import java.util.List;

import kotlin.text.StringsKt;

public final class LockDropsDescription extends EffectItem {

    public LockDropsDescription(EffectSet createItem) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        String option = getOption(SkillOption.element);
        String str;
        if (option != null) {
            List splitBy = StringsKt.split(option, new String[]{","}, false, 0);
            // Only the entry count is compared, not which ids are listed, so any list of full
            // length is worded as all drops.
            str = (splitBy.size() == PalletElement.values().length
                    ? "全ドロップ" : ItemTextFormatter.Formatter.describeDropIds$default(ItemTextFormatter.Companion, splitBy, false, 2, null))
                    + "をロック";
        } else {
            str = "";
        }
        return str;
    }
}
