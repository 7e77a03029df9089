/*
 * A named percentage parsed from text of the form name:value, with a mutable flag marking whether
 * it applies. Companion.parse splits on the colon. It returns null unless there are exactly two
 * parts and the second parses as a double. RateList parses each comma-separated entry this way and
 * reads the flag when combining rates.
 */
package app.common;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.List;

public final class Rate implements Serializable {
    public static final Companion Companion = new Companion(null);
    private static final String DELIMITER = ":";
    /**
     * Starts false, so a freshly parsed rate does not apply until setFlag(true).
     */
    private boolean flag;
    private final String name;
    private final double value;

    private Rate(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public Rate(String name, double value, DefaultConstructorMarker defaultConstructorMarker) {
        this(name, value);
    }

    public final String getName() {
        return this.name;
    }

    public final double getValue() {
        return this.value;
    }

    public final boolean isFlag() {
        return this.flag;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    this();
}

        public final Rate parse(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            // Example: "L:35" gives name L and value 35.0. "a:b:c" has three parts and "x:" has an
            // empty value, so both give null. ":5" is accepted with an empty name.
            List splits = StringsKt.split(text, new String[]{Rate.getDelimiter()}, false, 0);
            if (splits.size() != 2) {
                return null;
            }
            Double valueAsDouble = StringsKt.toDoubleOrNull((String) splits.get(1));
            if (valueAsDouble == null) {
                return null;
            }
            return new Rate((String) splits.get(0), valueAsDouble.doubleValue(), null);
        }
    }

    public static final String getDelimiter() {
        return DELIMITER;
    }
}
