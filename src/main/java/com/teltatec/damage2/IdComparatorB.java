/*
 * Comparator that orders SolvavikInfo elements by ascending level via compareValues; any other
 * element type fails the cast.
 */
package com.teltatec.damage2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class IdComparatorB<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((SolvavikInfo) t).getLevel(), ((SolvavikInfo) t2).getLevel());
    }
}
