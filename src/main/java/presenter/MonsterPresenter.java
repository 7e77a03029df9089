package presenter;

import android.content.Context;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.charlist.CharItem;
import app.common.Element;
import app.detail.InfoDialogFragment;
import app.melrebex.ElementSelectDialog;
import app.monster.LimitLevel;
import app.monster.MaxLevel;
import app.monster.SlotType;
import app.selrelor.BattleScreen;
import app.selrelor.CharSelectEvent;
import app.selrelor.CharSelectView;
import app.selrelor.DamageCalculator;
import app.selrelor.SelrelorTable;
import app.selrelor.StatPointWatcher.StatField;
import app.selrelor.StatusCalculator;
import app.selrelor.UiEvent;
import app.badge.Badge;

import com.teltatec.damage2.MainActivity;
import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.MonsterEvents;
import com.teltatec.damage2.MyApp;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.PtMode;
import com.teltatec.damage2.PtTeam;
import com.teltatec.damage2.R;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.monster.monster_menu.MainMonsterMenuDialog;

import monstermenu.MainMonsterMenuPresenterImpl;
import solvavik.presenter.SolvavikListPresenter;
import solvavik.presenter.SolvavikListPresenterImpl;
import solvavik.presenter.SolvavikListView;

/**
 * Presenter of one party slot. It holds the slot's monster of team A and of team B, pushes the one
 * shown into the slot's MainMonsterFragment and applies the edits made there or in the slot's
 * dialogs. Every edit recomputes the monster's stats and then the party totals.
 */
public final class MonsterPresenter implements BattleScreen {
    /** Highest plus value per stat; 3 x 99 = 297. */
    private static final int MAX_PLUS = 99;
    private static final String KEY_MONSTER_A = "presenter.MonsterPresenter.monsterA";
    private static final String KEY_MONSTER_B = "presenter.MonsterPresenter.monsterB";

    private final int position;
    private PartyMonster monsterA;
    private PartyMonster monsterB;
    private WeakReference<MainActivity> activityRef;
    private WeakReference<CharSelectView> viewRef;
    private final SolvavikListPresenter solvavikListPresenter = new SolvavikListPresenterImpl();
    private boolean started;
    private boolean paused;

    public MonsterPresenter(int position) {
        this.position = position;
        // Each monster's slot count is its party slot, 1 (leader) to 6 (friend).
        this.monsterA = new PartyMonster(true, position + 1);
        this.monsterB = new PartyMonster(true, position + 1);
    }

