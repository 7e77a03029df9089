// Stand-in name for kotlin.jvm.internal.Intrinsics (compare(int, int)), as the project's code calls it.
package comparison;

import kotlin.jvm.internal.Intrinsics;

public final class IntegerCompare {
    private IntegerCompare() {
    }

    public static int compare(int thisVal, int anotherVal) {
        return Intrinsics.compare(thisVal, anotherVal);
    }
}
