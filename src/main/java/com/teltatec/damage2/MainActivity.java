package com.teltatec.damage2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.binding.MainScreenBinding;
import app.binding.ScreenLayoutBinding;
import app.choice.TagEvent;
import app.common.CommonUtils;
import app.common.Element;
import app.common.TimerTickEvent;
import app.common.ViewDelegate;
import app.damage.DamageCalcFragment;
import app.damage.DungeonInfo;
import app.damage.DamageEvent;
import app.damage.EnemyPresenter;
import app.damage.EnemySkillEffectEntry;
import app.effects.PartySelectDialog;
import app.melrebex.ElementItem;
import app.melrebex.ElementsReplacedEvent;
import app.evolution.repo.SkillDataManagerReloaded;
import app.evolution.repo.SkillManager;
import app.monster.MaxLevel;
import app.monster.UnitState;
import app.selrelor.CharSelectEvent;
import app.spinner.adapter.DialogSpinnerListener;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill3.SkillItem;
import app.selrelor.MainMonsterFragment;
import app.selrelor.SelrelorTable;
import app.zalvavio.MainViewModel;
import app.zalvavio.MainPresenterFactory;
import app.zalvavio.MainView;
import app.badge.Badge;
import app.board.BoardSize;
import app.board.DropDialogFragment;
import app.board.DropType;
import app.board.Resettable;
import com.teltatec.damage2.badge.BadgeChangeDialog;
import com.teltatec.damage2.ls.LSSubstituteDialogFragment;
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;
import com.teltatec.damage2.view.OnOffButton;
import com.teltatec.damage2.drop.DropSpinner;
import droppallet.DropPalletFragmentListener;
import enhance.EnhancePresenter;
import enhance.PartyDialogFragment;
import com.teltatec.damage2.fragment.drop_pallet.DropPalletFragment;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import com.teltatec.damage2.fragment.multiple_choice_dialog.MultipleChoiceDialog;
import com.teltatec.damage2.fragment.ptkakusei.PTSolvavikFragment;
import battle.solvavik.BattleContext;
import com.teltatec.damage2.fragment.drop_pallet.DropPalletDropView;
import party.presenter.PartyPresenter;
import party.presenter.PartyPresenterContract;
import party.presenter.PartyStateKey;
import party.presenter.PartyView;
import presenter.MonsterPresenter;
import select.SelectEvent;
import select.SelectListener;

/**
 * The main screen ("zalvaVio"). It holds the six party slots, the damage panel, the drop pallet,
 * the awakening summary and the button bar, and it is the delegate, party view and damage view
 * that the presenters report to. The other screens are started from here and their results are
 * applied to the party.
 */
