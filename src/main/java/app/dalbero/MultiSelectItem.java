/*
 * Wraps a skill option with its choosable data and the items the user has picked, for a search
 * screen that treats each entry through SearchEntry. The picked list can be swapped at any time,
 * and a short summary of it is built on demand. copy() returns an entry with its own lists, so
 * later changes to one entry's lists do not show in the other.
 */
package app.dalbero;

import app.effect.SkillOption;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import ui.select.SelectItem;

public final class MultiSelectItem implements SearchEntry {

    private final SkillOption option;

    private final List dataList;

    private List selectedList;

    public MultiSelectItem(SkillOption option, List dataList, List selectedList) {
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(selectedList, "selectedList");
        this.option = option;
        this.dataList = dataList;
        this.selectedList = selectedList;
    }

    public final void setSelectedList(List newSelectedList) {
        Intrinsics.checkNotNullParameter(newSelectedList, "newSelectedList");
        selectedList = newSelectedList;
    }

    /**
     * Builds the summary from the picked count: zero gives a fixed placeholder, one gives that
     * item's own text, and more gives the count plus a fixed suffix, so three picks yield "3"
     * followed by that suffix.
     */
    public final String getSummaryText() {
        int size = this.selectedList.size();
        if (size < 1)
            return "未設定";
        if (size == 1) {
            // Assumes every picked element is a SelectItem; any other element type fails this
            // cast.
            return ((SelectItem) selectedList.get(0)).getText();
        }
        return size + "項目選択中";
    }

    public final List getSelectedList() {
        return selectedList;
    }

    @Override
    public SkillOption getOptionType() {
        return option;
    }

    @Override
    public SearchEntry copy() {
        // Both lists are rebuilt with toList, so the copy holds its own lists while sharing the
        // elements and the option.
        return new MultiSelectItem(getOptionType(), CollectionsKt.toList((Iterable) this.dataList), CollectionsKt.toList((Iterable) this.selectedList));
    }

    @Override
    public boolean isEmpty() {
        // Empty means nothing is picked; the choosable data is not consulted.
        return this.selectedList.isEmpty();
    }

}
