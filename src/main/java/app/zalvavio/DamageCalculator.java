package app.zalvavio;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.common.CommonUtils;

import java.util.Comparator;

public final class DamageCalculator {
    /**
     * Orders TempSaveDamageInfo entries by attack position. compareValues puts null before any
     * value, and other types fail the cast.
     */
    public static final class ValueComparator implements Comparator {
        @Override // java.util.Comparator
        public final int compare(Object o, Object o1) {
            return ComparisonsKt.compareValues(((TempSaveDamageInfo) o).getAttackPosition(), ((TempSaveDamageInfo) o1).getAttackPosition());
        }
    }

    // Rounds a value to a long; negative results are limited to -maxNegativeValue.
    static final class ClampToLong extends Lambda implements Function1 {
        final long $maxNegativeValue;

        ClampToLong(long maxNegativeValue) {
            super(1);
            this.$maxNegativeValue = maxNegativeValue;
        }

        /**
         * Positive results pass through; with maxNegativeValue 100, -250.4 becomes -100 and 42.6
         * becomes 43.
         */
        public final Long mapToLong(double value) {
            long roundHalfUpLong = CommonUtils.roundHalfUpLong(value);
            if (roundHalfUpLong >= 0) {
                return Long.valueOf(roundHalfUpLong);
            }
            return Long.valueOf(-Math.min(this.$maxNegativeValue, -roundHalfUpLong));
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            // Any Number is widened to double first, so longs beyond 2^53 can lose precision.
            return mapToLong(((Number) obj).doubleValue());
        }
    }
}
