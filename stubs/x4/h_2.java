// Stand-in name for kotlin.collections.ArraysKt, as the project's code calls it.
package x4;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class h_2 {
    private h_2() {
    }

    /** sortedWith */
    public static <T> List<T> R(T[] array, Comparator<? super T> comparator) {
        return ArraysKt.sortedWith(array, comparator);
    }

    /** toList */
    public static <T> List<T> T(T[] array) {
        return ArraysKt.toList(array);
    }

    /** toMutableList */
    public static <T> List<T> V(T[] array) {
        return ArraysKt.toMutableList(array);
    }

    /** filterNotNull */
    public static <T> List<T> w(T[] array) {
        return ArraysKt.filterNotNull(array);
    }

    /** getOrNull */
    public static <T> T z(T[] array, int index) {
        return ArraysKt.getOrNull(array, index);
    }
}
