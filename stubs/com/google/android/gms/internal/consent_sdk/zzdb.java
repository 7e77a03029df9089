// Stand-in for an internal helper of Google's User Messaging Platform, under the name the project's
// consent/ConsentConfig uses: zza = whether this device is a test device by itself, i.e. an
// emulator. The flag (ConsentConfig passes true) does not change the check here.
package com.google.android.gms.internal.consent_sdk;

import android.os.Build;

public final class zzdb {
    private zzdb() {
    }

    public static boolean zza(boolean flag) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for");
    }
}
