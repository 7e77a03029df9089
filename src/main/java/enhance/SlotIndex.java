/*
 * Immutable holder for a single int slot index.
 */
package enhance;

public final class SlotIndex {
    private final int index;

    public SlotIndex(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
