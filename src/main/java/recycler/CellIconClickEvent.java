/*
 * Posted by a CellViewHolder when its right icon is tapped; CellAdapter resolves the item and
 * calls onItemTapped.
 */
package recycler;

import kotlin.jvm.internal.Intrinsics;

public final class CellIconClickEvent {
    private final CellViewHolder cell;

    public CellIconClickEvent(CellViewHolder cell) {
        super();
        Intrinsics.checkNotNullParameter(cell, "cell");
        this.cell = cell;
    }

    public final CellViewHolder getCell() {
        return this.cell;
    }

}
