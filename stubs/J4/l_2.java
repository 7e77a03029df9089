// Stand-in name for kotlin.jvm.functions.Function1, as the project's code calls it.
package J4;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
}
