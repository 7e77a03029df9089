// Stand-in name for kotlin.reflect.KCallable, as the project's code calls it.
package S4;

import kotlin.reflect.KCallable;

public interface a_2<R> extends KCallable<R> {
}
