// Stand-in for the Google Mobile Ads SDK's (next-gen) internal logger, under the name the project's
// code uses: c = log a warning.
package ads_mobile_sdk;

import android.util.Log;

public final class mt0 {
    private mt0() {
    }

    public static void c(String message) {
        Log.w("Ads", message);
    }
}
