/*
 * Tracks the loaded enemy's gauges for damage calculation: a body value (timeLeft out of the
 * entry's getLimit), optional part gauges chosen by partsIndex, and an optional shield counter.
 * load copies values from a DungeonBattleEntry, builds the part gauges from its part items, loads
 * effects and then calls loadShield, while reset returns everything to the no-enemy state. getHp
 * and getMaxHp pick the active gauge in the order part, shield, body, and consumeHp writes damage
 * to that same gauge. When the body falls through half its maximum, consumeHp promotes the sub
 * element to main. updateGuard recomputes totalValue and each part's currentMax from a guard rate
 * and flag, and the switch state decides whether the rate is zeroed.
 */
package app.damage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.MyApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.Element;
import app.common.ExtensionsKt;
import app.common.CommonUtils;
import app.common.ValueString;
import app.effects.DamageAttribute;
import app.effects.EffectGroup;
import app.effects.EffectItem;
import app.effects.EnemyEffectSet;
import app.monster.God;
import app.monster.SlotType;
import app.params.ParamKey;
import app.params.StringParam;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// ============================================================
// 敵データ（相手のパラメータ）
// ============================================================
public final class EnemyShieldState {
    /**
     * The list starts with the fixed label "本体" and then gives the part names in partsList order.
     * Position k therefore matches partsIndex k as read by getCurrentParts, where 0 means no part
     * is selected and 1 means the first part.
     */
    public List getPartsNames() {
        List strList = CollectionsKt.mutableListOf(new String[]{"本体"});
        Iterator it = this.partsList.iterator();
        while (it.hasNext()) {
            ExtensionsKt.addToList(strList, ((PartsGauge) it.next()).getPartsName());
        }
        return strList;
    }

    /**
     * This is false whenever partsIndex is 0 or out of range, even if parts were loaded, so it
     * reports the selection and not whether parts exist.
     */
    public boolean hasParts() {
        return getCurrentParts() != null;
    }

    /**
     * Holds the last rate given to updateGuard, which is forced to 0.0 while the state is on.
     */
    private double guardRate;
    private int turnCount;
    private DungeonBattleEntry enemyData;
    /**
     * Holds the remaining body value. load starts it from getLimit, and consumeHp writes it only
     * when no part is selected and either bottom is true or no shield exists.
     */
    private long timeLeft;
    /**
     * Holds the reduced body capacity: getTimeLimit plus any increaseGuardValue bonus, after
     * applyGuardReduction. load sets it unreduced and updateGuard recomputes it.
     */
    private long totalValue;
    /**
     * Starts at disable, and toggleState refuses to change that value; only load can set on or
     * off, through fromRecord.
     */
    private SwitchState state = SwitchState.disable;
    private int stackCount;

    public boolean hasNoEnemy() {return this.enemyData == null;}

    /**
     * With no enemy loaded there is nothing to attack, reset or recolour.
     */
    public boolean isLocked() {return this.hasNoEnemy();}
    /**
     * This is final and is refilled by load and emptied by reset. loadShield removes the shield
     * entry from its type map once a counter has been built.
     */
    @NonNull
    private final EnemyEffectSet effects = new EnemyEffectSet();
    /**
     * Both values are read from the entry's params map under SlotType.main and SlotType.sub.
     * setMainParts moves the sub element into main and clears sub, so the swap can happen at most
     * once per load.
     */
    private Element mainParts, subParts;
    @NonNull
    private List partsList = new ArrayList();
    /**
     * A value of 0 selects the body, and k selects partsList element k-1. No range check is made,
     * so an out-of-range index just makes getCurrentParts return null.
     */
    private int partsIndex;
    /**
     * This is set by loadShield and stays non-null only while the shield lasts. consumeHp drops it
     * once its count is exhausted, and loadShield drops it at once if it starts depleted.
     */
    @Nullable
    private ShieldCount shieldCounter;

