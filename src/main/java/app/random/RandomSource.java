/*
 * Source of random doubles. Subclasses supply nextDouble4 as a fraction, which nextDouble2 scales
 * into from up to until, with until excluded; nextDouble3 uses zero as the lower bound. DEFAULT
 * forwards every call, at call time, to the shared platform instance returned by getShared.
 */
package app.random;

import app.platform.PlatformSupport;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class RandomSource {
    public static final DefaultRandomSource DEFAULT = new DefaultRandomSource(null);
    /**
     * Resolved once at class load. DEFAULT reads it only when called, so declaring DEFAULT first
     * does no harm.
     */
    private static final RandomSource SHARED = PlatformSupport.INSTANCE.defaultRandom();

    /**
     * Returns the shared default implementation of RandomSource.
     */
    public static final RandomSource getShared() {
        return SHARED;
    }

    public abstract double nextDouble4();

    /**
     * The argument serves as the upper bound: results fall in 0 up to from.
     */
    public double nextDouble3(double from) {
        return nextDouble2(0.0D, from);
    }

    public double nextDouble2(double from, double until) {
        RandomRanges.checkRangeBounds(from, until);
        double size = until - from;
        double result;

        // The plain formula is used when the span is finite, or when a bound is itself infinite or
        // NaN, where halving would not help.
        if (!Double.isInfinite(size)
                || Double.isInfinite(from)
                || Double.isNaN(from)
                || Double.isInfinite(until)
                || Double.isNaN(until)
        ) {
            result = from + nextDouble4() * size;
        } else {
            // Halves are subtracted to avoid overflow: large magnitude numbers of opposite sign
            // yield an infinite size, for which we take this branch.
            double r = nextDouble4();
            double half = r * (until / 2 - from / 2);
            result = from + half + half;
        }

        // Rounding in from + r*size can land on until, so the result is clamped to the largest
        // double below it to keep until excluded.
        if (result >= until) {
            result = Math.nextAfter(until, Double.NEGATIVE_INFINITY);
        }

        return result;
    }

    /**
     * Stateless singleton that forwards all three methods to getShared, so callers can hold
     * DEFAULT without resolving the platform source themselves.
     */
    public static final class DefaultRandomSource extends RandomSource implements Serializable {

        private DefaultRandomSource() {

        }

        /**
         * Marker-taking constructor; DEFAULT passes null and it only delegates to the private one.
         */
        public DefaultRandomSource(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public double nextDouble4() {
            return RandomSource.getShared().nextDouble4();
        }

        @Override
        public double nextDouble3(double from) {
            return RandomSource.getShared().nextDouble3(from);
        }

        @Override
        public double nextDouble2(double from, double until) {
            return RandomSource.getShared().nextDouble2(from, until);
        }
    }
}
