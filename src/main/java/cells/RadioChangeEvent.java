/*
 * Event posted by RadioCellHolder when the user changes its selection, carrying the holder,
 * whether the first (on) button is checked, and the checked index, so a subscriber can tell which
 * row changed and to what.
 */
package cells;

import kotlin.jvm.internal.Intrinsics;

public final class RadioChangeEvent {

    private final RadioCellHolder holder;

    private final boolean checked;

    private final int position;

    public RadioChangeEvent(RadioCellHolder holder, boolean checked, int position) {
        Intrinsics.checkNotNullParameter(holder, "cell");
        this.holder = holder;
        this.checked = checked;
        this.position = position;
    }

    public final RadioCellHolder getHolder() {
        return this.holder;
    }

    public final int getPosition() {
        return this.position;
    }

    public final boolean isChecked() {
        return this.checked;
    }

}
