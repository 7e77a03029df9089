/*
 * Defines three comparison modes (greater, less, equal), each with a fixed integer id. The id is
 * exposed through getLevel, and the shared lookup object uses it to resolve a constant from a
 * stored number. matches applies the mode to a pair of values, and getLabel gives the text shown
 * for each mode.
 */
package com.teltatec.damage2;

import app.common.IdProvider;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum CompareOperator implements IdProvider {
    greater(0),
    less(1),
    equal(2);
    
    private static final EnumEntries<CompareOperator> entries;
    public static final CompareOperatorLookup lookup;
    /**
     * Id returned by getLevel and matched by the lookup. Here it equals each constant's
     * declaration order: 0, 1 and 2.
     */
    private final int value;

    /**
     * Resolves constants for the enum. getColumnType hands over all constants, and the helper
     * scans them by getLevel.
     */
    public static final class CompareOperatorLookup implements EnumLookup {
        private CompareOperatorLookup() {
        }

        @Override
        public CompareOperator[] getColumnType() {
            return CompareOperator.values();
        }

        @Override
        public CompareOperator findByValue(Integer num) {
            return (CompareOperator) EnumLookupHelper.findByIntValue(this, num);
        }
    }

    @Override
    public int getLevel() {
        return this.value;
    }

    /**
     * Both ordered modes are inclusive. greater holds when checkValue is at least needValue: need
     * 5 and check 5 gives compareTo 0, so true, while need 5 and check 4 gives 1, so false. less
     * holds when checkValue is at most needValue. needValue must be non-null for these two modes
     * because compareTo is called on it. equal uses a null-safe equals.
     */
    public final boolean matches(Comparable needValue, Comparable checkValue) {
        switch (this) {
            case greater:
                if (needValue.compareTo(checkValue) <= 0) {
                    return true;
                }
                return false;
            case less:
                if (needValue.compareTo(checkValue) >= 0) {
                    return true;
                }
                return false;
            case equal:
                return Intrinsics.areEqual((Object) needValue, (Object) checkValue);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getLabel() {
        switch (this) {
            case greater:
                return "以上";
            case less:
                return "以下";
            case equal:
                return "のみ";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private CompareOperator(int value) {
        this.value = value;
    }

    static {
        // Runs after the constants exist, so values() already holds all three.
        entries = EnumEntriesKt.enumEntries(values());
        lookup = new CompareOperatorLookup();
    }
}
