// Stand-in name for kotlin.coroutines.jvm.internal.SuspendLambda, as the project's code calls it
// (only in ads/banner/ShowBannerAdContinuation): create takes and gives the A4.d_2 name of
// Continuation.
package C4;

import A4.d_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class l_2 extends SuspendLambda implements d_2<Object> {
    protected l_2(int arity, d_2 completion) {
        super(arity, completion);
    }

    public abstract d_2 create(Object value, d_2 completion);
}
