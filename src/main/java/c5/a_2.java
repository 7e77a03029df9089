/*
 * Starts a continuation with Unit through i_2.b, either one passed in or one built by B4.b_2
 * helpers from a block, its receiver and a completion. If any step throws, a reports the throwable
 * to the completion and rethrows it.
 */
package c5;

import A4.d_2;

import kotlinx.coroutines.internal.i_2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class a_2 {
    /**
     * Resumes the completion with a failed Result before rethrowing e unchecked, so the completion
     * and the caller both receive the same throwable.
     */
    private static final void a(d_2 completion, Throwable e) {
        Result.Companion companion = Result.Companion;
        completion.resumeWith(ResultKt.createFailure(e));
        throw sneakyThrow(e);
    }

    public static final void b(d_2 continuation, d_2 completion) {
        try {
            d_2 intercepted = B4.b_2.c(continuation);
            Result.Companion companion = Result.Companion;
            i_2.b(intercepted, Unit.INSTANCE);
        } catch (Throwable e) {
            a(completion, e);
        }
    }

    public static final void c(Function2 block, Object receiver, d_2 completion) {
        try {
            d_2 intercepted = B4.b_2.c(B4.b_2.a(block, receiver, completion));
            Result.Companion companion = Result.Companion;
            i_2.b(intercepted, Unit.INSTANCE);
        } catch (Throwable e) {
            a(completion, e);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
