// Stand-in name for kotlin.jvm.internal.Intrinsics (checkParameter = checkNotNullParameter), as the project's code calls it.
package vellaro;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterChecks {
    private ParameterChecks() {
    }

    /** checkNotNullParameter */
    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
