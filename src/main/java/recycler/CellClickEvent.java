/*
 * Posted by a CellViewHolder when its row is tapped; CellAdapter looks up the item from the
 * holder's adapter position.
 */
package recycler;

import kotlin.jvm.internal.Intrinsics;

public final class CellClickEvent {
    private final CellViewHolder cell;

    public CellClickEvent(CellViewHolder cell) {
        super();
        Intrinsics.checkNotNullParameter(cell, "cell");
        this.cell = cell;
    }

    public final CellViewHolder getCell() {
        return this.cell;
    }

}
