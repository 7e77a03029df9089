// Stand-in for kotlin.internal.PlatformImplementations (resolveView()=defaultPlatformRandom), as the kotlin.random copy app.compat.ApiLevelGate extends it.
package app.platform;

import app.random.JavaRandomSource;
import app.random.RandomSource;

import java.util.Random;

public class ViewFactory {
    /** defaultPlatformRandom: one java.util.Random per thread */
    public RandomSource resolveView() {
        return new JavaRandomSource() {
            private final ThreadLocal<Random> random = ThreadLocal.withInitial(Random::new);

            @Override
            public Random getRandom() {
                return random.get();
            }
        };
    }
}
