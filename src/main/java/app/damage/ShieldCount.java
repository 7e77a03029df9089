/*
 * Counts the remaining layers of an enemy shield. Each layer starts at initialValue, currentValue
 * tracks damage within the current layer, and guardValue stays fixed.
 */
package app.damage;

/**
 * シールド回数管理オブジェクト。
 */
public final class ShieldCount {
    private final long initialValue;
    private final long guardValue;
    private int count;
    private long currentValue;

    public final long getGuardValue() {return this.guardValue;}

    public final long getInitialValue() {return this.initialValue;}

    public final long getCurrentValue() {return this.currentValue;}

    public final int getCount() {return this.count;}

    public final boolean isExhausted() {return this.count <= 0;}

    /**
     * Each broken layer refills to initialValue, so damage beyond the layer is not carried into
     * the next one.
     */
    public final void consumeOne() {
        --this.count;
        this.currentValue = this.initialValue;
    }

    /**
     * A value of zero or below is ignored. The count can drop below zero, which isExhausted still
     * treats as exhausted; for example, 2 minus 3 gives -1.
     */
    public final void consumeCount(int remainingCount) {
        if (remainingCount <= 0) {
            return;
        }

        this.count -= remainingCount;
        this.currentValue = this.initialValue;
    }

    public final void setCurrentValue(long currentValue) { this.currentValue = currentValue; }

    public ShieldCount(long initialValue, long guardValue, int count) {
        super();
        this.initialValue = initialValue;
        this.guardValue = guardValue;
        this.count = count;
        this.currentValue = initialValue;
    }
}
