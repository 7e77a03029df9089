/*
 * Shortens an amount using Japanese large-number units: 万 for 10,000 and 億 for 100,000,000.
 * formatAmount orders the units by threshold, largest first. It returns the integer quotient with
 * the first unit whose threshold the amount reaches, or the plain number if none is reached.
 */
package app.common;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CountUnit {
    man,
    oku;

    /**
     * Kotlin entries list for the enum; formatAmount reads values() instead.
     */
    private static final EnumEntries values = EnumEntriesKt.enumEntries(values());

    public final String getSuffix() {
        switch (this) {
            case man:
                return "万";
            case oku:
                return "億";
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final long getThreshold() {
        switch (this) {
            case man:
                return 10000L;
            case oku:
                return 100000000L;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

        /**
         * Example: 250,000,000 reaches 億, and 250000000 / 100000000 = 2 gives "2億"; 56,789 gives
         * "5万". 9,999, zero and any negative amount come back unchanged. The quotient is
         * truncated, not rounded, and the units are sorted again on every call.
         */
        public final String formatAmount(long amount) {
            // Largest unit first, so the biggest matching unit is used
            for (CountUnit unit : (List<CountUnit>) ArraysKt.sortedWith(CountUnit.values(), new Comparator() {
                @Override
                public final int compare(Object left, Object right) {
                    // Negating both thresholds turns the ascending compareValues into a descending
                    // order.
                    return ComparisonsKt.compareValues(-((CountUnit) left).getThreshold(), -((CountUnit) right).getThreshold());
                }
            })) {
                long threshold = unit.getThreshold();
                if (amount >= threshold) {
                    return (amount / threshold) + unit.getSuffix();
                }
            }
            return String.valueOf(amount);
        }
    }
}
