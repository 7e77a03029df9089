/*
 * Value button that adds a fixed delta to a decimal string, plus a nested transform that
 * normalises such strings and can floor them at zero. Both pass input through
 * truncateDecimalString then toLongOrNull, and format numeric output with formatDecimalString.
 */
package app.listpicker;

import java.util.Objects;

import kotlin.text.StringsKt;

import app.common.ExtensionsKt;

public final class OffsetItem implements ValueItem {
    private final long delta;

    public OffsetItem(long delta) {
        this.delta = delta;
    }

    @Override
    public String apply(String value) {
        Long parsed;
        String truncated;
        // Any null step (null input, truncation giving null, or a non-integer string) falls back
        // to zero plus delta; e.g. delta 100 on a string parsing to 250 gives 350 before
        // formatting.
        long longValue = (value == null || (truncated = ExtensionsKt.truncateDecimalString(value)) == null || (parsed = StringsKt.toLongOrNull(truncated)) == null) ? this.delta : parsed.longValue() + this.delta;
        String formatDecimalString = ExtensionsKt.formatDecimalString(String.valueOf(longValue));
        Objects.requireNonNull(formatDecimalString);
        return formatDecimalString;
    }

    @Override
    public String getTitle() {
        String formatDecimalString = ExtensionsKt.formatDecimalString(String.valueOf(this.delta));
        Objects.requireNonNull(formatDecimalString);
        // Only positive deltas get a '+' prefix; zero and negative deltas use the formatted string
        // as is.
        if (this.delta > 0) {
            return "+" + formatDecimalString;
        }
        return formatDecimalString;
    }

    public static final class ClampTransform implements ValueTransform {

        private final boolean allowNegative;

        public ClampTransform(boolean allowNegative) {
            this.allowNegative = allowNegative;
        }

        @Override
        public String transform(String str) {
            String truncated;
            Long parsed;
            // Null or unparseable input yields null, not a fallback number.
            if (str == null || (truncated = ExtensionsKt.truncateDecimalString(str)) == null || (parsed = StringsKt.toLongOrNull(truncated)) == null) {
                return null;
            }
            long longValue = parsed.longValue();
            if (longValue < 0 && !this.allowNegative) {
                // This literal is returned without passing through formatDecimalString.
                return "0";
            }
            return ExtensionsKt.formatDecimalString(String.valueOf(longValue));
        }
    }
}
