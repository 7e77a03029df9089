// Stand-in name for androidx.lifecycle.viewmodel.CreationExtras (a()=map, b_2=Key, a_3.b=Empty), as app.viewmodel.MutableExtras names it; the build's lifecycle 2.3.1 has no CreationExtras.
package J;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class a_2 {
    private final Map<b_2<?>, Object> map = new LinkedHashMap<>();

    /** map */
    public final Map<b_2<?>, Object> a() {
        return map;
    }

    /** Key */
    public interface b_2<T> {
    }

    /** Empty */
    public static final class a_3 extends a_2 {
        public static final a_3 b = new a_3();

        private a_3() {
        }
    }
}
