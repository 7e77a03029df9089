/*
 * Holds the per-element reduction and bonus settings for a damage calculation, and lets a subclass
 * supply the level tables and per-enemy preparation. The setters fill Element-keyed maps and
 * flags. The final getters turn a table level into a factor by multiplying it by a stat power from
 * the app-wide SolvavikCountCache. Missing map entries fall back to a 1.0 multiplier or a 0 count.
 * DamageCalculatorFactory returns a TelvedexCalculator as this type, and DamageListAdapter calls
 * prepare before each enemy row is bound.
 */
package app.battle.telvedex;

import android.content.Context;

import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.MyApp;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.common.CommonUtils;
import app.common.Element;
import app.selrelor.SelrelorTable;
import app.skill2.SkillDamage;

public abstract class DamageCalculator {

    /**
     * Only stored and returned in this class; nothing here reads it in a calculation.
     */
    private int levelCap;
    /**
     * While false, getLGuardReduction returns 1.0 without touching getLGuardManager, so that table
     * only has to exist once this is set to true.
     */
    private boolean hasGuard;
	/**
	 * Element to Integer counts read by getSenzaiBonus; a missing element counts as 0.
	 */
	private final Map senzaiCounts;
	private final Map senzaiPlusCounts;
	/**
	 * Element to Double multipliers; a missing element means 1.0 in both getElementMultiplier and
	 * getElementMultiplierText.
	 */
	private final Map elementMultipliers;
    /**
     * Starts true; when false, getSenzaiBonus returns 0 whatever the counts are.
     */
    private boolean enabled;
    private boolean stackable;
    private boolean extraReduction;
    /**
     * Starts at 1.0; only getElementMultiplierText and the protected getter read it, and
     * getElementMultiplier leaves it out.
     */
    private double globalMultiplier;
    /**
     * Null means no attack reduction, so getAttackReduction returns 1.0.
     */
    private SkillDamage attackReduction;
    /**
     * Only stored and returned here, never used in a calculation in this class.
     */
    private SkillDamage guardReduction;

    /**
     * Enabled and stackable start true and the global multiplier starts at 1.0; the other flags
     * start false, the level cap at 0 and both SkillDamage fields at null.
     */
    public DamageCalculator() {
		this.senzaiCounts = new LinkedHashMap();
        this.senzaiPlusCounts = new LinkedHashMap();
        this.enabled = true;
        this.stackable = true;
        this.elementMultipliers = new LinkedHashMap();
        this.globalMultiplier = 1.0;
    }

    /**
     * DamageListAdapter calls this with the row's enemy, and only when a context exists, before
     * that row is bound.
     */
    public abstract void prepare(Context context, EnemyData enemyData);

    public abstract Map<Element, SelrelorTable> getElementGuardManagers();

    public abstract SelrelorTable getLGuardManager();

    public abstract SelrelorTable getPtHpManager();

    public final int getLevelCap() {
        return levelCap;
    }

    /**
     * Returns 0 when the element has no manager or its level is 0 or less. Otherwise the result is
     * level × kTelvedexPower; for example, level 3 with power 0.05 gives 0.15.
     */
    public final double getElementTelvedex(Context context, Element elementData, SelrelorTable.SelrelorState statusState) {
		int level = 0;
        // An element with no entry gives a null manager, so level stays 0 and the method returns
        // 0.
        SelrelorTable manager = (SelrelorTable)this.getElementGuardManagers().get(elementData);
        if (manager != null) {
            level = manager.getLevel(statusState);
        }

        if (level <= 0) {
            return 0.0;
        } else {
			MyApp app = MyApp.getInstance(context);
			SolvavikCountCache appInitializer = app.appInitializer;
            return (double)level * appInitializer.getStat(SolvavikCountCache.StatKey.kTelvedexPower);
        }
    }

    protected final double getLGuardReduction(Context context, SelrelorTable.SelrelorState statusState) {
        if (!hasGuard) {
            return 1.0;
        } else {
			// The level is turned into a damage factor, for example level 2 with kLGuardPower 0.1
			// gives 1 - 0.2 = 0.8.
			int level = getLGuardManager().getLevel(statusState);
            if (level <= 0) {
                return 1.0;
            } else {
				MyApp app = MyApp.getInstance(context);
				SolvavikCountCache appInitializer = app.appInitializer;
                return 1.0 - (double)level * appInitializer.getStat(SolvavikCountCache.StatKey.kLGuardPower);
            }
        }
    }

