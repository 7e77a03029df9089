/*
 * Describes an effect that stops the listed drops from being cleared. Text appears only when both
 * the element list and the turn option are set; otherwise the result is empty.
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

public final class ElementRemovalText extends EffectItem {
    public ElementRemovalText(EffectSet createItem) {
        super(createItem);
        Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder drop = ExtensionsKt.copyToStringBuilder("");
        String element = getOption(SkillOption.element);
        String sb = getOption(SkillOption.turn);
        if (element != null && sb != null) {
            drop.append(sb + "ターンの間、");
            List<String> ids = StringsKt.split(element, new String[]{","}, false, 0);
            // When the number of ids equals the number of PalletElement constants, the text reads
            // 全ドロップ; only the counts are compared. Otherwise describeDropIds formats the ids, and
            // the $default call with mask 2 leaves its second parameter at the declared default,
            // so the false passed here is not used.
            drop.append((ids.size() == PalletElement.values().length
                    ? "全ドロップ" : ItemTextFormatter.Companion.describeDropIds$default(ItemTextFormatter.Companion, ids, false, 2, null))
                    + "が消せなくなる");
        }
        String sb2 = drop.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
