/*
 * Describes a multi-color simultaneous-attack condition. describe() collects the drop elements
 * whose element option holds a positive integer. It then classifies that set, together with the
 * IntCondition counts, as a single-drop case, six normal colors, five core colors, one color, or
 * any other mix, and writes the matching lead phrase. Finally it passes the builder to appendAll
 * for the shared prefix, condition and postfix text.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ColorDropDescription extends AbstractDescription {
    public ColorDropDescription(SkillEffect skillEffect) {
        super(skillEffect);
        Intrinsics.checkNotNullParameter(skillEffect, "createItem");
    }

    public String describe() {
        String str;
        StringBuilder sb = ExtensionsKt.toStringBuilder("");
        String firstIntCondition = getFirstIntCondition();
        // With no IntCondition nothing is written at all, not even the shared parts from
        // appendAll.
        if (firstIntCondition == null) {
            return "";
        }
        ArrayList<PalletElement> arrayList = new ArrayList<>();
        // Elements keep the order getElementOptions yields, and that order becomes the label order
        // in the mixed-color branch.
        for (SkillOption skillOption : SkillOption.Companion.getElementOptions()) {
            PalletElement element = PalletElement.LOOKUP.fromElementOp(skillOption);
            if (element != null && getParams().getIntOrZero(skillOption) > 0) {
                arrayList.add(element);
            }
        }
        boolean isSixColors = false;
        // The six-color flag needs exactly six elements with every normal element among them; the
        // loop sets it only when the iterator runs out without a miss.
        if (arrayList.size() == 6) {
            Iterator<PalletElement> it2 = PalletElement.LOOKUP.getNormalElements().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    isSixColors = true;
                    break;
                } else if (!arrayList.contains(it2.next())) {
                    break;
                }
            }
        }
        boolean isFiveColors = false;
        // The same test for five colors: exactly five elements that include every core element.
        if (arrayList.size() == 5) {
            Iterator<PalletElement> it3 = PalletElement.LOOKUP.getCoreElements().iterator();
            while (true) {
                if (!it3.hasNext()) {
                    isFiveColors = true;
                    break;
                } else if (!arrayList.contains(it3.next())) {
                    break;
                }
            }
        }
        List<Integer> intList = getParams().getIntList(SkillOption.IntCondition);
        boolean isSingleDrop = false;
        // Two consecutive counts (e.g. 3,4) describe an exact count rather than a minimum
        boolean isRange = false;
        if (intList != null) {
            Integer first;
            // Counts as a single drop only when the list is exactly [1]; [2] or [1,2] do not
            // qualify.
            isSingleDrop = intList.size() == 1 && (first = CollectionsKt.firstOrNull(intList)) != null && first.intValue() == 1;
            if (intList.size() == 2 && CollectionsKt.last(intList).intValue() - CollectionsKt.first(intList).intValue() == 1) {
                isRange = true;
            }
        }
        // Branch order matters: an IntCondition of exactly 1 takes the drop-pallet wording even
        // when six or five colors are set.
        if (isSingleDrop) {
            String dropText = LeaderSkillText.companion.buildDropPalletText(getParams(), false);
            if (dropText == null) {
                dropText = "";
            }
            sb.append(dropText);
            sb.append("ドロップを消すと");
        } else if (isSixColors) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(firstIntCondition);
            sb2.append("色(回復含む)");
            // For example "4" without a range gives "4色(回復含む)以上同時攻撃で". A count of "6" or a range
            // such as "4,5" leaves out 以上 because the count is then exact.
            if (!Intrinsics.areEqual(firstIntCondition, "6") && !isRange) {
                str = "以上";
            } else {
                str = "";
            }
            sb2.append(str);
            sb2.append("同時攻撃で");
            sb.append(sb2.toString());
        } else if (isFiveColors) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(firstIntCondition);
            sb3.append('色');
            // Mirrors the six-color branch, with "5" as the count that needs no 以上.
            if (!Intrinsics.areEqual(firstIntCondition, "5") && !isRange) {
                str = "以上";
            } else {
                str = "";
            }
            sb3.append(str);
            sb3.append("同時攻撃で");
            sb.append(sb3.toString());
        } else if (arrayList.size() == 1) {
            // With one element only its label and the fixed phrase are written; the count is
            // ignored.
            sb.append(((PalletElement) CollectionsKt.first(arrayList)).getLabel() + "ドロップを消すと");
        } else {
            for (PalletElement palletElement : arrayList) {
                sb.append(palletElement.getLabel());
            }
            // The count comes from the first comma-separated part; if it is not an integer, only
            // the labels are written before appendAll.
            Number count = StringsKt.toIntOrNull(firstIntCondition);
            if (count != null) {
                // For example, three labels with count "3" end in "の同時攻撃で", while count "2" gives
                // "の中から2色以上同時攻撃で".
                if (count.intValue() == arrayList.size()) {
                    sb.append("の同時攻撃で");
                } else {
                    sb.append("の中から" + firstIntCondition + '色' + (!isRange ? "以上" : "") + "同時攻撃で");
                }
            }
        }
        // Runs in every branch once an IntCondition exists.
        appendAll(sb);
        String sb4 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb4, "toString(...)");
        return sb4;
    }
}
