package cells;

import K4.m_2;

/**
 * Posted by TitleCellHolder on a tap; carries the holder so the row can be found.
 */
public final class TitleCellClickEvent {

    private final TitleCellHolder cell;

    public TitleCellClickEvent(TitleCellHolder cell) {
        m_2.e(cell, "cell");
        this.cell = cell;
    }

    public final TitleCellHolder getCell() {
        return cell;
    }

}
