/*
 * Drives a dungeon and enemy picker for a damage calculator. It loads the difficulty entries of
 * one dungeon, loads that dungeon's enemies for the party's mode, and keeps the chosen enemy's HP,
 * guard, turn, parts and shield data in one EnemyShieldState that every handler reads and writes.
 * Screen updates go to a weakly held DungeonScreen, and other components learn of changes through
 * EventBus DamageEvent posts. Most posts go through postEvent, which drops unforced events while
 * loadingSaved is set during a restore. saveState and restoreState round-trip the selection and
 * effect toggles through a Bundle as index lists, which is why restoring must reload the dungeon
 * before it applies them.
 */
package app.damage;

import android.content.Context;
import android.os.Bundle;

import app.common.DialogCallback;
import app.common.DungeonSettingsStore;
import app.common.Element;
import app.common.ExtensionsKt;
import app.common.SettingKey;
import app.common.ViewDelegate;
import app.effects.DamageAttribute;
import app.effects.EffectGroup;
import app.effects.EffectItem;
import app.effects.EnemyEffectSet;
import app.effects.PositionSkillEffect;
import app.selrelor.DamageCalculator;
import app.zalvavio.MainViewModel;
import app.monster.SlotType;
import app.puzzle.Target;
import app.skill2.SkillUser;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;
import party.presenter.PartyPresenterContract;
import ui.element.ElementSelectDialog;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.PtMode;
import com.teltatec.damage2.enemy.EnemySelectAdapter;
import com.teltatec.damage2.enemy.PtSkillSelectAdapter;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EnemyPresenter implements EnemyViewEvents, ElementSelectDialog.Listener {

    /**
     * Bundle keys shared by saveState and restoreState. Each is assigned one fixed string in the
     * constructor, so both methods always read and write the same entries.
     */
    private final String keyDungeonId;
    private final String keyDifficultIndex;
    private final String keyEnemyIndex;
    private final String keySkillPositions;
    private final String keyEffectedPositions;
    private final String keySkillActivePositions;
    private final String keyEffectedActivePositions;
    private final String keyYouFlag;
    private final String keyInnFlag;
    private final String keyManualFloor;
    private final String keyBreakedParts;

    /**
     * SaveState入力時のフラグ
     */
    private boolean loadingSaved;


    /**
     * The screen and the activity listener are held weakly. Every read null-checks the result, so
     * once either is collected the matching updates are skipped.
     */
    private final WeakReference viewRef;
    private final WeakReference listenerRef;

    private DungeonScreen getView() {
        return (DungeonScreen) viewRef.get();
    }

    private ViewDelegate getListener() {
        return (ViewDelegate) listenerRef.get();
    }

    /**
     * Difficulty entries for one dungeon id, indexed by difficultIndex. The value -1 means no
     * entry, and getCurrentDungeon then returns null.
     */
    private final List dungeons = new ArrayList();

    private int difficultIndex = -1;

    /**
     * Enemies of the current difficulty for the party mode. enemyIndex points into this list and
     * is -1 when nothing is selected.
     */
    private final List enemies = new ArrayList();

    /**
     * 現在の敵
     */
    private int enemyIndex = -1;

    /**
     * Holds every value of the selected enemy: HP, guard, turn count, parts, shield and the enemy
     * effect set. reset() empties it before each selection.
     */
    private final EnemyShieldState battleState = new EnemyShieldState();

    /**
     * Enemy skill timeline. reloadEnemies gives it the whole enemy list, and selectEnemy then
     * updates it with the chosen enemy before battleState loads from it.
     */
    private final EnemySkillTimeline effectList =
            new EnemySkillTimeline();

    /**
     * Last values that dispatchChanges reported. The constructor sets all five to true, and a
     * ParametersLoaded entry is added only when a freshly derived value differs. attackEnabled is
     * set only by setFilterVisible.
     */
    private boolean solvavikEnabled;
    private boolean assistEnabled;
    private boolean lsLeaderEnabled;
    private boolean lsFriendEnabled;
    private boolean attackEnabled;

    /**
     * The label is shown only while the timeline has at least one active entry, and its text comes
     * from the timeline's status.
     */
    private void refreshSkillName() {
        String enemySkillName = effectList.getStatusText();
        boolean isEnemySkillVisible = !effectList.hasNoActive();
        DungeonScreen view = getView();
        if (view != null) view.setLabel(enemySkillName, isEnemySkillVisible);
    }

    /**
     * 効果発動情報
     */
    private ActiveEffectData activeEffectData = new ActiveEffectData();


    /**
     * Mirrors the integer value of the reduceCombo effect; it is 0 when that effect is absent.
     * dispatchChanges updates it and posts a forced Retried event whenever it changes.
     */
    private int comboCount;

    public final int getComboCount() {
        return comboCount;
    }


    /**
     * With a current parts gauge, only that gauge's HP is reset. Otherwise the current enemy is
     * selected again, which rebuilds battleState from its entry, and the progress is cleared.
     */
    @Override
    public void onCancel() {
        PartsGauge parts = battleState.getCurrentParts();
        if (parts != null) {
            parts.resetHp();

            postEvent(new DamageEvent.Opened(), false);
        } else {
            onSelectItem(enemyIndex);
            DungeonScreen view = getView();
            if (view != null) {
                view.setProgress(0);
            }
            dispatchChanges(false);
            postEvent(new DamageEvent.Opened(), false);
        }
    }

    /**
     * Takes the count from the view, clamping negative values to 0; it is also 0 when the view is
     * gone.
     */
    public final int getScrollPosition() {
        DungeonScreen view = getView();
        int scroll = (view != null) ? view.getCount() : 0;
        return scroll >= 0 ? scroll : 0;
    }

    private int floorIndex;

    public final int getFloorIndex() {
        return floorIndex;
    }

    /**
     * The enemy shown; an empty one (no types) until one is picked.
     */
    public final DungeonBattleEntry getEnemy() {
        DungeonBattleEntry enemy = battleState.getEnemyData();
        // A new placeholder is built on each call while no enemy is loaded, so callers should not
        // compare results by identity.
        return enemy != null ? enemy : new DungeonBattleEntry(0L, "", 0L, 0L, 0.0, 0);
    }

    /**
     * Parts of the enemy shown, not counting its body; 0 without an enemy.
     */
    public final int getPartCount() {
        return battleState.getPartsNames().size() - 1;
    }


    private final PtSkillSelectAdapter ptSkillAdapter;

    /**
     * Passes the skill list to the adapter together with the index of the current skill.
     */
    public final void setPtSkillList(List list, int currentSkill) {
        Intrinsics.checkNotNullParameter(list, "ptListSkill");
        ptSkillAdapter.updateItems(list, currentSkill);
    }


    /**
     * 敵選択アダプタ
     */
    private final EnemySelectAdapter enemyAdapter;

    private final EnemyListSource skillRepository;
    private final DungeonListSource repository;

    private final WeakReference contextRef;

    private Context getContext2() {
        return (Context) contextRef.get();
    }



    /**
     * The damage rate goes into battleState first. When applyDamage reports a change, the parts
     * map is redrawn, and then the score and the remaining HP are shown.
     */
    public final void updateDamageView(double rate) {
        DungeonScreen view = getView();
        if (view == null) return;
        if (battleState.applyDamage(rate)) {
            view.setBossRoutes(battleState.getPartsMap());
        }
        view.setScore(rate);
        long remaining = EnemyShieldState.getHpWithDefaults(battleState, false, 1, null);
        view.setBossId(remaining);
    }

    /**
     * Works in the opposite direction from updateDamageView: the rate comes from the remaining
     * amount. For example, if getHpWithDefaults gives 1000 and remaining is 300, the view is given
     * 700.
     */
    public void setDamageRate(long remaining) {
        DungeonScreen view = getView();
        if (view == null) return;
        Double rate = battleState.getPercent(remaining);
        long hpValue = EnemyShieldState.getHpWithDefaults(battleState, false, 1, null) - remaining;
        view.setScore(rate);
        view.setBossId(hpValue);
    }

    /**
     * Indexes at or beyond the list size are ignored. With 3 entries, index 3 leaves
     * difficultIndex unchanged, while index 1 is stored.
     */
    private void setDungeonIndex(int index) {
        if (index < dungeons.size()) {
            difficultIndex = index;
        }
    }

    /**
     * 現在のダンジョン取得
     */
    public DungeonInfo getCurrentDungeon() {
        // getOrNull returns null for any index outside the list, including -1.
        return (DungeonInfo) CollectionsKt.getOrNull(dungeons, difficultIndex);
    }

    /**
     * onSetEnabled(false) first clears all dungeon, enemy and battle state without posting events.
     * With a null id the screen is just left empty. position is stored without a range check, and
     * an out-of-range value makes getCurrentDungeon return null.
     */
    public void loadDungeon(Long dungeonId, int position, int enemyPosition) {
        onSetEnabled(false);

        if (dungeonId != null) {
            List entries = repository.listByDungeonId(dungeonId);
            if (entries != null) {
                dungeons.addAll((Collection) entries);
            }

            // If the repository returns no entries, the presenter stays cleared and posts nothing.
            if (dungeons.isEmpty()) {
                return;
            }
            difficultIndex = position;
            refreshDungeonView();

            // Enemies must be reloaded after difficultIndex is set, because reloadEnemies reads
            // the current dungeon. The posts follow so that listeners see the newly loaded enemy.
            reloadEnemies(enemyPosition, true);

            postEvent(new DamageEvent.EnemySkillsLoaded(getBattleSettings().getActiveSkills()), false);
            dispatchChanges(true);
            postEvent(new DamageEvent.Opened(), false);
        }
    }

    /**
     * Needs both the view and the context. It shows the title and subtitle, the difficulty names
     * with the current index selected, the stage info and the forced lodging choices.
     */
    private void refreshDungeonView() {
        DungeonInfo dungeon = getCurrentDungeon();
        if (dungeon == null) return;

        DungeonScreen view = getView();
        if (view != null) {
            Context context = getContext2();
            if (context == null) return;

            view.showMessage(dungeon.getTitle(), dungeon.getSubtitle(context));

            List position2 = new ArrayList();
            for (Iterator it = dungeons.iterator(); it.hasNext();) {
                position2.add(((DungeonInfo) it.next()).getDifficultyName());
            }
            view.showList((ArrayList) position2, difficultIndex);

            view.setLoading(dungeon.getStageInfo());

            // Each forced flag adds its own lodging type, so the list can hold none, one or both
            // of the two types.
            List init = new ArrayList();

            if (dungeon.isYouForced()) ExtensionsKt.addToList(init, LodgingType.you);
            if (dungeon.isInnForced()) ExtensionsKt.addToList(init, LodgingType.inn);

            view.setChoices(init);
        }
    }

    /**
     * The lists are refilled only when the listener, its party presenter, the party mode and the
     * repository result are all non-null. Otherwise they stay empty and selectEnemy finds nothing.
     */
    private void reloadEnemies(int position, boolean updateView) {
        enemies.clear();
        effectList.clear2();

        DungeonInfo dungeon = getCurrentDungeon();
        if (dungeon != null) {
            ViewDelegate listener = getListener();
            if (listener != null) {
                PartyPresenterContract party = listener.getPresenter();
                if (party != null) {
                    PtMode ptMode = party.getPtMode();
                    if (ptMode != null) {
                        List battleEntries = skillRepository.listEnemies(dungeon, ptMode);
                        if (battleEntries != null) {
                            enemies.addAll((Collection) battleEntries);
                            effectList.setEnemyList(battleEntries);
                        }
                    }
                }
            }
        }

        // selectEnemy must run before refreshEnemyView, which reads the freshly loaded
        // battleState. floorIndex is reset before refreshBattleStatus, which reads it.
        selectEnemy(position);
        refreshEnemyView(updateView);
        floorIndex = 0;
        refreshBattleStatus();
    }

    /**
     * 敵セット
     */
    private void selectEnemy(int index) {
        // The reset comes first, so a missing or disabled entry leaves battleState empty. A
        // negative index also clears enemyIndex, because getOrNull then returns null.
        battleState.reset();

        if (index < 0) {
            enemyIndex = -1;
        }
        DungeonBattleEntry selectedEnemy = (DungeonBattleEntry) CollectionsKt.getOrNull(enemies, index);
        if (selectedEnemy == null || selectedEnemy.isDisabled()) return;

        enemyIndex = index;
        effectList.update(selectedEnemy);

        battleState.load(selectedEnemy, effectList);

        // Re-applies the user's guard, turn and element choices to the newly loaded enemy.
        applyActiveEffects();
    }

    private void applyActiveEffects() {
        // A null value is treated as a guard rate of 0.0, and a null count as turn count 0. The
        // element is applied only when one is set.
        double hpRate = activeEffectData.getValue() != null ? activeEffectData.getValue() : 0.0;
        battleState.updateGuard(hpRate, activeEffectData.isFlag());

        int level = activeEffectData.getCount() != null ? activeEffectData.getCount() : 0;
        battleState.updateTurnCount(level);

        Element element = activeEffectData.getElement();
        if (element != null) {
            battleState.setMainParts(element);
        }

        // The view is fetched again before each setter, so each update is skipped independently if
        // the view is gone.
        DungeonScreen view = getView();
        if (view != null) {
            view.setRatio(battleState.getGuardRate());
        }
        view = getView();
        if (view != null) {
            view.setChecked(battleState.isGuardFlag());
        }
        view = getView();
        if (view != null) {
            view.setTime(battleState.getCurrentHp());
        }
        view = getView();
        if (view != null) {
            view.setColumn(battleState.getTurnCount());
        }
        view = getView();
        if (view != null) {
            view.setBossRoutes(battleState.getPartsMap());
        }

        view = getView();
        if (view != null) {
            view.setHint(activeEffectData.getLabel(), activeEffectData.isEnabled());
        }
    }

    public final boolean isDungeonCleared() {
        DungeonInfo dungeon = getCurrentDungeon();
        return dungeon != null ? dungeon.isCleared() : false;
    }

    /**
     * The count comes from the dungeon setting for the maximum number of manually broken parts
     * when it is set. Otherwise it is the number of part items summed over all enemies that have
     * an effect group. For example, enemies with 2 and 0 part items plus one with no group give 2.
     */
    public final int getTotalHp() {
        int total = 0;
        DungeonInfo dungeon = getCurrentDungeon();
        if (dungeon != null) {
            Number drop = dungeon.getSettings().getManualBreakPartsMaxCount();
            if (drop != null) {
                total = drop.intValue();
            } else {
                for (Iterator it = enemies.iterator(); it.hasNext();) {
                    DungeonBattleEntry enemy = (DungeonBattleEntry) it.next();
                    EffectGroup effect = enemy.getEffectGroup();
                    if (effect == null) continue;
                    total += ExtensionsKt.sizeOf(effect.getPartItems());
                }
            }
        }
        return total;
    }

    /**
     * With all set to true, the whole enemy list goes into the adapter. If no enemy is loaded or
     * its name is null, the view gets finish() and nothing else is updated.
     */
    private void refreshEnemyView(boolean all) {
        if (all) {
            enemyAdapter.updateItems(enemies, enemyIndex);
        }
        DungeonScreen view = getView();
        if (view == null) return;

        DungeonBattleEntry enemy = battleState.getEnemyData();
        String type = enemy != null ? enemy.getName() : null;
        if (enemy == null || type == null) {
            view.finish();
            return;
        }


        view.setScore(0.0);

        view.setParams(enemy.getImage(), battleState.getPartsMap());
        view.setItems(battleState.getEnemySkillList());

        EffectGroup effect = enemy.getEffectGroup();
        view.setCaption(effect != null ? effect.buildSummary() : null);

        view.setSummary(battleState.getState());

        view.setTime(battleState.getCurrentHp());

        view.setColumn(battleState.getTurnCount());

        view.setRatio(battleState.getGuardRate());

        refreshEffectState();
        refreshSkillName();
        updateFloorBadge();

        view.setTitle("攻撃");
        view.setEnabled2(true);

        // The count is 0 for an enemy whose turn value is below 1, and null otherwise.
        Integer comboCount = enemy.getTurn() < 1 ? Integer.valueOf(0) : null;
        view.setCount(comboCount);
        view.setRows(battleState.getPartsNames());
    }

    @Override
    public void onStart() {
        // Attaches both adapters to the view once it starts.
        DungeonScreen view = (DungeonScreen) viewRef.get();
        if (view != null) {
            view.setAdapters(ptSkillAdapter, enemyAdapter);
        }
    }

    /**
     * Values the user picked for the active effect. enabled starts true and the other fields start
     * null or false. applyActiveEffects treats a null value as 0.0 and a null count as 0.
     */
    public static final class ActiveEffectData {

        private boolean enabled = true;

        private String label;

        private Element element;

        private Double value;

        private Integer count;

        private boolean flag;

        public final boolean isEnabled() {
            return enabled;
        }

        public final String getLabel() {
            return label;
        }

        public final Element getElement() {
            return element;
        }

        public final Double getValue() {
            return value;
        }

        public final Integer getCount() {
            return count;
        }

        public final boolean isFlag() {
            return flag;
        }

        public final void setEnabled(boolean flag) {
            enabled = flag;
        }

        public final void setLabel(String str) {
            label = str;
        }

        public final void setElement(Element element) {
            this.element = element;
        }

        public final void setValue(Double value) {
            this.value = value;
        }

        public final void setFlag(boolean flag) {
            this.flag = flag;
        }

        public final void setCount(Integer integer) {
            count = integer;
        }
    }

    /**
     * Predicate that is true for targets contained in the given list. applyLeaderFilter passes it
     * to removeAll so that matched targets are removed from an effect's friends.
     */
    private static final class ContainsFilter extends Lambda implements Function1 {

        final List list;

        public final Boolean isInList(Target target) {
            Intrinsics.checkNotNullParameter(target, "it");
            return list.contains(target);
        }

        @Override
        public Object invoke(Object obj) {
            return this.isInList((Target) obj);
        }

        ContainsFilter(List list) {
            super(1);
            this.list = list;
        }
    }

    /**
     * Replaces the stored data and applies it to the current enemy right away.
     */
    public void setActiveEffect(ActiveEffectData data) {
        Intrinsics.checkNotNullParameter(data, "activeEffectData");
        activeEffectData = data;

        applyActiveEffects();
    }

    /**
     * A settings dialog model is built only when getTotalHp is above 0 and the context is still
     * alive; otherwise the view receives null. The current floorIndex is passed in as the starting
     * count.
     */
    private void refreshBattleStatus() {
        DamageSettingDialog settingViewModel = null;

        int hp = getTotalHp();
        if (hp > 0) {
            Context context = getContext2();
            if (context != null) {
                settingViewModel = DamageSettingDialog.factory.create(context, floorIndex, hp);
            }
        }

        DungeonScreen view = getView();
        if (view != null) {
            view.setResult(settingViewModel);
        }
    }

    /**
     * The status is enabled only while the enemy effect list is non-empty.
     */
    private void refreshEffectState() {
        String effectText = battleState.getEffects().describeActiveEffect();
        boolean enabled = !battleState.getEffects().getEnemyEffects().isEmpty();

        DungeonScreen view = getView();
        if (view != null) {
            view.setStatus(effectText, enabled);
        }
    }

    /**
     * Pushes shield-only visibility, the maximum HP, the current HP and the guard check. The page
     * is updated only when a shield counter exists, so clearing the counter leaves the last page
     * shown.
     */
    private void updateFloorBadge() {
        DungeonScreen view = getView();
        if (view != null) {
            boolean autoFloor = battleState.isShieldOnly();
            view.setVisible(autoFloor);
        }

        DungeonScreen view2 = getView();
        if (view2 != null) {
            long hpValue = EnemyShieldState.getMaxHpWithDefaults(battleState, false, 1, null);
            view2.setDungeonId(hpValue);
        }

        DungeonScreen view3 = getView();
        if (view3 != null) {
            long remaining = EnemyShieldState.getHpWithDefaults(battleState, false, 1, null);
            view3.setBossId(remaining);
        }

        DungeonScreen view4 = getView();
        if (view4 != null) {
            boolean guard = battleState.isGuardFlag();
            view4.setChecked(guard);
        }

        ShieldCount shieldCount = battleState.getShieldCounter();
        if (shieldCount != null) {
            int shield = shieldCount.getCount();
            DungeonScreen view5 = getView();
            if (view5 != null) {
                view5.setPage(shield);
            }
        }
    }

    /**
     * loadDungeon must come first: it rebuilds the dungeon, enemy, effect and timeline lists that
     * the saved indexes refer to. A missing dungeon id, stored as -1 by default, ends the restore
     * with nothing loaded.
     */
    public final void restoreState(Bundle save) {
        Intrinsics.checkNotNullParameter(save, "save");

        loadingSaved = true;
        long dungeonId = save.getLong(keyDungeonId, -1L);
        if (dungeonId < 0L) {
            loadingSaved = false;
            return;
        }
        int difficulty = save.getInt(keyDifficultIndex);
        int enemy = save.getInt(keyEnemyIndex);

        loadDungeon(Long.valueOf(dungeonId), difficulty, enemy);

        // Restored after loadDungeon, because reloadEnemies resets floorIndex to 0.
        floorIndex = save.getInt(keyBreakedParts, 0);
        refreshBattleStatus();

        // Every effect index is set to selected or not. With a saved list of [0, 2] and three
        // effects, effects 0 and 2 are selected and effect 1 is deselected.
        Serializable skillList = save.getSerializable(keySkillPositions);
        List skillIndices = skillList instanceof List ? (List) skillList : null;
        if (skillIndices != null) {
            List skills = battleState.getEffects().getEnemyEffects();
            int count = skills.size();

            for (int i = 0; i < count; i++) {
                boolean checked = skillIndices.contains(i);

                EffectItem item = (EffectItem) skills.get(i);
                item.setSelected(checked);
            }
        }

        // Uses the same all-or-nothing rule as above, applied to the active timeline entries.
        Serializable effectedList = save.getSerializable(keyEffectedPositions);
        List effectedIndices = effectedList instanceof List ? (List) effectedList : null;
        if (effectedIndices != null) {
            List entries = effectList.getActiveEntries();
            int count = entries.size();

            for (int i = 0; i < count; i++) {
                boolean checked = effectedIndices.contains(i);
                EnemySkillEffectEntry entry = (EnemySkillEffectEntry) entries.get(i);
                entry.setSelected(checked);
            }
        }

        // Each saved pair holds an effect index and its target list. The index is used directly
        // with get, and only position effects take the list as their children.
        Serializable positionList = save.getSerializable(keySkillActivePositions);
        List foundPair = positionList instanceof List ? (List) positionList : null;
        if (foundPair != null) {
            List skills = battleState.getEffects().getEnemyEffects();

            for (Iterator it = foundPair.iterator(); it.hasNext();) {
                Pair pattern = (Pair) it.next();

                EffectItem item = (EffectItem) skills.get(((Number) pattern.getFirst()).intValue());
                if (item instanceof PositionSkillEffect) {
                    PositionSkillEffect skillPosition = (PositionSkillEffect) item;
                    List filtered = CollectionsKt.toMutableList((Collection) pattern.getSecond());
                    skillPosition.setChildren(filtered);
                }
            }
        }

        // Each pair restores the friend list of a timeline entry at the saved index, but only for
        // skill entries.
        Serializable effPatternList = save.getSerializable(keyEffectedActivePositions);
        List effPatterns = effPatternList instanceof List ? (List) effPatternList : null;
        if (effPatterns != null) {
            List entries = effectList.getActiveEntries();
            for (Iterator it = effPatterns.iterator(); it.hasNext();) {
                Pair pattern = (Pair) it.next();

                EnemySkillEffectEntry entry = (EnemySkillEffectEntry) entries.get(((Number) pattern.getFirst()).intValue());
                if (entry instanceof EnemySkillEntry) {
                    EnemySkillEntry skillEntry = (EnemySkillEntry) entry;
                    List filtered = CollectionsKt.toMutableList((Collection) pattern.getSecond());
                    skillEntry.setFriends(filtered);
                }
            }
        }

        // Rebuilds the effect set after all toggles are restored, so that it reflects them.
        battleState.getEffects().rebuildEffects(effectList);
        // A restored defence-up changes the guard, as in startBattle.
        battleState.updateGuard(battleState.getGuardRate(), battleState.isGuardFlag());
        // The stack count is always restored, but the view count is set only when that count is
        // above 0.
        int manualFloor = save.getInt(keyManualFloor, 0);
        battleState.setStackCount(manualFloor);
        if (manualFloor > 0) {
            DungeonScreen view = getView();
            if (view != null) {
                view.setCount(manualFloor);
            }
        }

        // The lodging choices come from the saved flags. onDataChanged writes them into the
        // dungeon settings, and its posts are dropped because loadingSaved is still true.
        List list = new ArrayList();

        if (save.getBoolean(keyYouFlag, false)) ExtensionsKt.addToList(list, LodgingType.you);
        if (save.getBoolean(keyInnFlag, false)) ExtensionsKt.addToList(list, LodgingType.inn);

        onDataChanged(list);

        DungeonScreen view = getView();
        if (view != null) {
            view.setChoices(list);
            view.setTime(battleState.getCurrentHp());
        }
        // Runs with rebuild while loading, so the cached flags are updated silently. Only a forced
        // Retried from a combo change can still be posted.
        dispatchChanges(true);
        refreshEffectState();
        refreshSkillName();

        loadingSaved = false;
    }

    /**
     * Wraps the event and posts it on the default bus. With force, it is posted even during a
     * restore. Some handlers post to EventBus directly and never pass this check.
     */
    private void postEvent(DamageEvent.Event event, boolean force) {
        if (loadingSaved && !force) {
            return;
        }
        DamageEvent loaded = new DamageEvent(event);

        EventBus.getDefault().post(loaded);
    }

    /**
     * Clears every list, index and piece of battle state, and shows the empty screen. Only when
     * enabled is true does it dispatch with rebuild and announce Opened. loadDungeon calls it with
     * false.
     */
    @Override
    public void onSetEnabled(boolean enabled) {
        dungeons.clear();
        difficultIndex = -1;
        enemies.clear();
        enemyIndex = -1;
        battleState.reset();
        effectList.clear2();
        floorIndex = 0;

        DungeonScreen view = getView();
        if (view != null) {
            view.showEmpty();
        }
        if (enabled) {
            dispatchChanges(true);
            postEvent(new DamageEvent.Opened(), false);
        }
    }

    @Override
    public void onSelectStage(int position) {

        setDungeonIndex(position);
        reloadEnemies(-1, true);

        DungeonInfo dungeon = getCurrentDungeon();
        if (dungeon != null) {
            DungeonScreen view = getView();
            if (view != null) {
                view.setLoading(dungeon.getStageInfo());
            }
            List list = new ArrayList();
            if (dungeon.isYouForced()) ExtensionsKt.addToList(list, LodgingType.you);
            if (dungeon.isInnForced()) ExtensionsKt.addToList(list, LodgingType.inn);

            DungeonScreen view2 = getView();
            if (view2 != null) {
                view2.setChoices(list);
            }
        }

        postEvent(new DamageEvent.EnemySkillsLoaded(getBattleSettings().getActiveSkills()), false);

        dispatchChanges(true);

        postEvent(new DamageEvent.Opened(), false);
    }

    @Override
    public void onClose() {

        // A locked state ignores the action completely, and not even Cancelled is posted.
        if (battleState.isLocked()) {
            return;
        }
        if (battleState.isShieldDepleted()) {
            onCancel();
        } else {
            DungeonScreen view = getView();
            if (view == null) return;

            // The presenter is read from the event after it has been posted. If nothing supplied
            // one, or the post was dropped during a restore, the method stops here and posts no
            // Cancelled.
            DamageEvent.PresenterAttached init = new DamageEvent.PresenterAttached();
            postEvent(init, false);

            MainViewModel mainViewModel = init.getPresenter();
            if (mainViewModel == null) return;

            long currentHp = mainViewModel.getTimeMs();
            // Captured before any HP is consumed, so the shield-only state can be compared
            // afterwards.
            boolean shieldChanged = battleState.isShieldOnly();

            boolean updated = EnemyShieldState.consumeHpWithDefaults(battleState, currentHp, false, mainViewModel.getLevel(), 2, null);
            Number targetEnemy = mainViewModel.getTargetId();
            // When a target id is present, its consumeHp result replaces the earlier updated flag.
            // A shield emptied by this consumption also loses its counter.
            if (targetEnemy != null) {
                long id = targetEnemy.longValue();
                updated = battleState.consumeHp(id, true, null);
                if (battleState.isShieldDepleted()) {
                    battleState.setShieldCounter(null);
                }
            }

            boolean autoFloor = battleState.isShieldOnly();
            // Only an enemy that was shield-only beforehand needs a badge change. If it has left
            // that state, the whole badge is refreshed; otherwise only the page, which is 0
            // without a counter.
            if (shieldChanged) {
                if (!autoFloor) {
                    updateFloorBadge();
                } else {
                    ShieldCount shieldCount = battleState.getShieldCounter();
                    int hp = shieldCount != null ? shieldCount.getCount() : 0;
                    view.setPage(hp);
                }
            }

            if (updated) {
                view.setBossRoutes(battleState.getPartsMap());
            }

            view.setBossId(EnemyShieldState.getHpWithDefaults(battleState, false, 1, null));
            // A depleted shield switches the button to a reset title, with the parts variant when
            // the enemy has parts. Otherwise it stays on the attack title.
            String title = battleState.isShieldDepleted() ? (battleState.hasParts() ? "部位リセット" : "リセット") : "攻撃";
            view.setTitle(title);

            view.setProgress(0);
        }
        postEvent(new DamageEvent.Cancelled(), false);
    }

    public void setTitleText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        DungeonScreen view = getView();
        if (view != null) {
            view.setTitle(text);
        }
    }

    @Override
    public void onConfirm() {

        // Active timeline entries are posted only when there are any.
        if (effectList.hasNoActive()) return;
        postEvent(new DamageEvent.DataListLoaded(effectList.getActiveEntries()), false);
    }

    @Override
    public void onDataChanged(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Without a dungeon, the lodging selection is dropped and nothing is posted.
        DungeonInfo dungeon = getCurrentDungeon();
        if (dungeon == null) return;
        DungeonSettingsStore settings = dungeon.getSettings();
        settings.setYouInnSelection(list);
        postEvent(new DamageEvent.ParametersLoaded(
                CollectionsKt.listOf(
                        new SkillEffectParam(EffectKind.innYou, true))),
            false);
        postEvent(new DamageEvent.Opened(), false);
    }

    public final void clearViewHighlight() {
        DungeonScreen view = (DungeonScreen) viewRef.get();
        if (view != null) {
            view.setChecked(false);
        }
    }

    @Override
    public void onOpenMenu() {
        // A false result from toggleState means the state did not change, and nothing is done.
        if (!battleState.toggleState()) {
            return;
        }
        DungeonScreen view = getView();
        if (view != null) {
            view.setSummary(battleState.getState());
        }

        // Switching off re-applies the user's active effect data. Switching on shows the state's
        // own HP, guard rate and guard flag.
        if (battleState.getState() == SwitchState.off) {
            applyActiveEffects();
        } else {
            view = getView();
            if (view != null) {
                view.setTime(battleState.getCurrentHp());
            }

            view = getView();
            if (view != null) {
                view.setRatio(battleState.getGuardRate());
            }

            view = getView();
            if (view != null) {
                view.setChecked(battleState.isGuardFlag());
            }
        }
        postEvent(new DamageEvent.Opened(), false);
    }

    @Override
    public void onNext() {
        // A locked state opens no dialog.
        if (battleState.isLocked()) {
            return;
        }
        DungeonBattleEntry enemy = battleState.getEnemyData();
        // Opens the element dialog with every Element value and the current parts map. This
        // presenter is the listener, so the choice comes back through onSelected.
        ElementSelectDialog.Params params = new ElementSelectDialog.Params(
                0,
                enemy != null ? enemy.getNo() : null,
                battleState.getPartsMap(),
                null,
                false,
                ArraysKt.toList(Element.values()));
        ElementSelectDialog dialog = ElementSelectDialog.factory.create(params, this);

        DungeonScreen dialogManager = getView();
        if (dialogManager != null) {
            dialogManager.showFragmentDialog(dialog);
        }
    }

    @Override
    public void onShowHelp() {
        // The effect list is posted only when it is non-empty.
        if (battleState.getEffects().getEnemyEffects().isEmpty()) {
            return;
        }
        postEvent(new DamageEvent.SgListLoaded(battleState.getEffects().getEnemyEffects()), false);
    }

    @Override
    public void onBack() {
        postEvent(new DamageEvent.Reset(), false);
    }

    @Override
    public void onMenuClick() {
        postEvent(new DamageEvent.MenuClicked(), false);
    }

    @Override
    public void onInfoClick() {
        postEvent(new DamageEvent.InfoClicked(), false);
    }

    @Override
    public void onShowRanking() {
        // A locked state suppresses the Closed event.
        if (battleState.isLocked()) return;
        postEvent(new DamageEvent.Closed(), false);
    }

    @Override
    public void onSelectItem(int position) {
        // The adapter is not rebuilt, because only the selection changed. The posts let listeners
        // pick up the new enemy's skills and flags.
        selectEnemy(position);

        refreshEnemyView(false);

        postEvent(new DamageEvent.EnemySkillsLoaded(getBattleSettings().getActiveSkills()), false);

        dispatchChanges(false);

        postEvent(new DamageEvent.Opened(), false);
    }

    public void onPtDataChanged(PartyPresenterContract ptData) {
        Intrinsics.checkNotNullParameter(ptData, "ptData");

        // Matches the party's primary skills against the primary position effects. The screen is
        // refreshed only when some target was removed.
        if (applyLeaderFilter(
                ptData,
                ptData.getPrimarySkills(),
                getBattleSettings().getPrimaryEffects()
                )) {
            refreshEffectState();
            refreshSkillName();
        }
    }

    public void onPtDataRemoved(PartyPresenterContract ptData) {
        Intrinsics.checkNotNullParameter(ptData, "ptData");

        // Does the same as onPtDataChanged, using the secondary skills and the secondary position
        // effects.
        if (applyLeaderFilter(ptData, ptData.getSecondarySkills(), getBattleSettings().getSecondaryEffects())) {
            refreshEffectState();
            refreshSkillName();
        }

    }

    /**
     * @return 対象が存在したフラグ
     */
    private boolean applyLeaderFilter(PartyPresenterContract ptData, List skillList, List targetList) {
        List validFilters = new ArrayList();
        boolean found = false;

        for (Iterator it = skillList.iterator(); it.hasNext();) {
            SkillUser skillUser = (SkillUser) it.next();
            for (Iterator it2 = SkillUser.DefaultImpls.collectSkillTargets(skillUser).iterator(); it2.hasNext();) {
                Target source = (Target) it2.next();
                Target target;
                // own is resolved to a slot through the skill user's index. Users whose index maps
                // to no target are skipped.
                if (source == Target.own) {
                    target = (Target) ((EnumLookup) Target.companion).findByValue(skillUser.getIndex());
                    if (target == null) continue;
                } else {
                    target = source;
                }
                switch (target) {
                    case leader:
                    case friend: {
                        boolean active = skillUser.isActive2();
                        if (skillUser.isLocked()) active = false;
                        // Only in multi2 mode, an inactive or locked user flips a leader or friend
                        // target to its opposite side. Targets that came from own are never
                        // flipped.
                        if (!active && ptData.getPtMode() == PtMode.multi2 && source != Target.own) {
                            target = target.getOpposite();
                        }
                        break;
                    }

                    case sub1:
                    case sub2:
                    case sub3:
                    case sub4:
                        // In multi2 mode, a sub slot is kept only when the second-player flag
                        // equals the user's active state, with a locked user counting as inactive.
                        if (ptData.getPtMode() == PtMode.multi2) {
                            boolean active = skillUser.isActive2();
                            if (skillUser.isLocked()) active = false;
                            if (ptData.isSecondPlayer() != active) continue;
                        }
                        break;

                    default:
                        // Targets other than the six slots are never collected.
                        continue;
                }
                validFilters.add(target);
            }
        }

        for (Iterator it = targetList.iterator(); it.hasNext();) {
            PositionSkillEffect item = (PositionSkillEffect) it.next();
            List matched = new ArrayList();
            for (Iterator it2 = item.getFriends().iterator(); it2.hasNext();) {
                Target target = (Target) it2.next();
                switch (target) {
                    case leader:
                    case friend:
                    case sub1:
                    case sub2:
                    case sub3:
                    case sub4:
                        if (validFilters.contains(target)) {
                            matched.add(target);
                        }
                        break;
                    default:
                        break;
                }

            }
            // Effects with no matched target are left unchanged and do not set the result.
            if (matched.isEmpty()) continue;
            CollectionsKt.removeAll((List) item.getFriends(), new ContainsFilter(matched));
            found = true;
        }

        return found;
    }

    @Override
    public void setFilterVisible(boolean visible) {
        // The flag is always stored. Changes are dispatched only when the current dungeon has an
        // attack debuff value.
        attackEnabled = visible;
        DungeonInfo dungeon = getCurrentDungeon();
        if (dungeon == null) return;
        Object attackFilter = dungeon.getSettings().getDebuffValue(DamageCalculator.TargetStatus.attack);

        if (attackFilter == null) return;
        dispatchChanges(true);
        postEvent(new DamageEvent.Opened(), false);
    }

    private void dispatchChanges(boolean rebuild) {
        List updates = new ArrayList();
        // The combo value is checked first and posted with force, so it is sent even during a
        // restore.
        EffectItem comboEffect = getBattleSettings().getEffect(DamageAttribute.reduceCombo);
        int comboCount = comboEffect != null ? (int) comboEffect.getIntValueOrZero() : 0;
        if (this.comboCount != comboCount) {
            this.comboCount = comboCount;
            postEvent(new DamageEvent.Retried(), true);
        }

        for (EffectKind effectKind : EffectKind.values()) {
            switch (effectKind) {
                case solvavikEnable:
                    boolean solvavikEnabled = isSolvavikEnabled();
                    if (this.solvavikEnabled != solvavikEnabled) {
                        this.solvavikEnabled = solvavikEnabled;
                        updates.add(new SkillEffectParam(effectKind, solvavikEnabled));
                    }
                    break;

                case assistEnable:
                    boolean assistEnabled = isAssistEnabled();
                    if (this.assistEnabled != assistEnabled) {
                        this.assistEnabled = assistEnabled;
                        updates.add(new SkillEffectParam(effectKind, assistEnabled));
                    }
                    break;

                case lsEnable:
                    boolean lsLeaderEnabled = isLsEnabled(true);
                    boolean lsFriendEnabled = isLsEnabled(false);

                    if (this.lsLeaderEnabled != lsLeaderEnabled || this.lsFriendEnabled != lsFriendEnabled) {
                        this.lsLeaderEnabled = lsLeaderEnabled;
                        this.lsFriendEnabled = lsFriendEnabled;
                        // The combined value is true only when both sides are enabled. Leader true
                        // and friend false post false.
                        boolean value = lsFriendEnabled && lsLeaderEnabled;
                        ExtensionsKt.addToList(updates, new SkillEffectParam(effectKind, value));
                    }
                    break;

                case ptStatusEnhance:
                    // The party status entry is added only on a rebuild.
                    if (rebuild) {
                        updates.add(new SkillEffectParam(effectKind, true));
                    }
                    break;

                case floorChange:
                    // floorChange is added on every call, so the list is never empty and
                    // ParametersLoaded is posted whenever no restore is running.
                    ExtensionsKt.addToList(updates, new SkillEffectParam(effectKind, true));
                    break;

                default:
                    break;
            }

        }
        if (!loadingSaved) {
            if (!updates.isEmpty()) {
                postEvent(new DamageEvent.ParametersLoaded(updates), false);
            }
        }
    }

    /**
     * Returns false when the dungeon disables awakening. Without a dungeon, only the
     * solvavikInvalid effect decides.
     */
    private boolean isSolvavikEnabled() {
        DungeonInfo dungeon = getCurrentDungeon();
        if (dungeon != null ? !dungeon.isAwakeningEnabled() : false) return false;
        return !battleState.getEffects().hasEffect(DamageAttribute.solvavikInvalid);
    }

    private boolean isAssistEnabled() {
        return !battleState.getEffects().hasEffect(DamageAttribute.disableAssist);
    }

    /**
     * Returns true when there is no dungeon or no settings. The LS無効 key or the invalidLs effect
     * disables both sides, and otherwise the side-specific key decides.
     */
    private boolean isLsEnabled(boolean leader) {
        DungeonInfo dungeon = getCurrentDungeon();
        if (dungeon == null) return true;

        DungeonSettingsStore dungeonSettings = dungeon.getSettings();
        if (dungeonSettings == null) return true;
        if (dungeonSettings.containsKey(SettingKey.LS無効)) return false;
        if (battleState.getEffects().hasEffect(DamageAttribute.invalidLs)) {
            return false;
        }
        SettingKey flag = leader ? SettingKey.disableLsOnlyLeader : SettingKey.disableLsOnlyFriend;
        return !dungeonSettings.containsKey(flag);

    }

    public EnemyShieldState getBattleState() {
        return battleState;
    }

    public EnemyEffectSet getBattleSettings() {
        return battleState.getEffects();
    }

    /**
     * A locked state ignores element changes. Otherwise the main parts are set and the parts map
     * is redrawn.
     */
    public final void changeElement(Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        if (battleState.isLocked()) {
            return;
        }
        battleState.setMainParts(element);
        DungeonScreen view = getView();
        if (view != null) {
            view.setBossRoutes(battleState.getPartsMap());
        }
        postEvent(new DamageEvent.Opened(), false);
    }

    public final boolean getAssistEnabled() {
        return assistEnabled;
    }

    public final boolean getLsFriendEnabled() {
        return lsFriendEnabled;
    }

    public final boolean getSolvavikEnabled() {
        return solvavikEnabled;
    }

    public final boolean getLsLeaderEnabled() {
        return lsLeaderEnabled;
    }

    public final boolean getAttackEnabled() {
        return attackEnabled;
    }

    public final void saveState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");

        // Without a dungeon nothing is written, so restoreState later reads the -1 default and
        // stops.
        DungeonInfo dungeon = getCurrentDungeon();
        if (dungeon == null) return;
        outState.putLong(keyDungeonId, dungeon.getId());
        outState.putInt(keyDifficultIndex, difficultIndex);
        outState.putInt(keyEnemyIndex, enemyIndex);

        // The lodging flags written here come from the dungeon's forced settings, and only true
        // values are stored.
        if (dungeon.isYouForced()) outState.putBoolean(keyYouFlag, true);
        if (dungeon.isInnForced()) outState.putBoolean(keyInnFlag, true);

            List selectedPositions = new ArrayList();
            List pairs = new ArrayList();

            int skillCount = battleState.getEffects().getEnemyEffects().size();
            for (int i = 0; i < skillCount; i++) {
                EffectItem item = (EffectItem) battleState.getEffects().getEnemyEffects().get(i);

                // Position effects are stored only as index and friend-list pairs. Other effects
                // are stored by index, and only when they are selected.
                if (item instanceof PositionSkillEffect) {
                    pairs.add(new Pair(
                            Integer.valueOf(i),
                            ((PositionSkillEffect) item).getFriends()
                    ));
                } else if (item.isSelected()) {
                    selectedPositions.add(Integer.valueOf(i));
                }
            }
            outState.putInt(keyBreakedParts, floorIndex);

            outState.putSerializable(keySkillPositions, (Serializable) selectedPositions);
            outState.putSerializable(keySkillActivePositions, (Serializable) pairs);

        List effectedIndices = new ArrayList();
        List pairs2 = new ArrayList();

        int count = effectList.getActiveEntries().size();
        for (int i = 0; i < count; i++) {
            EnemySkillEffectEntry entry = (EnemySkillEffectEntry) effectList.getActiveEntries().get(i);

            // Uses the same split as above: skill entries store their friends with the index, and
            // other entries store only a selected index.
            if (entry instanceof EnemySkillEntry) {
                List friends = ((EnemySkillEntry) entry).getFriends();
                pairs2.add(new Pair(Integer.valueOf(i), friends));
                continue;

            } else if (entry.isSelected()) {
                effectedIndices.add(Integer.valueOf(i));
            }
        }

        outState.putSerializable(keyEffectedPositions, (Serializable) effectedIndices);
        outState.putSerializable(keyEffectedActivePositions, (Serializable) pairs2);

        outState.putInt(keyManualFloor, battleState.getStackCount());
    }

    public final void startBattle() {
        // Rebuilds the effects from the timeline and marks the battle as started before the guard
        // and the shield are reloaded from them.
        battleState.getEffects().rebuildEffects(effectList);
        battleState.getEffects().setBattleStarted(true);

        battleState.updateGuard(battleState.getGuardRate(), battleState.isGuardFlag());
        battleState.loadShield();
        // A chosen defence-up changes the guard, so the panel shows it again.
        DungeonScreen view = getView();
        if (view != null) {
            view.setTime(battleState.getCurrentHp());
        }
        updateFloorBadge();
        refreshEffectState();
        refreshSkillName();
        postEvent(new DamageEvent.EnemySkillsLoaded(getBattleSettings().getActiveSkills()), false);
        dispatchChanges(false);

        postEvent(new DamageEvent.Opened(), false);
    }

    public final void reapplyDungeon() {
        // The dungeon id is read before loadDungeon clears the list. Posts are suppressed while
        // the current indexes are reloaded.
        DungeonInfo settings = getCurrentDungeon();
        if (settings == null) return;
        loadingSaved = true;
        loadDungeon(Long.valueOf(settings.getId()), difficultIndex, enemyIndex);
        loadingSaved = false;
    }

    public final void resetState() {
        // Rebuilds the effects like startBattle but marks the battle as not started, and it does
        // not touch the guard or the shield.
        battleState.getEffects().rebuildEffects(effectList);
        battleState.getEffects().setBattleStarted(false);

        refreshEffectState();
        refreshSkillName();
        postEvent(new DamageEvent.EnemySkillsLoaded(getBattleSettings().getActiveSkills()), false);

        dispatchChanges(false);

        postEvent(new DamageEvent.Opened(), false);
    }

    @Override
    public void onDeselected(int position) {
    }

    @Override
    public void onSelectLevel(int position) {
        if (battleState.isLocked()) {
            return;
        }
        // Selects the part and sets the button title from the shield state, using the same rule as
        // onClose.
        battleState.setPartsIndex(position);

        DungeonScreen view = (DungeonScreen) viewRef.get();
        if (battleState.isShieldDepleted()) {
            if (battleState.hasParts()) {
                if (view != null) {
                    view.setTitle("部位リセット");
                }
            } else if (view != null) {
                view.setTitle("リセット");
            }
        } else if (view != null) {
            view.setTitle("攻撃");
        }
        updateFloorBadge();

        // Posted directly, so it is sent even while loadingSaved is set.
        EventBus.getDefault().post(new DamageEvent(new DamageEvent.Opened()));
    }

    @Override
    public void onRefresh() {
        if (battleState.isLocked()) {
            return;
        }
        // The counter is cleared before updateFloorBadge, so the badge skips its page update.
        battleState.setShieldCounter(null);
        updateFloorBadge();

        EventBus.getDefault().post(new DamageEvent(new DamageEvent.Opened()));
    }

    @Override
    public void onSelectName(String name) {
        Integer parsed;
        int floorIndex;
        // A null or non-numeric name counts as 0, so "3" gives 3 and "abc" gives 0. An unchanged
        // value returns with no events.
        if (name != null && (parsed = StringsKt.toIntOrNull(name)) != null) {
            floorIndex = parsed;
        } else {
            floorIndex = 0;
        }
        if (this.floorIndex == floorIndex) {
            return;
        }
        this.floorIndex = floorIndex;
        // 復元中フラグに関係なく直接通知する
        EventBus.getDefault().post(new DamageEvent(new DamageEvent.ParametersLoaded(
                CollectionsKt.listOf(
                        new SkillEffectParam(EffectKind.floorChange, true)))));
        EventBus.getDefault().post(new DamageEvent(new DamageEvent.Opened()));
    }

    @Override
    public void onSelected(int position, Map changeElementList) {
        Intrinsics.checkNotNullParameter(changeElementList, "changeElementList");

        // Only the element chosen for the main slot is used, and without one nothing changes.
        Element element = (Element) changeElementList.get(SlotType.main);
        if (element == null) return;
        changeElement(element);
    }

    @Override
    public void onSelectTab(int position) {
        postEvent(new DamageEvent.Opened(), false);
    }

    @Override
    public void onSelectIndex(int index) {
        // A locked state ignores the choice. Otherwise the stack count is stored and a floorChange
        // parameter is posted directly.
        if (battleState.isLocked()) {
            return;
        }
        battleState.setStackCount(index);
        EventBus.getDefault().post(new DamageEvent(new DamageEvent.ParametersLoaded(
                CollectionsKt.listOf(
                        new SkillEffectParam(EffectKind.floorChange, true)))));
        EventBus.getDefault().post(new DamageEvent(new DamageEvent.Opened()));
    }

    public EnemyPresenter(Context context, DungeonScreen view, ViewDelegate mainActivityListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(mainActivityListener, "mainActivityListener");

        // All five flags start as true, so the first dispatchChanges reports only the ones that
        // are derived as false.
        solvavikEnabled = true;
        assistEnabled = true;
        lsLeaderEnabled = true;
        lsFriendEnabled = true;
        attackEnabled = true;
        viewRef = ExtensionsKt.weakReferenceOf(view);
        listenerRef = ExtensionsKt.weakReferenceOf(mainActivityListener);
        DungeonListSource repositoryInstance = DamageRepositoryProvider.factory.getInstance(context);
        repository = repositoryInstance;
        skillRepository = EnemySourceProvider.factory.getInstance(context);
        ptSkillAdapter = new PtSkillSelectAdapter(context, CollectionsKt.emptyList());
        // The skill adapter is created with an empty list and a threshold of 1. Both adapters
        // receive their items later through updateItems.
        ptSkillAdapter.setThreshold(1);
        enemyAdapter = new EnemySelectAdapter(context, CollectionsKt.emptyList());
        contextRef = ExtensionsKt.weakReferenceOf(context);
        keyDungeonId = "com.example.paddamagecalc.enemyPresenter.dungeonId";
        keyDifficultIndex = "com.example.paddamagecalc.enemyPresenter.difficultPosition";
        keyEnemyIndex = "com.example.paddamagecalc.enemyPresenter.enemyPosition";

        keySkillPositions = "com.example.paddamagecalc.enemyPresenter.enemySkillPositions";

        keyEffectedPositions = "com.example.paddamagecalc.enemyPresenter.enemyEffectedOnPtSkillPositions";

        keySkillActivePositions = "com.example.paddamagecalc.enemyPresenter.enemySkillActivePositions";

        keyEffectedActivePositions = "com.example.paddamagecalc.enemyPresenter.enemyEffectedOnPtSkillActivePositions";

        keyYouFlag = "com.example.paddamagecalc.enemyPresenter.d_you_f";
        keyInnFlag = "com.example.paddamagecalc.enemyPresenter.d_inn_f";
        keyManualFloor = "com.example.paddamagecalc.enemyPresenter.manualFloorChangeIndex";

        keyBreakedParts = "com.example.paddamagecalc.enemyPresenter.nowBreakedPartsCountKey";
    }
}
