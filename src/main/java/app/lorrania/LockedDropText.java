/*
 * Describes drops falling in a locked state. Both the turn and element options are needed, and the
 * result is empty if either is missing.
 */
package app.lorrania;

import android.content.Context;

import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import app.common.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

import java.util.List;

public final class LockedDropText extends EffectItem {
    public LockedDropText(EffectSet createItem) {
        super(createItem);
        Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder drop = ExtensionsKt.toStringBuilder("");
        String sb = getOption(SkillOption.turn);
        if (sb != null) {
            String element = getOption(SkillOption.element);
            if (element != null) {
                List<String> ids = StringsKt.split(element, new String[]{","}, false, 0);
                // The element option is a comma-separated id list. When its count equals the
                // number of PalletElement constants it reads 全ドロップ; otherwise describeDropIds
                // formats the ids, with its second parameter left at its default.
                drop.append(sb + "ターンの間、" + (ids.size() == PalletElement.values().length
                        ? "全ドロップ" : ItemTextFormatter.Companion.describeDropIds$default(ItemTextFormatter.Companion, ids, false, 2, null))
                        + "がロック状態で落ちてくる");
            }
        }
        String sb2 = drop.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
