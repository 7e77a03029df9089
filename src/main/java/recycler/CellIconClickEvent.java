package recycler;

import K4.m_2;

/**
 * Posted when the right icon is clicked. It carries the holder that was clicked.
 */
public final class CellIconClickEvent {
    private final CellViewHolder cell;

    public CellIconClickEvent(CellViewHolder cell) {
        super();
        m_2.e(cell, "cell");
        this.cell = cell;
    }

    public final CellViewHolder getCell() {
        return this.cell;
    }

}
