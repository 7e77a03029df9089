/*
 * Immutable snapshot of a selection screen: the search keyword, the selected type index and the
 * list's saved scroll state. equals and hashCode cover all three fields, so two states match only
 * if their Parcelable scroll states are equal by that object's own equals.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcelable;

public final class SelectScreenState {
    private final String keyword;
    private final int selectedTypeIndex;
    private final Parcelable lastScrollState;

    /**
     * keyword must not be null or this throws; the scroll state may be null.
     */
    public SelectScreenState(String keyword, int selectedTypeIndex, Parcelable lastScrollState) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.keyword = keyword;
        this.selectedTypeIndex = selectedTypeIndex;
        this.lastScrollState = lastScrollState;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final Parcelable getLastScrollState() {
        return this.lastScrollState;
    }

    public final int getSelectedTypeIndex() {
        return this.selectedTypeIndex;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectScreenState)) {
            return false;
        }
        SelectScreenState other = (SelectScreenState) obj;
        if (!Intrinsics.areEqual(this.keyword, other.keyword)) {
            return false;
        }
        if (this.selectedTypeIndex != other.selectedTypeIndex) {
            return false;
        }
        return Intrinsics.areEqual(this.lastScrollState, other.lastScrollState);
    }

    public int hashCode() {
        // Combines with the usual multiplier of 31; keyword "", index 2 and no scroll state give
        // (0*31+2)*31+0 = 62.
        int iHashCode = ((this.keyword.hashCode() * 31) + Integer.hashCode(this.selectedTypeIndex)) * 31;
        Parcelable parcelable = this.lastScrollState;
        return iHashCode + (parcelable == null ? 0 : parcelable.hashCode());
    }

    public String toString() {
        return "DungeonSelectScreenState(keyword=" + this.keyword + ", selectedTypeIndex=" + this.selectedTypeIndex + ", lastScrollState=" + this.lastScrollState + ')';
    }
}
