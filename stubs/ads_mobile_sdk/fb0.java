// Stand-in for the Google Mobile Ads SDK's (next-gen) internal started-SDK component, under the
// name the project's code uses: the application context and, as u, the SDK's coroutine scope on
// the main thread.
package ads_mobile_sdk;

import W4.O_2;

import android.content.Context;

import java.util.function.Supplier;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

public final class fb0 {
    public final Context context;
    public final Supplier<O_2> u;

    fb0(Context context) {
        this.context = context;
        CoroutineContext scopeContext = CoroutineScopeKt.MainScope().getCoroutineContext();
        O_2 scope = () -> scopeContext;
        this.u = () -> scope;
    }
}
