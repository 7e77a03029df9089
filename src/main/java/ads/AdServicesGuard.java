/*
 * Runs a caller-supplied function on a Context and turns a missing ad-services class into a debug
 * log and a null result instead of a crash. One shared instance is exposed, and callers must
 * accept null as a possible result.
 */
package ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

public final class AdServicesGuard {
    public static final AdServicesGuard instance = new AdServicesGuard();

    private AdServicesGuard() {
    }

    public final Object invokeSafely(Context context, String tag, Function1 manager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(manager, "manager");
        try {
            // Only NoClassDefFoundError is caught; any other error or exception thrown by the
            // function reaches the caller.
            return manager.invoke(context);
        } catch (NoClassDefFoundError e) {
            Log.d(tag, "Unable to find adservices code, check manifest for uses-library tag, version=" + AdServicesVersion.instance.getVersion());
            return null;
        }
    }
}
