// Stand-in name for kotlin.math.MathKt, as the project's code calls it.
package N4;

import kotlin.math.MathKt;

public final class a_2 {
    private a_2() {
    }

    /** roundToInt(Double) */
    public static int c(double value) {
        return MathKt.roundToInt(value);
    }

    /** roundToInt(Float) */
    public static int d(float value) {
        return MathKt.roundToInt(value);
    }
}
