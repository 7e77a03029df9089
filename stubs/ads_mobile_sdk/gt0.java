// Stand-in for the Google Mobile Ads SDK's (next-gen) internal holder of the started SDK, under the
// name the project's code uses: a = the holder, b = whether the SDK was stopped.
package ads_mobile_sdk;

import android.content.Context;

public final class gt0 {
    public static final gt0 a = new gt0();
    /** The stand-in has no way to stop the SDK, so this stays false. */
    public static volatile boolean b;
    private volatile fb0 component;

    private gt0() {
    }

    /** Called by MobileAds.initialize; a second start keeps the first component. */
    public synchronized void start(Context applicationContext) {
        if (this.component == null) {
            this.component = new fb0(applicationContext);
        }
    }

    /** The started SDK, or IllegalStateException(message) before MobileAds.initialize. */
    public fb0 a(String message) {
        fb0 started = this.component;
        if (started == null) {
            throw new IllegalStateException(message);
        }
        return started;
    }
}
