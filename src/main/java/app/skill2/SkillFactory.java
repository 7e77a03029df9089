/*
 * Builds the SkillDamage entries for a party monster by loading its skill chain through
 * SkillManager and keeping only effect sets of type reduceDamage or changePtHpSkill. getEffects
 * also walks the monster numbers from getNeighborLevels and adds their matching effects with a
 * label prefixed by "(変身前)" (before transformation) and fromEnemy set to true. getEnemyEffects
 * looks up the monster number from the data state instead. Both return null rather than an empty
 * list when the monster is reset or nothing matches.
 */
package app.skill2;

import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.PtTeam;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.SkillChain;
import app.evolution.repo.SkillManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class SkillFactory {
   public static final Companion COMPANION = new Companion((DefaultConstructorMarker)null);

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * With a team, the label is the team name, a colon and the slot count directly followed by
       * the name, so team A at slot 3 gives "A:3" plus the name. Without a team, slot 1 gives "L:"
       * and slot 6 gives "F:". Any other slot gives "A" or "B" by isLimited, then the slot and a
       * colon, for example "B4:" plus the name.
       */
      private final String buildLabel(PartyMonster monster, PtTeam team) {
         StringBuilder builder = new StringBuilder();
         String prefix;
         if (team != null) {
            prefix = team.name() + ":" + monster.getSlotCount();
         } else if (monster.getSlotCount() == 1) {
            prefix = "L:";
         } else if (monster.getSlotCount() == 6) {
            prefix = "F:";
         } else {
            builder.append(monster.isLimited() ? "A" : "B");
            prefix = monster.getSlotCount() + ":";
         }

         String label = builder.append(prefix).append(monster.monsterName).toString();
         Intrinsics.checkNotNullExpressionValue(label, "toString(...)");
         return label;
      }

      /**
       * True for exactly two types, reduceDamage and changePtHpSkill, which are the same types
       * SkillDamage.getGroupId numbers.
       */
      private final boolean isPassiveEffect(EffectSet effect) {
         PuzzleSkill type = effect.getType();
         switch(type) {
         case reduceDamage:
         case changePtHpSkill:
            return true;
         default:
            return false;
         }
      }

      public final List getEffects(PartyMonster mob, PtTeam team) {
         Intrinsics.checkNotNullParameter(mob, "mob");
         boolean reset = mob.reset;
         List none = null;
         // A reset monster yields no entries at all, not an empty list.
         if (reset) {
            return null;
         }

         List effects = new ArrayList<>();
         String label = this.buildLabel(mob, team);
         SkillChain chain = SkillManager.INSTANCE.getSkillInfo(mob.monsterNo);
         if (chain != null) {
            for (EffectSet effect : (List<EffectSet>)chain.getSkillData()) {
               if (!SkillFactory.COMPANION.isPassiveEffect(effect)) {
                  continue;
               }

               effects.add(new SkillDamage(label, effect, false));
            }
         }

         // Each earlier form whose skill chain is not found is skipped without stopping the loop.
         List previousForms = mob.getNeighborLevels();
         if (previousForms != null) {
            String previousLabel = "(変身前)" + label;
            for (String monsterNo : (List<String>)previousForms) {
               SkillChain previousChain = SkillManager.INSTANCE.getSkillInfo(monsterNo);
               if (previousChain == null) {
                  continue;
               }

               for (EffectSet effect : (List<EffectSet>)previousChain.getSkillData()) {
                  if (!SkillFactory.COMPANION.isPassiveEffect(effect)) {
                     continue;
                  }

                  effects.add(new SkillDamage(previousLabel, effect, true));
               }
            }
         }

         return !effects.isEmpty() ? effects : none;
      }

      public final List getEnemyEffects(PartyMonster mob, PtTeam team) {
         Intrinsics.checkNotNullParameter(mob, "mob");
         boolean reset = mob.reset;
         List none = null;
         if (reset) {
            return null;
         }

         MonsterData monsterData = mob.getDataState();
         // An empty data state means there is no monster number to look up, so no chain is loaded.
         if (monsterData.isEmpty()) {
            return null;
         }

         String label = this.buildLabel(mob, team);
         SkillChain chain = SkillManager.INSTANCE.getSkillInfo(monsterData.getMobNo());
         if (chain == null) {
            return null;
         }

         List effects = new ArrayList<>();
         for (EffectSet effect : (List<EffectSet>)chain.getSkillData()) {
            if (!this.isPassiveEffect(effect)) {
               continue;
            }

            effects.add(new SkillDamage(label, effect, false));
         }

         // An enemy whose chain has no matching effects also yields null.
         return !effects.isEmpty() ? effects : none;
      }
   }
}
