/*
 * Backs JavaRandomSource with the calling thread's ThreadLocalRandom, fetched again on every call,
 * so a Random returned by getRandom belongs to the thread that called it.
 */
package app.random2;

import app.random.JavaRandomSource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends JavaRandomSource {
    @Override
    public double nextDouble3(double until) {
        return ThreadLocalRandom.current().nextDouble(until);
    }

    @Override
    public Random getRandom() {
        ThreadLocalRandom t = ThreadLocalRandom.current();
        return t;
    }
}
