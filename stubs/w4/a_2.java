// Stand-in name for kotlin.ExceptionsKt, as the project's code calls it.
package w4;

import kotlin.ExceptionsKt;

public final class a_2 {
    private a_2() {
    }

    /** addSuppressed */
    public static void a(Throwable target, Throwable exception) {
        ExceptionsKt.addSuppressed(target, exception);
    }
}
