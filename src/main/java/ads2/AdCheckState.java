/*
 * Holds one boolean flag that can be saved into and read back from an Android saved-instance
 * Bundle. The flag starts true and takes the stored value only when the Bundle has its key.
 */
package ads2;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class AdCheckState {
    private final String saveKey;
    private boolean adChecker;
    private boolean restored;

    public AdCheckState(Bundle savedInstance) {
        boolean z = false;
        this.saveKey = "com.example.paddamagecal.adChecker.save_key";
        this.adChecker = true;
        if (savedInstance != null) {
            if (savedInstance.containsKey("com.example.paddamagecal.adChecker.save_key")) {
                z = true;
                this.adChecker = savedInstance.getBoolean("com.example.paddamagecal.adChecker.save_key");
            } else {
                z = false;
            }
        }
        // restored is false both for a null Bundle and for one without the key. In either case the
        // flag keeps its default of true.
        this.restored = z;
    }

    public final boolean isRestored$app_release() {
        return this.restored;
    }

    public final void saveTo$app_release(Bundle savedInstance) {
        Intrinsics.checkNotNullParameter(savedInstance, "savedInstance");
        savedInstance.putBoolean(this.saveKey, this.adChecker);
    }
}
