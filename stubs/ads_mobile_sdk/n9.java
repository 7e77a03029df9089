// Stand-in for the Google Mobile Ads SDK's (next-gen) internal coroutine body that cancels an
// earlier banner load, under the name the project's code uses.
package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class n9 implements Function2<Object, Object, Object> {
    private final Y4.g_2 job;

    public n9(Y4.g_2 job, Continuation<?> completion) {
        this.job = job;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.job.cancel();
        return Unit.INSTANCE;
    }
}
