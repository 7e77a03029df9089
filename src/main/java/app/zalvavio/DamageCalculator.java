package app.zalvavio;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import app.common.CommonUtils;
import app.common.Element;
import app.common.SerializableItem;
import app.common.ViewDelegate;
import app.damage.EnemyPresenter;
import app.damage.EnemyShieldState;
import app.effects.DamageAttribute;
import app.effects.EffectItem;

import com.teltatec.damage2.MainActivity;
import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.fragment.drop_pallet.DropPalletDropView;
import com.teltatec.damage2.fragment.drop_pallet.DropPalletFragment;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import party.presenter.PartyPresenterContract;
import solvavik.presenter.ActiveSolvavikTracker;

/**
 * The party's damage on the main screen, worked out from the drop pallet, the party's attack and
 * the enemy on the damage panel. For each element the party's attack on that element
 * (PartyPresenterContract.calculateAttack, with the leader skills' attack boost) is multiplied
 * per erased group of n drops by 1 + (n - 3) × 0.25; a group holding k enhanced drops by
 * 1 + baseKyokaDropPower × k and 1 + kyokaSolvavikPower × the party's enhanced-drop awakenings of
 * its colour, a group holding minus drops by baseMinusDropPowerPercentIntValue percent. The groups
 * are summed and multiplied by the pallet's element-combo and column powers. The combo count
 * (every erased group on the pallet, less the enemy's combo down) goes to the awakening tracker
 * and, as getLevel, to the leader skills' combo conditions and the shield. Against a chosen enemy
 * each element is doubled when the enemy's element is weak to it, halved when it resists it, the
 * enemy's defence (after guard) is taken off, with a floor of 1, then the enemy's damage cut
 * (reduceDamage, percent) applies, and a hit at or over the enemy's damageInvalid value (at or
 * under, with its under option) does nothing, one at its damageAbsorption value heals the enemy.
 * The activity, delegate and view are held weakly.
 */
public final class DamageCalculator implements MainViewModel {
    private final MainPresenterFactory factory;
    private final WeakReference<ViewDelegate> delegateRef;
    private final WeakReference<MainActivity> activityRef;
    private final WeakReference<MainView> viewRef;
    private final SolvavikCountCache params;
    // Which awakenings the pallet puts in force; rebuilt on every refresh.
    private final ActiveSolvavikTracker tracker = new ActiveSolvavikTracker();
    private final List<TempSaveDamageInfo> damageList = new ArrayList<>();
    private long totalDamage;
    private int comboCount;

    public DamageCalculator(MainPresenterFactory factory, ViewDelegate delegate, MainActivity mainActivity, MainView view, SolvavikCountCache params) {
        this.factory = factory;
        this.delegateRef = new WeakReference<>(delegate);
        this.activityRef = new WeakReference<>(mainActivity);
        this.viewRef = new WeakReference<>(view);
        this.params = params;
    }

    /**
     * The damage of the last calculation, which an attack on the damage panel deals.
     */
    @Override
    public long getTimeMs() {
        return totalDamage;
    }

    @Override
    public void reset() {
        totalDamage = 0L;
        comboCount = 0;
        damageList.clear();
        tracker.clearState();
        MainView view = viewRef.get();
        if (view != null) {
            view.showResult(null, null);
        }
    }

