/*
 * Serializable value holder for three lists, a maximum level, a flag and an optional integer.
 * Every field is set once in the constructor and only read afterwards. equals and hashCode cover
 * all six fields and compare the lists by their own equality, so two instances built from equal
 * contents are equal and hash alike.
 */
package app.charlist;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class TransFormCharInfo implements Serializable {
    /**
     * Nullable; hasIndexOfLoopFromEnd tells whether one was given.
     */
    private final Integer indexOfLoopFromEnd;
    private final boolean isSenzaiExpansion;
    private final List solvavikList;
    private final int maxLv;
    private final List transFormNoList;
    private final List types;

    /**
     * The lists are stored as passed, without copying, so later changes by the caller show through
     * here and change hashCode.
     */
    public TransFormCharInfo(List transFormNoList, List types, List solvavikList, int maxLv, boolean isSenzaiExpansion, Integer indexOfLoopFromEnd) {
        Intrinsics.checkNotNullParameter(transFormNoList, "transFormNoList");
        Intrinsics.checkNotNullParameter(types, "types");
        Intrinsics.checkNotNullParameter(solvavikList, "solvavikList");
        this.transFormNoList = transFormNoList;
        this.types = types;
        this.solvavikList = solvavikList;
        this.maxLv = maxLv;
        this.isSenzaiExpansion = isSenzaiExpansion;
        this.indexOfLoopFromEnd = indexOfLoopFromEnd;
    }

    public final Integer getIndexOfLoopFromEnd() {
        return this.indexOfLoopFromEnd;
    }

    public final List getSolvavikList() {
        return this.solvavikList;
    }

    public final int getMaxLv() {
        return this.maxLv;
    }

    public final List getTransFormNoList() {
        return this.transFormNoList;
    }

    public final List getTypes() {
        return this.types;
    }

    public final boolean hasIndexOfLoopFromEnd() {
        return this.indexOfLoopFromEnd != null;
    }

    @Override
    public int hashCode() {
        // Folds the fields in a fixed order with multiplier 31, and a null index adds 0. It uses
        // the same fields equals compares, which keeps equal objects hashing alike.
        int iHashCode = ((((((((this.transFormNoList.hashCode() * 31) + this.types.hashCode()) * 31) + this.solvavikList.hashCode()) * 31) + Integer.hashCode(this.maxLv)) * 31) + Boolean.hashCode(this.isSenzaiExpansion)) * 31;
        Integer num = this.indexOfLoopFromEnd;
        return iHashCode + (num == null ? 0 : num.hashCode());
    }

    public final boolean isSenzaiExpansion() {
        return this.isSenzaiExpansion;
    }

    @Override
    public String toString() {
        return "TransFormBaseChar(transFormNoList=" + this.transFormNoList + ", types=" + this.types + ", solvavikList=" + this.solvavikList + ", maxLv=" + this.maxLv + ", isSenzaiExpansion=" + this.isSenzaiExpansion + ", indexOfLoopFromEnd=" + this.indexOfLoopFromEnd + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransFormCharInfo)) {
            return false;
        }
        TransFormCharInfo transFormCharInfo = (TransFormCharInfo) other;
        if (!Intrinsics.areEqual(this.transFormNoList, transFormCharInfo.transFormNoList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.types, transFormCharInfo.types)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.solvavikList, transFormCharInfo.solvavikList)) {
            return false;
        }
        if (this.maxLv != transFormCharInfo.maxLv) {
            return false;
        }
        // The flag is compared directly, and the index through areEqual, which treats two nulls as
        // equal and otherwise compares Integer values.
        return this.isSenzaiExpansion == transFormCharInfo.isSenzaiExpansion && Intrinsics.areEqual(this.indexOfLoopFromEnd, transFormCharInfo.indexOfLoopFromEnd);
    }
}
