/*
 * Extends DamageCalculator to fill in telvedex results for the enemies built by the query. prepare
 * first resolves the floor, taking it from the cached thresholds when the enemy has no floor and a
 * spinner range is chosen, then builds a SelrelorState for it and derives the maturity HP and a
 * lower HP for tricks marked first. Each trick's two damages are scaled by the element, global,
 * attack, L guard and extra-reduction factors before the counts are worked out and stored with
 * setUsage. The constructor's values feed the overridden getters, the state and the extra
 * reduction.
 */
package app.battle.telvedex;

import android.content.Context;

import app.badge.Badge;
import app.common.CommonUtils;
import app.common.Element;
import app.selrelor.SelrelorTable;
import app.skill2.SkillDamage;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.MyApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Computes each enemy's maturity HP and, per trick, the HP to survive, the reduced damage total
 * and how many normal or plus telvedex skills bring that total down to the HP.
 */
public final class TelvedexCalculator extends DamageCalculator {
   private final List telvedexCheckDataList;
   private final SelrelorTable ptHpManager;
   private final Map solvavikElementGuardManagerList;
   private final SelrelorTable solvavikLGuardManager;
   private final Badge badge;
   /**
    * Percentage of extra reduction, applied only when isExtraReduction is on; 20 gives a rate of
    * 0.8.
    */
   private final double percent;

   public TelvedexCalculator(List telvedexCheckDataList, SelrelorTable ptHpManager, Map solvavikElementGuardManagerList, SelrelorTable solvavikLGuardManager, Badge badge, double percent) {
      super();
      this.telvedexCheckDataList = telvedexCheckDataList;
      this.ptHpManager = ptHpManager;
      this.solvavikElementGuardManagerList = solvavikElementGuardManagerList;
      this.solvavikLGuardManager = solvavikLGuardManager;
      this.badge = badge;
      this.percent = percent;
   }

   // Total of the damages after each is reduced by the given percentage
   private final double sumReduced(List damages, double reduction) {
      // A reduction of 100 or more would make damages zero or negative, so the total is fixed at
      // 0.
      if (reduction >= 100.0) {
         return 0.0;
      }
      List reduced = new ArrayList();
      for (Object damage : damages) {
         // Each damage is reduced and rounded on its own before summing; 1000 with reduction 30
         // gives 700.
         reduced.add(Double.valueOf(CommonUtils.roundToMicro(((Number) damage).doubleValue() * (100.0 - reduction) / 100.0)));
      }
      return CollectionsKt.sumOfDouble(reduced);
   }

   public double getPercent() {
      return this.percent;
   }

