/*
 * A KProperty read through one target argument; c returns a one-argument a_2.
 */
package S4;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface g_2 extends KProperty, Function1 {
    a_2 c();
    Object get(Object target);

    public interface a_2 extends d_2, Function1 {
    }
}
