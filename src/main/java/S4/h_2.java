/*
 * A KProperty read with two arguments through i; c returns a two-argument a_2.
 */
package S4;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public interface h_2 extends KProperty, Function2 {
    a_2 c();
    Object i(Object first, Object second);

    public interface a_2 extends d_2, Function2 {
    }
}
