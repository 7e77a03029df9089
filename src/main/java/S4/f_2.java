/*
 * Joins KProperty with Function0, exposing get() as the no-argument read.
 */
package S4;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public interface f_2 extends KProperty, Function0 {
    Object get();
}
