/*
 * Holds one enemy part's gauge: a fixed start value and maximum, a currentMax set from the start
 * value by EnemyShieldState.updateGuard, and a current HP that damage writes.
 */
package app.damage;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class PartsGauge {
    private final long startHp;
    private final long maxHp;
    private long currentMax;
    private long currentHp;
    @NonNull
    private final String partsName;

    public final long getStartHp() {return this.startHp;}

    public final long getMaxHp() {return this.maxHp;}

    public final long getCurrentMax() {return this.currentMax;}

    public final long getCurrentHp() {return this.currentHp;}

    @NonNull
    public final String getPartsName() {return this.partsName;}

    /**
     * The start value comes before the maximum in the argument order. currentMax begins at the
     * start value and currentHp at the maximum, which is also the value resetHp restores.
     */
    public PartsGauge(@NonNull String partsName, long startHp, long maxHp) {
        Intrinsics.checkNotNullParameter(partsName, "partsName");
        this.partsName = partsName;
        this.startHp = startHp;
        this.maxHp = maxHp;
        this.currentMax = startHp;
        this.currentHp = maxHp;
    }

    public final void resetHp() {
        this.currentHp = this.maxHp;
    }

    public final void setCurrentMax(long currentMax) { this.currentMax = currentMax; }

    public final void setCurrentHp(long currentHp) { this.currentHp = currentHp; }
}
