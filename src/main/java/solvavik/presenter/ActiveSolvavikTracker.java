/*
 * Works out, for one pallet state, which solvavik and senzai (battle skills) are active. It
 * records the active ones in two lists and passes each on/off decision to the registered
 * observers. refresh empties both lists, then checks enemy types, part count, combo count, HP
 * percent, and which colors and special drops were erased and how many, comparing each result with
 * thresholds from the params cache. isSolvavikActive and isSenzaiActive answer from whatever the
 * last refresh or updateEffects recorded. disable mutes only observer calls; the lists keep
 * filling until enable is called. DropPalletInfoImpl just holds the inputs that refresh reads.
 */
package solvavik.presenter;

import app.common.Element;
import app.common.ExtensionsKt;
import app.damage.EnemyPresenter;

import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.fragment.drop_pallet.DropPalletDropView;
import com.teltatec.damage2.fragment.drop_pallet.DropPalletFragment;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveSolvavikTracker implements SolvavikTracker {
    /**
     * Registered callbacks, called in the order they were added. addObserver keeps duplicates out.
     */
    private final List<PalletObserver> observers = new ArrayList<>();
    /**
     * Active solvavik since the last clear. contains is a linear scan. Because updateEffects is
     * public and does not clear, calling it outside refresh can add the same entry twice.
     */
    private final List<SolvavikInfo> solvavikSet = new ArrayList<>();
    /**
     * Active senzai, including any upgraded variants that notifySenzai adds alongside their base
     * skill.
     */
    private final List<BattleSkill> senzaiSet = new ArrayList<>();
    /**
     * Starts true, so a new tracker notifies observers right away.
     */
    private boolean enabled = true;

    /**
     * The solvavik is recorded before the enabled check, so isSolvavikActive stays correct while
     * observers are muted. Nothing is ever removed here.
     */
    private final void notifySolvavik(SolvavikInfo solvavik, boolean isAppear) {
        // Only appearances are stored. A false isAppear adds nothing here but is still sent to
        // observers, so they also hear about inactive entries.
        if (isAppear) {
            this.solvavikSet.add(solvavik);
        }
        if (!this.enabled) {
            return;
        }
        for (PalletObserver palletObserver : this.observers) {
            palletObserver.onSolvavikChanged(solvavik, isAppear);
        }
    }

    // Notifies the skill and, if it has one, its upgraded variant.
    private final void notifySenzai(BattleSkill senzai, boolean isAppear) {
        // A skill with an upgraded variant produces two notifications, base first and then the
        // variant, both with the same isAppear.
        List<BattleSkill> senzaiList = new ArrayList<>();
        senzaiList.add(senzai);
        BattleSkill upgradedVariant = senzai.getUpgradedVariant();
        if (upgradedVariant != null) {
            senzaiList.add(upgradedVariant);
        }
        for (BattleSkill battleSkill : senzaiList) {
            if (isAppear) {
                this.senzaiSet.add(battleSkill);
            }
            // While disabled, each skill is still recorded; only the observer calls are skipped.
            if (!this.enabled) {
                continue;
            }
            for (PalletObserver palletObserver : this.observers) {
                palletObserver.onSenzaiChanged(battleSkill, isAppear);
            }
        }
    }

    @Override
    public boolean isSenzaiActive(BattleSkill senzai) {
        Intrinsics.checkNotNullParameter(senzai, "senzai");
        return this.senzaiSet.contains(senzai);
    }

    @Override
    public void refresh(DropPalletInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // Both lists are emptied without telling observers, unlike clearState. The notifications
        // that follow therefore make up the whole new state.
        this.solvavikSet.clear();
        this.senzaiSet.clear();
        SolvavikCountCache params = info.getParams();
        // updateEffects runs after the clear, so its bind-cure result becomes part of this
        // refresh.
        updateEffects(info);

        // Entries tied to an enemy type are active when the enemy has that type.
        List enemyTypes = info.getEnemyPresenter().getEnemy().getTypes();
        for (SolvavikInfo solvavik : (List<SolvavikInfo>) SolvavikInfo.Companion.getKillerAwokens()) {
            Object killerType = solvavik.getKillerType();
            // Throws if a listed killer entry has no killer type.
            Intrinsics.checkNotNull(killerType);
            notifySolvavik(solvavik, enemyTypes.contains(killerType));
        }
        int partCount = info.getEnemyPresenter().getPartCount();
        // A part count of 0 reports breakParts inactive; any count from 1 up reports it active.
        notifySolvavik(SolvavikInfo.breakParts, partCount > 0);
        // Each killer skill is checked against its kill target, and any upgraded variant gets the
        // same result as its base.
        for (BattleSkill senzai : (List<BattleSkill>) BattleSkill.companion.listKillers()) {
            Object killerType = senzai.getKillTarget();
            Intrinsics.checkNotNull(killerType);
            notifySenzai(senzai, enemyTypes.contains(killerType));
        }

        // Each combo threshold is inclusive. If the needed combo is 7, a count of 7 activates the
        // bonus and 6 does not.
        boolean isCombo = info.getComboCount() >= params.getInt(SolvavikCountCache.StatKey.kComboNeedCombo);
        boolean isSuperCombo = info.getComboCount() >= params.getInt(SolvavikCountCache.StatKey.kSuperComboNeedCombo);
        boolean isCombo15 = info.getComboCount() >= params.getInt(SolvavikCountCache.StatKey.kCombo15needCombo);
        notifySolvavik(SolvavikInfo.コンボ強化, isCombo);
        notifySolvavik(SolvavikInfo.コンボ10強化, isSuperCombo);
        notifySolvavik(SolvavikInfo.combo15overKyoka, isCombo15);

        // With no cure drop view, both cure-shape entries are reported inactive.
        DropPalletDropView cureDrop = info.getPallet().findDropView(PalletElement.cure);
        boolean isLShapeErased;
        boolean isSuperCureErased;
        if (cureDrop != null) {
            isLShapeErased = cureDrop.countLAttackDrops() > 0;
            isSuperCureErased = cureDrop.countSquareDrops() > 0;
        } else {
            isSuperCureErased = false;
            isLShapeErased = false;
        }
        notifySolvavik(SolvavikInfo.L字消し軽減, isLShapeErased);
        notifySolvavik(SolvavikInfo.超回復追撃, isSuperCureErased);

        // Both HP bounds are inclusive and are checked separately. With an over-threshold of 50
        // and an under-threshold of 60, an HP of 55 activates both entries.
        boolean isHpOver = info.getHpPercent() >= params.getInt(SolvavikCountCache.StatKey.kHpOverPercent);
        boolean isHpUnder = info.getHpPercent() <= params.getInt(SolvavikCountCache.StatKey.kHpUnderPercent);
        notifySolvavik(SolvavikInfo.HP80Per以上強化, isHpOver);
        notifySolvavik(SolvavikInfo.HP50Per以下強化, isHpUnder);

        // Colors present in the party whose drops were erased.
        List erasedElements = new ArrayList<>();
        // One is added for each party element whose pallet color has erased drops. A party of
        // fire, water and light with only fire and light erased gives 2; erased colors outside the
        // party are ignored.
        int colorCount = 0;
        for (Element element : Element.values()) {
            if (info.getPtElements().contains(element)) {
                PalletElement palletElement = element.toPalletColor();
                DropPalletDropView dropView = info.getPallet().findDropView(palletElement);
                if (dropView != null && dropView.hasDrops()) {
                    colorCount++;
                    ExtensionsKt.addToList(erasedElements, palletElement);
                }
            }
        }

        // These solvavik are active only when every required color was erased. An empty requirement
        // list therefore counts as met.
        ArrayList<SolvavikInfo> colorSolvavikList = new ArrayList<>();
        // Collects every SolvavikInfo that declares a list of required drop colors.
        for (SolvavikInfo solvavik : SolvavikInfo.values()) {
            if (solvavik.getDropPallets() != null) {
                colorSolvavikList.add(solvavik);
            }
        }
        for (SolvavikInfo solvavik : colorSolvavikList) {
            List requiredElements = solvavik.getDropPallets();
            if (requiredElements == null) {
                continue;
            }
            boolean isAllErased = true;
            // The scan stops at the first missing color. Requiring fire and dark with only fire
            // erased reports the entry inactive.
            for (Object requiredElement : requiredElements) {
                if (!erasedElements.contains(requiredElement)) {
                    isAllErased = false;
                    break;
                }
            }
            notifySolvavik(solvavik, isAllErased);
        }

        // One more is counted when cure drops were erased, so 3 colors plus cure gives 4.
        DropPalletDropView cureDrop2 = info.getPallet().findDropView(PalletElement.cure);
        int colorCountWithCure;
        if (cureDrop2 != null && cureDrop2.hasDrops()) {
            colorCountWithCure = colorCount + 1;
        } else {
            colorCountWithCure = colorCount;
        }

        // The guard-break count is compared inclusively, and the include-cure flag picks which
        // count to use. Needing 4 with 3 colors plus cure is met only when the flag is true.
        int guardBreakCount = params.getInt(SolvavikCountCache.StatKey.kGuardBreakColorCount);
        boolean isGuardBreak = params.getBoolean(SolvavikCountCache.StatKey.kGuardBreakIncludeCure)
                ? guardBreakCount <= colorCountWithCure : guardBreakCount <= colorCount;
        notifySolvavik(SolvavikInfo.ガードブレイク, isGuardBreak);
        // Skill charge always uses the count without cure.
        boolean isSkillCharge = params.getInt(SolvavikCountCache.StatKey.kSkillChargeColorCount) <= colorCount;
        notifySolvavik(SolvavikInfo.スキルチャージ, isSkillCharge);

        List powerUpSolvavikList = CollectionsKt.listOf(new SolvavikInfo[]{SolvavikInfo.color3PowerUp, SolvavikInfo.color4PowerUp, SolvavikInfo.color5PowerUp});
        List includeCureList = CollectionsKt.listOf(new Boolean[]{params.getBoolean(SolvavikCountCache.StatKey.iskColor3PowerUpIncludeCure),
                params.getBoolean(SolvavikCountCache.StatKey.iskColor4PowerUpIncludeCure),
                params.getBoolean(SolvavikCountCache.StatKey.iskColor5PowerUpIncludeCure)});
        List needColorCountList = CollectionsKt.listOf(new Integer[]{params.getInt(SolvavikCountCache.StatKey.kColor3PowerUpNeedColorCount),
                params.getInt(SolvavikCountCache.StatKey.kColor4PowerUpNeedColorCount),
                params.getInt(SolvavikCountCache.StatKey.kColor5PowerUpNeedColorCount)});
        // The three lists are parallel; index i pairs a solvavik with its cure flag and required
        // color count.
        int powerUpCount = powerUpSolvavikList.size();
        // Each power-up reads its own cure flag, so the same erasure can activate one tier and not
        // another.
        for (int i = 0; i < powerUpCount; i++) {
            SolvavikInfo solvavik = (SolvavikInfo) powerUpSolvavikList.get(i);
            boolean includeCure = (Boolean) includeCureList.get(i);
            notifySolvavik(solvavik, ((Number) needColorCountList.get(i)).intValue() <= (includeCure ? colorCountWithCure : colorCount));
        }

        // Needs the multicolor flag and at least four erased party colors, without counting cure.
        // This threshold is fixed here rather than read from params.
        boolean isMulticolorPowerUp = info.isMulticolor() && colorCount >= 4;
        notifySolvavik(SolvavikInfo.tatuzinMulticolorPowerUp, isMulticolorPowerUp);

        List colorElements = CollectionsKt.listOf(new PalletElement[]{PalletElement.fire, PalletElement.water, PalletElement.wood,
                PalletElement.light, PalletElement.dark});
        List rowSolvavikList = CollectionsKt.listOf(new SolvavikInfo[]{SolvavikInfo.火列, SolvavikInfo.水列, SolvavikInfo.木列, SolvavikInfo.光列, SolvavikInfo.闇列});
        List comboSolvavikList = CollectionsKt.listOf(new SolvavikInfo[]{SolvavikInfo.火コンボ強化, SolvavikInfo.水コンボ強化, SolvavikInfo.木コンボ強化,
                SolvavikInfo.光コンボ強化, SolvavikInfo.闇コンボ強化});
        // These lists are parallel by color. A color with no drop view sends neither notification,
        // so its row and combo solvavik stay inactive and observers hear nothing.
        int colorElementCount = colorElements.size();
        for (int i = 0; i < colorElementCount; i++) {
            DropPalletDropView dropView = info.getPallet().findDropView((PalletElement) colorElements.get(i));
            if (dropView != null) {
                // A row entry is active when getColumnPosition is above 0. A color combo entry is
                // active only when countPositiveDrops exceeds 1, so a single counted drop is not
                // enough.
                notifySolvavik((SolvavikInfo) rowSolvavikList.get(i), dropView.getColumnPosition() > 0);
                notifySolvavik((SolvavikInfo) comboSolvavikList.get(i), dropView.countPositiveDrops() > 1);
            }
        }

        // Both penetrate skills use the same with-or-without-cure rule as guard break, and
        // notifySenzai also reports any upgraded variant.
        int penetrateInvalidCount = params.getInt(SolvavikCountCache.StatKey.sPenetrateInvalidColorCount);
        boolean isPenetrateInvalid = params.getBoolean(SolvavikCountCache.StatKey.sPenetrateInvalidIncludeCure)
                ? penetrateInvalidCount <= colorCountWithCure : penetrateInvalidCount <= colorCount;
        notifySenzai(BattleSkill.penetrateInvalidation, isPenetrateInvalid);
        int penetrateAbsorptionCount = params.getInt(SolvavikCountCache.StatKey.sPenetrateElementAbsColorCount);
        boolean isPenetrateAbsorption = params.getBoolean(SolvavikCountCache.StatKey.sPenetrateElementAbsIncludeCure)
                ? penetrateAbsorptionCount <= colorCountWithCure : penetrateAbsorptionCount <= colorCount;
        notifySenzai(BattleSkill.penetrateElementAbsorption, isPenetrateAbsorption);

        PalletElement[] poisonElements = {PalletElement.poison, PalletElement.spoison};
        boolean isPoisonErased = false;
        // Either poison kind is enough; the loop stops at the first one that has drops.
        for (PalletElement poisonElement : poisonElements) {
            DropPalletDropView dropView = info.getPallet().findDropView(poisonElement);
            if (dropView != null && dropView.hasDrops()) {
                isPoisonErased = true;
                break;
            }
        }
        notifySolvavik(SolvavikInfo.毒ドロップの加護, isPoisonErased);
        DropPalletDropView ojamaDrop = info.getPallet().findDropView(PalletElement.ojama);
        // A missing ojama drop view counts as not erased.
        boolean isOjamaErased = ojamaDrop != null ? ojamaDrop.hasDrops() : false;
        notifySolvavik(SolvavikInfo.お邪魔ドロップの加護, isOjamaErased);
        // Both count-stop skills are reported active on every refresh, whatever the pallet holds.
        notifySenzai(BattleSkill.countStop2, true);
        notifySenzai(BattleSkill.countStop3, true);
    }

    @Override
    public void enable() {
        // Affects only later notifications; changes recorded while disabled are not replayed to
        // observers.
        this.enabled = true;
    }

    @Override
    public void clearState() {
        // The lists are always emptied, but observers get onReset only while enabled.
        this.solvavikSet.clear();
        this.senzaiSet.clear();
        if (!this.enabled) {
            return;
        }
        for (PalletObserver palletObserver : this.observers) {
            palletObserver.onReset();
        }
    }

    @Override
    public void updateEffects(DropPalletInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        info.getParams();
        DropPalletDropView cureDrop = info.getPallet().findDropView(PalletElement.cure);
        // Active only when a cure drop view exists and its column position is above 0.
        boolean isBindCureAble = cureDrop != null && cureDrop.getColumnPosition() > 0;
        notifySolvavik(SolvavikInfo.バインド回復, isBindCureAble);
    }

    @Override
    public void disable() {
        this.enabled = false;
    }

    @Override
    public boolean isSolvavikActive(SolvavikInfo solvavik) {
        Intrinsics.checkNotNullParameter(solvavik, "solvavik");
        // Reflects the last refresh or updateEffects, even if observers were disabled at that
        // time.
        return this.solvavikSet.contains(solvavik);
    }

    public final void addObserver(PalletObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Adding an observer that is already registered is ignored, so it is never called twice
        // for one change.
        if (this.observers.contains(observer)) {
            return;
        }
        this.observers.add(observer);
    }

    public final void removeObservers() {
        // Drops every observer at once; no method here removes just one.
        this.observers.clear();
    }

    /**
     * Holds the inputs refresh reads and never changes them after construction. The party element
     * list is stored as the given reference, so later changes to that list show through
     * getPtElements.
     */
    public static final class DropPalletInfoImpl implements DropPalletInfo {
        private final EnemyPresenter enemyPresenter;
        private final int comboCount;
        private final DropPalletFragment pallet;
        private final List<Element> ptElements;
        private final int hpPercent;
        private final SolvavikCountCache params;
        private final boolean multicolor;

        public DropPalletInfoImpl(EnemyPresenter enemyPresenter, int comboCount, DropPalletFragment pallet,
                List<Element> ptExistElementList, int hpPercent, SolvavikCountCache params, boolean multicolor) {
            Intrinsics.checkNotNullParameter(enemyPresenter, "enemyPresenter");
            Intrinsics.checkNotNullParameter(pallet, "pallet");
            Intrinsics.checkNotNullParameter(ptExistElementList, "ptExistElementList");
            Intrinsics.checkNotNullParameter(params, "params");
            this.enemyPresenter = enemyPresenter;
            this.comboCount = comboCount;
            this.pallet = pallet;
            this.ptElements = ptExistElementList;
            this.hpPercent = hpPercent;
            this.params = params;
            this.multicolor = multicolor;
        }

        @Override
        public int getHpPercent() {
            return this.hpPercent;
        }

        @Override
        public SolvavikCountCache getParams() {
            return this.params;
        }

        @Override
        public DropPalletFragment getPallet() {
            return this.pallet;
        }

        @Override
        public boolean isMulticolor() {
            return this.multicolor;
        }

        @Override
        public List<Element> getPtElements() {
            return this.ptElements;
        }

        @Override
        public int getComboCount() {
            return this.comboCount;
        }

        @Override
        public EnemyPresenter getEnemyPresenter() {
            return this.enemyPresenter;
        }
    }
}
