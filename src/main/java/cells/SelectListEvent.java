/*
 * Event posted by SegmentCellHolder when its grid selection changes, holding that holder and the
 * grid's default selection list, never null.
 */
package cells;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectListEvent {

    private final SegmentCellHolder cell;

    private final List selectedList;

    public SelectListEvent(SegmentCellHolder cell, List selectedList) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(selectedList, "selectedList");
        this.cell = cell;
        this.selectedList = selectedList;
    }

}
