/*
 * Describes a drop-destroying effect built from convertExceptBaseElement, a comma-separated list
 * of level ids. It works out which PalletElement levels are not in that list, then compares
 * adjusted counts to choose a wording: the remaining levels named directly, or the listed ids
 * followed by 以外の. ElementEqualsPredicate does the removal and describeDropIds formats whichever
 * list is chosen. A missing option gives 全ドロップを破壊, and a list that covers every level gives an
 * empty string.
 */
package app.lorrania;

import android.content.Context;

import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import app.common.ExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ExceptDropText extends EffectItem {
    public ExceptDropText(EffectSet createItem) {
        super(createItem);
        Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder drop = ExtensionsKt.toStringBuilder("");
        String id = getOption(SkillOption.convertExceptBaseElement);
        if (id != null) {
            List<String> splitTrimmed = StringsKt.split(id, new String[]{","}, false, 0);
            if (splitTrimmed != null) {
                PalletElement[] elements = PalletElement.values();
                // Every level is turned into its string form so that it can be compared with the
                // text ids taken from the option.
                Collection arrayList = new ArrayList<>(elements.length);
                for (PalletElement palletElement : elements) {
                    arrayList.add(String.valueOf(palletElement.getLevel()));
                }
                List exceptIds = CollectionsKt.toMutableList(arrayList);
                // Each listed id removes all entries equal to it. An id that matches no level
                // leaves exceptIds unchanged, but it still counts toward value2.
                for (String expect : splitTrimmed) {
                    CollectionsKt.removeAll(exceptIds, new ElementEqualsPredicate(expect));
                }
                // value counts the remaining levels and value2 counts the listed ids. Both may be
                // lowered by the checks below before they are compared.
                int value = ((Collection) exceptIds).size();
                int value2 = ((Collection) splitTrimmed).size();
                if (value != 0) {
                    // A complete group of entries is counted as a single one.
                    Iterator iterator = PalletElement.LOOKUP.getCoreElements().iterator();
                    // The loop leaves early as soon as a core element is missing from the list.
                    // Only when every core element is present does it reach the end and subtract
                    // 4.
                    do {
                        if (!iterator.hasNext()) {
                            value -= 4;
                            break;
                        }
                    } while (exceptIds.contains(String.valueOf(((PalletElement) iterator.next()).getLevel())));
                    Iterator iterator2 = PalletElement.LOOKUP.getCoreElements().iterator();
                    do {
                        if (!iterator2.hasNext()) {
                            value2 -= 4;
                            break;
                        }
                    } while (splitTrimmed.contains(String.valueOf(((PalletElement) iterator2.next()).getLevel())));
                    String str;
                    // The remaining levels are named directly only when the adjusted count is
                    // above zero and not larger than the listed count, so a tie favours the direct
                    // form. If the adjustment brings value to zero or below, the 以外の form is used.
                    if (value > 0 && value <= value2) {
                        str = ItemTextFormatter.Companion.describeDropIds(exceptIds, false);
                    } else {
                        drop.append(ItemTextFormatter.Companion.describeDropIds(splitTrimmed, false));
                        str = "以外の";
                    }
                    drop.append(str);
                    drop.append("ドロップを破壊");
                }
                String sb = drop.toString();
                Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
                return sb;
            }
        }
        return "全ドロップを破壊";
    }
}
