/*
 * Compares character rows by a score resolved from each row's function data, in descending order
 * unless the shared settings ask for upward sorting.
 */
package com.teltatec.damage2.charSelectFunction;

import java.util.Comparator;

import app.charselect.CharRow;

public final class DamageComparator implements Comparator {
  /**
   * Returns 0 when either row, its function or its resolved entry is null, so such rows count as
   * equal to any other row.
   */
  public int compareDamage(CharRow first, CharRow second) {
    int result = 0;
    if (first != null) {
      SortInfoSaver firstFunction = first.getCharFunction();
      if (firstFunction != null && second != null) {
        SortInfoSaver secondFunction = second.getCharFunction();
        if (secondFunction != null) {
          SortInfoSaver.SortInfoData firstEntry = firstFunction.resolveEntry();
          if (firstEntry == null) {
            return 0;
          }
          SortInfoSaver.SortInfoData secondEntry = secondFunction.resolveEntry();
          if (secondEntry == null) {
            return 0;
          }
          boolean sortUpper = this.settings.isSortUpper();
          // Only the sign of the difference is used: scores 120.5 and 80 give 40.5, then result 1,
          // then -1 after the default descending flip.
          double difference = firstEntry.getScore() - secondEntry.getScore();
          if (difference > 0.0D) {
            result = 1;
          } else if (difference < 0.0D) {
            result = -1;
          }

          // Descending order unless sorting upward
          if (!sortUpper) {
            result *= -1;
          }
        }
      }
    }
    return result;
  }

  /**
   * The settings are read on every comparison, so the sort direction comes from their state at the
   * time of sorting.
   */
  final SortSettings settings;

  DamageComparator(SortSettings settings) {
    this.settings = settings;
  }

  @Override
  public int compare(Object first, Object second) {
    return compareDamage((CharRow) first, (CharRow) second);
  }
}
