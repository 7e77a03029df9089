/*
 * Holds what CardAdapter shows: the item mode, an optional row count that splits the parent's
 * height evenly, a count value and the ListItem list. The list is stored as given, not copied, so
 * holders that toggle or remove items change it for every reader. Serializing the config also
 * serializes that list and its items.
 */
package app.skill.logic;

import java.io.Serializable;
import java.util.List;

public final class SelectionConfig implements Serializable {
    private final Integer rowCount;
    private final int count;
    private final List<ListItem> dataList;
    private final ItemMode mode;
    public SelectionConfig(ItemMode itemMode, int count, Integer num, List<ListItem> dataList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemMode, "mode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.mode = itemMode;
        this.count = count;
        this.rowCount = num;
        this.dataList = dataList;
    }

    public final List<ListItem> getDataList() {
        return this.dataList;
    }

    public final int getCount() {
        return this.count;
    }


    public final ItemMode getMode() {
        return this.mode;
    }

    public final Integer getRowCount() {
        return this.rowCount;
    }
}