    /**
     * This is true only when the body is selected with no shield active and a main element is
     * known.
     */
    public boolean isMainPartsActive() {

        return !this.hasParts() && !this.isShieldOnly() && this.mainParts != null;
    }

    @Nullable
    public final Element getMainParts() {
        return this.mainParts;
    }

    public final int getTurnCount() {
        return this.turnCount;
    }

    @NonNull
    public final EnemyEffectSet getEffects() {
        return this.effects;
    }

    @Nullable
    public final ShieldCount getShieldCounter() {
        return this.shieldCounter;
    }

    // 最大HP。totalHp が true のときはシールドを無視する
    public static long getMaxHpWithDefaults(EnemyShieldState who, boolean totalHp, int mask, Object marker) {
        // When bit 0 of mask is set, totalHp is replaced by false before the call is passed on.
        // Every caller in this class passes mask 1, so they all get the shield-aware maximum.
        if ((mask & 1) != 0) {
            totalHp = false;
        }
        return who.getMaxHp(totalHp);
    }

    /**
     * The gauge is chosen by precedence: a selected part's maxHp, then the shield's initialValue,
     * then the entry's getLimit. For example, with no part selected and a shield of 300 on a 5000
     * body, this gives 300, or 5000 when totalHp is true.
     */
    public long getMaxHp(boolean totalHp) {
        PartsGauge parts = this.getCurrentParts();
        if (parts != null) {
            return parts.getMaxHp();
        }

        if (!totalHp && shieldCounter != null) {
            return shieldCounter.getInitialValue();
        }

        // This returns 0 when no enemy is loaded, which keeps callers such as getPercent from
        // dereferencing a missing entry.
        return enemyData != null ? enemyData.getLimit() : 0L;
    }

    // 現在HP（残りHP）。totalHp が true のときはシールドを無視する
    public static long getHpWithDefaults(EnemyShieldState who, boolean totalHp, int mask, Object marker) {
        // Bit 0 of mask forces totalHp to false in the same way as getMaxHpWithDefaults, and every
        // caller here passes mask 1.
        if ((mask & 1) != 0) {
            totalHp = false;
        }
        return who.getHp(totalHp);
    }

    /**
     * This uses the same precedence as getMaxHp, so the current and maximum values always describe
     * the same gauge. That alignment is what getGuardGap and getPercent subtract against.
     */
    public long getHp(boolean totalHp) {
        PartsGauge parts = this.getCurrentParts();
        if (parts != null) {
            return parts.getCurrentHp();
        }

        if (!totalHp && shieldCounter != null) {
            return shieldCounter.getCurrentValue();
        }

        return this.timeLeft;
    }

    /**
     * Despite its name, this returns the capacity figure of the selected gauge rather than its
     * remaining value. That is the shield's fixed guardValue, the part's currentMax, or the body's
     * totalValue as last set by load or updateGuard.
     */
    public long getCurrentHp() {
        if (this.isShieldOnly()) {
            ShieldCount counter = this.shieldCounter;
            // This check cannot trip, because isShieldOnly already requires a non-null counter.
            Intrinsics.checkNotNull(counter);

            return counter.getGuardValue();
        } else if (this.getCurrentParts() != null) {
            PartsGauge part = this.getCurrentParts();
            Intrinsics.checkNotNull(part);

            return part.getCurrentMax();
        } else {
            return this.totalValue;
        }
    }

    /**
     * The result is the share of the active gauge that would be gone after hp more damage, floored
     * to one decimal place, and it is null without an enemy. For example, max 1000, current 600
     * and hp 200 give (200+1000-600)/1000 = 0.6, then 600 after scaling and 60.0 as the result.
     */
    public Double getPercent(long hp) {
        if (this.enemyData == null) {
            return null;
        } else {
            long maxHp = getMaxHpWithDefaults(this, false, 1, null);
            double percent = Math.floor((double) (hp + maxHp - getHpWithDefaults(this, false, 1, null)) / maxHp * 1000) / 10;

            return percent;
        }
    }