    @Override
    public void refresh() {
        MainActivity activity = activityRef.get();
        MainView view = viewRef.get();
        if (activity == null || view == null || activity.ptState == null) {
            return;
        }
        view.setStartTime(System.currentTimeMillis());
        PartyPresenterContract ptState = activity.ptState;

        comboCount = 0;
        for (PalletElement element : PalletElement.values()) {
            DropPalletDropView dropView = activity.findView(element);
            if (dropView != null) {
                comboCount += dropView.countPositiveDrops();
            }
        }

        EnemyPresenter enemyPresenter = activity.enemyPresenter;
        if (enemyPresenter != null) {
            comboCount = Math.max(0, comboCount - enemyPresenter.getComboCount());
        }
        EnemyShieldState battleState = enemyPresenter != null ? enemyPresenter.getBattleState() : null;
        boolean hasEnemy = battleState != null && !battleState.hasNoEnemy();
        Element enemyElement = hasEnemy ? battleState.getMainParts() : null;
        long defense = hasEnemy ? battleState.getCurrentHp() : 0L;
        EffectItem reduceDamage = hasEnemy ? battleState.getEffects().getEffect(DamageAttribute.reduceDamage) : null;
        EffectItem damageInvalid = hasEnemy ? battleState.getEffects().getEffect(DamageAttribute.damageInvalid) : null;
        EffectItem damageAbsorption = hasEnemy ? battleState.getEffects().getEffect(DamageAttribute.damageAbsorption) : null;
        // Absorbed damage heals the enemy up to its max HP.
        ClampToLong heal = new ClampToLong(hasEnemy ? EnemyShieldState.getMaxHpWithDefaults(battleState, false, 1, null)
                - EnemyShieldState.getHpWithDefaults(battleState, false, 1, null) : 0L);

        damageList.clear();
        totalDamage = 0L;
        Element strongest = null;
        long strongestDamage = 0L;
        Element[] elements = Element.values();
        for (int i = 0; i < elements.length; i++) {
            Element element = elements[i];
            DropPalletDropView dropView = activity.findView(element.toPalletColor());
            if (dropView == null || !dropView.hasDrops()) {
                continue;
            }
            double attack = ptState.calculateAttack(Collections.singletonList(element));
            double damage = 0.0;
            List<Integer> drops = dropView.getDrops();
            List<Integer> kyokaDrops = dropView.getKyokaDrops();
            List<Integer> minusDrops = dropView.getMinusDrops();
            SolvavikInfo kyokaSolvavik = element.toPalletColor().getBoostType();
            int kyokaSolvavikCount = kyokaSolvavik != null ? ptState.getSolvavikCount(kyokaSolvavik, null) : 0;
            for (int d = 0; d < drops.size(); d++) {
                if (drops.get(d) <= 0) {
                    continue;
                }
                double group = attack * (1 + (drops.get(d) - 3) * 0.25);
                if (kyokaDrops.get(d) > 0) {
                    group *= 1 + params.getDouble(SolvavikCountCache.StatKey.baseKyokaDropPower) * kyokaDrops.get(d);
                    group *= 1 + params.getDouble(SolvavikCountCache.StatKey.kyokaSolvavikPower) * kyokaSolvavikCount;
                }
                if (minusDrops.get(d) > 0) {
                    group = group * params.getInt(SolvavikCountCache.StatKey.baseMinusDropPowerPercentIntValue) / 100;
                }
                damage += group;
            }
            damage *= dropView.calcElementComboPower() * dropView.calcColumnPower();
            if (enemyElement != null) {
                if (enemyElement.beats(element)) {
                    damage *= 2;
                } else if (element.beats(enemyElement)) {
                    damage *= 0.5;
                }
            }
            long result = CommonUtils.roundHalfUpLong(damage);
            if (result > 0 && hasEnemy) {
                result = Math.max(1L, result - defense);
                if (reduceDamage != null) {
                    result = CommonUtils.roundHalfUpLong(result * (100 - reduceDamage.getDoubleValueOrZero2()) / 100);
                }
                if (damageInvalid != null && reaches(damageInvalid, result)) {
                    result = 0L;
                } else if (damageAbsorption != null && reaches(damageAbsorption, result)) {
                    result = heal.mapToLong(-result);
                }
            }
            damageList.add(new TempSaveDamageInfo(i + 1, element, result));
            totalDamage += result;
            if (result > strongestDamage) {
                strongestDamage = result;
                strongest = element;
            }
        }
        Collections.sort(damageList, new ValueComparator());

        DropPalletFragment pallet = findPallet(activity);
        if (enemyPresenter != null && pallet != null) {
            List<Element> ptElements = new ArrayList<>();
            for (Element element : elements) {
                if (ptState.calculateAttack(Collections.singletonList(element)) > 0) {
                    ptElements.add(element);
                }
            }
            tracker.clearState();
            tracker.refresh(new ActiveSolvavikTracker.DropPalletInfoImpl(enemyPresenter, comboCount, pallet,
                    ptElements, ptState.getHpLimitPercent(), params, ptElements.size() >= 4));
        }
        view.showResult(strongest, totalDamage);
        // The damage panel shows the enemy's HP after this damage and the percent it takes.
        if (hasEnemy) {
            enemyPresenter.setDamageRate(totalDamage);
        }
        view.setEndTime(System.currentTimeMillis());
    }

