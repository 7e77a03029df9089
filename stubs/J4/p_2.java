// Stand-in name for kotlin.jvm.functions.Function2, as the project's code calls it.
package J4;

import kotlin.jvm.functions.Function2;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
}
