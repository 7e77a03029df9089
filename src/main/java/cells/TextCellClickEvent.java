package cells;

import K4.m_2;

/**
 * Posted by TextCellHolder on a tap; carries the holder so the row can be found.
 */
public final class TextCellClickEvent {

    private final TextCellHolder cell;

    public TextCellClickEvent(TextCellHolder cell) {
        m_2.e(cell, "cell");
        this.cell = cell;
    }

    public final TextCellHolder getCell() {
        return cell;
    }

}
