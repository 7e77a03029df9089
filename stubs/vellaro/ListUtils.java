// Stand-in name for kotlin.jvm.internal.TypeIntrinsics (isMutableList), as the project's code calls it.
package vellaro;

import kotlin.jvm.internal.TypeIntrinsics;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isMutableList(Object obj) {
        return TypeIntrinsics.isMutableList(obj);
    }
}
