/*
 * Declares a list-backed effect source with per-index lookups, plus static helpers that read
 * entries only when the source is also an EffectItem. Both index helpers check the index against
 * getEntries(). They then require the entry's turn count to equal the item's value before
 * returning anything, so an entry with a different turn count reads as null.
 */
package game.condition;

import kotlin.jvm.internal.Intrinsics;
import app.lorrania.EffectItem;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;

import java.util.Iterator;
import java.util.List;

public interface EffectSource {
   List getEffects();

   String getOptionValue(int index, SkillOption option);

   List getEntries();

   PuzzleSkill getKindAt(int index);

   int getCount();

   void removeEffect(int count);

   int getLength();

   public abstract static class EffectSourceHelper {
      /**
       * Counts getEffects(), which is a different list from the getEntries() used by the index
       * helpers.
       */
      public static int getSize(EffectSource source) {
         return source.getEffects().size();
      }

      public static String getOptionValue(EffectSource source, int index, SkillOption option) {
         Intrinsics.checkNotNullParameter(option, "option");
         boolean isItem = source instanceof EffectItem;
         String missing = null;
         if ((isItem ? (EffectItem) source : null) == null) {
            return null;
         }

         // An index past the end of getEntries() gives null instead of throwing.
         if (index > source.getEntries().size() - 1) {
            return null;
         }

         EffectSet entry = (EffectSet) source.getEntries().get(index);
         // The check uses Intrinsics.areEqual, so a null value and a null turn count count as a
         // match.
         if (!Intrinsics.areEqual(((EffectItem) source).getValue(), entry.getTurnCount())) {
            return null;
         }

         // Linear search of entry.copyEffects() for the first parameter with the requested option.
         // If none matches, found ends as null and null is returned.
         Iterator iterator = ((Iterable) entry.copyEffects()).iterator();
         Object found;
         do {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }

            found = iterator.next();
         } while (((SkillParameter) found).getOption() != option);

         SkillParameter parameter = (SkillParameter) found;
         return parameter != null ? parameter.getValue() : missing;
      }

      public static PuzzleSkill getKindAt(EffectSource source, int index) {
         if ((source instanceof EffectItem ? (EffectItem) source : null) == null) {
            return null;
         } else if (index > source.getEntries().size() - 1) {
            return null;
         } else {
            EffectSet entry = (EffectSet) source.getEntries().get(index);
            if (Intrinsics.areEqual(((EffectItem) source).getValue(), entry.getTurnCount())) {
               return entry.getType();
            } else {
               return null;
            }
         }
      }
   }
}
