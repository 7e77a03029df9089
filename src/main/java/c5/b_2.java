/*
 * Runs a two-argument block with a receiver and either a completion or a scope object, then turns
 * what the block returns or throws into a resumption or a return value. Blocks that are C4.a_2
 * instances are invoked directly through a Function2 cast, and all others go through B4.b_2.d. A
 * result identical to B4.b_2.e() is never resumed and never handed to the scope.
 */
package c5;

import A4.d_2;
import A4.g_2;

import C4.h_2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import W4.C_2;
import W4.H0_2;
import W4.Z0_2;

import kotlinx.coroutines.internal.K_2;
import kotlinx.coroutines.internal.z_2;

public abstract class b_2 {
    public static final void a(Function2 block, Object receiver, d_2 completion) {
        // The old context value from K_2.i is put back by K_2.f in the finally, so both resume
        // calls below happen only after it is restored. A throwing block resumes probe with a
        // failure and returns.
        d_2 probe = h_2.a(completion);
        Object result;
        try {
            g_2 context = probe.getContext();
            Object oldValue = K_2.i(context, null);
            try {
                h_2.b(probe);
                if (!(block instanceof C4.a_2)) {
                    result = B4.b_2.d(block, receiver, probe);
                } else {
                    result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, probe);
                }
            } finally {
                K_2.f(context, oldValue);
            }
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            probe.resumeWith(ResultKt.createFailure(e));
            return;
        }
        if (result != B4.b_2.e()) {
            probe.resumeWith(result);
        }
    }

    public static final Object b(z_2 scope, Object receiver, Function2 block) {
        try {
            Object result;
            try {
                if (!(block instanceof C4.a_2)) {
                    result = B4.b_2.d(block, receiver, scope);
                } else {
                    result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, scope);
                }
            } catch (Throwable e) {
                // Wrapping the throwable in C_2 sends a failing block through scope.r0 like any
                // other result, instead of letting it escape here.
                result = new C_2(e, false, 2, null);
            }
            if (result != B4.b_2.e()) {
                // State H0_2.b returns the marker, a C_2 state throws the throwable it holds, and
                // any other state is unwrapped by H0_2.h.
                Object state = scope.r0(result);
                if (state != H0_2.b) {
                    if (state instanceof C_2) {
                        throw ((C_2) state).a;
                    }
                    return H0_2.h(state);
                }
            }
            return B4.b_2.e();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Object c(z_2 scope, Object receiver, Function2 block) {
        try {
            Object result;
            try {
                if (!(block instanceof C4.a_2)) {
                    result = B4.b_2.d(block, receiver, scope);
                } else {
                    result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, scope);
                }
            } catch (Throwable e) {
                result = new C_2(e, false, 2, null);
            }
            if (result != B4.b_2.e()) {
                Object state = scope.r0(result);
                if (state != H0_2.b) {
                    if (state instanceof C_2) {
                        Throwable cause = ((C_2) state).a;
                        // Unlike b, a C_2 state whose cause is a Z0_2 tied to this same scope is
                        // not thrown. The block's own failure is thrown if it had one, and
                        // otherwise its raw result is returned.
                        if (!(cause instanceof Z0_2) || ((Z0_2) cause).a != scope) {
                            throw cause;
                        }
                        if (result instanceof C_2) {
                            throw ((C_2) result).a;
                        }
                    } else {
                        result = H0_2.h(state);
                    }
                    return result;
                }
            }
            result = B4.b_2.e();
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
