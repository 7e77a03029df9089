/*
 * Builds the target-setting rows for a party member's own-element-change skills. The factory scans
 * skill chains for effect sets of type ownElementChange and wraps each match in a DropEntry that
 * carries the party mode and team. In multi2 mode, a leader or friend entry whose skill reaches
 * other members is followed by an asAssist copy. Each entry is then turned into display text by
 * buildEntryText and into a TargetSetting holding the member's slot count, a front flag (the
 * member is not limited) and the asAssist flag. Both public methods return null rather than an
 * empty list when nothing matches.
 */
package app.damage.targets;

import android.content.Context;

import app.common.ExtensionsKt;
import app.lorrania.EffectTextBuilder;
import app.evolution.repo.SkillManager;
import app.puzzle.Target;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.SkillChain;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.PtMode;
import com.teltatec.damage2.PtTeam;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbilityListing {
   /**
    * Single shared factory, built once in the static initializer; callers reach it as
    * AbilityListing.factory.
    */
   public static final ListingFactory factory;

   static {
      factory = new ListingFactory((DefaultConstructorMarker)null);
   }

   public static final class ListingFactory {
      private ListingFactory() {
         super();
      }

      /**
       * The marker argument is ignored; the static initializer passes null and the call delegates
       * to the private constructor.
       */
      public ListingFactory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns null at once when mob.reset is set. Otherwise it makes two passes: first over the
       * member's own skill chain, with inPostChange false, then over each neighbor level's chain,
       * with inPostChange true. Entries keep that order, and each one is directly followed by its
       * assist copy when there is one.
       */
      private final List collectOwnElementEntries(PartyMonster mob, PtMode ptMode, PtTeam ptAbc) {
         if (mob.reset) {
            return null;
         } else {
            ArrayList entries = new ArrayList();
            SkillManager manager = SkillManager.INSTANCE;
            // A null chain skips only the first pass; neighbor levels are still scanned.
            SkillChain chain = manager.getSkillInfo(mob.monsterNo);
            Iterator iterator;
            if (chain != null) {
               iterator = chain.getSkillData().iterator();

               while(iterator.hasNext()) {
                  EffectSet effectSet = (EffectSet)iterator.next();
                  if (effectSet.getType() == PuzzleSkill.ownElementChange) {
                     DropEntry entry = new DropEntry(mob, effectSet, ptMode, ptAbc, false, false, false);
                     entries.add(entry);
                     // The copy exists only in multi2 mode, for a type-one or type-six member
                     // whose positions include another member. Otherwise this is null and only the
                     // plain entry is added.
                     entry = entry.toAssistEntry();
                     if (entry != null) {
                        entries.add(entry);
                     }
                  }
               }
            }

            // Each neighbor id is looked up as a String key. A null list skips this pass.
            List neighborIds = mob.getNeighborLevels();
            if (neighborIds != null) {
               iterator = neighborIds.iterator();

               while(iterator.hasNext()) {
                  chain = manager.getSkillInfo((String)iterator.next());
                  if (chain != null) {
                     Iterator effectSets = chain.getSkillData().iterator();

                     while(effectSets.hasNext()) {
                        EffectSet effectSet = (EffectSet)effectSets.next();
                        if (effectSet.getType() == PuzzleSkill.ownElementChange) {
                           // inPostChange is true here, so buildEntryText later puts the
                           // pre-transformation marker in front of the party label for these
                           // entries.
                           DropEntry entry = new DropEntry(mob, effectSet, ptMode, ptAbc, false, true, false);
                           entries.add(entry);
                           entry = entry.toAssistEntry();
                           if (entry != null) {
                              entries.add(entry);
                           }
                        }
                     }
                  }
               }
            }

            // Returning null instead of an empty list lets listAbilities stop with a single null
            // check.
            if (entries.isEmpty()) {
               return null;
            } else {
               return (List)entries;
            }
         }
      }

      /**
       * Looks up the chain by the data state's mobNo rather than mob.monsterNo, and does not check
       * mob.reset. It returns null when the data state is empty or has no chain. Every entry is
       * built with changedBefore true, which makes buildEntryText append the assist suffix after
       * the member name.
       */
      private final List collectSpecialEntries(PartyMonster mob, PtMode ptMode, PtTeam ptAbc) {
         MonsterData data = mob.getDataState();
         if (data.isEmpty()) {
            return null;
         } else {
            SkillChain chain = SkillManager.INSTANCE.getSkillInfo(data.getMobNo());
            if (chain == null) {
               return null;
            } else {
               ArrayList entries = new ArrayList();
               Iterator iterator = chain.getSkillData().iterator();

               while(iterator.hasNext()) {
                  EffectSet effectSet = (EffectSet)iterator.next();
                  if (effectSet.getType() == PuzzleSkill.ownElementChange) {
                     DropEntry entry = new DropEntry(mob, effectSet, ptMode, ptAbc, true, false, false);
                     entries.add(entry);
                     entry = entry.toAssistEntry();
                     if (entry != null) {
                        entries.add(entry);
                     }
                  }
               }

               if (entries.isEmpty()) {
                  return null;
               } else {
                  return (List)entries;
               }
            }
         }
      }

      /**
       * The result is one line holding the effect description, a newline, an optional side marker,
       * and then the party info in parentheses. For example, a limited member in slot 2 outside
       * multi3 and outside the leader/friend cases gives "…\n(A2:name)". An entry from the
       * neighbor pass that is also marked changedBefore gives "(変身前)(A2:nameのアシスト)".
       */
      private final String buildEntryText(Context context, DropEntry entry) {
         PartyMonster mob = entry.getMob();
         // This uses the same condition as the first two checks in toAssistEntry. So in multi2, a
         // leader or friend entry is marked "A" and its assist copy, whose isChangedBefore2 is
         // true, is marked "B".
         boolean isReversed = (mob.isTypeOne() || mob.isTypeSix()) && entry.getPtMode() == PtMode.multi2;
         StringBuilder builder = ExtensionsKt.toStringBuilder("");
         builder.append(EffectTextBuilder.Companion.buildDescription(context, CollectionsKt.listOf(entry.getBaseData())));
         builder.append("\n");

         if (isReversed) {
            String side = entry.isChangedBefore2() ? "B" : "A";
            builder.append("(" + side + "で使用時)");
         }

         PtTeam ptAbc = entry.getPtAbc();
         int slot = mob.getSlotCount();
         // The label is "L" for a type-one member and "F" for a type-six member. In multi3 it is
         // the team name plus the slot, so team B slot 4 gives "B4". Otherwise it is "B" plus the
         // slot when the member is not limited and "A" plus the slot when it is.
         String partyLabel = mob.isTypeOne() ? "L" : (mob.isTypeSix() ? "F" : (entry.getPtMode() == PtMode.multi3 ? (ptAbc.name() + slot) : (!mob.isLimited() ? "B" : "A") + slot));

         StringBuilder info = ExtensionsKt.toStringBuilder("");
         if (entry.isAssist()) {
            info.append("(変身前)");
         }
         info.append(("(" + partyLabel + ":" + mob.monsterName));
         if (entry.isChangedBefore()) {
            info.append("のアシスト");
         }
         info.append(")");
         String joined = builder.append(info).toString();
         Intrinsics.checkNotNullExpressionValue(joined, "toString(...)");
         return joined;
      }

      /**
       * Only collectOwnElementEntries feeds this method. Each entry maps to
       * TargetSetting(baseData, slot count as rank, front, text, asAssist as grouped).
       */
      public final List listAbilities(Context context, PartyMonster mob, PtMode ptMode, PtTeam ptAbc) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(mob, "mob");
         Intrinsics.checkNotNullParameter(ptMode, "ptMode");
         Intrinsics.checkNotNullParameter(ptAbc, "ptAbc");
         List mobEntries = collectOwnElementEntries(mob, ptMode, ptAbc);
         if (mobEntries == null) {
            return null;
         } else {
            ArrayList settings = new ArrayList();

            for (DropEntry entry : (List<DropEntry>) mobEntries) {
               PartyMonster innerMob = entry.getMob();
               EffectSet baseData = entry.getBaseData();
               // asAssist becomes TargetSetting.grouped, which makes accept match team B for
               // leader and friend slots.
               boolean asAssist = entry.isChangedBefore2();
               String description = buildEntryText(context, entry);
               int slot = innerMob.getSlotCount();
               // A member that is not limited counts as front, and front settings of other ranks
               // accept only team B.
               boolean front = !innerMob.isLimited();
               TargetSetting setting = new TargetSetting(baseData, slot, front, description, asAssist);
               settings.add(setting);
            }

            if (settings.isEmpty()) {
               return null;
            } else {
               return (List)settings;
            }
         }
      }

      /**
       * Does the same mapping as listAbilities, but over collectSpecialEntries.
       */
      public final List listSpecialAbilities(Context context, PartyMonster mob, PtMode ptMode, PtTeam ptAbc) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(mob, "mob");
         Intrinsics.checkNotNullParameter(ptMode, "ptMode");
         Intrinsics.checkNotNullParameter(ptAbc, "ptAbc");
         List specialEntries = collectSpecialEntries(mob, ptMode, ptAbc);
         if (specialEntries == null) {
            return null;
         } else {
            ArrayList settings = new ArrayList();
            Iterator iterator = specialEntries.iterator();

            while(iterator.hasNext()) {
               DropEntry entry = (DropEntry)iterator.next();
               String description = buildEntryText(context, entry);
               // isLimited() ^ true is plain negation, so front here means the same as in
               // listAbilities.
               TargetSetting setting = new TargetSetting(entry.getBaseData(), entry.getMob().getSlotCount(), entry.getMob().isLimited() ^ true, description, entry.isChangedBefore2());
               settings.add(setting);
            }

            if (settings.isEmpty()) {
               return null;
            } else {
               return (List)settings;
            }
         }
      }
   }

   /**
    * One matched effect set for one member. All fields are final, so a variant is built as a new
    * instance, as toAssistEntry does.
    */
   private static final class DropEntry {
      private final PartyMonster mob;
      private final EffectSet baseData;
      private final PtMode ptMode;
      private final PtTeam ptAbc;
      /**
       * Set true only by collectSpecialEntries; read through isChangedBefore for the assist
       * suffix.
       */
      private final boolean changedBefore;
      /**
       * Set true only for matches found through neighbor levels; read through isAssist.
       */
      private final boolean inPostChange;
      /**
       * Set true only on the copy made by toAssistEntry; read through isChangedBefore2.
       */
      private final boolean asAssist;

      public DropEntry(PartyMonster mob, EffectSet baseData, PtMode ptMode, PtTeam ptAbc, boolean changedBefore, boolean inPostChange, boolean asAssist) {
         super();
         Intrinsics.checkNotNullParameter(mob, "mob");
         Intrinsics.checkNotNullParameter(baseData, "baseData");
         Intrinsics.checkNotNullParameter(ptMode, "ptMode");
         Intrinsics.checkNotNullParameter(ptAbc, "ptAbc");
         this.mob = mob;
         this.baseData = baseData;
         this.ptMode = ptMode;
         this.ptAbc = ptAbc;
         this.changedBefore = changedBefore;
         this.inPostChange = inPostChange;
         this.asAssist = asAssist;
      }

      public final EffectSet getBaseData() {
         return this.baseData;
      }

      public final PartyMonster getMob() {
         return this.mob;
      }

      public final PtTeam getPtAbc() {
         return this.ptAbc;
      }

      public final PtMode getPtMode() {
         return this.ptMode;
      }

      // In multi2, a leader or friend skill that reaches other members gets a second entry for the other party.
      public final DropEntry toAssistEntry() {
         if (this.ptMode != PtMode.multi2) {
            return null;
         }
         if (!this.mob.isTypeOne() && !this.mob.isTypeSix()) {
            return null;
         }

         // Only the first position parameter counts. Its int values are mapped to the first Target
         // with an equal level, and values without a match are dropped. With no position parameter
         // the list defaults to [own], which is not in the switch's reaching set, so no copy is
         // made.
         SkillOption positionOption = SkillOption.position;
         SkillParameter positionParam = null;
         Iterator effects = this.baseData.getEffects().iterator();

         while(effects.hasNext()) {
            SkillParameter candidate = (SkillParameter)effects.next();
            if (candidate.getOption() == positionOption) {
               positionParam = candidate;
               break;
            }
         }

         List collected;
         if (positionParam != null) {
            List levels = positionParam.valueAsIntList();
            collected = new ArrayList();

            for (Number level : (List<Number>) levels) {
               int value = level.intValue();

               for (Target target : Target.values()) {
                  if (target.getLevel() == value) {
                     collected.add(target);
                     break;
                  }
               }
            }
         } else {
            collected = null;
         }

         boolean reachesOthers = false;
         // If any single target is in the reaching set, one copy is returned. For example,
         // positions decoding to [own, leader] set reachesOthers and return a copy.
         for (Object target : (collected == null ? CollectionsKt.listOf(Target.own) : collected)) {
            switch ((Target)target) {
               case leader:
               case friend:
               case sub1:
               case sub2:
               case sub3:
               case sub4:
               case all:
               case allSub:
               case leftNeighbour:
               case righthNeighbour:
               case leftAndRightNeighbour:
                  reachesOthers = true;
                  break;
               default:
                  break;
            }
         }

         // The copy shares every field with this entry except asAssist, which is forced to true.
         return !reachesOthers ? null : new DropEntry(this.mob, this.baseData, this.ptMode, this.ptAbc, this.changedBefore, this.inPostChange, true);
      }

      /**
       * Returns inPostChange, not a separate assist field.
       */
      public final boolean isAssist() {
         return this.inPostChange;
      }

      public final boolean isChangedBefore() {
         return this.changedBefore;
      }

      /**
       * Returns asAssist, which buildEntryText uses as the "B" side marker and the listing passes
       * on as grouped.
       */
      public final boolean isChangedBefore2() {
         return this.asAssist;
      }
   }
}
