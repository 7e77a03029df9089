// Stand-in name for kotlin.reflect.KClass, as the project's code calls it.
package S4;

import kotlin.reflect.KClass;

public interface b_2<T> extends KClass<T> {
}
