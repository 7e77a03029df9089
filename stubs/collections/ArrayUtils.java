// Stand-in name for kotlin.collections.ArraysKt, as the project's code calls it.
package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> toMutableList(T[] array) {
        return ArraysKt.toMutableList(array);
    }
}