    public final void attachContext(MainActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    private MainActivity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    private CharSelectView getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    private PtTeam getTeam() {
        MainActivity activity = getActivity();
        if (activity == null || activity.ptState == null) {
            return PtTeam.A;
        }
        return activity.ptState.getPtAbc();
    }

    private PtMode getPtMode() {
        MainActivity activity = getActivity();
        if (activity == null || activity.ptState == null) {
            return PtMode.solo;
        }
        return activity.ptState.getPtMode();
    }

    private Badge getBadge() {
        MainActivity activity = getActivity();
        return activity != null && activity.ptState != null ? activity.requestNowBadge() : Badge.empty();
    }

    // ----- The monsters of this slot -----

    /**
     * The monster shown: team B's in multi2 while team B is chosen, otherwise team A's.
     */
    @Override
    public PartyMonster getCurrent() {
        return getNext(getTeam() != PtTeam.B || getPtMode() != PtMode.multi2);
    }

    /**
     * isA picks team A's monster, otherwise team B's.
     */
    @Override
    public PartyMonster getNext(boolean isA) {
        return isA ? monsterA : monsterB;
    }

    @Override
    public PartyMonster getMob(boolean isA) {
        return getNext(isA);
    }

    @Override
    public PartyMonster getActiveMob() {
        return getCurrent();
    }

    @Override
    public PartyMonster getLeader() {
        return getCurrent();
    }

    @Override
    public PartyMonster getSelectedMob() {
        return getCurrent();
    }

    @Override
    public PartyMonster getPartyMonster() {
        return getCurrent();
    }

    /**
     * The monster of the team not shown; in multi2 its team-wide effects still count.
     */
    public final PartyMonster getCurrentMob() {
        return getCurrent() == monsterA ? monsterB : monsterA;
    }

    /**
     * False in multi2, where the other team's monster of this slot also counts.
     */
    @Override
    public boolean isReady() {
        return getPtMode() != PtMode.multi2;
    }

    @Override
    public int getPosition() {
        return position;
    }

    // ----- View -----

    @Override
    public void attachView(CharSelectView view) {
        CharSelectView old = getView();
        viewRef = new WeakReference<>(view);
        view.attachScreen(this);
        // A second attach of the same view (its long press) redraws it.
        if (old == view && started) {
            reload();
        }
    }

    @Override
    public void detachView(CharSelectView view) {
        if (getView() == view) {
            viewRef = null;
        }
    }

    /**
     * The slot's damage-awakening strip; its presenter is fed on every reload.
     */
    @Override
    public void showDialog(SolvavikListView skill) {
        solvavikListPresenter.attach(skill);
        Context context = skill.getContext();
        if (context != null) {
            solvavikListPresenter.init(context);
        }
    }

    @Override
    public void onStart() {
        started = true;
        reload();
    }

    @Override
    public void onResume() {
        paused = false;
    }

    @Override
    public void onPause() {
        paused = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onDestroy() {
        viewRef = null;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isFinished() {
        return !started;
    }

    /**
     * Recomputes the shown monster's stats and pushes everything into the view.
     */
    @Override
    public void reload() {
        CharSelectView view = getView();
        MainActivity activity = getActivity();
        if (view == null || activity == null || view.getContext() == null) {
            return;
        }
        PartyMonster mob = getCurrent();
        if (mob.reset) {
            view.showConfirm();
            if (solvavikListPresenterReady()) {
                solvavikListPresenter.clear();
            }
            return;
        }
        if (activity.enemyPresenter != null) {
            StatusCalculator.Companion.applyAllStatuses(activity, mob, activity.enemyPresenter, activity);
        }
        view.showCount(mob.monsterName != null ? mob.monsterName : "", mob.isOverLimit() ? R.color.levelLimitOver : R.color.levelNormal);
        view.setHint(mob.monsterNo);
        view.setSlot(mob.currentLevel);
        view.setColors(mob.levelCapHp, mob.levelCapAttack, mob.levelCapCure);
        view.setLevelView(mob.getLimitState() == LimitLevel.normal ? R.color.levelNormal : R.color.levelLimitOver);
        SelrelorTable.SelrelorState state = activity.getSelrelorState();
        for (DamageCalculator.TargetStatus status : DamageCalculator.TargetStatus.values()) {
            view.showStatus(status, mob.getStatusValue(status, state));
        }
        view.showMap(mob.getElementMap(false, true), mob.hasActiveSubEffect(true));
        view.setItems(mob.getTypeEffectList(MyApp.getInstance(activity).appInitializer));
        view.showSkill2(mob.getDataState());
        view.showList(new ArrayList(mob.members), mob.getLimitState());
        view.showMember(mob.getAssistMonster());
        if (solvavikListPresenterReady()) {
            solvavikListPresenter.showMob(mob);
        }
    }

    private boolean solvavikListPresenterReady() {
        return ((SolvavikListPresenterImpl) solvavikListPresenter).adapter != null;
    }

    /**
     * Party totals follow every change of this slot.
     */
    private void notifyChanged() {
        MainActivity activity = getActivity();
        reload();
        if (activity != null && activity.ptState != null) {
            activity.reloadPtStatus();
            activity.recalc();
        }
    }

    private void reloadMonster(PartyMonster mob) {
        MainActivity activity = getActivity();
        if (activity == null || mob.reset) {
            return;
        }
        mob.refreshAll(activity, getTeam(), getPtMode(), getBadge());
    }

    // ----- Edits from the form -----

    /**
     * +HP, +ATK and +RCV take 0 to 99; other values are refused and the form shows the kept value.
     */
    @Override
    public void applyStatChange(StatField statField, int value) {
        PartyMonster mob = getCurrent();
        if (mob.reset) {
            return;
        }
        if (statField != StatField.lv && (value < 0 || value > MAX_PLUS)) {
            CharSelectView view = getView();
            if (view != null) {
                view.setColors(mob.levelCapHp, mob.levelCapAttack, mob.levelCapCure);
            }
            return;
        }
        switch (statField) {
            case hpPlus:
                mob.levelCapHp = value;
                break;
            case attackPlus:
                mob.levelCapAttack = value;
                break;
            case curePlus:
                mob.levelCapCure = value;
                break;
            case lv:
                setPage(value);
                return;
            default:
                return;
        }
        notifyChanged();
    }

    /**
     * The level typed in the form: 1 up to the monster's cap. An empty field arrives as 0 and, like
     * any level out of range, leaves the level unchanged.
     */
    @Override
    public void setPage(int page) {
        PartyMonster mob = getCurrent();
        if (mob.reset) {
            return;
        }
        if (page < 1 || page > mob.getMaxLevel()) {
            return;
        }
        if (page == mob.currentLevel) {
            return;
        }
        applyLevel(mob, page);
        notifyChanged();
    }

    /**
     * The limit awakening counts only above the table's maximum level; the counts are rebuilt so
     * that it is counted once.
     */
    private void applyLevel(PartyMonster mob, int level) {
        MainActivity activity = getActivity();
        mob.currentLevel = level;
        mob.updateGrowthCalc(true);
        mob.refreshState(activity != null && activity.isActive(), getBadge());
    }

    /**
     * Sets the level to the cap of the given kind: the table's maximum, 110 or 120.
     */
    @Override
    public void setConfig(MaxLevel config) {
        PartyMonster mob = getCurrent();
        if (mob.reset || config == null) {
            return;
        }
        Integer limit = config.getOptionalLimit();
        int level = config == MaxLevel.normalMax || limit == null ? mob.getMaxLv() : limit;
        applyLevel(mob, Math.min(level, mob.getMaxLevel()));
    }

    /**
     * Assist level and plus from EditAssistParamDialog. The level must lie between 1 and the assist's
     * maximum; otherwise nothing changes.
     */
    @Override
    public void setCount(int count, boolean flag) {
        MainActivity activity = getActivity();
        PartyMonster mob = getCurrent();
        MonsterData data = mob.getDataState();
        if (activity == null || mob.reset || data == null || data.isEmpty()) {
            return;
        }
        if (count < 1 || count > data.getEffectiveMaxLv()) {
            return;
        }
        int plus = flag ? MAX_PLUS : 0;
        mob.loadWithSpec(activity, getTeam(), data.getMobNo(), count, plus, plus, plus, data.getChosen(),
                activity.isActive(), getPtMode(), getBadge());
        notifyChanged();
    }

    /**
     * The awakening edit: the base's active awakening count, the assist's, the limit awakening and
     * the synchro awakening.
     */
    @Override
    public void showTurn(int turn, Integer usedCharId, SolvavikInfo charSkill, SolvavikInfo superSkill) {
        MainActivity activity = getActivity();
        PartyMonster mob = getCurrent();
        if (activity == null || mob.reset) {
            return;
        }
        mob.selectedSolvavik = turn;
        mob.solvavikHolder.select(charSkill != null ? charSkill.getIdValue() : 0);
        mob.updateAssistFlag(superSkill != null ? superSkill.getIdValue() : null, getPtMode());
        MonsterData data = mob.getDataState();
        if (usedCharId != null && data != null && !data.isEmpty()) {
            data.setChosen(usedCharId);
        }
        // The counts are rebuilt from the new cut-off, not added to the old ones.
        applyLevel(mob, mob.currentLevel);
        reloadMonster(mob);
        MonsterEvents.dispatcher.postPtSolvavikChanged();
        notifyChanged();
    }

    /**
     * The latent awakenings picked in the strip's editor.
     */
    @Override
    public void updateList(ArrayList list) {
        PartyMonster mob = getCurrent();
        if (mob.reset) {
            return;
        }
        mob.members.clear();
        mob.members.addAll(list);
        reloadMonster(mob);
        MonsterEvents.dispatcher.postPtSolvavikChanged();
        notifyChanged();
    }

    @Override
    public void showList(ArrayList items) {
        updateList(items);
    }

    // ----- Actions of the form -----

    /**
     * A tap on the monster opens the character list for this slot.
     */
    @Override
    public void retreat() {
        EventBus.getDefault().post(new CharSelectEvent(UiEvent.goToSelectChar, position));
    }

    /**
     * The menu button opens the character menu.
     */
    @Override
    public void selectStatus(CharSelectView view) {
        MainActivity activity = getActivity();
        if (getCurrent().reset || activity == null) {
            return;
        }
        view.showDialog(MainMonsterMenuDialog.Companion.create3(this, new WeakReference<>(activity)));
    }

    /**
     * A long press on the monster empties the slot.
     */
    @Override
    public void reset() {
        getCurrent().resetAll();
        notifyChanged();
    }

    @Override
    public void resetState() {
        monsterA.resetAll();
        monsterB.resetAll();
        reload();
    }

    @Override
    public void clearSelection() {
        CharSelectView view = getView();
        if (view != null) {
            view.clearItems();
        }
    }

    @Override
    public void refresh() {
        reloadMonster(getCurrent());
        reload();
    }

    @Override
    public void setup(Context context) {
        reload();
    }

    @Override
    public void prepare() {
        reload();
    }

    /**
     * Re-reads both monsters under the current badge: BadgeChangeDialog calls this when the badge
     * changed to another of the same type.
     */
    @Override
    public void setLocked(boolean locked) {
        Badge badge = getBadge();
        if (!monsterA.reset) {
            monsterA.refreshState(locked, badge);
        }
        if (!monsterB.reset) {
            monsterB.refreshState(locked, badge);
        }
    }

    /**
     * Reloads both monsters from their own data under the current badge, team and mode; the badge
     * type changed.
     */
    @Override
    public void stop() {
        MainActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        monsterA.reload(activity, PtTeam.A, activity.isActive(), true, getPtMode(), getBadge());
        monsterB.reload(activity, PtTeam.B, activity.isActive(), true, getPtMode(), getBadge());
        reload();
    }

    // ----- Menu entry points used by MainMonsterMenuPresenterImpl -----

    /**
     * The element change dialog over the whole party.
     */
    public final void showElementDialog() {
        MainActivity activity = getActivity();
        CharSelectView view = getView();
        if (activity == null || view == null) {
            return;
        }
        view.showDialog(ElementSelectDialog.factory.create(activity.monsterPresenterList));
    }

    public final void showInfoDialog() {
        CharSelectView view = getView();
        if (view != null) {
            view.showDialog(InfoDialogFragment.factory.newInstance(this));
        }
    }

    public final void showFragment(androidx.fragment.app.DialogFragment dialog) {
        CharSelectView view = getView();
        if (view != null) {
            view.showDialog(dialog);
        }
    }

    /**
     * Sets +HP, +ATK and +RCV to one value, 0 to 99.
     */
    public final void setAllPlus(int plus) {
        PartyMonster mob = getCurrent();
        if (mob.reset || plus < 0 || plus > MAX_PLUS) {
            return;
        }
        mob.levelCapHp = plus;
        mob.levelCapAttack = plus;
        mob.levelCapCure = plus;
        notifyChanged();
    }

    /**
     * Removes the assist; the base stays.
     */
    public final void removeAssist() {
        MainActivity activity = getActivity();
        PartyMonster mob = getCurrent();
        MonsterData data = mob.getDataState();
        if (activity == null || mob.reset || data == null) {
            return;
        }
        // "-1" is the assist list's own "none" entry, as after a fresh pick; a reset (blank) assist
        // would block the monster.
        data.load(activity, "-1", 0, 0, 0, 0, -1);
        reloadMonster(mob);
        notifyChanged();
    }

    /**
     * Switches to the transform form picked in ChangeTransFormDialog.
     */
    public final boolean transformTo(CharItem item) {
        MainActivity activity = getActivity();
        PartyMonster mob = getCurrent();
        if (activity == null || mob.reset) {
            return false;
        }
        boolean changed = mob.transformTo(activity, item, getTeam(), activity.isActive(), getPtMode(), getBadge());
        if (changed) {
            MonsterEvents.dispatcher.postCreateLeaderSkill(this);
            notifyChanged();
        }
        return changed;
    }

    // ----- BattleScreen members with no use in a party slot -----

    @Override
    public boolean checkTarget(boolean check, Element useType) {
        PartyMonster mob = getCurrent();
        return !mob.reset && mob.getElementMap(false, false).containsValue(useType);
    }

    @Override
    public boolean isAutoMode() {
        return false;
    }

    @Override
    public void finishBattle() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void hideMenu() {
    }

    @Override
    public void nextTurn() {
    }

    /**
     * Takes back both monsters that onSaveInstanceState put in the Bundle; a Bundle without them
     * changes nothing.
     */
    @Override
    public void restoreState(Bundle state) {
        if (state == null || !(state.getSerializable(KEY_MONSTER_A) instanceof PartyMonster)) {
            return;
        }
        monsterA = (PartyMonster) state.getSerializable(KEY_MONSTER_A);
        monsterB = (PartyMonster) state.getSerializable(KEY_MONSTER_B);
    }

    @Override
    public void showHint() {
    }

    @Override
    public void setVisible(Boolean bool) {
        CharSelectView view = getView();
        if (view != null) {
            view.setVisible(bool);
        }
    }

    @Override
    public void setAutoMode(boolean enabled) {
    }

    @Override
    public void setEnabled(Boolean bool) {
        CharSelectView view = getView();
        if (view != null) {
            view.setEnabled(bool);
        }
    }

    @Override
    public void setScale(double rate) {
    }

    @Override
    public void setSpeed(double rate) {
    }

    @Override
    public void showDetail(PtTeam item, boolean isCharMode) {
        reload();
    }

    @Override
    public void showItem(PtTeam item) {
        reload();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void setFlags(boolean autoMode, boolean isTurnMode) {
    }

    @Override
    public void applyBonus(double percent, SlotType slotType) {
    }

    @Override
    public void showResult(boolean isWin, MainMonsterMenuPresenterImpl finishFlag) {
    }

    @Override
    public void updateStatus(String playerName, int stageNo, int column, int count, int maxCount, int level, PtTeam teamData) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(KEY_MONSTER_A, monsterA);
        outState.putSerializable(KEY_MONSTER_B, monsterB);
    }

    @Override
    public void setRunning(boolean running) {
        if (running) {
            reload();
        }
    }

    @Override
    public void showMembers(List list, boolean flag, boolean secondFlag) {
    }

    @Override
    public void initAdapter(Context context, List effectList) {
    }

    @Override
    public void showEnd() {
    }

    @Override
    public void onEvent(app.charlist.CharItem event) {
        transformTo(event);
    }

    @Override
    public boolean saveEntry(String name, int start, int range, int goal, PtTeam array) {
        return false;
    }

    @Override
    public void setCost(long cost, SlotType slotType) {
        CharSelectView view = getView();
        if (view != null) {
            view.showCost(slotType, cost);
        }
    }
}
