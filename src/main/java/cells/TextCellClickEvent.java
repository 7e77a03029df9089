/*
 * Event posted when the title of a TextCellHolder is tapped, naming the holder that was tapped.
 */
package cells;

import kotlin.jvm.internal.Intrinsics;

public final class TextCellClickEvent {

    private final TextCellHolder cell;

    public TextCellClickEvent(TextCellHolder cell) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        this.cell = cell;
    }

    public final TextCellHolder getCell() {
        return cell;
    }

}