    /**
     * This returns the unreduced starting figure that matches getCurrentHp. For the shield it is
     * guardValue, for a part it is startHp, and for the body it is getTimeLimit plus any
     * increaseGuardValue bonus before applyGuardReduction.
     */
    public long getCurrentValue() {
        if (this.isShieldOnly()) {
            ShieldCount counter = this.shieldCounter;
            Intrinsics.checkNotNull(counter);

            return counter.getGuardValue();
        }

        PartsGauge part = this.getCurrentParts();
        if (part != null) {
            return part.getStartHp();
        }

        long baseValue = enemyData != null ? enemyData.getTimeLimit() : 0L;
        EffectItem guard = effects.getEffect(DamageAttribute.increaseGuardValue);
        if (guard != null) {
            baseValue += guard.getIntValueOrZero();
        }

        return baseValue;
    }

    public double getGuardRate() { return this.guardRate; }

    /**
     * A shield counts only while no part is selected. With a part selected, the part gauge takes
     * precedence even if a counter exists.
     */
    public boolean isShieldOnly() {
        return this.shieldCounter != null &&
                this.getCurrentParts() == null;
    }

    public final boolean isNotShieldOnly() {
        return !this.isShieldOnly();
    }

    public final SwitchState getState() {return this.state;}

    public int getStackCount() {return this.stackCount;}

    /**
     * Each entry from getEnemySkillList is mapped through God.toGodKind, and the main element's
     * colour is appended when the body is selected without a shield. Because getEnemySkillList is
     * empty under a shield or a selected part, the result is then empty too.
     */
    public List getPartsNameList() {
        List sourceList = this.getEnemySkillList();

        Iterable iterable = sourceList;
        // The capacity is the source size, or 10 when the iterable is not a Collection.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            destination.add(((God) item).toGodKind());
        }
        List godList = CollectionsKt.toMutableList(destination);

        if (!this.isShieldOnly() && !this.hasParts()) {
            if (this.mainParts != null) {
                Element arg = this.mainParts;
                Intrinsics.checkNotNull(arg);
                ExtensionsKt.addToList(godList, arg.toColor());
            }
        }

