// Stand-in name for kotlin.math.MathKt (roundToLong), as the project's code calls it.
package core;

import kotlin.math.MathKt;

public final class MathUtils {
    private MathUtils() {
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }
}
