// Stand-in name for kotlin.jvm.functions.Function0, as the project's code calls it.
package J4;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
}
