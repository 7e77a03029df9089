/*
 * Orders badges by ascending sort key; compareValues places a null key before any non-null key.
 */
package com.teltatec.damage2.badge;

import java.util.Comparator;

import app.badge.Badge;

import kotlin.comparisons.ComparisonsKt;

public final class BadgeNameComparator implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    return ComparisonsKt.compareValues(((Badge)first).getSortKey(), ((Badge)second).getSortKey());
  }
}
