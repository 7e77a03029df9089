/*
 * Defines three selection modes with integer codes 0 to 2, plus a lookup that turns a stored code
 * back into its constant.
 */
package app.skill.logic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SelectMode {
    none(0),
    only(1),
    exclude(2);

    private static final EnumEntries byValue = EnumEntriesKt.enumEntries(values());
    private final int value;
    public static final SelectMode.ValueLookup lookup = new SelectMode.ValueLookup((DefaultConstructorMarker)null);

    private SelectMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class ValueLookup {

        /**
         * Scans every constant for a matching code. An unknown code such as 5 gives null rather
         * than none, unlike the SenzaiLevel lookup, which falls back to a default.
         */
        public final SelectMode find(int value) {
            SelectMode[] entries = SelectMode.values();
            int index = 0;
            int length = entries.length;

            while(index < length) {
                SelectMode entry = entries[index];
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
