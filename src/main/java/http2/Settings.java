/*
 * Holds up to ten integer settings by id, with a bitmask recording which ids have been set. set
 * writes a value and its bit for ids 0 to 9 and ignores any other id. merge copies every set value
 * from another Settings, overwriting existing ones. The slot getters return a fixed default when
 * their bit is clear.
 */
package http2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Settings {
    public static final Companion companion = new Companion(null);
    private int presentFlags;
    /**
     * Bit n of presentFlags is set exactly when values[n] has been written; size counts those
     * bits.
     */
    private final int[] values = new int[10];

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final int getFifthSlotOrElse(int defaultValue) {
        // Bit 5 is 1 << 5 = 32; the other getters pair index 1 with 2, index 4 with 16 and index 7
        // with 128 the same way.
        if ((this.presentFlags & 32) == 0) {
            return defaultValue;
        }
        return this.values[5];
    }

    public final int getFirstSlotOrDefault() {
        if ((this.presentFlags & 2) != 0) {
            return this.values[1];
        }
        return -1;
    }

    public final int getFourthSlotOrDefault() {
        if ((this.presentFlags & 16) != 0) {
            return this.values[4];
        }
        return Integer.MAX_VALUE;
    }

    public final int getSeventhSlotOrDefault() {
        if ((this.presentFlags & 128) != 0) {
            return this.values[7];
        }
        return 65535;
    }

    /**
     * No isSet check: an unset id reads 0, and an id outside 0 to 9 throws.
     */
    public final int getValue(int id) {
        return this.values[id];
    }

    /**
     * Java masks int shift counts to five bits, so an id of 32 or more wraps around; isSet(33)
     * tests bit 1.
     */
    public final boolean isSet(int id) {
        return ((1 << id) & this.presentFlags) != 0;
    }

    public final void merge(Settings other) {
        Intrinsics.checkNotNullParameter(other, "other");
        int i = 0;
        while (i < 10) {
            int i2 = i + 1;
            // Example: if other has only id 4 set, to 100, this object keeps all its own values
            // except id 4, which becomes 100 and is marked set.
            if (other.isSet(i)) {
                set(i, other.getValue(i));
            }
            i = i2;
        }
    }

    public final Settings set(int id, int value) {
        if (id >= 0 && id < this.values.length) {
            this.presentFlags = (1 << id) | this.presentFlags;
            this.values[id] = value;
        }
        return this;
    }

    public final int size() {
        return Integer.bitCount(this.presentFlags);
    }
}
