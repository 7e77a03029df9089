/*
 * Event posted by SeekBarCellHolder when a drag ends or a step button changes the value; it holds
 * the holder and the real value, already offset by the row's minimum.
 */
package cells;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarChangeEvent {

    private final SeekBarCellHolder cell;

    private final int position;

    public SeekBarChangeEvent(SeekBarCellHolder cell, int position) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        this.cell = cell;
        this.position = position;
    }

    public final SeekBarCellHolder getCell() {
        return cell;
    }

    public final int getPosition() {
        return position;
    }

}
