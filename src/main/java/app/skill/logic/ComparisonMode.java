/*
 * Defines four comparison modes, each with a fixed integer code and an operator symbol for
 * display. The nested lookup turns a stored code back into its constant, and symbol() gives the
 * text shown for a mode.
 */
package app.skill.logic;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ComparisonMode {
    none(0),
    equal(1),
    over(2),
    under(3);

    private static final EnumEntries byValue = EnumEntriesKt.enumEntries(values());
    private final int value;
    /**
     * Shared lookup instance that callers use to reach find(); for example, lookup.find(2) gives
     * over.
     */
    public static final ComparisonMode.ValueLookup lookup = new ComparisonMode.ValueLookup((DefaultConstructorMarker)null);

    private ComparisonMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * none maps to an empty string so nothing is shown for it. The default branch cannot be
     * reached with these four constants and exists only to keep the switch exhaustive.
     */
    public final String symbol() {
        String symbol;
        switch(this) {
            case none:
                symbol = "";
                break;
            case equal:
                symbol = "=";
                break;
            case over:
                symbol = ">=";
                break;
            case under:
                symbol = "<=";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return symbol;
    }

    public static final class ValueLookup {

        /**
         * Scans every constant and compares its code. A code outside 0 to 3, such as 7, gives
         * null, so callers must handle a missing mode.
         */
        public final ComparisonMode find(int value) {
            ComparisonMode[] entries = ComparisonMode.values();
            int index = 0;
            int length = entries.length;

            while(index < length) {
                ComparisonMode entry = entries[index];
                if (entry.getValue() == value) {
                    return entry;
                }
                index++;
            }

            return null;
        }

        private ValueLookup() {
        }

        public ValueLookup(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
