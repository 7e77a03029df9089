/*
 * Event posted when the clickable title of a TitleCellHolder is tapped, naming the holder that was
 * tapped.
 */
package cells;

import kotlin.jvm.internal.Intrinsics;

public final class TitleCellClickEvent {

    private final TitleCellHolder cell;

    public TitleCellClickEvent(TitleCellHolder cell) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        this.cell = cell;
    }

    public final TitleCellHolder getCell() {
        return cell;
    }

}
