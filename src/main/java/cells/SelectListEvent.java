package cells;

import java.util.List;

import K4.m_2;

/**
 * Posted by SegmentCellHolder when the grid selection changes. Carries the cell and the list as
 * given.
 */
public final class SelectListEvent {

    private final SegmentCellHolder cell;

    private final List selectedList;

    public SelectListEvent(SegmentCellHolder cell, List selectedList) {
        m_2.e(cell, "cell");
        m_2.e(selectedList, "selectedList");
        this.cell = cell;
        this.selectedList = selectedList;
    }

}