    public final double getAttackReduction(Element element) {
        SkillDamage damageData = attackReduction;
        if (damageData == null) {
            return 1.0;
        } else {
			// A null condition list makes the reduction apply to every element; otherwise it
			// applies only when the list holds the element's enum name.
			List cond = damageData.getEnemyConditions();
            if (cond != null && !CommonUtils.containsAny(cond, CollectionsKt.listOf(element.getEnumName()))) {
                return 1.0;
            } else {
                // The value is a percentage, so 25 gives a factor of 0.75.
                return 1.0 - damageData.getValue() / 100.0;
            }
        }
    }

    protected final double getGlobalMultiplier() {
        return globalMultiplier;
    }

    public final String getElementMultiplierText(Element element) {
        Double multiplier = (Double) elementMultipliers.get(element);
        // Shows the reduction as a percentage, for example multiplier 0.8 and global 0.5 give (1 -
        // 0.4) × 100 = 60, shown as "60%".
        double percentage = ((1.0 - (multiplier != null ? multiplier.doubleValue() : 1.0) * this.globalMultiplier) * 100.0);
        return String.valueOf(CommonUtils.roundHalfUpInt(percentage)) + "%";
    }

    public final double getElementMultiplier(Element element) {
        Double multiplier = (Double) elementMultipliers.get(element);
        return multiplier != null ? multiplier.doubleValue() : 1.0;
    }

    public final SkillDamage getGuardData() {
        return guardReduction;
    }

    /**
     * Takes the stat cache as an argument rather than a Context. The two bonuses add up, for
     * example 2 counts at power 0.05 and 1 plus count at 0.1 give 0.2.
     */
    public final double getSenzaiBonus(SolvavikCountCache appParams, Element element) {
        if (!enabled) {
            return 0.0;
        } else {
            Integer countValue = (Integer) senzaiCounts.get(element);
            int senzaiCount = countValue != null ? countValue.intValue() : 0;

			double bonus = 0.0;
            if (senzaiCount > 0) {
				double power = appParams.getStat(SolvavikCountCache.StatKey.senzaiTelvedexPower);
                bonus = 0.0 + (double)senzaiCount * power;
            }

            Integer plusValue = (Integer) senzaiPlusCounts.get(element);
            int plusCount = plusValue != null ? plusValue.intValue() : 0;

            if (plusCount > 0) {
				double power = appParams.getStat(SolvavikCountCache.StatKey.senzaiTelvedexPlusPower);
                bonus += (double)plusCount * power;
            }

            return bonus;
        }
    }

    public final boolean isStackable() {
        return stackable;
    }

    /**
     * Kotlin callers write hasGuard and extraReduction as properties, which needs these getters.
     */
    public final boolean getHasGuard() {
        return hasGuard;
    }

    public final boolean getExtraReduction() {
        return extraReduction;
    }

    public final boolean isExtraReduction() {
        return extraReduction;
    }

    public final boolean isEnabled() {
        return enabled;
    }
	
    public final void setStackable(boolean stackable) {
        this.stackable = stackable;
    }

    public final void setExtraReduction(boolean extraReduction) {
        this.extraReduction = extraReduction;
    }

    public final void setLevelCap(int levelCap) {
        this.levelCap = levelCap;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setHasGuard(boolean hasGuard) {
        this.hasGuard = hasGuard;
    }

    /**
     * The double is boxed to a Double, which is the type that both getters cast map values back
     * to.
     */
    public final void setElementMultiplier(Element element, double multiplier) {
        elementMultipliers.put(element, multiplier);
    }

    public final void setGlobalMultiplier(double multiplier) {
        globalMultiplier = multiplier;
    }

    public final void setGuardData(SkillDamage guardData) {
        guardReduction = guardData;
    }

    public final void setAttackData(SkillDamage attackReductionData) {
		attackReduction = attackReductionData;
    }

    /**
     * The int is boxed to an Integer, matching the cast in getSenzaiBonus; a later call for the
     * same element replaces the earlier count.
     */
    public final void setSenzaiCount(Element element, int count) {
        senzaiCounts.put(element, count);
    }

    public final void setSenzaiPlusCount(Element element, int count) {
        senzaiPlusCounts.put(element, count);
    }
}
