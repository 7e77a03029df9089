package com.teltatec.damage2.charSelectFunction;

import com.teltatec.damage2.SolvavikInfo;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator that orders solvavik/value pairs by value in <strong>descending</strong> order
 * (highest value first).
 *
 * <p>Used by {@link StatusCalculator} to pick the strongest killer kakuseis.</p>
 */
public final class DescendingValueComparator implements Comparator<Pair<SolvavikInfo, Double>> {

    @Override
    public final int compare(Pair<SolvavikInfo, Double> first, Pair<SolvavikInfo, Double> second) {
        // Negating both values gives descending order, so 3.0 sorts before 1.5. A null value
        // throws when it is unboxed.
        return ComparisonsKt.compareValues(-first.getSecond().doubleValue(), -second.getSecond().doubleValue());
    }
}
