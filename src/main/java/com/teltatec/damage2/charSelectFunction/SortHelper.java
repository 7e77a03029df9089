/*
 * Sorts a list in place with a DamageComparator built from the given settings; with null settings
 * the list keeps its order.
 */
package com.teltatec.damage2.charSelectFunction;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SortHelper {
  public static final Companion Companion = new Companion();

  public static final class Companion {

    public final void sort(List list, SortSettings settings) {
      if (settings == null) {
        return;
      }

      // sortWith is stable, so rows that compare equal, such as rows without a score, keep their
      // relative order.
      CollectionsKt.sortWith(list, new DamageComparator(settings));
    }

    private Companion() {
    }
  }
}
