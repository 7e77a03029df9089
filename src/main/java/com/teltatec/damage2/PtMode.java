/*
 * Defines the three party modes, each tied to a fixed integer code: solo is 0, multi2 is 1 and
 * multi3 is 2. fromCode maps a code back to its mode.
 */
package com.teltatec.damage2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PtMode {
    solo(0),
    multi2(1),
    multi3(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int code;

    PtMode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Scans values() in order. A code with no matching mode, such as 3 or -1, returns null
         * rather than throwing.
         */
        public final PtMode fromCode(int code) {
            for (PtMode mode : PtMode.values()) {
                if (mode.getCode() == code) {
                    return mode;
                }
            }
            return null;
        }
    }
}
