// Stand-in name for kotlin.comparisons.ComparisonsKt, as the project's code calls it.
package z4;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    /** compareBy(vararg selectors) */
    @SafeVarargs
    public static <T> Comparator<T> b(Function1<? super T, ? extends Comparable<?>>... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    /** compareValues */
    public static <T extends Comparable<?>> int d(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
