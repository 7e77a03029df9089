// Stand-in name for kotlin.collections.CollectionsKt, as the project's code calls it.
package x4;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class n_2 {
    private n_2() {
    }

    /** removeAll(predicate) */
    public static <T> boolean C(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    /** filterNotNull */
    public static <T> List<T> K(Iterable<? extends T> iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }

    /** first */
    public static <T> T N(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** firstOrNull */
    public static <T> T O(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** getOrNull */
    public static <T> T P(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** last */
    public static <T> T X(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** lastOrNull */
    public static <T> T Y(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** listOf(element) */
    public static <T> List<T> d(T element) {
        return CollectionsKt.listOf(element);
    }

    /** sortedWith */
    public static <T> List<T> h0(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** sumOfDouble */
    public static double i0(Iterable<Double> iterable) {
        return CollectionsKt.sumOfDouble(iterable);
    }

    /** emptyList */
    public static <T> List<T> j() {
        return CollectionsKt.emptyList();
    }

    /** sumOfInt */
    public static int j0(Iterable<Integer> iterable) {
        return CollectionsKt.sumOfInt(iterable);
    }

    /** lastIndex */
    public static <T> int l(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** listOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> m(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** toList */
    public static <T> List<T> n0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** mutableListOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> o(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /** toMutableList */
    public static <T> List<T> p0(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /** throwCountOverflow */
    public static void r() {
        CollectionsKt.throwCountOverflow();
    }

    /** toSet */
    public static <T> Set<T> r0(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** collectionSizeOrDefault */
    public static <T> int t(Iterable<? extends T> iterable, int defaultValue) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultValue);
    }

    /** sort */
    public static <T extends Comparable<? super T>> void w(List<T> list) {
        CollectionsKt.sort(list);
    }

    /** sortWith */
    public static <T> void x(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
