// Stand-in name for kotlin.collections.MapsKt, as the project's code calls it.
package x4;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class E_2 {
    private E_2() {
    }

    /** mapCapacity */
    public static int c(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** emptyMap */
    public static <K, V> Map<K, V> f() {
        return MapsKt.emptyMap();
    }

    /** toMap */
    public static <K, V> Map<K, V> n(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }

    /** toMutableMap */
    public static <K, V> Map<K, V> p(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }
}
