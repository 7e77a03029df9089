/*
 * Merges a run of cure effects into one text when they share the item's HP condition and a
 * compatible turn value, then removes the merged effects from the describer. The helper class
 * forwards index lookups to EffectSource.EffectSourceHelper. describeCure works only when the
 * describer is also an EffectItem. It checks the item's own type and options, scans kinds from
 * index 0, filters them against the item's condition and turn, builds the text and finally calls
 * removeEffect.
 */
package game.condition;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.common.ExtensionsKt;
import app.lorrania.EffectItem;
import app.puzzle.CureType;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;

import java.util.ArrayList;
import java.util.List;

public interface CureDescriber extends EffectSource {
   @Override
   List getEffects();

   public abstract static class CureDescriberHelper {
      public static String getOptionValue(CureDescriber describer, int index, SkillOption option) {
         Intrinsics.checkNotNullParameter(option, "option");
         return EffectSource.EffectSourceHelper.getOptionValue(describer, index, option);
      }

      public static List getCureKinds(CureDescriber describer) {
         // Fixed list of the four cure kinds; the describer argument is not consulted.
         return CollectionsKt.listOf(new PuzzleSkill[]{PuzzleSkill.cureIndelibleDrop, PuzzleSkill.cureHp, PuzzleSkill.cureBind, PuzzleSkill.cureAwakeningInvalid});
      }

      public static int getCount(CureDescriber describer) {
         return EffectSource.EffectSourceHelper.getSize(describer);
      }

      public static PuzzleSkill getKindAt(CureDescriber describer, int index) {
         return EffectSource.EffectSourceHelper.getKindAt(describer, index);
      }

      // Builds one combined text for this cure and the matching cure effects after it,
      // then drops the merged effects from the describer.
      public static String describeCure(CureDescriber describer) {
         // Only an EffectItem carries the type and option values read below, so any other
         // describer yields null.
         if ((describer instanceof EffectItem ? (EffectItem) describer : null) == null) {
            return null;
         }

         EffectItem item = (EffectItem) describer;
         String turn;
         // An HP cure qualifies only as a percent cure of exactly 100, and it then has no turn.
         // Any other cure kind must carry a turn option.
         if (item.getType() == PuzzleSkill.cureHp) {
            CureType cureType = (CureType)CureType.companion.fromName(item.getOption(SkillOption.type));
            if (cureType == null) {
               return null;
            }

            if (cureType != CureType.percentCure) {
               return null;
            }

            String percent = item.getOption(SkillOption.percentValue);
            if (percent == null) {
               return null;
            }

            // The value is compared as text, so a value such as "100.0" does not match.
            if (!Intrinsics.areEqual(percent, "100")) {
               return null;
            }

            turn = null;
         } else {
            turn = item.getOption(SkillOption.turn);
            if (turn == null) {
               return null;
            }
         }

         // The item's own type is seeded first, so the scan also stops when that kind repeats.
         List<PuzzleSkill> kinds = new ArrayList<>();
         kinds.add(item.getType());
         int last = describer.getLength() - 1;
         int index = 0;
         // Walks indexes 0 up to getLength() - 2, collecting distinct cure kinds and stopping at
         // the first null, repeated or non-cure kind. Example: length 4 with kinds cureBind,
         // cureIndelibleDrop, cureHp for a cureHp item collects cureBind and cureIndelibleDrop,
         // then stops at the repeated cureHp.
         while (index < last) {
            PuzzleSkill kind = describer.getKindAt(index);
            if (kind == null || kinds.contains(kind)) {
               break;
            }

            switch (kind) {
               case cureHp:
               case cureBind:
               case cureAwakeningInvalid:
               case cureIndelibleDrop:
                  kinds.add(kind);
                  index++;
                  continue;
               default:
                  break;
            }
            break;
         }

         // Drops the seeded item type so only the collected kinds remain; if none were collected
         // there is nothing to merge.
         kinds.remove(0);
         if (kinds.isEmpty()) {
            return null;
         }

         List<PuzzleSkill> matched = new ArrayList<>();
         String hpCondition = item.getOption(SkillOption.conditionOfHpForEffect);
         if (hpCondition == null) {
            hpCondition = "";
         }

         // Accepts collected kinds in order until one fails. The HP condition must match, with
         // null read as empty text. For an HP cure the other turn must be "999"; otherwise it must
         // equal the item's turn.
         int size = kinds.size();
         for (int i = 0; i < size; i++) {
            String otherCondition = describer.getOptionValue(i, SkillOption.conditionOfHpForEffect);
            if (otherCondition == null) {
               otherCondition = "";
            }

            if (!Intrinsics.areEqual(hpCondition, otherCondition)) {
               break;
            }

            String otherTurn = describer.getOptionValue(i, SkillOption.turn);
            if (otherTurn == null || (item.getType() == PuzzleSkill.cureHp ? !Intrinsics.areEqual(otherTurn, "999") : turn == null || !Intrinsics.areEqual(turn, otherTurn))) {
               break;
            }

            matched.add(kinds.get(i));
         }

         if (matched.isEmpty()) {
            return null;
         }

         // The item's own type joins the matched set so that it is also named in the text.
         matched.add(item.getType());
         StringBuilder builder = ExtensionsKt.toStringBuilder("");
         // Names are written in getEffects order, not in matched order, with the fixed separator
         // between them; kinds with no name case are skipped.
         for (PuzzleSkill kind : (List<PuzzleSkill>) describer.getEffects()) {
            if (!matched.contains(kind)) {
               continue;
            }

            if (builder.length() > 0) {
               builder.append("\u3068");
            }

            String name;
            switch (kind) {
               case cureHp:
                  name = "HP";
                  break;
               case cureBind:
                  name = "\u30d0\u30a4\u30f3\u30c9\u72b6\u614b";
                  break;
               case cureAwakeningInvalid:
                  name = "\u899a\u9192\u7121\u52b9\u72b6\u614b";
                  break;
               case cureIndelibleDrop:
                  name = "\u6d88\u305b\u306a\u3044\u30c9\u30ed\u30c3\u30d7";
                  break;
               default:
                  continue;
            }

            builder.append(name);
         }

         builder.append("\u3092");
         // A missing turn or "999" selects the second fixed suffix. Any other turn is written in
         // front of the first suffix.
         if (turn != null && !Intrinsics.areEqual(turn, "999")) {
            builder.append(turn + "\u30bf\u30fc\u30f3\u56de\u5fa9");
         } else {
            builder.append("\u5168\u56de\u5fa9");
         }

         // Removes as many effects as there were merged other kinds, which is the matched size
         // minus the item's own type. Example: two matched kinds plus the item gives
         // removeEffect(2).
         describer.removeEffect(matched.size() - 1);
         return builder.toString();
      }
   }
}
