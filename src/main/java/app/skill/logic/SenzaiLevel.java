/*
 * Defines three levels whose integer codes come from a switch in getValue rather than from a
 * stored field. The nested lookup maps a code back to a level.
 */
package app.skill.logic;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SenzaiLevel {
    none,
    senzai6,
    senzai8;

    private static final EnumEntries byValue = EnumEntriesKt.enumEntries(values());
    public static final SenzaiLevel.ValueLookup lookup = new SenzaiLevel.ValueLookup((DefaultConstructorMarker)null);

    /**
     * Codes follow declaration order: none is 0, senzai6 is 1 and senzai8 is 2.
     */
    public final int getValue() {
        int value;
        switch(this) {
            case none:
                value = 0;
                break;
            case senzai6:
                value = 1;
                break;
            case senzai8:
                value = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return value;
    }

    public static final class ValueLookup {

        /**
         * An unmatched code such as 9 falls back to none, so this lookup never returns null.
         */
        public final SenzaiLevel find(int value) {
            SenzaiLevel[] entries = SenzaiLevel.values();
            int index = 0;
            int length = entries.length;

            while(index < length) {
                SenzaiLevel entry = entries[index];
                if (entry.getValue() == value) {
                    return entry;
                }
                index++;
            }

            return SenzaiLevel.none;
        }

        private ValueLookup() {
        }

        public ValueLookup(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