        return godList;
    }

    /**
     * The LinkedHashMap keeps main before sub. Missing elements are left out, so after reset the
     * map is empty, and after a half-HP swap it holds only main.
     */
    public Map getPartsMap() {
        Map dest = (Map) (new LinkedHashMap());
        Object value;
        if ((value = this.mainParts) != null) {
            dest.put(SlotType.main, value);
        }

        if ((value = this.subParts) != null) {
            dest.put(SlotType.sub, value);
        }

        return dest;
    }

    /**
     * This copies the entry's type list into a new list so the caller can modify it. The list
     * stays empty while a shield or part gauge is active, or when no enemy or type list exists.
     */
    public List getEnemySkillList() {
        List l = new ArrayList();
        if (!this.isShieldOnly() && !this.hasParts()) {
            if (this.enemyData != null) {
                List typeList = this.enemyData.getTypeList();
                if (typeList != null) {
                    l.addAll((Collection) typeList);
                }
            }
        }

        return l;
    }

    public void setStackCount(int count) {
        this.stackCount = count;
    }

    /**
     * No bounds check is made here; an index past the part count behaves like index 0 in
     * getCurrentParts.
     */
    public void setPartsIndex(int parts) {
        this.partsIndex = parts;
    }

    public void setShieldCounter(@Nullable ShieldCount shieldCount) {
        this.shieldCounter = shieldCount;
    }

    /**
     * This reads the counts cache from the application instance's appInitializer. A null cache
     * fails the check with a NullPointerException before getShieldCount runs.
     */
    public final int getShieldCountFromContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SolvavikCountCache counts = MyApp.getInstance(context).appInitializer;
        Intrinsics.checkNotNull(counts);
        return this.getShieldCount(counts);
    }

    /**
     * This returns the entry's base count unless that count is not positive and stackCount is
     * non-zero. In that case the count comes from the available awoken list indexed by stackCount,
     * and it returns 0 with no enemy or an empty list.
     */
    public final int getShieldCount(SolvavikCountCache counts) {
        Intrinsics.checkNotNullParameter(counts, "params");
        DungeonBattleEntry enemy = enemyData;
        if (enemy != null) {
            int count = enemy.getBaseCount();
            if (count <= 0 && this.stackCount != 0) {
                List counts2 = SolvavikInfo.companion.getAvailableAwokens(counts);
                if (counts2.isEmpty()) {
                    return 0;
                }
                // If the first listed value is above 1, the index is shifted down by one. For
                // example, [2,3,4] with stackCount 2 reads index 1 and gives 3, while [1,2,3] with
                // stackCount 2 reads index 2 and gives 3.
                int index = ((Number) counts2.get(0)).intValue() > 1 ?
                            this.stackCount - 1 :
                            this.stackCount;
                Integer node = (Integer) CollectionsKt.getOrNull(counts2, index);
                // An index outside the list, including -1, yields null and therefore a count of 1.
                return node != null ? node : 1;
            }
            return count;
        }
        return 0;
    }

    public DungeonBattleEntry getEnemyData() {
        return this.enemyData;
    }

    /**
     * This is the damage already taken by the active gauge, counting the shield: for example, a
     * shield of 300 with 120 left gives 180.
     */
    public long getGuardGap() {
        return getMaxHpWithDefaults(this, false, 1, null) - getHpWithDefaults(this, false, 1, null);
    }

    /**
     * Both branches start from getTimeLimit plus any increaseGuardValue bonus, and neither touches
     * timeLeft or the shield. When the state is on, the rate is zeroed, only the flag halves
     * totalValue, and parts go back to their unreduced startHp. Otherwise the rate and flag both
     * reduce totalValue, while parts get the rate alone. For example, a limit of 1000, a bonus of
     * 200, rate 20 and flag true give 1200 × 0.8 × 0.5 = 480, and a part starting at 500 gets 400.
     */
    public void updateGuard(double newGuardRate, boolean guardFlag) {
        // The flag is stored first so toggleState can reapply it later through isGuardFlag.
        this.guardFlag = guardFlag;

        if (this.state == SwitchState.on) {
            this.guardRate = 0.0;
            this.totalValue = this.enemyData != null ? this.enemyData.getTimeLimit() : 0L;

            EffectItem effect = this.effects.getEffect(DamageAttribute.increaseGuardValue);
            if (effect != null) {
                this.totalValue += effect.getIntValueOrZero();
            }

            if (guardFlag) {
                this.totalValue = this.applyGuardReduction(this.totalValue, 0.0, true);
            }

            for (Object element : this.partsList) {
                PartsGauge gauge = (PartsGauge) element;
                gauge.setCurrentMax(gauge.getStartHp());
            }
        } else {
            this.guardRate = newGuardRate;
            this.totalValue = this.enemyData != null ? this.enemyData.getTimeLimit() : 0L;

            EffectItem effectItem = this.effects.getEffect(DamageAttribute.increaseGuardValue);
            if (effectItem != null) {
                this.totalValue += effectItem.getIntValueOrZero();
            }
            this.totalValue = this.applyGuardReduction(this.totalValue, newGuardRate, guardFlag);

            for (Object element : this.partsList) {
                PartsGauge partsGauge = (PartsGauge) element;
                long sourceValue = partsGauge.getStartHp();
                partsGauge.setCurrentMax(this.applyGuardReduction(sourceValue, newGuardRate, false));
            }
        }
    }

    // スイッチ状態が on のときはターン数を 0 にする
    public final void updateTurnCount(int count) {
        this.turnCount = this.state == SwitchState.on ? 0 : count;
    }

    // on/off を切り替える。切り替えできなければ false
    public final boolean toggleState() {
        // Switching from on to off leaves guard and turn values as they were. Switching from off
        // to on calls updateGuard with rate 0 and the stored flag, then updateTurnCount resets the
        // turn count to 0.
        if (this.hasNoEnemy()) {
            return false;
        }
        switch (this.state) {
            case on:
                this.state = SwitchState.off;
                break;
            case off:
                this.state = SwitchState.on;
                this.updateGuard(0.0, this.isGuardFlag());
                this.updateTurnCount(0);
                break;
            case disable:
                return false;
            default:
                break;
        }
        return true;
    }

    public boolean isGuardFlag() {return this.guardFlag;}

    // 情報を設定しまくる
    public void load(@Nullable DungeonBattleEntry enemyDataObj,
                     @NonNull EnemySkillTimeline enemySkillEffectOnPtManager) {
        // The enemy parameter may be null and clears state through reset, but the timeline must be
        // non-null. The order matters here: effects are loaded before loadShield runs because
        // loadShield reads the effect map, and the part list is rebuilt before partsIndex is
        // reset.
        Intrinsics.checkNotNullParameter(enemySkillEffectOnPtManager, "enemySkillEffectOnPtManager");
        if (enemyDataObj == null) {
            // リセットになる
            this.reset();
            return;
        }
        this.enemyData = enemyDataObj;
        this.timeLeft = enemyDataObj.getLimit();
        this.totalValue = enemyDataObj.getTimeLimit();
        Map params = enemyDataObj.getParams();
        this.mainParts = params != null ? (Element) params.get(SlotType.main) : null;
        params = enemyDataObj.getParams();
        this.subParts = params != null ? (Element) params.get(SlotType.sub) : null;

        // The switch state comes from the damage info's mt item through fromRecord; when there is
        // no damage info, null is passed.
        SwitchState.StateReader stateReader = SwitchState.Companion;
        EffectGroup info = enemyDataObj.getDamageInfo();
        this.state = stateReader.fromRecord(info != null ? info.getMtItem() : null);

        this.stackCount = 0;
        this.guardRate = 0.0;
        this.turnCount = 0;
        enemyDataObj.notifyDamageHandlers();

        this.effects.load(enemyDataObj, enemySkillEffectOnPtManager);
        // The list is cleared so that loading a new enemy does not append to the previous enemy's
        // parts.
        this.partsList.clear();

        EffectGroup damageInfo = enemyDataObj.getDamageInfo();
        if (damageInfo != null) {
            List partItems = damageInfo.getPartItems();
            if (partItems != null) {
                // Each part item needs a name, an intValue and an intSecondValue. An item missing
                // any of them is skipped without notice, so partsList can be shorter than the list
                // of part items.
                for (Object element : partItems) {
                    EffectItem gemItem = (EffectItem) element;
                    StringParam nameOption = gemItem.findOption(ParamKey.nameParam);
                    if (nameOption == null) {
                        continue;
                    }
                    String nameParam = nameOption.getValue();
                    if (nameParam == null) {
                        continue;
                    }
                    ValueString totalOption = gemItem.findOption(ParamKey.intValue);
                    if (totalOption == null) {
                        continue;
                    }
                    Long partsTotalHp = totalOption.getLongValue();
                    if (partsTotalHp == null) {
                        continue;
                    }
                    ValueString currentOption = gemItem.findOption(ParamKey.intSecondValue);
                    if (currentOption == null) {
                        continue;
                    }
                    Long currentHp = currentOption.getLongValue();
                    if (currentHp == null) {
                        continue;
                    }
                    // The intSecondValue becomes startHp and the intValue becomes maxHp.
                    // PartsGauge then starts the part's current HP at maxHp and its currentMax at
                    // startHp.
                    PartsGauge partsGauge = new PartsGauge(
                            nameParam,
                            currentHp,
                            partsTotalHp
                    );
                    ExtensionsKt.addToList(this.partsList, partsGauge);
                }
            }
        }

        // The selection goes back to the body and the old counter is cleared before loadShield, so
        // a shield from the previous enemy cannot survive when the new one has none.
        this.partsIndex = 0;
        this.shieldCounter = null;
        this.loadShield();
    }

    /**
     * 盾パラメータを読み込む。
     */
    public final void loadShield() {
        // This needs a shield effect that has both a long value and a count, and the guard value
        // falls back to 0 when there is no intSecondValue. The effect is deselected and removed
        // from the map, so a second call without reloading effects finds nothing and leaves the
        // counter unchanged.
        Map effectByType = this.effects.getEffectByType();
        EffectItem shieldItem = (EffectItem) effectByType.get(DamageAttribute.shield);
        if (shieldItem == null) {
            return;
        }
        Long currentHp = shieldItem.getLongValue();
        if (currentHp == null) {
            return;
        }
        Integer count = shieldItem.getCount();
        if (count == null) {
            return;
        }
        long guardValue;
        ValueString option = shieldItem.findOption(ParamKey.intSecondValue);
        Long guardValueLong;
        if (option != null && (guardValueLong = option.getLongValue()) != null) {
            guardValue = guardValueLong;
        } else {
            guardValue = 0L;
        }
        this.shieldCounter = new ShieldCount(currentHp, guardValue, count);
        shieldItem.setSelected(false);
        this.effects.getEffectByType().remove(DamageAttribute.shield);
        // This test runs while partsIndex is 0, so it reads the new counter's initial value. A
        // shield that starts at 0 or below is discarded at once.
        if (this.isShieldDepleted()) {
            this.shieldCounter = null;
        }
    }

    public final boolean isShieldDepleted() {
        // This uses the shield-aware HP of the selected gauge, so with no shield it reports the
        // body or the part instead.
        return getHpWithDefaults(this, false, 1, null) <= 0L;
    }

    public final boolean isSupported() {
        return true;
    }

    /**
     * With the body selected and no shield, this is always true. A shield checks the
     * isEnemyShieldEffectByEnemySkills stat, and a selected part checks
     * isPartsAffectByEnemySkills.
     */
    public final boolean isEffectApplicable(SolvavikCountCache counts) {
        Intrinsics.checkNotNullParameter(counts, "params");
        SolvavikCountCache.StatKey statKey;
        if (this.isShieldOnly()) {
            statKey = SolvavikCountCache.StatKey.isEnemyShieldEffectByEnemySkills;
        } else {
            if (!this.hasParts()) {
                return true;
            }
            statKey = SolvavikCountCache.StatKey.isPartsAffectByEnemySkills;
        }
        return counts.isEnabled(statKey);
    }

    /**
     * 最大HPの percent% 分のダメージを与える。
     * @return true: サブ属性に切り替わった
     */
    public boolean applyDamage(double percent) {
        // With no enemy, nothing changes and the result is false.
        if (this.enemyData == null) {
            return false;
        } else {
            // The amount is the shield-aware maximum times percent/100, rounded up; for example, a
            // maximum of 1000 and 12.5 percent give 125.
            long damage = (long) Math.ceil(getMaxHpWithDefaults(this, false, 1, null) * percent / (double) 100);

            return consumeHpWithDefaults(this, getHpWithDefaults(this, false, 1, null) - damage, false, null, 2, null);
        }
    }

    // HP状態を変化させ、サブ属性に切り替わったかどうかを返す
    public static boolean consumeHpWithDefaults(EnemyShieldState who, long hp, boolean bottom, Integer teigenCount, int mask, Object marker) {
        // Bit 1 of mask forces bottom to false before the call is passed on, and applyDamage
        // passes mask 2.
        if ((mask & 2) != 0) {
            bottom = false;
        }
        return who.consumeHp(hp, bottom, teigenCount);
    }

    /**
     * The hp argument is the amount taken from the active gauge, and a negative amount heals. Only
     * the upper bound is clamped, to the gauge's maximum, so body and part values can go below
     * zero. When bottom is true the shield is skipped for both reading and writing, and the body's
     * timeLeft is changed instead.
     */
    public boolean consumeHp(long hp, boolean bottom, Integer teigenCount) {
        long currentHp = this.getHp(bottom);
        long newHp = currentHp - hp;
        long maxHp = this.getMaxHp(bottom);
        if (newHp > maxHp) newHp = maxHp;
        ShieldCount shield = this.shieldCounter;

        if (this.hasParts()) {
            PartsGauge param = this.getCurrentParts();
            if (param != null) {
                param.setCurrentHp(newHp);
            }
        } else if (!bottom && shield != null) {
            // Breaking a shield layer removes one count and refills the layer to its initial
            // value, and damage beyond the layer is not carried over. A teigenCount of n takes n-1
            // further counts, so values of 1 or below add nothing.
            if (newHp <= 0L) {
                shield.consumeOne();
            } else {
                shield.setCurrentValue(newHp);
            }

            if (teigenCount != null) {
                shield.consumeCount(teigenCount - 1);
            }
        } else {
            this.timeLeft = newHp;
        }

        // Damage to a shield never triggers an element switch. The counter is dropped here once
        // its count reaches zero.
        if (!bottom && this.isShieldOnly()) {
            Intrinsics.checkNotNull(shield);
            if (shield.isExhausted()) {
                this.shieldCounter = null;
            }
            return false;
        }

        if (this.hasParts()) {
            return false;
        }

        Element sub = this.subParts;
        if (sub == null) {
            return false;
        }

        // The switch happens only when this hit crosses the half mark of the body maximum. With a
        // maximum of 1000 the half mark is 500: going from 600 to 450 returns true, while starting
        // at 500 or landing at 501 returns false.
        double halfMaxHp = (double) maxHp / 2;
        // 半分をまたいでいる時のみ true を返す
        if (currentHp <= halfMaxHp) {
            return false;
        }

        if (newHp > halfMaxHp) {
            return false;
        }

        this.setMainParts(sub);
        return true;
    }

    /**
     * This is ignored with no enemy loaded. Clearing sub stops consumeHp from switching elements a
     * second time.
     */
    public void setMainParts(@NonNull Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        if (this.hasNoEnemy()) {
            return;
        }
        this.mainParts = element;
        this.subParts = null;
    }

    /**
     * Clearing the enemy and setting the state to disable makes isLocked true, and toggleState
     * returns false until the next load.
     */
    public final void reset() {
        this.enemyData = null;
        this.timeLeft = 0L;
        this.totalValue = 0L;

        this.mainParts = null;
        this.subParts = null;
        this.state = SwitchState.disable;
        this.stackCount = 0;
        this.guardRate = 0.0;
        this.turnCount = 0;
        // 状態の初期化用
        this.shieldCounter = null;
        this.partsList.clear();
        this.partsIndex = 0;
        this.effects.clear();
    }

    @Nullable
    public final PartsGauge getCurrentParts() {
        // This subtracts one so partsIndex 0 gives getOrNull(-1), which is null and means the body
        // is selected. An index past the end also yields null.
        return (PartsGauge) CollectionsKt.getOrNull((List) this.partsList, this.partsIndex - 1);
    }

    /**
     * A rate at or above 100 gives 0. Otherwise the rate removes its percentage and the flag
     * halves the result, which is then rounded by CommonUtils.roundHalfUpLong. For example, 1000
     * with rate 30 and the flag set gives 1000 × 0.7 × 0.5 = 350.
     */
    public final long applyGuardReduction(long hp, double guardRate, boolean guardFlag) {
        if (guardRate >= (double) 100) {
            return 0L;
        } else {
            double hundred = (double)100;
            double rateFactor = (hundred - guardRate) / hundred;
            double flagFactor = (hundred - (guardFlag ? (double)50 : (double)0)) / hundred;

            return CommonUtils.roundHalfUpLong(hp * rateFactor * flagFactor);
        }
    }

    /**
     * Holds the last flag passed to updateGuard; toggleState reuses it when switching on.
     */
    private boolean guardFlag;
}
