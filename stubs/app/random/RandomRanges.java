// Stand-in for kotlin.random.RandomKt.checkRangeBounds, as the kotlin.random copy app.random.RandomSource calls it.
package app.random;

final class RandomRanges {
    private RandomRanges() {
    }

    static void checkRangeBounds(double from, double until) {
        if (!(until > from)) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
    }
}
