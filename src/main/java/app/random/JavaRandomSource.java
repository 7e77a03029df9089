/*
 * Turns a java.util.Random from subclasses into a RandomSource.
 */
package app.random;

import java.util.Random;

public abstract class JavaRandomSource extends RandomSource {
    public abstract Random getRandom();

    @Override
    public double nextDouble4() {
        return getRandom().nextDouble();
    }
}
