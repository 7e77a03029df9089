/*
 * Builds an immutable consent setup that records whether the device counts as a test device and a
 * debug geography value. ConfigBuilder keeps the application context and decides testDevice in
 * build: it is true when zzdb.zza(true) returns true, when the id from zzct.zza(context) is in
 * testDeviceIds, or when forceTestDevice is set.
 */
package consent;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzct;
import com.google.android.gms.internal.consent_sdk.zzdb;

import java.util.ArrayList;
import java.util.List;

public class ConsentConfig {

    private final boolean testDevice;
    private final int debugGeography;

    ConsentConfig(boolean testDevice, ConfigBuilder configBuilder, ConfigBuildMarker marker) {
        this.testDevice = testDevice;
        // Reads the builder's private value through the static accessor, since the outer class
        // cannot name the builder's field directly.
        this.debugGeography = ConfigBuilder.getDebugGeography(configBuilder);
    }

    public int getDebugGeography() {
        return this.debugGeography;
    }

    public boolean getTestDevice() {
        return this.testDevice;
    }

    public static class ConfigBuilder {
        private boolean forceTestDevice;
        private final Context context;
        private final List testDeviceIds = new ArrayList();
        /**
         * Starts at 0 and is copied as it is by build.
         */
        private int debugGeography = 0;

        public ConfigBuilder(Context context) {
            // Keeping the application context means the builder does not hold on to a
            // shorter-lived context passed in.
            this.context = context.getApplicationContext();
        }

        static int getDebugGeography(ConfigBuilder configBuilder) {
            return configBuilder.debugGeography;
        }

        public ConsentConfig build() {
            // The checks short-circuit in order, so zzct.zza runs only when zzdb.zza(true) is
            // false, and forceTestDevice is read only when both earlier checks fail.
            boolean zza = zzdb.zza(true) || this.testDeviceIds.contains(zzct.zza(this.context)) || this.forceTestDevice;
            return new ConsentConfig(zza, this, null);
        }
    }
}
