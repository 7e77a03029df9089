package com.teltatec.damage2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders Solvavik elements by level. Any other element type fails the cast.
 */
public final class IdComparatorA<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((SolvavikInfo) t).getLevel(), ((SolvavikInfo) t2).getLevel());
    }
}
