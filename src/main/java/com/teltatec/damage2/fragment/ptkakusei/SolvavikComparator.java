package com.teltatec.damage2.fragment.ptkakusei;

import com.teltatec.damage2.SolvavikInfo;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Compares items by getSortOrder of the Solvavik held in c().
 */
public final class SolvavikComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((SolvavikInfo) ((Pair) a).getFirst()).getSortOrder(), ((SolvavikInfo) ((Pair) b).getFirst()).getSortOrder());
    }
}
