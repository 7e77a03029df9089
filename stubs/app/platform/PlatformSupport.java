// Stand-in for kotlin.internal.PlatformImplementationsKt (INSTANCE.defaultRandom() = IMPLEMENTATIONS.defaultPlatformRandom()), as app.random.RandomSource calls it.
package app.platform;

import app.compat.ApiLevelGate;
import app.random.RandomSource;

public final class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    /** the platform implementations, for an Android runtime */
    private final ViewFactory implementations = new ApiLevelGate();

    private PlatformSupport() {
    }

    public RandomSource defaultRandom() {
        return implementations.resolveView();
    }
}
