// Stand-in name for kotlin.jvm.functions.Function1, as the project's code calls it.
package function;

import kotlin.jvm.functions.Function1;

public interface ContextFunction<P1, R> extends Function1<P1, R> {
}
