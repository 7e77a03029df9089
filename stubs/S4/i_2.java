// Stand-in name for kotlin.reflect.KProperty, as the project's code calls it.
package S4;

import kotlin.reflect.KProperty;

public interface i_2<V> extends KProperty<V> {
}