   @Override
   public void prepare(Context context, EnemyData telvedexCheckData) {
      SolvavikCountCache cache = MyApp.getInstance(context).appInitializer;
      int floor = telvedexCheckData.getFloorNumber();
      boolean floorFromSpinner;
      // Position 1 takes the first threshold floor and 2 the second; position 0 or a real floor
      // keeps the floor as it is.
      if (floor <= 0 && telvedexCheckData.getSpinnerPosition() > 0) {
         floor = cache.getInt(telvedexCheckData.getSpinnerPosition() == 2 ? SolvavikCountCache.StatKey.kSelrelorSecondPowerNeedFloor
               : SolvavikCountCache.StatKey.kSelrelorFirstPowerNeedFloor);
         floorFromSpinner = true;
      } else {
         floorFromSpinner = false;
      }

      SelrelorTable.SelrelorState state = SelrelorTable.SelrelorState.Companion.create(context, floor, this.isEnabled(), this.isStackable(), this.badge, this.getLevelCap());
      double telvedexPower = cache.getDouble(SolvavikCountCache.StatKey.senzaiTelvedexPower);
      double telvedexPlusPower = cache.getDouble(SolvavikCountCache.StatKey.senzaiTelvedexPlusPower);
      double lGuardReduction = this.getLGuardReduction(context, state);
      double extraRate = 1.0 - (this.isExtraReduction() ? this.getPercent() : 0.0) / 100.0;
      int hp = this.getPtHpManager().getLevel(state);
      // Tricks marked first use the HP of the downgraded state, unless there is none or the floor
      // came from the spinner, in which case both targets share the same HP.
      SelrelorTable.SelrelorState lowerState = state.downgrade(cache);
      int firstHp;
      if (lowerState != null && !floorFromSpinner) {
         firstHp = this.getPtHpManager().getLevel(lowerState);
      } else {
         firstHp = hp;
      }

      SkillDamage guardData = this.getGuardData();
      Double hpPower;
      if (guardData != null) {
         hpPower = guardData.getHpPower();
      } else {
         hpPower = null;
      }

      if (hpPower != null) {
         // Rounds half up: HP 999 with HP power 1.5 gives 1498.5, plus 0.5, truncated to 1499.
         hp = (int) (hp * hpPower + 0.5);
         firstHp = (int) (firstHp * hpPower + 0.5);
      }

      // Maturity HP is kept only when the floor has a selrelor power; null hides the row's
      // caption.
      if (SolvavikInfo.selrelor.getPowerForLevel(cache, state.getFloor()) != null) {
         telvedexCheckData.setMaturityHp((long) hp);
      } else {
         telvedexCheckData.setMaturityHp(null);
      }

      // With no positive HP the tricks keep their previous usage values.
      if (hp <= 0) {
         return;
      }

      for (Object item : telvedexCheckData.getTrickList()) {
         TrickData trick = (TrickData) item;
         Element element = trick.getElement();
         double elementMultiplier = this.getElementMultiplier(element);
         double attackReduction = this.getAttackReduction(element);
         double senzaiBonus = this.getSenzaiBonus(cache, element);
         double elementTelvedex = this.getElementTelvedex(context, element, state);
         double targetHp;
         if (trick.isFirst()) {
            targetHp = firstHp;
         } else {
            targetHp = hp;
         }

         Double[] damageArray = new Double[2];
         damageArray[0] = trick.getDamage1();
         damageArray[1] = trick.getDamage2();
         List damages = CollectionsKt.mutableListOf(damageArray);
         int size = damages.size();
         for (int index = 0; index < size; index++) {
            // Each factor is applied in turn with rounding after every step: element times global,
            // then attack reduction, then L guard, then the extra rate.
            damages.set(index, CommonUtils.roundToMicro(CommonUtils.roundToMicro(CommonUtils.roundToMicro(CommonUtils.roundToMicro(
                  ((Number) damages.get(index)).doubleValue() * elementMultiplier * this.getGlobalMultiplier()) * attackReduction) * lGuardReduction) * extraRate));
         }

         Integer normalCount;
         Integer plusCount;
         if (this.isEnabled()) {
            double total = CollectionsKt.sumOfDouble(damages);
            int needNormal;
            int needPlus;
            // A total already at or below the target needs no skills.
            if (total > targetHp) {
               // Number of telvedex skills needed to bring the total damage down to the target HP
               double needed = 100.0 - targetHp * 100.0 / total - elementTelvedex;
               // E.g. target 1000, total 2000, element telvedex 10: needed is 100 − 50 − 10 = 40,
               // and with power 15 this is ceil(2.67) = 3 skills.
               needNormal = (int) Math.ceil(needed / telvedexPower);
               // The rounded recheck catches totals still above target after the ceiling; with 3
               // skills the reduction is 55% and 2000 drops to 900, so no extra skill is added.
               if (this.sumReduced(damages, needNormal * telvedexPower + elementTelvedex) > targetHp) {
                  needNormal++;
               }
               needPlus = (int) Math.ceil(needed / telvedexPlusPower);
               if (this.sumReduced(damages, needPlus * telvedexPlusPower + elementTelvedex) > targetHp) {
                  needPlus++;
               }
            } else {
               needNormal = 0;
               needPlus = 0;
            }
            // needed is negative when elementTelvedex alone suffices, so the count is clamped to 0.
            normalCount = Math.max(needNormal, 0);
            plusCount = Math.max(needPlus, 0);
         } else {
            // Null counts mark that telvedex counting is disabled.
            normalCount = null;
            plusCount = null;
         }

         // The damage total is reduced by senzaiBonus plus elementTelvedex and truncated to a whole
         // number.
         trick.setUsage((long) targetHp, (long) this.sumReduced(damages, senzaiBonus + elementTelvedex), normalCount, plusCount);
      }
   }

   @Override
   public Map getElementGuardManagers() {
      return this.solvavikElementGuardManagerList;
   }

   @Override
   public SelrelorTable getLGuardManager() {
      return this.solvavikLGuardManager;
   }

   @Override
   public SelrelorTable getPtHpManager() {
      return this.ptHpManager;
   }
}
