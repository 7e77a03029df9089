/*
 * Value button that adds a signed delta to a plain integer string, with two nested helpers: a
 * StringProvider that prefixes non-negative integers with a full-width plus sign, and a
 * ValueTransform that bounds integers. Unlike OffsetItem, input is parsed straight with
 * toLongOrNull, with no decimal truncation or reformatting.
 */
package app.listpicker;

import app.common.CountUnit;
import app.common.StringProvider;

import kotlin.text.StringsKt;

public final class RangeItem implements ValueItem {
    private final long delta;

    public RangeItem(long delta) {
        this.delta = delta;
    }

    @Override
    public String apply(String value) {
        Long parsed;
        // Null or non-integer input falls back to the delta alone; e.g. "5" with delta -10 gives
        // "-5".
        return String.valueOf(((value == null || (parsed = StringsKt.toLongOrNull(value)) == null) ? this.delta : parsed.longValue() + this.delta));
    }

    @Override
    public String getTitle() {
        // The magnitude is formatted by CountUnit and the sign added here, so a zero delta is
        // shown with '-'.
        String formatted = CountUnit.Companion.formatAmount(Math.abs(this.delta));
        if (this.delta > 0) {
            return "+" + formatted;
        }
        return "-" + formatted;
    }

    public static final class SignedFormatter implements StringProvider {
        @Override
        public String format(Object item) {
            // The item must be a String; any other type throws ClassCastException.
            return formatSigned((String) item);
        }

        public String formatSigned(String str) {
            Long parsed = StringsKt.toLongOrNull(str);
            if (parsed != null) {
                long longValue = parsed.longValue();
                // Non-negative values, zero included, get the full-width plus, e.g. "0" becomes
                // "＋0"; non-integer strings come back unchanged.
                if (longValue >= 0) {
                    return "＋" + longValue;
                }
                return String.valueOf(longValue);
            }
            return str;
        }
    }

    // Clamps to [min, max]; negative values are also limited to -max
    public static final class RangeClamp implements ValueTransform {

        private final boolean allowNegative;

        private final Long max;

        private final Long min;

        public RangeClamp(boolean allowNegative, Long max, Long min) {
            this.allowNegative = allowNegative;
            this.max = max;
            this.min = min;
        }

        public RangeClamp(boolean allowNegative, Long max, Long min, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // When bit 4 of defaultsMask is set, min is replaced with null; the marker is ignored.
            this(allowNegative, max, (defaultsMask & 4) != 0 ? null : min);
        }

        @Override
        public String transform(String str) {
            // Checks run in order and the first match wins: null or unparseable gives null, a
            // disallowed negative gives min if min is positive else "0", then below min, above max
            // and below -max each return that bound.
            if (str == null) {
                return null;
            }
            Long parsed = StringsKt.toLongOrNull(str);
            if (parsed == null) {
                return null;
            }
            long longValue = parsed.longValue();
            if (longValue < 0 && !this.allowNegative) {
                Long minValue = this.min;
                // E.g. allowNegative false with min 5: "-3" becomes "5"; with min null it becomes
                // "0".
                return (minValue == null || minValue.longValue() <= 0) ? "0" : this.min.toString();
            }
            Long lower = this.min;
            if (lower != null && longValue < lower.longValue()) {
                return this.min.toString();
            }
            Long upper = this.max;
            if (upper != null && longValue > upper.longValue()) {
                return this.max.toString();
            }
            Long bound = this.max;
            // A value inside all bounds returns the original string, not a reformatted number, so
            // "007" stays "007"; e.g. max 100 with allowNegative true turns "-250" into "-100".
            return (bound == null || longValue >= (-bound.longValue())) ? str : String.valueOf(-this.max.longValue());
        }
    }
}
