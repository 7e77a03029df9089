// Stand-in for Tink's com.google.crypto.tink.config.internal.TinkFipsUtil, under the name the
// project's code uses (crypto/aead, app/effect/support). Tink is not on the classpath. As in Tink
// built without its FIPS flag and without BoringCrypto, FIPS-only mode is off.
package game.flags;

public final class FeatureFlags2 {
    private FeatureFlags2() {
    }

    /** useOnlyFips: whether only FIPS-approved algorithms may be used. */
    public static boolean isEnabled() {
        return false;
    }

    /** fipsModuleAvailable: whether BoringCrypto's FIPS module is present. */
    public static boolean isFipsModuleAvailable() {
        return false;
    }

    public enum FipsCompatibility {
        ALGORITHM_NOT_FIPS {
            @Override
            public boolean isCompatible() {
                return !isEnabled();
            }
        },
        ALGORITHM_REQUIRES_BORINGCRYPTO {
            @Override
            public boolean isCompatible() {
                return !isEnabled() || isFipsModuleAvailable();
            }
        };

        public abstract boolean isCompatible();
    }
}