public class MainActivity extends AppCompatActivity implements ViewDelegate, MainView, PartyView,
        SelectListener, RewardAdManager.Callback, UpdateChecker.UpdateListener, BattleContext,
        DropPalletFragmentListener, DialogSpinnerListener {

    // Request codes for the screens whose result comes back through onActivityResult.
    private static final int REQUEST_MYSET = 1;
    private static final int REQUEST_PTSHOW = 2;
    private static final int REQUEST_DUNGEON = 3;
    private static final int REQUEST_SKILL_ADD = 4;
    private static final int REQUEST_BACKUP = 5;
    private static final int REQUEST_RESTORE = 6;

    private static final int SLOT_COUNT = 6;
    // Each slot's monsters are kept in a Bundle of their own under this key and the slot index.
    private static final String KEY_SLOT = "com.teltatec.damage2.main.slot";
    private static final String KEY_TOGGLES = "com.teltatec.damage2.main.toggles";
    private static final String CHAR_REPLACE_TAG = "com.teltatec.damage2.main.charReplace";
    private static final String ENEMY_SKILL_TAG = "com.teltatec.damage2.main.enemySkill";
    private static final String ENEMY_SKILL_EFFECT_TAG = "com.teltatec.damage2.main.enemySkillEffect";
    private static final String EFFECT_ON_ENEMY_TAG = "com.teltatec.damage2.main.effectOnEnemy";

    // Extra keys of the character list (ListActivity), both ways.
    private static final String KEY_MOBCLICK = "com.teltatec.damage2.MOBCLICK";
    private static final String KEY_ASSISTABLE = "com.sampledev.paddamagecalc.charSelectList.isAssistable";
    private static final String KEY_SELECTED_NO = "com.sampledev.paddamagecalc.charSelectList.selectedNo";
    private static final String KEY_LISTBACK_MOBCLICK = "com.teltatec.damage2.LISTBACK_MOBCLICK";
    private static final String KEY_SELECTED_MODE = "com.sampledev.paddamagecalc.charSelectList.selectedMode";
    private static final String KEY_TOTAL_PLUS = "com.teltatec.damage2.LISTBACK_totalPlusValue";
    private static final String KEY_MAX_LV_TYPE = "com.teltatec.damage2.LISTBACK_maxLvTypeKey";
    private static final String KEY_LIMIT_SOLVAVIK = "com.teltatec.damage2.limitSolvavikValue";
    private static final String KEY_SYNCHRO_SOLVAVIK = "com.teltatec.damage2.synchroSolvavikId";
    private static final String KEY_SORT_SENZAI = "com.teltatec.damage2.sort_senzai";
    private static final String KEY_SORT_SENZAI_COUNT = "com.teltatec.damage2.sort_senzai_count";
    private static final String KEY_FUNCTION_SENZAI = "com.teltatec.damage2.functionSelectSenzai";
    private static final String KEY_REQUEST_REPAIR = "com.sampledev.paddamagecalc.list.requestrepair";

    // PTShowActivity uses the com.sampledev prefix; MySetActivity writes and reads the memo under the same keys.
    private static final String KEY_PTSHOW_MEMO = "com.sampledev.toptshowactivity.tempmemo";
    private static final String KEY_PTSHOW_TITLE = "com.sampledev.toptshowactivity.temptitle";

    private static final String KEY_DUNGEON_ID = "com.appmaker.pdc.dungeonselectActivity";
    private static final String KEY_DUNGEON_DIFFICULTY = "com.appmaker.pdc.result_detaildifposition";
    private static final String KEY_DUNGEON_ENEMY = "com.appmaker.pdc.result_detailenemyposition";

    private static final String KEY_SKILL_ADD = "com.sampledev.mainToskillAdd";
    private static final String KEY_SKILL_ADD_NO = "com.sampledev.skilladdbackMobNo";
    private static final String KEY_SKILL_ADD_LV = "com.sampledev.skilladdbackDefaultLv";
    private static final String KEY_SKILL_ADD_297 = "com.sampledev.skilladdbackIs297";

    /**
     * Valid from onCreate on. header holds the slot, panel and button-bar containers.
     */
    public MainScreenBinding binding;

    public PartyPresenterContract ptState;

    /**
     * One presenter per party slot, in slot order.
     */
    public List<MonsterPresenter> monsterPresenterList = new ArrayList<>();

    public EnemyPresenter enemyPresenter;

    public MainViewModel damageCalculator;

    private PTSolvavikFragment ptSolvavikFragment;
    private RewardAdManager rewardAdManager;
    private UpdateChecker updateChecker;

    // Memo and title of the current party, passed to and taken back from MySet and PT show.
    private String memo;
    private String memoTitle;

    // The slot the character list was last opened for; used when the list returns no valid slot.
    private int lastCharSlot = 0;
    private int hpLimitIndex = 0;
    private boolean loading = false;
    // The rows of the reorder dialog last shown, one a slot.
    private List<SkillItem> charReplaceItems = new ArrayList<>();
    // The pallet's drop-count dialog is open; its dismissal clears the flag.
    private boolean dropDialogOpen = false;
    private final Resettable dropDialogReset = () -> dropDialogOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The reduction panel of this layout is TelvedexActivity's; the main screen shows header.
        binding.appBar.getRoot().setVisibility(View.GONE);

        MyApp app = MyApp.getInstance(this);
        ScreenLayoutBinding header = binding.header;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Restored fragments are reused, so a recreated activity does not stack a second set.
        int[] slotIds = {
                header.frameContainer1.getId(),
                header.frameContainer2.getId(),
                header.frameContainer3.getId(),
                header.frameContainer4.getId(),
                header.frameContainer5.getId(),
                header.frameContainer6.getId()
        };
        for (int i = 0; i < SLOT_COUNT; i++) {
            MonsterPresenter presenter = new MonsterPresenter(i);
            presenter.attachContext(this);
            monsterPresenterList.add(presenter);
            Fragment found = fm.findFragmentById(slotIds[i]);
            MainMonsterFragment fragment = found instanceof MainMonsterFragment ? (MainMonsterFragment) found : null;
            if (fragment == null) {
                fragment = MainMonsterFragment.Companion.newInstance(i);
                transaction.replace(slotIds[i], fragment);
            }
            fragment.attachScreen(presenter);
            presenter.attachView(fragment);
        }

        Fragment found = fm.findFragmentById(header.frameContainer7.getId());
        DamageCalcFragment damageFragment = found instanceof DamageCalcFragment ? (DamageCalcFragment) found : null;
        if (damageFragment == null) {
            damageFragment = DamageCalcFragment.factory.create();
            transaction.replace(header.frameContainer7.getId(), damageFragment);
        }
        if (fm.findFragmentById(header.frameContainer8.getId()) == null) {
            transaction.replace(header.frameContainer8.getId(), DropPalletFragment.Companion.create());
        }
        found = fm.findFragmentById(header.frameContainer9.getId());
        ptSolvavikFragment = found instanceof PTSolvavikFragment ? (PTSolvavikFragment) found : null;
        if (ptSolvavikFragment == null) {
            ptSolvavikFragment = PTSolvavikFragment.companion.newInstance();
            transaction.replace(header.frameContainer9.getId(), ptSolvavikFragment);
        }
        transaction.commit();

        enemyPresenter = new EnemyPresenter(this, damageFragment, this);
        damageFragment.setPresenter(enemyPresenter);
        ptState = new PartyPresenter(this, ptSolvavikFragment, (List) monsterPresenterList,
                app.appInitializer, this);
        damageCalculator = new MainPresenterFactory()
                .createPresenter(this, this, this, app.appInitializer);

        // The button bar goes into header.frameContainer10.
        MainScreenActions.Companion.attachFragment(this, EventBus.getDefault(), this);
        header.actionButton1.setOnClickListener(v -> openMySet());
        // The leader's and friend's leader-skill effects, each switched on or off by hand.
        header.actionButton2.setOnClickListener(v -> LSSubstituteDialogFragment.Companion
                .newInstance(ptState.getLsManager(), ptState.getFsManager()).show(getSupportFragmentManager(), null));
        // The badge image opens the badge choice, the individual-enhance caption its targets.
        header.thumbnailImage.setOnClickListener(v -> BadgeChangeDialog.Companion.newInstance(requestNowBadge())
                .show(getSupportFragmentManager(), null));
        header.captionText4.setOnClickListener(v -> showIndividualEnhanceDialog());
        // Team A/B/C and the mode (solo, multi2, multi3) the party is shown and counted in.
        header.radioOption1.setOnClickListener(v -> selectTeam(PtTeam.A));
        header.radioOption2.setOnClickListener(v -> selectTeam(PtTeam.B));
        header.radioOption3.setOnClickListener(v -> selectTeam(PtTeam.C));
        header.radioOption4.setOnClickListener(v -> selectMode(PtMode.solo));
        header.radioOption5.setOnClickListener(v -> selectMode(PtMode.multi2));
        header.radioOption6.setOnClickListener(v -> selectMode(PtMode.multi3));
        // The leader skill, friend skill, awakenings and assists count while their switch is on.
        for (OnOffButton toggle : headerToggles()) {
            toggle.turnOn();
            toggle.setOnClickListener(v -> reloadMonsters());
        }
        header.dialogSpinner1.setTitle("残りHP");
        header.dialogSpinner1.setDialogSpinnerListener(this);
        showPtChoice();

        rewardAdManager = new RewardAdManager(this);
        // Registered until onDestroy, so results posted while another screen is on top still
        // arrive.
        EventBus.getDefault().register(this);
        // The party's skills read the skill data; its end is answered by onSkillDataReloaded.
        SkillManager.INSTANCE.ensureInit(app);

        updateChecker = new UpdateChecker(this, false, false);
        updateChecker.checkForUpdates(app);
    }

    /**
     * After a recreate the party's badges, mode and picks and the damage panel's dungeon, enemy
     * and enemy-skill choices come back; the panel's views exist by now.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // A second launch in the same process finds the skill data loaded; ensureInit then
            // posts no SkillDataManagerReloaded, so the header is filled here.
            if (SkillManager.INSTANCE.getLoaderIfReady() != null) {
                reloadMonsters();
            }
            return;
        }
        // PartyStateKey's order: ptMode before the positions that depend on it.
        for (PartyStateKey key : PartyStateKey.values()) {
            ptState.restore(savedInstanceState, key);
        }
        for (int i = 0; i < SLOT_COUNT; i++) {
            monsterPresenterList.get(i).restoreState(savedInstanceState.getBundle(KEY_SLOT + i));
        }
        enemyPresenter.restoreState(savedInstanceState);
        boolean[] toggles = savedInstanceState.getBooleanArray(KEY_TOGGLES);
        OnOffButton[] buttons = headerToggles();
        for (int i = 0; toggles != null && i < buttons.length; i++) {
            buttons[i].setState(toggles[i]);
        }
        reloadAllSlots();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ptState.onSaveInstanceState(outState);
        for (int i = 0; i < SLOT_COUNT; i++) {
            Bundle slot = new Bundle();
            monsterPresenterList.get(i).onSaveInstanceState(slot);
            outState.putBundle(KEY_SLOT + i, slot);
        }
        enemyPresenter.saveState(outState);
        OnOffButton[] buttons = headerToggles();
        boolean[] toggles = new boolean[buttons.length];
        for (int i = 0; i < buttons.length; i++) {
            toggles[i] = buttons[i].isOn();
        }
        outState.putBooleanArray(KEY_TOGGLES, toggles);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // ----- State the fragments and helpers read -----

    /**
     * Awakenings count unless the current enemy disables them.
     */
    public boolean isMainFlagOn() {
        return enemyPresenter == null || enemyPresenter.getSolvavikEnabled();
    }

    /**
     * Assists count unless the current enemy disables them.
     */
    public boolean isSubFlagOn() {
        return enemyPresenter == null || enemyPresenter.getAssistEnabled();
    }

    public Badge requestNowBadge() {
        return ptState.getCurrentBadge();
    }

    /**
     * Rebuilds the party's skills, resistances, operation time and badge view.
     */
    public void reloadPtStatus() {
        ptState.updateAllSkills();
        ptState.updateStatus(this);
        ptState.onRefresh();
    }

    /**
     * Recomputes the party totals and then the damage.
     */
    public void recalc() {
        ptState.recalculate(this, damageCalculator);
        damageCalculator.refresh();
    }

    // ----- ViewDelegate -----

    @Override
    public Badge getBadge() {
        return requestNowBadge();
    }

    @Override
    public boolean isReady() {
        return ptState != null;
    }

    @Override
    public int getIndex() {
        return ptState.getPtAbc().ordinal();
    }

    @Override
    public List getMembers() {
        return monsterPresenterList;
    }

    /**
     * Awakenings count while their header switch is on and the enemy allows them.
     */
    @Override
    public boolean isEnabled() {
        return binding.header.toggleSwitch3.isOn() && isMainFlagOn();
    }

    /**
     * Assists count while their header switch is on and the enemy allows them.
     */
    @Override
    public boolean isActive() {
        return binding.header.toggleSwitch4.isOn() && isSubFlagOn();
    }

    @Override
    public PartyPresenterContract getPresenter() {
        return ptState;
    }

    @Override
    public boolean isLocked() {
        return enemyPresenter != null && enemyPresenter.getBattleState().isLocked();
    }

    /**
     * Whether the leader (true) or friend (false) skill store counts, as the boost calculator
     * reads it.
     */
    @Override
    public boolean isAllowed(boolean isLeaderSkill) {
        return isLeaderSkillEnabled(isLeaderSkill);
    }

    @Override
    public PtTeam getTeam() {
        return ptState.getPtAbc();
    }

    @Override
    public boolean canAdvance(boolean checkReadyState) {
        return !checkReadyState || isReady();
    }

    @Override
    public boolean isSelectable() {
        return !isLocked();
    }

    /**
     * The state (floor, awakening and assist validity, badge, broken parts) that stats are read
     * under.
     */
    @Override
    public SelrelorTable.SelrelorState getSelrelorState() {
        return MainScreenActions.Companion.createBadgeInfo(this);
    }

    // Members the delegate's callers use besides the ones above.

    /**
     * A dungeon is chosen, so stats are read against its floors.
     */
    public boolean isBattleMode() {
        return enemyPresenter != null && enemyPresenter.getCurrentDungeon() != null;
    }

    public boolean isLeaderSkillEnabled(boolean isLeader) {
        if (!(isLeader ? binding.header.toggleSwitch1 : binding.header.toggleSwitch2).isOn()) {
            return false;
        }
        if (enemyPresenter == null) {
            return true;
        }
        return isLeader ? enemyPresenter.getLsLeaderEnabled() : enemyPresenter.getLsFriendEnabled();
    }

    // ----- Header: team, mode, the switches and the HP limit -----

    @Override
    public void onClosed(DialogSpinner spinner) {
    }

    @Override
    public void onOpened(DialogSpinner spinner) {
    }

    /**
     * The HP limit picked: the damage and the limit's HP follow when the list closes.
     */
    @Override
    public void onToggled(DialogSpinner spinner, boolean open) {
        if (!open) {
            hpLimitIndex = spinner.getPosition();
            recalc();
        }
    }

    private OnOffButton[] headerToggles() {
        ScreenLayoutBinding header = binding.header;
        return new OnOffButton[]{header.toggleSwitch1, header.toggleSwitch2, header.toggleSwitch3,
                header.toggleSwitch4};
    }

    /**
     * Checks the radios of the party's team and mode; B is chosen in multi2 and multi3, C in multi3.
     */
    private void showPtChoice() {
        ScreenLayoutBinding header = binding.header;
        PtMode ptMode = ptState.getPtMode();
        PtTeam team = ptState.getPtAbc();
        header.radioOption1.setChecked(team == PtTeam.A);
        header.radioOption2.setChecked(team == PtTeam.B);
        header.radioOption3.setChecked(team == PtTeam.C);
        header.radioOption2.setEnabled(ptMode != PtMode.solo);
        header.radioOption3.setEnabled(ptMode == PtMode.multi3);
        header.radioOption4.setChecked(ptMode == PtMode.solo);
        header.radioOption5.setChecked(ptMode == PtMode.multi2);
        header.radioOption6.setChecked(ptMode == PtMode.multi3);
    }

    /**
     * multi2 shows the side's own monsters (selectSide); multi3 keeps one monster a slot and binds
     * it to the team's stored state, filing the one shown under the team left.
     */
    private void selectTeam(PtTeam team) {
        if (ptState.getPtMode() == PtMode.multi2) {
            ptState.selectSide(team == PtTeam.A);
        } else if (ptState.getPtMode() == PtMode.multi3) {
            bindShownTeam(team);
        }
        showChosenParty();
    }

    /**
     * A new mode starts on team A; in multi3 the team shown is filed and A bound first.
     */
    private void selectMode(PtMode ptMode) {
        if (ptMode != ptState.getPtMode()) {
            if (ptState.getPtMode() == PtMode.multi3) {
                bindShownTeam(PtTeam.A);
            }
            ptState.setPtAbc(PtTeam.A);
            ptState.setPtMode(ptMode);
        }
        showChosenParty();
    }

    private void bindShownTeam(PtTeam team) {
        for (MonsterPresenter presenter : monsterPresenterList) {
            bindTeam(presenter.getNext(true), team);
        }
        ptState.setPtAbc(team);
    }

    /**
     * The header, badge, leader skills and monsters follow a team or mode change.
     */
    private void showChosenParty() {
        showPtChoice();
        showBadge(requestNowBadge());
        loadLeaderSkills();
        reloadMonsters();
    }

    // ----- BattleContext: the inputs the leader-skill conditions read -----

    @Override
    public int getLevel() {
        Integer level = damageCalculator != null ? damageCalculator.getLevel() : null;
        return level != null ? level : 0;
    }

    @Override
    public DropPalletDropView findView(PalletElement element) {
        Fragment found = getSupportFragmentManager().findFragmentById(binding.header.frameContainer8.getId());
        return found instanceof DropPalletFragment ? ((DropPalletFragment) found).findDropView(element) : null;
    }

    /**
     * The type and element names of the monsters shown in the slots.
     */
    @Override
    public ArrayList<String> getTags() {
        ArrayList<String> tags = new ArrayList<>();
        for (MonsterPresenter presenter : monsterPresenterList) {
            for (Object name : presenter.getCurrent().getEffectNames(isEnabled())) {
                if (!tags.contains(name)) {
                    tags.add((String) name);
                }
            }
        }
        return tags;
    }

    @Override
    public int getHpValue() {
        return ptState.getHpLimitPercent();
    }

    @Override
    public boolean containsLabel(String label) {
        PalletElement element = PalletElement.LOOKUP.fromLabel(label);
        return element != null && findView(element) != null;
    }

    @Override
    public int getFloorValue() {
        return getSelrelorState().getFloor();
    }

    @Override
    public boolean isSkillActive() {
        return ptState.getSelectedSkill() != null;
    }

    @Override
    public boolean isStarted() {
        return enemyPresenter == null || enemyPresenter.getFloorIndex() == 0;
    }

    @Override
    public boolean isConditionCheckEnabled() {
        return isBattleMode();
    }

    // ----- PartyView: the party totals in the header -----

    @Override
    public void showTotalHp(long totalHp) {
        binding.header.valueText1.setText(String.valueOf(totalHp));
    }

    @Override
    public void showCure(int cure) {
        binding.header.valueText2.setText(String.valueOf(cure));
    }

    @Override
    public void showDamageAmount(int amount) {
        binding.header.valueText3.setText(String.valueOf(amount));
    }

    @Override
    public void showOperationTime(String text) {
        binding.header.valueText4.setText(text);
    }

    @Override
    public void showForbidResistance(int percent) {
        binding.header.valueText5.setText(percent + "%");
    }

    @Override
    public void showPoisonResistance(int percent) {
        binding.header.valueText6.setText(percent + "%");
    }

    @Override
    public void showDarknessResistance(int percent) {
        binding.header.valueText7.setText(percent + "%");
    }

    @Override
    public void showObstacleResistance(int percent) {
        binding.header.valueText8.setText(percent + "%");
    }

    /**
     * One text per element, in Element order; elements past the fifth are not shown.
     */
    @Override
    public void showElementAttack(Element element, int attack) {
        ScreenLayoutBinding header = binding.header;
        TextView[] texts = {header.valueText9, header.valueText10, header.valueText11,
                header.valueText12, header.valueText13};
        int index = element.ordinal();
        if (index < texts.length) {
            texts[index].setText(String.valueOf(attack));
        }
    }

    @Override
    public void showHpLimitValue(Long value) {
        binding.header.valueText14.setText(value == null ? "" : String.valueOf(value));
    }

    /**
     * The header's HP limit spinner lists the remaining-HP steps with the leader skills' rates.
     */
    @Override
    public void showHpLimits(List items, int position) {
        hpLimitIndex = position;
        List<String> labels = new ArrayList<>();
        for (Object item : items) {
            labels.add(String.valueOf(item));
        }
        binding.header.dialogSpinner1.setList(labels, position, 0);
    }

    @Override
    public int getHpLimitIndex() {
        return hpLimitIndex;
    }

    @Override
    public void showEnhance(String text, boolean visible) {
        showCaption(binding.header.captionText1, text, visible);
    }

    @Override
    public void showDamageLimit(String text, boolean visible) {
        showCaption(binding.header.captionText2, text, visible);
    }

    @Override
    public void showElementChange(String text, boolean visible) {
        showCaption(binding.header.captionText3, text, visible);
    }

    @Override
    public void showIndividualEnhance(String text, boolean visible) {
        showCaption(binding.header.captionText4, text, visible);
    }

    @Override
    public void showSolvavikGrant(String text, boolean visible) {
        showCaption(binding.header.captionText5, text, visible);
    }

    @Override
    public void showSkills(List skills, int position) {
        enemyPresenter.setPtSkillList(skills, position);
    }

    /**
     * The damage panel's party-skill spinner picks the skill; 0 is the placeholder (none).
     */
    @Override
    public int getSelectedSkillIndex() {
        return enemyPresenter.getScrollPosition();
    }

    /**
     * The party's skills changed: the damage panel re-takes the slots the party's skills cover
     * from the enemy's skills, and the support skills chosen (the new party's are unchosen).
     */
    @Override
    public void showEnemyEffectSkills() {
        if (enemyPresenter == null) {
            return;
        }
        enemyPresenter.onPtDataChanged(ptState);
        enemyPresenter.onPtDataRemoved(ptState);
        applySupportSkills();
    }

    /**
     * The party's skills that work on the enemy (analysis, guard break, poison, element change),
     * slot by slot.
     */
    private List supportSkills() {
        List effects = new ArrayList();
        for (MonsterPresenter presenter : monsterPresenterList) {
            List icons = presenter.getCurrent().getIconEffects();
            if (icons != null) {
                effects.addAll(icons);
            }
        }
        return effects;
    }

    /**
     * The chosen support skills act on the enemy of the damage panel: a guard break's percent
     * lowers its defence, a poison's power marks it poisoned, an element change turns it.
     */
    private void applySupportSkills() {
        EnemyPresenter.ActiveEffectData data = new EnemyPresenter.ActiveEffectData();
        StringBuilder label = new StringBuilder();
        for (Object item : supportSkills()) {
            app.skill2.EffectSource effect = (app.skill2.EffectSource) item;
            if (!effect.isSelected()) {
                continue;
            }
            label.append(label.length() > 0 ? "\n" : "").append(effect.getLabel());
            if (effect instanceof app.skill2.PercentEntry) {
                data.setValue(((app.skill2.PercentEntry) effect).getPercentValue());
            } else if (effect instanceof app.skill2.AttackEntry) {
                data.setCount(((app.skill2.AttackEntry) effect).getAttackPower());
            } else if (effect instanceof app.skill2.ElementChangeEffect) {
                data.setElement(((app.skill2.ElementChangeEffect) effect).getDropItem());
            }
        }
        data.setLabel(label.length() > 0 ? label.toString() : null);
        enemyPresenter.setActiveEffect(data);
    }

    /**
     * The enemy edit: the enemy's HP is set to the percent of its max HP typed.
     */
    private void showEnemyHpDialog() {
        final EditText edit = new EditText(this);
        edit.setSingleLine();
        edit.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(this)
                .setTitle("敵HP調整")
                .setMessage("敵の残りHPを最大HPの%で入力してください。")
                .setView(edit)
                .setPositiveButton("OK", (dialog, which) -> {
                    Double rate = kotlin.text.StringsKt.toDoubleOrNull(edit.getText().toString());
                    if (rate != null) {
                        enemyPresenter.updateDamageView(rate);
                    }
                })
                .setNegativeButton("キャンセル", null)
                .show();
    }

    @Override
    public void showBadge(Badge badge) {
        Bitmap bitmap = ImageBinding.instance.loadBadgeBitmap(this, badge);
        binding.header.thumbnailImage.setImageBitmap(bitmap);
    }

    private void showCaption(TextView view, String text, boolean visible) {
        view.setText(text);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // ----- MainView: the damage result -----

    @Override
    public void showResult(Element element, Long timeMs) {
        binding.header.valueText15.setText(timeMs == null ? "" : String.valueOf(timeMs));
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * The calculation reports its start and end; only the running state is kept.
     */
    @Override
    public void setStartTime(long startTime) {
        loading = true;
    }

    @Override
    public void setEndTime(long endTime) {
        loading = false;
    }

    // ----- DropPalletFragmentListener: the drop pallet -----

    /**
     * The main screen counts drops on the standard 6×5 board.
     */
    @Override
    public BoardSize getBoardSize(Fragment fragment) {
        return BoardSize.banmen6_5;
    }

    @Override
    public int getSolvavikCount(Fragment fragment, SolvavikInfo solvavik) {
        return ptState != null ? ptState.getSolvavikCount(solvavik, null) : 0;
    }

    /**
     * Opens the drop-count dialog for the tapped spinner. A kyoka or minus count goes up to the
     * paired drop count; the pick comes back as a DropPalletEvent.
     */
    @Override
    public void onDropSpinnerClicked(DropPalletDropView view, DropSpinner spinner, DropType type, int defaultKyoka) {
        if (dropDialogOpen) {
            return;
        }
        dropDialogOpen = true;
        DropDialogFragment dialog = DropDialogFragment.Companion.create(getBoardSize(view), type, view.getDropElement(), defaultKyoka, spinner);
        dialog.setDismissListener(dropDialogReset);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onPalletClosed(Fragment fragment) {
        recalc();
    }

    @Override
    public void onDropPalletChanged() {
        recalc();
    }

    // ----- Button bar -----

    @Override
    public void onSelectEvent(SelectEvent event) {
        if (event instanceof MainScreenActions.Button2) {
            MainScreenActions.Companion.handleButtonClick(this, (MainScreenActions.Button2) event);
        }
    }

    /**
     * Opens the party image screen with the party, its QR text, badges and memo.
     */
    public void openPtShow() {
        // In multi3 each team is read from its stored state; the team shown is filed first.
        for (int i = 0; ptState.getPtMode() == PtMode.multi3 && i < SLOT_COUNT; i++) {
            PartyMonster mob = monsterPresenterList.get(i).getNext(true);
            mob.effectBank.update(mob, this);
        }
        Intent intent = new Intent(this, PTShowActivity.class);
        intent.putExtra("amob", teamMonsters(true));
        intent.putExtra("bmob", teamMonsters(false));
        intent.putExtra("com.sampledev.paddamagecalc.ptshow_ptmode_key", ptState.getPtMode());
        intent.putExtra("com.sampledev.paddamagecalc.ptshow_ptqrtext_key", new QrCodec().encodeData(ptState));
        intent.putExtra("com.sampledev.paddamagecalc.ptshow_badge_key", requestNowBadge());
        intent.putExtra("com.sampledev.paddamagecalc.ptshow_pt3_badge_a_key", ptState.getBadge(PtTeam.A));
        intent.putExtra("com.sampledev.paddamagecalc.ptshow_pt3_badge_b_key", ptState.getBadge(PtTeam.B));
        intent.putExtra("com.sampledev.paddamagecalc.ptshow_pt3_badge_c_key", ptState.getBadge(PtTeam.C));
        intent.putExtra(KEY_PTSHOW_MEMO, memo);
        intent.putExtra(KEY_PTSHOW_TITLE, memoTitle);
        startActivityForResult(intent, REQUEST_PTSHOW);
    }

    /**
     * Asks for a party QR text and replaces the party with it.
     */
    public void showPtQrDialog() {
        final EditText edit = new EditText(this);
        edit.setSingleLine();
        new AlertDialog.Builder(this)
                .setTitle("QR読取")
                .setMessage("PTのQRテキストを入力してください。")
                .setView(edit)
                .setPositiveButton("読込", (dialog, which) -> applyQrText(edit.getText().toString()))
                .setNegativeButton("キャンセル", null)
                .show();
    }

    /**
     * Lists the party's monsters, one row a slot, to reorder them; the result comes back as a
     * TagEvent with this dialog's tag.
     */
    public void showCharReplaceDialog() {
        charReplaceItems = new ArrayList<>();
        for (MonsterPresenter presenter : monsterPresenterList) {
            PartyMonster mob = presenter.getCurrent();
            String name = mob.reset || mob.monsterName == null ? "-" : mob.monsterName;
            charReplaceItems.add(new SkillItem(new EffectSet(PuzzleSkill.dropConversion), presenter.getPosition(),
                    false, (presenter.getPosition() + 1) + ": " + name, ""));
        }
        showPartySelectDialog("並べ替え", charReplaceItems, CHAR_REPLACE_TAG);
    }

    /**
     * The ticked slots pass their monsters on in list order, each to the next ticked slot and the
     * last to the first: two ticked slots swap.
     */
    private void applyCharReplace() {
        List<Integer> slots = new ArrayList<>();
        for (SkillItem item : charReplaceItems) {
            if (item.isSelected()) {
                slots.add(item.getPosition());
            }
        }
        if (slots.size() < 2) {
            return;
        }
        List<UnitState> states = new ArrayList<>();
        for (int slot : slots) {
            PartyMonster mob = monsterPresenterList.get(slot).getCurrent();
            states.add(mob.reset ? null : new UnitState(mob));
        }
        for (int i = 0; i < slots.size(); i++) {
            PartyMonster mob = monsterPresenterList.get(slots.get((i + 1) % slots.size())).getCurrent();
            if (states.get(i) == null) {
                mob.resetAll();
            } else {
                loadUnit(mob, ptState.getPtAbc(), states.get(i));
            }
        }
        loadLeaderSkills();
        reloadAllSlots();
    }

    /**
     * A choice dialog over party-position items (the slots, or enemy skills with the slots they
     * work on); a change comes back as a TagEvent with the given tag.
     */
    private void showPartySelectDialog(String title, List items, String tag) {
        PartySelectDialog presenter = new PartySelectDialog(title, items, tag, ptState.getPtMode(), ptState.getPtAbc());
        MultipleChoiceDialog.factory.create(presenter).show(getSupportFragmentManager(), tag);
    }

    /**
     * The targets of each individual-enhance skill; a change comes back as an enhance.SlotIndex.
     */
    public void showIndividualEnhanceDialog() {
        EnhancePresenter presenter = new EnhancePresenter(ptState.getPtAbc().ordinal(),
                ptState.getIndividualEnhanceSkills(), ptState.getPtAbc(), ptState.getPtMode());
        presenter.setTitle("個別エンハンス");
        PartyDialogFragment.Companion.create(presenter).show(getSupportFragmentManager(), null);
    }

    public void showBackupDialog() {
        new AlertDialog.Builder(this)
                .setTitle("バックアップ")
                .setMessage("マイセットのデータをファイルに保存します。")
                .setPositiveButton("保存先を選択", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("application/octet-stream");
                    startActivityForResult(intent, REQUEST_BACKUP);
                })
                .setNegativeButton("キャンセル", null)
                .show();
    }

    public void showRestoreDialog() {
        new AlertDialog.Builder(this)
                .setTitle("復元")
                .setMessage("ファイルからマイセットのデータを復元します。")
                .setPositiveButton("ファイルを選択", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    startActivityForResult(intent, REQUEST_RESTORE);
                })
                .setNegativeButton("キャンセル", null)
                .show();
    }

    public void showRewardAdDialog() {
        new AlertDialog.Builder(this)
                .setTitle("動画広告")
                .setMessage("動画広告を再生しますか？")
                .setPositiveButton("再生", (dialog, which) -> rewardAdManager.loadRewardAd(this))
                .setNegativeButton("キャンセル", null)
                .show();
    }

    // ----- RewardAdManager.Callback -----

    /**
     * Called when the load ends, loaded or not; a failed load has no ad to show.
     */
    @Override
    public void onDismissed() {
        if (!rewardAdManager.showRewardAd(this)) {
            Toast.makeText(this, "広告を読み込めませんでした。", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the timer session; the ad button stays disabled until it ends.
     */
    @Override
    public void onRewarded() {
        MyApp app = MyApp.getInstance(this);
        app.timer.start(app);
        MainScreenActions.Companion.refreshFragmentList(this);
    }

    // ----- UpdateChecker.UpdateListener -----

    @Override
    public void onResult(UpdateChecker.UpdateResult result, boolean isLite) {
        switch (result) {
            case updateSuccess:
                MonsterEvents.dispatcher.reloadAll();
                Toast.makeText(this, "データを更新しました。", Toast.LENGTH_SHORT).show();
                break;
            case needAppUpdate:
                new AlertDialog.Builder(this)
                        .setMessage("アプリの更新が必要です。")
                        .setPositiveButton("確認", null)
                        .show();
                break;
            default:
                break;
        }
    }

    // ----- Other screens -----

    /**
     * Opens the character list for a slot. Assist picking is offered once the slot holds a
     * character.
     */
    public void openCharList(int position) {
        lastCharSlot = position;
        Intent intent = new Intent(this, ListActivity.class);
        intent.putExtra(KEY_MOBCLICK, position);
        intent.putExtra(KEY_ASSISTABLE, !monsterPresenterList.get(position).getCurrent().reset);
        // A list kept open (Keep) comes to the front with its search; ListActivity.onNewIntent
        // takes the new slot.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    public void openSkillAdd(int position) {
        Intent intent = new Intent(this, SkillAddActivity.class);
        intent.putExtra(KEY_SKILL_ADD, position);
        startActivityForResult(intent, REQUEST_SKILL_ADD);
    }

    public void openMySet() {
        Intent intent = new Intent(this, MySetActivity.class);
        intent.putExtra("myset.ptmode_key", ptState.getPtMode());
        intent.putExtra("myset.badge_a_key", ptState.getBadge(PtTeam.A));
        intent.putExtra("myset.badge_b_key", ptState.getBadge(PtTeam.B));
        intent.putExtra("myset.badge_c_key", ptState.getBadge(PtTeam.C));
        intent.putExtra(KEY_PTSHOW_MEMO, memo);
        intent.putExtra(KEY_PTSHOW_TITLE, memoTitle);
        intent.putExtra("amobs", teamMonsters(true));
        intent.putExtra("bmobs", teamMonsters(false));
        startActivityForResult(intent, REQUEST_MYSET);
    }

    public void openDungeonSelect() {
        Intent intent = new Intent(this, DungeonSelectActivity.class);
        DungeonInfo dungeon = enemyPresenter.getCurrentDungeon();
        if (dungeon != null) {
            intent.putExtra(KEY_DUNGEON_ID, (long) dungeon.getDungeonId());
        }
        startActivityForResult(intent, REQUEST_DUNGEON);
    }

    public void openTelvedex() {
        Intent intent = new Intent(this, TelvedexActivity.class);
        MainScreenActions.Companion.putBadgeExtras(intent, this);
        MainScreenActions.Companion.cacheBadgeList(this, monsterPresenterList);
        // The rest TelvedexActivity reads from GameSettings: the difficulty whose floors it lists,
        // the leader and friend skills' guard percentages as damage factors (fire, water, wood,
        // light, dark, then the L and F cuts with their multiple-cut codes) and the party's
        // damage-reduction and HP skills.
        DungeonInfo dungeon = enemyPresenter.getCurrentDungeon();
        app.common.GameSettings.number48 = dungeon != null ? dungeon.getTimeLimit() : -1L;
        // The level spinner: the most parts that can be broken and the count broken now.
        app.common.GameSettings.value99 = enemyPresenter.getTotalHp();
        app.common.GameSettings.value100 = enemyPresenter.getFloorIndex();
        PartyMonster leader = ptState.getLeaderMonster().getCurrent();
        PartyMonster friend = ptState.getFriendMonster().getCurrent();
        app.common.GameSettings.value1 = (1 - leader.lsFireGuard / 100) * (1 - friend.lsFireGuard / 100);
        app.common.GameSettings.value2 = (1 - leader.lsWaterGuard / 100) * (1 - friend.lsWaterGuard / 100);
        app.common.GameSettings.value3 = (1 - leader.lsWoodGuard / 100) * (1 - friend.lsWoodGuard / 100);
        app.common.GameSettings.value4 = (1 - leader.lsLightGuard / 100) * (1 - friend.lsLightGuard / 100);
        app.common.GameSettings.value5 = (1 - leader.lsDarkGuard / 100) * (1 - friend.lsDarkGuard / 100);
        app.common.GameSettings.value63 = 1 - leader.lsCrossGuard / 100;
        app.common.GameSettings.value75 = 1 - friend.lsCrossGuard / 100;
        app.common.GameSettings.text83 = leader.multipleGuard;
        app.common.GameSettings.text84 = friend.multipleGuard;
        ArrayList<app.skill2.SkillDamage> skills = new ArrayList<>();
        for (MonsterPresenter presenter : monsterPresenterList) {
            List effects = app.skill2.SkillFactory.COMPANION.getEffects(presenter.getCurrent(), ptState.getPtAbc());
            if (effects != null) {
                skills.addAll(effects);
            }
        }
        app.common.GameSettings.list36 = skills;
        startActivity(intent);
    }

    /**
     * Team A is each slot's getNext(true), all six slots; team B is getNext(false) of slots 2 to
     * 5, the slots MySet stores for B.
     */
    private ArrayList<PartyMonster> teamMonsters(boolean isA) {
        ArrayList<PartyMonster> list = new ArrayList<>();
        if (isA) {
            for (MonsterPresenter presenter : monsterPresenterList) {
                list.add(presenter.getNext(true));
            }
        } else {
            for (int i = 1; i <= 4; i++) {
                list.add(monsterPresenterList.get(i).getNext(false));
            }
        }
        return list;
    }

    /**
     * The character list comes back here (REORDER_TO_FRONT) with the picked character, a repair
     * request, or nothing when the user just went back.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra(KEY_REQUEST_REPAIR, false)) {
            boolean ok = CommonUtils.restoreDbFile(this);
            Toast.makeText(this, ok ? "データベースを修復しました。" : "データベースの修復に失敗しました。",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        String no = intent.getStringExtra(KEY_SELECTED_NO);
        if (no == null) {
            return;
        }
        int position = intent.getIntExtra(KEY_LISTBACK_MOBCLICK, lastCharSlot);
        // The list's detail dialog sends 7, which is no slot; the slot the list was opened for is
        // used then.
        if (position < 0 || position >= SLOT_COUNT) {
            position = lastCharSlot;
        }
        MonsterPresenter presenter = monsterPresenterList.get(position);
        PartyMonster mob = presenter.getCurrent();
        PtTeam team = ptState.getPtAbc();
        PtMode ptMode = ptState.getPtMode();

        ListActivity.SelectMode mode = (ListActivity.SelectMode) intent.getSerializableExtra(KEY_SELECTED_MODE);
        if (mode == ListActivity.SelectMode.assist) {
            kotlin.Pair<Integer, Boolean> defaults = InheritDefaultDialog.Companion.loadSettings(this);
            loadAssist(mob, no, defaults.getFirst(), defaults.getSecond());
        } else {
            int limitSolvavik = intent.getIntExtra(KEY_LIMIT_SOLVAVIK, 0);
            int synchroSolvavik = intent.getIntExtra(KEY_SYNCHRO_SOLVAVIK, 0);
            // -1 counts every awakening slot.
            if (mob.loadByNo(this, no, -1, limitSolvavik, synchroSolvavik, team, ptMode)) {
                // A fresh pick has no assist yet: "-1" is the list's own "none" entry.
                loadAssist(mob, "-1", null, false);
                // The total plus is split evenly: 297 gives +99 to HP, attack and cure.
                int plus = intent.getIntExtra(KEY_TOTAL_PLUS, 297) / 3;
                mob.levelCapHp = plus;
                mob.levelCapAttack = plus;
                mob.levelCapCure = plus;
                MaxLevel maxLvType = (MaxLevel) intent.getSerializableExtra(KEY_MAX_LV_TYPE);
                if (maxLvType == null) {
                    maxLvType = MaxLevel.normalMax;
                }
                ArrayList<BattleSkill> senzai = MainScreenActions.Companion.buildUnitList(maxLvType,
                        (BattleSkill) intent.getSerializableExtra(KEY_FUNCTION_SENZAI),
                        (BattleSkill) intent.getSerializableExtra(KEY_SORT_SENZAI),
                        intent.getIntExtra(KEY_SORT_SENZAI_COUNT, 0));
                if (!senzai.isEmpty()) {
                    mob.members.clear();
                    mob.members.addAll(senzai);
                }
                presenter.setConfig(maxLvType);
                loadLeaderSkills();
            }
        }
        presenter.reload();
        reloadPtStatus();
        recalc();
    }

    /**
     * The leader's (slot 1) and the friend's (slot 6) leader skills, which the party's HP,
     * recovery and attack multipliers read.
     */
    private void loadLeaderSkills() {
        ptState.getLsManager().load(this, monsterPresenterList.get(0).getCurrent().monsterNo);
        ptState.getFsManager().load(this, monsterPresenterList.get(SLOT_COUNT - 1).getCurrent().monsterNo);
    }

    private void loadAssist(PartyMonster mob, String no, Integer level, Boolean is297) {
        int plus = Boolean.TRUE.equals(is297) ? 99 : 0;
        mob.loadWithSpec(this, ptState.getPtAbc(), no, level == null ? 99 : level, plus, plus, plus,
                -1, isActive(), ptState.getPtMode(), requestNowBadge());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_MYSET:
                applyMySet(data);
                break;
            case REQUEST_PTSHOW:
                memo = data.getStringExtra(KEY_PTSHOW_MEMO);
                memoTitle = data.getStringExtra(KEY_PTSHOW_TITLE);
                break;
            case REQUEST_DUNGEON:
                long dungeonId = data.getLongExtra(KEY_DUNGEON_ID, -1L);
                if (dungeonId >= 0) {
                    enemyPresenter.loadDungeon(dungeonId, data.getIntExtra(KEY_DUNGEON_DIFFICULTY, 0),
                            data.getIntExtra(KEY_DUNGEON_ENEMY, -1));
                    // The dungeon's conditions and breakable parts change every monster's stats.
                    reloadAllSlots();
                }
                break;
            case REQUEST_SKILL_ADD: {
                int position = data.getIntExtra(KEY_SKILL_ADD, 0);
                String no = data.getStringExtra(KEY_SKILL_ADD_NO);
                if (no == null || position < 0 || position >= SLOT_COUNT) {
                    break;
                }
                MonsterPresenter presenter = monsterPresenterList.get(position);
                loadAssist(presenter.getCurrent(), no, (Integer) data.getSerializableExtra(KEY_SKILL_ADD_LV),
                        (Boolean) data.getSerializableExtra(KEY_SKILL_ADD_297));
                presenter.reload();
                reloadPtStatus();
                recalc();
                break;
            }
            case REQUEST_BACKUP: {
                Uri uri = data.getData();
                if (uri != null) {
                    MainScreenActions.Companion.startBackup(this, uri);
                }
                break;
            }
            case REQUEST_RESTORE: {
                Uri uri = data.getData();
                if (uri != null) {
                    MainScreenActions.Companion.startRestore(this, uri);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Replaces the party with a stored one: mode, badges, memo, the six A slots and the B slots 2
     * to 5.
     */
    private void applyMySet(Intent data) {
        PtMode ptMode = (PtMode) data.getSerializableExtra("ptMode");
        if (ptMode == null) {
            ptMode = PtMode.solo;
        }
        ptState.setPtMode(ptMode);
        String[] badgeKeys = {"badgeA", "badgeB", "badgeC"};
        PtTeam[] teams = {PtTeam.A, PtTeam.B, PtTeam.C};
        for (int i = 0; i < teams.length; i++) {
            Badge badge = (Badge) data.getSerializableExtra(badgeKeys[i]);
            if (badge != null) {
                ptState.setBadge(teams[i], badge);
            }
        }
        memo = data.getStringExtra(KEY_PTSHOW_MEMO);
        memoTitle = data.getStringExtra(KEY_PTSHOW_TITLE);

        for (int i = 1; i <= SLOT_COUNT; i++) {
            String n = String.valueOf(i);
            UnitState state = new UnitState(data.getStringExtra("No" + n), null,
                    parseSenzai(data.getStringExtra("mob" + n + "s")),
                    data.getIntExtra("mob" + n + "lv", 0),
                    data.getIntExtra("mob" + n + "hp", 0),
                    data.getIntExtra("mob" + n + "ap", 0),
                    data.getIntExtra("mob" + n + "cp", 0),
                    data.getIntExtra("mob" + n + "nowkakusei", -1),
                    data.getIntExtra("mob" + n + "limitkakusei", 0),
                    data.getStringExtra("skill2no" + n),
                    data.getIntExtra("mob" + n + "skill2lv", 0),
                    data.getIntExtra("mob" + n + "skill2hp", 0),
                    data.getIntExtra("mob" + n + "skill2ap", 0),
                    data.getIntExtra("mob" + n + "skill2cp", 0),
                    data.getIntExtra("mob" + n + "skill2nowkakusei", -1),
                    null);
            loadUnit(monsterPresenterList.get(i - 1).getNext(true), PtTeam.A, state);
        }
        for (int i = 2; i <= 5; i++) {
            String n = String.valueOf(i);
            UnitState state = new UnitState(data.getStringExtra("bNo" + n), null,
                    parseSenzai(data.getStringExtra("bmob" + n + "s")),
                    data.getIntExtra("bmob" + n + "lv", 0),
                    data.getIntExtra("bmob" + n + "hp", 0),
                    data.getIntExtra("bmob" + n + "ap", 0),
                    data.getIntExtra("bmob" + n + "cp", 0),
                    data.getIntExtra("bmob" + n + "nowkakusei", -1),
                    0,
                    data.getStringExtra("bskill2no" + n),
                    data.getIntExtra("bmob" + n + "skill2lv", 0),
                    data.getIntExtra("bmob" + n + "skill2hp", 0),
                    data.getIntExtra("bmob" + n + "skill2ap", 0),
                    data.getIntExtra("bmob" + n + "skill2cp", 0),
                    data.getIntExtra("bmob" + n + "skill2nowkakusei", -1),
                    null);
            loadUnit(monsterPresenterList.get(i - 1).getNext(false), PtTeam.B, state);
        }
        loadLeaderSkills();
        reloadAllSlots();
    }

    /**
     * Parses the comma-separated latent-awakening codes that MySet stores; unknown codes are
     * dropped.
     */
    private static List<BattleSkill> parseSenzai(String codes) {
        List<BattleSkill> list = new ArrayList<>();
        if (codes == null) {
            return list;
        }
        for (String code : codes.split(",")) {
            if (code.isEmpty()) {
                continue;
            }
            BattleSkill skill = BattleSkill.companion.findByCode(CommonUtils.parseIntOrZero(code));
            if (skill != null) {
                list.add(skill);
            }
        }
        return list;
    }

    private void loadUnit(PartyMonster mob, PtTeam team, UnitState state) {
        if (state.getNumber() == null) {
            return;
        }
        mob.loadFromData(this, state, true, team, isActive(), ptState.getPtMode(),
                ptState.getBadge(team));
        // A row or QR text without an assist gets the list's "-1" (none) entry, as a fresh pick;
        // loadFromData leaves the assist blank, which blocks the monster.
        if (state.getSkill2No() == null && !mob.reset) {
            loadNoAssist(mob, team);
        }
    }

    private void loadNoAssist(PartyMonster mob, PtTeam team) {
        mob.loadWithSpec(this, team, "-1", 0, 0, 0, 0, -1, isActive(), ptState.getPtMode(),
                ptState.getBadge(team));
    }

    /**
     * Files the monster under its team and reads the team's stored one (multi3). A stored monster
     * without an assist gets the list's "-1" (none) assist, as in loadUnit.
     */
    private void bindTeam(PartyMonster mob, PtTeam team) {
        mob.bindFromVc(this, team, this);
        MonsterSnapshot stored = mob.effectBank.getCurrentState();
        if (!mob.reset && stored != null && stored.getPatternSize() == null) {
            loadNoAssist(mob, team);
        }
    }

    private void reloadAllSlots() {
        showPtChoice();
        for (MonsterPresenter presenter : monsterPresenterList) {
            presenter.reload();
        }
        reloadPtStatus();
        recalc();
    }

    /**
     * Replaces the party with the one in a QR text. A text that QrCodec refuses changes nothing.
     * Solo and multi2 fill team A into getNext(true) and team B into getNext(false); multi3 fills
     * each team into getNext(true) bound to that team, then shows team A.
     */
    public boolean applyQrText(String text) {
        QrCodec.ParsedQr parsed = new QrCodec().parseQrText(this, text);
        if (parsed == null) {
            new AlertDialog.Builder(this)
                    .setMessage("QRテキストを読み込めませんでした。")
                    .setPositiveButton("確認", null)
                    .show();
            return false;
        }
        PtMode ptMode = parsed.getMode();
        ptState.setPtMode(ptMode);
        ptState.setBadge(PtTeam.A, parsed.getBadgeA());
        ptState.setBadge(PtTeam.B, parsed.getBadgeB());
        ptState.setBadge(PtTeam.C, parsed.getBadgeC());
        boolean multi3 = ptMode == PtMode.multi3;
        PtTeam[] teams = multi3 ? PtTeam.values() : new PtTeam[]{PtTeam.A, PtTeam.B};
        ptState.setPtAbc(PtTeam.A);
        for (PtTeam team : teams) {
            for (int i = 0; multi3 && i < SLOT_COUNT; i++) {
                PartyMonster mob = monsterPresenterList.get(i).getNext(true);
                if (team == PtTeam.A) {
                    mob.effectBank.reset();
                    mob.resetAll();
                } else {
                    bindTeam(mob, team);
                }
            }
            Iterator iterator = parsed.getData(team).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                int position = (Integer) entry.getKey();
                if (position < 0 || position >= SLOT_COUNT) {
                    continue;
                }
                loadUnit(monsterPresenterList.get(position).getNext(multi3 || team == PtTeam.A), team,
                        (UnitState) entry.getValue());
            }
        }
        for (int i = 0; multi3 && i < SLOT_COUNT; i++) {
            bindTeam(monsterPresenterList.get(i).getNext(true), PtTeam.A);
        }
        loadLeaderSkills();
        reloadAllSlots();
        return true;
    }

    // ----- Events -----

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEvent(MonsterEvents.SimpleEvent event) {
        switch (event.getEventType()) {
            case requestCalc:
                recalc();
                break;
            case onPtSolvavikDataChanged:
                ptState.updateSolvavikController();
                ptState.updateStatus(this);
                break;
            case requestCreateSkillLists:
                ptState.updateAllSkills();
                break;
            case requestReloadSkillListsWhenElementChanged:
                ptState.updateElementChangeSkills();
                recalc();
                break;
            case requestReloadPtAllStatus:
                reloadPtStatus();
                break;
            case requestSetHpLimitSpinner:
                ptState.updateHpLimitItems();
                break;
            case requestResetAllFrontChars:
                for (MonsterPresenter presenter : monsterPresenterList) {
                    presenter.reset();
                }
                reloadPtStatus();
                recalc();
                break;
            case clearAllFocus:
                clearAllFocus();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountEvent(MonsterEvents.CountEvent event) {
        if (event.getEventType() == MonsterEvents.EventType.goToSkillAdd) {
            openSkillAdd(event.getCount());
        }
    }

    /**
     * A leader or friend binding changed on one monster; the party skills depend on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMonsterEvent(MonsterEvents.MonsterEvent event) {
        reloadPtStatus();
        recalc();
    }

    /**
     * The element change dialog (属性変更) moved element sets between slots: each moved set
     * becomes the element override of the monster at its new place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onElementsReplaced(ElementsReplacedEvent event) {
        for (Object element : event.getElements()) {
            ElementItem item = (ElementItem) element;
            PartyMonster mob = monsterPresenterList.get(item.getCurrentIndex()).getCurrent();
            if (mob.reset || item.isPlaceholder()) {
                continue;
            }
            mob.getElementCache().clear();
            mob.getElementCache().putAll(item.getElementMap());
        }
        reloadAllSlots();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMonsterPresenterEvent(MonsterEvents.MonsterPresenterEvent event) {
        if (event.getEventType() == MonsterEvents.EventType.requestCreateLeaderSkill) {
            loadLeaderSkills();
            ptState.updateAllSkills();
            recalc();
        }
    }

    /**
     * The leader-skill on/off substitute dialog applied its flags; the party skills follow them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLsSubstituteFinished(effect.FinishEvent event) {
        ptState.updateAllSkills();
        recalc();
    }

    /**
     * The individual-enhance dialog changed the targets of one skill; rebuilding the skills would
     * drop them, so only the summary is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndividualEnhanceChanged(enhance.SlotIndex event) {
        ptState.updateEnhanceView();
        recalc();
    }

    /**
     * A restore replaced myset.db; the party is read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDataRestored(backup.UserDataRestoredEvent event) {
        reloadAllSlots();
    }

    /**
     * The skill data finished loading; a party read before it has no skills yet, so every monster
     * is read again and the party's skills are rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkillDataReloaded(SkillDataManagerReloaded event) {
        reloadMonsters();
    }

    /**
     * Reads every monster again from its own data under the current team, mode, badge and
     * switches, then the party totals.
     */
    private void reloadMonsters() {
        for (MonsterPresenter presenter : monsterPresenterList) {
            presenter.stop();
        }
        reloadPtStatus();
        recalc();
    }

    /**
     * A slot asks for the character list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCharSelectEvent(CharSelectEvent event) {
        int position = event.getAmount();
        if (position >= 0 && position < SLOT_COUNT) {
            openCharList(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagEvent(TagEvent event) {
        if (CHAR_REPLACE_TAG.equals(event.getTag()) && event.isChanged()) {
            applyCharReplace();
        } else if (ENEMY_SKILL_TAG.equals(event.getTag()) && event.isChanged()) {
            enemyPresenter.startBattle();
        } else if (ENEMY_SKILL_EFFECT_TAG.equals(event.getTag()) && event.isChanged()) {
            enemyPresenter.resetState();
        } else if (EFFECT_ON_ENEMY_TAG.equals(event.getTag()) && event.isChanged()) {
            applySupportSkills();
            recalc();
        }
    }

    /**
     * The timer session ended; the ad button is enabled again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerTick(TimerTickEvent event) {
        MainScreenActions.Companion.refreshFragmentList(this);
    }

    private void clearAllFocus() {
        View focus = getCurrentFocus();
        if (focus == null) {
            return;
        }
        focus.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * A count picked in the drop-count dialog goes to its pallet view, then the damage is worked
     * out again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDropPalletEvent(DropPalletEvent event) {
        Fragment found = getSupportFragmentManager().findFragmentById(binding.header.frameContainer8.getId());
        if (found instanceof DropPalletFragment) {
            ((DropPalletFragment) found).onDropNotify(event);
        }
        recalc();
    }

    /**
     * The damage panel's events. PresenterAttached is answered while it is being posted (so on
     * the poster's thread) with the party damage, which an attack takes off the enemy.
     */
    @Subscribe
    public void onDamageEvent(DamageEvent event) {
        DamageEvent.Event e = event.getEvent();
        if (e instanceof DamageEvent.PresenterAttached) {
            ((DamageEvent.PresenterAttached) e).setPresenter(damageCalculator);
        } else if (e instanceof DamageEvent.MenuClicked) {
            openDungeonSelect();
        } else if (e instanceof DamageEvent.InfoClicked) {
            openTelvedex();
        } else if (e instanceof DamageEvent.Closed) {
            showEnemyHpDialog();
        } else if (e instanceof DamageEvent.Reset) {
            showPartySelectDialog("補助スキル選択", supportSkills(), EFFECT_ON_ENEMY_TAG);
        } else if (e instanceof DamageEvent.SgListLoaded) {
            showPartySelectDialog("敵スキル選択", ((DamageEvent.SgListLoaded) e).getList(), ENEMY_SKILL_TAG);
        } else if (e instanceof DamageEvent.DataListLoaded) {
            // A timeline entry is chosen through its effect, which holds its selection.
            List effects = new ArrayList();
            for (Object entry : ((DamageEvent.DataListLoaded) e).getList()) {
                effects.add(((EnemySkillEffectEntry) entry).getEffectItem());
            }
            showPartySelectDialog("敵の継続スキル選択", effects, ENEMY_SKILL_EFFECT_TAG);
        } else if (e instanceof DamageEvent.EnemySkillsLoaded) {
            if (ptState != null) {
                ptState.applyEnemySkills(((DamageEvent.EnemySkillsLoaded) e).getList());
            }
        } else if (e instanceof DamageEvent.ParametersLoaded) {
            // Awakening, assist, lodging and floor settings change every monster's stats.
            if (ptState != null && damageCalculator != null) {
                reloadAllSlots();
            }
        } else if (e instanceof DamageEvent.Opened || e instanceof DamageEvent.Cancelled
                || e instanceof DamageEvent.Retried) {
            if (ptState != null && damageCalculator != null) {
                recalc();
            }
        }
    }

    /**
     * Posted by the drop-count dialog for the pallet: the id of the view that opened it, the text
     * picked and the pallet element.
     */
    public static final class DropPalletEvent {
        private final int slot;
        private final String label;
        private final PalletElement palletDrop;

        public DropPalletEvent(int targetId, String text, PalletElement dropElements) {
            this.slot = targetId;
            this.label = text;
            this.palletDrop = dropElements;
        }

        public final int getSlot() {
            return slot;
        }

        public final String getLabel() {
            return label;
        }

        public final PalletElement getPalletDrop() {
            return palletDrop;
        }
    }
}
