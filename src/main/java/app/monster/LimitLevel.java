/*
 * Sorts a level value into three tiers and supplies display data for each tier. The boundary
 * between the second and third tier is not stored here; it is read from
 * MaxLevel.limitOver1.getOptionalLimit(), so changing that value moves the boundary in both
 * forValue and getLimitValue.
 */
package app.monster;

import com.teltatec.damage2.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum LimitLevel {
    normal,
    limitOver1,
    limitOver2;

    public static final LimitLookup companion = new LimitLookup(null);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static final class LimitLookup {
        private LimitLookup() {
        }

        /**
         * Values below 100, including zero and negatives, are normal; values up to the limit
         * inclusive are limitOver1; values above it are limitOver2. With the limit at 110: 99
         * gives normal, 100 and 110 give limitOver1, 111 gives limitOver2. checkNotNull throws if
         * that limit is null.
         */
        public final LimitLevel forValue(int value) {
            if (value < 100) {
                return LimitLevel.normal;
            }
            Integer optionalLimit = MaxLevel.limitOver1.getOptionalLimit();
            Intrinsics.checkNotNull(optionalLimit);
            return value <= optionalLimit.intValue() ? LimitLevel.limitOver1 : LimitLevel.limitOver2;
        }

        public LimitLookup(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns the lowest value of each tier as forValue defines it (1, 100, and limit + 1 = 111),
     * so forValue(getLimitValue()) gives back the same constant.
     */
    public final int getLimitValue() {
        switch (this) {
            case normal:
                return 1;
            case limitOver1:
                return 100;
            case limitOver2: {
                Integer optionalLimit = MaxLevel.limitOver1.getOptionalLimit();
                Intrinsics.checkNotNull(optionalLimit);
                return optionalLimit.intValue() + 1;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Null for normal, so callers must handle a missing colour.
     */
    public final Integer getColorRes() {
        switch (this) {
            case normal:
                return null;
            case limitOver1:
                return Integer.valueOf(R.color.palletWater);
            case limitOver2:
                return Integer.valueOf(R.color.palletWood);
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final boolean isLimited() {
        switch (this) {
            case normal:
                return false;
            case limitOver1:
            case limitOver2:
                return true;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
