/*
 * Pairs a skill option with a list of numeric values and finds the largest or smallest of them.
 * The constructor copies the values and builds a second list of flags, one per value, with every
 * flag set to true. findBound walks both lists by index, so they must stay the same length.
 */
package app.search;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.effect.SkillOption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class OptionValueRange {
   private final SkillOption option;
   private final List validFlags;
   private final List values;

   public OptionValueRange(SkillOption option, List valueList) {
      Intrinsics.checkNotNullParameter(option, "option");
      Intrinsics.checkNotNullParameter(valueList, "valueList");
      this.option = option;
      List valueCopy = CollectionsKt.toMutableList((Collection)valueList);
      this.values = valueCopy;
      Iterable iterable = (Iterable)valueList;
      Collection flags = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         ((Number)iterator.next()).longValue();
         Boolean valid = true;
         flags.add(valid);
      }

      this.validFlags = CollectionsKt.toMutableList((Collection)flags);
   }

   // Largest valid value when max is set, otherwise the smallest; null when there is none.
   public final Long findBound(boolean max) {
      int size = this.validFlags.size();
      Long bound = null;

      // For example, values [3, 7, 5] give 7 when max is true and 3 when it is false. An empty
      // list gives null.
      for(int i = 0; i < size; ++i) {
         if ((Boolean)this.validFlags.get(i)) {
            long value = ((Number)this.values.get(i)).longValue();
            if (bound == null || (max ? bound < value : bound > value)) {
               bound = value;
            }
         }
      }

      return bound;
   }

   public final SkillOption getOption() {
      return this.option;
   }
}
