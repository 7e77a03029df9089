/*
 * Turns drop-combo skill parameters into Japanese text. describeDrops gathers (pallet element,
 * count) pairs from the element options, then picks one of three forms from the Floor option and
 * the IntCondition combo counts: a plain drop-clear sentence, a per-count breakdown from
 * describeTeam, or a single "N combos or more" sentence. describeGroup renders the drop
 * combinations that make up a given combo count, and describeTeam groups AttackPower and CurePower
 * multipliers so that options sharing a value are named together.
 */
package app.selravex;

import com.teltatec.damage2.fragment.drop_pallet.PalletElement;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class DropPalletDescription extends AbstractDescription {
   public DropPalletDescription(SkillEffect createItem) {
      super(createItem);
   }

   /**
    * Lists the ways the pallets can fill requiredCount drops. For example, with a = (A, 2), b =
    * (B, 3) and requiredCount 3, pass i = 0 gives ABB, pass i = 1 gives AAB, and because b alone
    * reaches 3, BBB is added; the result is ABB(AAB、BBB).
    */
   private final String describeGroup(List<? extends Pair<PalletElement, Integer>> palletList, int requiredCount) {
      StringBuilder it = ExtensionsKt.toStringBuilder("");
      int size = palletList.size();
      int index = 0;
      String label;
      // Only one or two pallets are handled; with none or more than two, the result is empty.
      if (size == 1) {
         label = palletList.get(0).getFirst().getLabel();
         it.append(label);
      } else if (palletList.size() == 2) {
         Pair<PalletElement, Integer> a = palletList.get(0);
         Pair<PalletElement, Integer> b = palletList.get(1);
         List<String> formatList = new ArrayList<>();
         int aCount = a.getSecond();

         // Combinations of i + 1 drops of the first kind filled up with the second kind
         for (int i = 0; i < aCount && i < requiredCount; ++i) {
            StringBuilder parts = ExtensionsKt.toStringBuilder("");
            String aLabel = a.getFirst().getLabel();
            int partsCount = 0;
            if (i >= 0) {
               int j = 0;
               while (true) {
                  parts.append(aLabel);
                  if (++partsCount >= requiredCount || j == i) {
                     break;
                  }
                  j++;
               }
            }

            if (partsCount < requiredCount) {
               String bLabel = b.getFirst().getLabel();
               int bCount = b.getSecond();
               for (int j = 0; j < bCount; ++j) {
                  parts.append(bLabel);
                  if (++partsCount >= requiredCount) {
                     break;
                  }
               }

               // Combinations that both kinds together cannot fill are dropped; a = 1 and b = 1
               // for a count of 3 add nothing here.
               if (partsCount < requiredCount) {
                  continue;
               }
            }

            String part = parts.toString();
            formatList.add(part);
         }

         // The all-b combination is handled separately because every pass above uses at least one
         // a.
         if (b.getSecond() >= requiredCount) {
            String bLabel = b.getFirst().getLabel();
            StringBuilder parts = ExtensionsKt.toStringBuilder("");
            for (int j = 0; j < requiredCount; ++j) {
               parts.append(bLabel);
            }

            String part = parts.toString();
            formatList.add(part);
         }

         int formatCount = formatList.size();
         // The first combination is written bare, the second opens a bracket and later ones follow
         // after 、, with the bracket closed only when there is more than one.
         for (; index < formatCount; ++index) {
            String part = formatList.get(index);
            String separator;
            if (index == 1) {
               separator = "(";
               it.append(separator);
            } else if (index > 1) {
               separator = "、";
               it.append(separator);
            }

            it.append(part);
         }

         if (formatList.size() > 1) {
            label = ")";
            it.append(label);
         }
      }

      String text = it.toString();
      return text;
   }

   /**
    * Produces one line for the first combo count and one for the last. For example, with
    * AttackPower split values 2,4, CurePower 2,3 and counts 5,7: both options share 2 at the first
    * count, giving a line ending in "の5コンボで", then both stat names joined by と, then が2倍; the last
    * count gives two groups, written as attack-name が4倍、cure-name は3倍.
    */
   private final String describeTeam(List<? extends Pair<PalletElement, Integer>> palletList) {
      // Without combo counts there is nothing to describe, so the team text is empty.
      List floors = this.getParams().getIntList(SkillOption.IntCondition);
      if (floors == null) {
         return "";
      }

      SkillOption[] options = new SkillOption[]{SkillOption.AttackPower, SkillOption.CurePower};
      List<SkillOption> list = new ArrayList<>();
      for (int i = 0; i < 2; ++i) {
         SkillOption option = options[i];
         if (this.getParams().getSplitList(option) != null) {
            list.add(option);
         }
      }

      // Options grouped by their multiplier for the lowest and the highest combo count
      ArrayList<PowerGroup> healGroups = new ArrayList<>();
      ArrayList<PowerGroup> attackGroups = new ArrayList<>();
      for (SkillOption option : list) {
         List values = this.getParams().getSplitList(option);
         if (values == null) {
            continue;
         }

         // Each option's last multiplier goes into attackGroups; its first goes into healGroups
         // only when it has at least two values, so a single-value option appears only on the
         // last-count line.
         String power = (String) CollectionsKt.lastOrNull(values);
         PowerGroup found = null;
         if (power != null) {
            for (PowerGroup group : attackGroups) {
               if (Intrinsics.areEqual(group.getPower(), power)) {
                  found = group;
                  break;
               }
            }

            if (found != null) {
               found.getEntries().add(option);
            } else {
               PowerGroup group = new PowerGroup(power);
               group.getEntries().add(option);
               attackGroups.add(group);
            }
         }

         if (values.size() > 1) {
            String firstPower = (String) values.get(0);
            found = null;
            for (PowerGroup group : healGroups) {
               if (Intrinsics.areEqual(group.getPower(), firstPower)) {
                  found = group;
                  break;
               }
            }

            if (found != null) {
               found.getEntries().add(option);
            } else {
               PowerGroup group = new PowerGroup(firstPower);
               group.getEntries().add(option);
               healGroups.add(group);
            }
         }
      }

      List<String> formatList = new ArrayList<>();
      // Pass 0 pairs healGroups with the first combo count and pass 1 pairs attackGroups with the
      // last; a pass with no groups adds no line.
      for (int i = 0; i < 2; ++i) {
         boolean hpMode = i == 1;
         List<PowerGroup> selected = i == 0 ? healGroups : attackGroups;
         if (selected.size() != 0) {
            int req;
            if (i == 0) {
               req = ((Number) floors.get(0)).intValue();
            } else {
               Integer last = (Integer) CollectionsKt.lastOrNull(floors);
               if (last == null) {
                  continue;
               }
               req = last;
            }

            StringBuilder line = ExtensionsKt.toStringBuilder(this.describeGroup(palletList, req));
            // 以上 is added only on the second pass and only when a single pallet is shown.
            line.append("の" + req + "コンボ" + (i == 1 && palletList.size() == 1 ? "以上" : "") + "で");
            if (hpMode) {
               this.appendPrefix(line);
            }

            String boost = LeaderSkillText.companion.buildConditionText(this.getParams(), true);
            // The condition text is attached only to the first line written, so it appears once
            // even when both passes produce a line.
            if (formatList.size() == 0 && boost != null) {
               line.append(boost);
            }

            StringBuilder powers = ExtensionsKt.toStringBuilder("");
            for (PowerGroup group : selected) {
               StringBuilder names = ExtensionsKt.toStringBuilder("");
               // On a later line with a single group the stat names are left out and only the
               // multiplier is written, for example 4倍.
               if (selected.size() == 1 && formatList.size() > 0) {
                  powers.append(group.getPower() + "倍");
                  break;
               }

               for (SkillOption option : group.getEntries()) {
                  String name = LeaderSkillText.companion.statName(option);
                  if (name != null) {
                     if (names.length() > 0) {
                        names.append("と");
                     }

                     names.append(name);
                  }
               }

               // The first group takes が, and each following group takes は after a 、; options for
               // which statName returns null are left out of the names.
               String particle;
               if (powers.length() > 0) {
                  powers.append("、");
                  particle = "は";
               } else {
                  particle = "が";
               }

               powers.append(names + particle + group.getPower() + "倍");
            }

            String text = line.append(powers).toString();
            formatList.add(text);
         }
      }

      StringBuilder it = ExtensionsKt.toStringBuilder("");
      // Lines are joined with 、, and the text from buildExtraText is appended once at the end.
      for (String text : formatList) {
         if (it.length() > 0) {
            it.append("、");
         }

         it.append(text);
      }

      String suffix = LeaderSkillText.companion.buildExtraText(this.getParams());
      if (suffix != null) {
         it.append(suffix);
      }

      String text = it.toString();
      return text;
   }

   /**
    * Collects, in the order given by SkillOption.Companion.getElementOptions(), the options that have an int
    * value and map to a pallet element.
    */
   @Override
   public String describe() {
      return describeDrops();
   }

   /**
    * The chosen form depends on the combo counts. A single count of 1 gives the drop-clear
    * sentence. With Floor set, counts 3,4 are consecutive, which clears isFloor and sends them to
    * describeTeam, while 3,5 keep it set and give one "or more" sentence from the first int
    * condition. Without Floor, any count list whose size is not 1 goes to describeTeam.
    */
   public final String describeDrops() {
      StringBuilder it = ExtensionsKt.toStringBuilder("");
      List<Pair<PalletElement, Integer>> drops = new ArrayList<>();

      for (SkillOption option : SkillOption.Companion.getElementOptions()) {
         Integer count = this.getParams().getInt(option);
         // Options without an int value, or without a matching element, are skipped, so the pair
         // list can be shorter than the option list.
         if (count != null) {
            PalletElement element = PalletElement.LOOKUP.fromElementOp(option);
            if (element != null) {
               drops.add(new Pair<>(element, count));
            }
         }
      }

      boolean isFloor = this.getParams().getIntOrZero(SkillOption.Floor) > 0;
      List floors = this.getParams().getIntList(SkillOption.IntCondition);
      if (floors == null) {
         floors = CollectionsKt.emptyList();
      }

      int floorCount = floors.size();
      // Consecutive combo counts are described as a single "or more" condition
      if (isFloor && floorCount > 1) {
         isFloor = ((Number) floors.get(1)).intValue() - ((Number) floors.get(0)).intValue() != 1;
      }

      // If buildDropPalletText returns null, nothing at all is written for this case.
      if (floorCount == 1 && ((Number) floors.get(0)).intValue() == 1) {
         String leaderSkill = LeaderSkillText.companion.buildDropPalletText(this.getParams(), false);
         if (leaderSkill != null) {
            it.append(leaderSkill);
            it.append("ドロップを消すと");
            this.appendAll(it);
         }
      } else if (!isFloor && floorCount != 1) {
         it.append(this.describeTeam(drops));
      } else {
         // Reached with exactly one count other than 1, or with Floor set and the first two counts
         // not consecutive (or fewer than two counts). A missing or non-numeric first condition
         // leaves the text empty.
         String cond = this.getFirstIntCondition();
         if (cond != null) {
            Integer value = StringsKt.toIntOrNull(cond);
            if (value != null) {
               int size = value.intValue();
               it.append(this.describeGroup(drops, size));
               it.append("の" + size + "コンボ以上で");
               this.appendAll(it);
            }
         }
      }

      String text = it.toString();
      return text;
   }

   /**
    * Holds a multiplier string and the options sharing it, in insertion order; powers are matched
    * by string equality, so 2 and 2.0 form separate groups.
    */
   private static final class PowerGroup {
      private final String power;
      private final List<SkillOption> entries;

      public PowerGroup(String power) {
         this.power = power;
         this.entries = new ArrayList<>();
      }

      public final String getPower() {
         return this.power;
      }

      public final List<SkillOption> getEntries() {
         return this.entries;
      }
   }
}
