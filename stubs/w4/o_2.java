// Stand-in name for kotlin.ResultKt, as the project's code calls it.
package w4;

import kotlin.ResultKt;

public final class o_2 {
    private o_2() {
    }

    /** createFailure */
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** throwOnFailure */
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