    /**
     * The party's awakenings that the pallet puts in force, each with the party's count of it.
     * flag is not read; both forms give the same list.
     */
    @Override
    public List getList(boolean flag) {
        List<SerializableItem> list = new ArrayList<>();
        MainActivity activity = activityRef.get();
        if (activity == null || activity.ptState == null) {
            return list;
        }
        for (SolvavikInfo solvavik : SolvavikInfo.values()) {
            if (!tracker.isSolvavikActive(solvavik)) {
                continue;
            }
            int count = activity.ptState.getSolvavikCount(solvavik, null);
            if (count > 0) {
                list.add(new SerializableItem(solvavik, count));
            }
        }
        return list;
    }

    /**
     * The combo count of the pallet; an attack takes this many hits off a shield.
     */
    @Override
    public Integer getLevel() {
        return comboCount;
    }

    /**
     * No damage goes past a shield to the body.
     */
    @Override
    public Long getTargetId() {
        return null;
    }

    /**
     * The damage of each element in the last calculation, in attack order.
     */
    public final List<TempSaveDamageInfo> getDamageList() {
        return Collections.unmodifiableList(damageList);
    }

    /**
     * Whether a hit is at or over the enemy skill's value, or at or under it with its under option.
     */
    private static boolean reaches(EffectItem effect, long damage) {
        return effect.hasUnderOption() ? damage <= effect.getIntValueOrZero() : damage >= effect.getIntValueOrZero();
    }

    private static DropPalletFragment findPallet(MainActivity activity) {
        Fragment found = activity.getSupportFragmentManager().findFragmentById(activity.binding.header.frameContainer8.getId());
        return found instanceof DropPalletFragment ? (DropPalletFragment) found : null;
    }
    /**
     * Orders TempSaveDamageInfo entries by attack position. compareValues puts null before any
     * value, and other types fail the cast.
     */
    public static final class ValueComparator implements Comparator {
        @Override // java.util.Comparator
        public final int compare(Object o, Object o1) {
            return ComparisonsKt.compareValues(((TempSaveDamageInfo) o).getAttackPosition(), ((TempSaveDamageInfo) o1).getAttackPosition());
        }
    }

    // Rounds a value to a long; negative results are limited to -maxNegativeValue.
    static final class ClampToLong extends Lambda implements Function1 {
        final long $maxNegativeValue;

        ClampToLong(long maxNegativeValue) {
            super(1);
            this.$maxNegativeValue = maxNegativeValue;
        }

        /**
         * Positive results pass through; with maxNegativeValue 100, -250.4 becomes -100 and 42.6
         * becomes 43.
         */
        public final Long mapToLong(double value) {
            long roundHalfUpLong = CommonUtils.roundHalfUpLong(value);
            if (roundHalfUpLong >= 0) {
                return Long.valueOf(roundHalfUpLong);
            }
            return Long.valueOf(-Math.min(this.$maxNegativeValue, -roundHalfUpLong));
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            // Any Number is widened to double first, so longs beyond 2^53 can lose precision.
            return mapToLong(((Number) obj).doubleValue());
        }
    }
}
