/*
 * Shows a searchable character list and sends the tapped character, with the values chosen for it,
 * to MainActivity. The search text, the mode radio group, the selected series and four condition
 * holders (charManager, sortManager, skillManager, lsManager) all feed reloadCursor. reloadCursor
 * builds an SQL WHERE clause and its parameters, then runs a CharSelectLoader off the main thread.
 * The result goes to onCursorReady, which applies it to the adapter only if the inputs have not
 * changed since the load started. Taps and adapter signals arrive as EventBus.getDefault() events
 * between register in onCreate and unregister in onDestroy. Filter screens are fragments in
 * R.id.simpleFragment, and onBackPressed removes them again. The shared cache map is cleared
 * whenever a condition that feeds it changes.
 */
package com.teltatec.damage2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatec.damage2.charSelectFunction.CharSelectFunctionFragment;
import com.teltatec.damage2.charSelectFunction.SortInfoSaver;
import com.teltatec.damage2.charSelectFunction.SortManageFragment;
import com.teltatec.damage2.charSelectFunction.SortParam;
import com.teltatec.damage2.charSelectFunction.SortSettings;

import app.charselect.BaseNoHolder;
import charselect.CharListAdapter;
import app.charselect.CharQueryBuilder;
import app.charselect.CharRow;
import app.charselect.CharSelectActions;
import app.charselect.CharSelectFragment;
import app.charselect.CharSelectLoader;
import app.charselect.CharSelectPreference;
import app.charselect.CharWrapper;
import app.charselect.FilterMenuItem;
import app.charselect.FilterState;
import app.charselect.IdHolder;
import app.charselect.ItemHolder;
import charselect.KakuseiLockedEvent;
import app.charselect.ModeDialogFragment;
import app.charselect.ModeSelectedEvent;
import app.charselect.SelectedItemHolder;
import charselect.SortLockedEvent;

import app.common.CommonUtils;
import common.DataUpdateListener;
import app.common.ExtensionsKt;
import app.common.ImageViewSet;
import app.common.DividerItemDecoration;
import app.common.Placeholder;
import app.common.TimerTickEvent;
import app.common.Utils;

import app.settings.SettingsAdapter;
import app.settings.SettingsItem;
import app.settings.SettingsListener;

import app.skill.logic.Refreshable;
import app.skill.logic.SkillFilter;

import skill.ListRefreshEvent;
import skill.SkillCondition;
import app.dialog.SkillSortFragment;

import app.evolution.repo.SkillDataManagerReloaded;
import app.evolution.repo.SkillManager;
import app.evolution.rules.SkillSearchFragment;

import app.binding.ContentScreenBinding;
import app.monster.MaxLevel;
import app.monster.MonsterTable;
import app.series.SeriesItem;
import app.telrevel.ManageFragment;
import app.telrevel.SubjectManager;
import app.telrevel.SubjectTypeFragment;

import app.effect.EffectSet;
import app.selravex.DescriptionBuilder;
import app.db.tables.StoreFactoryProvider;

import ads2.AdSize;
import ads2.BannerAdManager;

import backup.UserDataRestoredEvent;

import icon.IconType;
import icon.IconStyle;
import icon.IconHelper;

import app.settings.dialog.SettingsDialogListener;
import app.settings.dialog.SettingsPresenter;
import app.settings.dialog.SettingsDialogFragment;

import menu.MenuAction;
import menu.MenuHost;

import app.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Implements the host interfaces so filter fragments and dialogs can get the live condition
 * holders (getCondition, getSortSettings, getRefreshState, getHostConfig). They report changes
 * back through finishHost, onSelectFinished, onSortApplied and onPresenterReleased, and each of
 * these ends in refreshList.
 */
public class ListActivity extends BaseActivity implements Refreshable, SortManageFragment.Companion.ActivityCallbacks,
        DataUpdateListener, SkillSortFragment.OptionHost, MenuHost,
        ManageFragment.Host, SettingsListener, SettingsDialogListener {

    /**
     * The codes follow declaration order and are matched against the radio group's checked index,
     * so the selector buttons must stay in this order.
     */
    public enum SelectMode {
        manualSelect,
        normal,
        assist,            //アシスト
        eightBattle;        //８の付く日

        /**
         * Linear scan over all values. For example, code 2 gives assist, and any code outside 0 to
         * 3 gives null, which callers must handle.
         */
        static SelectMode fromCode(int code) {
            for (SelectMode mode : values()) {
                if (mode.getCode() == code) {
                    return mode;
                }
            }
            return null;
        }

        /**
         * manualSelect has no case of its own and falls to the default, so it is the only mode
         * with code 0.
         */
        public int getCode() {
            switch (this) {
                case normal:
                    return 1;
                case assist:
                    return 2;
                case eightBattle:
                    return 3;
                default:
                    return 0;
            }
        }
    }

    /**
     * For each extra, the per-character entry in charManager's maps wins first, then the active
     * sort function's value, then the adapter's default for that number. The detail-dialog select
     * button in adapterEvent(ItemHolder) repeats this resolution, so a change here usually belongs
     * there as well.
     */
    private void launchNormalMode(CharRow charWrapper) {
        String selectedNo = charWrapper.getString(CharQueryBuilder.Column.no);
        SortInfoSaver sortFunction = charWrapper.getCharFunction();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("com.sampledev.paddamagecalc.charSelectList.selectedNo", selectedNo);
        intent.putExtra("com.teltatec.damage2.LISTBACK_MOBCLICK", mobClick);
        intent.putExtra("com.sampledev.paddamagecalc.charSelectList.selectedMode", SelectMode.normal);
        intent.putExtra("com.teltatec.damage2.LISTBACK_totalPlusValue", getPlusValue());

        // With a status sort, the sort's level mode is kept only when it is over the limit and the
        // character's second max level is higher. For example, maxlv 99 with maxlv2 110 keeps the
        // mode, while maxlv2 99 falls back to normalMax.
        MaxLevel lvMode;
        if (sortFunction != null && sortFunction.getType().isStatusSort()) {
            lvMode = sortFunction.getMode();
            int lv1 = charWrapper.getInt(CharQueryBuilder.Column.maxlv);
            int lv2 = charWrapper.getInt(CharQueryBuilder.Column.maxlv2);
            if (!lvMode.isOverLimit() || lv2 <=lv1) {
                lvMode = MaxLevel.normalMax;
            }
        } else {
            lvMode = adapter.getMaxLvType(selectedNo);
        }
        intent.putExtra("com.teltatec.damage2.LISTBACK_maxLvTypeKey", lvMode);

        // The count-map entry for this number wins. Without one, a status-compare sort supplies
        // its target's id value (0 when the target is null); otherwise the adapter's limit value
        // is used.
        SolvavikInfo solvavikMap = (SolvavikInfo) charManager.getCountMap().get(selectedNo);
        int solvavik;
        if (solvavikMap == null) {
            if (sortFunction == null || !sortFunction.getType().isStatusCompare()) {
                solvavik = adapter.getLimitSolvavikValue(selectedNo);
            }else {
                SolvavikInfo sortSolvavik = sortFunction.getTarget();
                solvavik = sortSolvavik == null? 0:sortSolvavik.getIdValue();
            }
        } else {
            solvavik = solvavikMap.getIdValue();
        }
        intent.putExtra("com.teltatec.damage2.limitSolvavikValue", solvavik);

        // The skill-map level wins. Next comes the sort's secondary target level, but only for a
        // status-compare sort with synchro enabled in sortManager (0 when that target is null).
        // Otherwise the adapter's synchro id is used.
        SolvavikInfo skillSolvavik;
        int synchroId;
        if ((skillSolvavik = (SolvavikInfo) charManager.getSkillMap().get(selectedNo)) != null) {
            synchroId = skillSolvavik.getLevel();
        }else if(sortFunction != null && sortFunction.getType().isStatusCompare()
                && sortManager.isSynchroSolvavik()) {
            SolvavikInfo solvavik1 = sortFunction.getSecondaryTarget();
            synchroId = solvavik1 == null ? 0 : solvavik1.getLevel();
        } else {
            synchroId = adapter.getSynchroSolvavikId(selectedNo);
        }
        intent.putExtra("com.teltatec.damage2.synchroSolvavikId", synchroId);

        // The sort senzai and its slot count travel together, and only when the sort function
        // carries settings.
        if (sortFunction != null) {
            BattleSkill sortSenzai = sortFunction.getSettings();
            if (sortSenzai != null) {
                intent.putExtra("com.teltatec.damage2.sort_senzai", sortSenzai);
                intent.putExtra("com.teltatec.damage2.sort_senzai_count", sortFunction.getSlot());
            }
        }
        // The per-character extra entry is added independently, so the intent can hold both senzai
        // extras at once.
        BattleSkill functionSenzai = (BattleSkill) charManager.getExtraMap().get(selectedNo);
        if (functionSenzai !=null) {
            intent.putExtra("com.teltatec.damage2.functionSelectSenzai", functionSenzai);
        }

        // REORDER_TO_FRONT reuses a running MainActivity instead of stacking a new one, so that
        // instance receives these extras through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_space);
    }

    /**
     * Read from the launching intent in onCreate and onNewIntent and restored in
     * onRestoreInstanceState. It gates assist selection and the mode dialog.
     */
    boolean assistable = false;
    public CharListAdapter adapter;
    private RadioGroup modeGroup;
    /**
     * The checked index is used directly as a SelectMode code. Any index with no matching code,
     * including no selection, falls back to normal.
     */
    private SelectMode getSelectMode() {
        SelectMode getSelectMode = SelectMode.fromCode(ExtensionsKt.getCheckedIndex(modeGroup));
        if (getSelectMode != null) {
            return getSelectMode;
        }else {
            return SelectMode.normal;
        }
    }
    RecyclerView recyclerView;
    LayoutInflater inflater;
    ProgressBar progressBar;
    EditText searchInput;
    Intent intent;
    /**
     * Read from the intent extra (default 0), sent back to MainActivity on normal and assist
     * launches, and kept across recreation under "mobclick".
     */
    int mobClick;
    ContentScreenBinding binding;

    private BannerAdManager adManager;

    /**
     * Maps the preference's segment count to a fixed value: 1 gives 300, 2 gives 891, and any
     * other count, including 0, gives 297.
     */
    private int getPlusValue() {
        CharSelectPreference pref =
                new CharSelectPreference(this, CharSelectPreference.CharSelectSetting.baseCharDefaultPlus);
        int plusValue;
        if (pref.getSegmentCount() == 1) {
            plusValue = 300;
        } else if (pref.getSegmentCount() == 2) {
            plusValue = 891;
        } else {
            plusValue = 297;
        }
        return plusValue;
    }

    /**
     * The labels are swapped relative to the button roles: the positive button only closes, and
     * the negative button runs clearAllConditions. The negative button is recoloured after show()
     * because AlertDialog creates its buttons during show, so getButton would return null before
     * that.
     */
    private void showClearFilterDialog() {
        AlertDialog alert = new AlertDialog.Builder(this)
                .setTitle("検索条件の一括クリア")
                .setMessage("条件検索、スキル条件、並べ替え、LS条件を全てリセットします。")
                .setPositiveButton("キャンセル", null)
                .setNegativeButton("実行", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearAllConditions();
                    }
                })
                .create();
        alert.show();
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).
                setTextColor(getBaseContext().getResources()
                        .getColor(R.color.lavender));
    }

    /**
     * The local adapter shadows the list adapter field. The presenter is kept in activeDialog
     * until onPresenterReleased, and item edits come back through onLabelClicked, onOnOffChanged
     * and onSegmentChanged.
     */
    private void showTypeFilterDialog() {

        SettingsAdapter adapter = new SettingsAdapter(
                this, CharSelectPreference.Companion.getAllOptions(this), this
        );

        SettingsPresenter dialog = new SettingsPresenter(0, adapter, this, false, false);
        DialogFragment picker = SettingsDialogFragment.create(dialog);
        activeDialog = dialog;
        picker.show(getSupportFragmentManager(), null);
    }

    /**
     * Shows or hides the app bar's content layout, which holds the series header and its cancel
     * button, not progressBar.
     */
    private void setProgressVisible(boolean isVisible) {
        int sVisible = View.VISIBLE;
        if (!isVisible) {
            sVisible = View.GONE;
        }
        binding.appBar.contentLayout.setVisibility(sVisible);

    }

    /**
     * Clears the cache before rebuilding charManager's query and reloading skill conditions, so
     * the loader does not reuse entries computed under the old data.
     */
    private void reloadAllData() {
        cache.clear();
        charManager.buildQuery(this);
        skillManager.loadFrom(this);
        refreshList();
    }

    /**
     * The Keep button's tag is 1 when kept and 0 when not. Only when it parses to 0 is the list
     * scrolled to the top and the search cleared, and the cleared text goes through
     * SearchTextWatcher.
     */
    private void resetListIfFirst() {
        //Keepボタンのタグを数値に変換
        View keepButton = findViewById(R.id.keepOnOff);
        int keepState = CommonUtils.parseIntOrZero(keepButton.getTag().toString());
        if (keepState == 0) {
            recyclerView.getLayoutManager().scrollToPosition(0);
            searchInput.setText("");
        }
    }

    /**
     * Also makes the header visible. A null series sets the header text to null.
     */
    private void showSearchCondition() {
        setProgressVisible(true);
        SeriesItem item = adapter.getSelectedSeries();
        String seriesName = item != null? item.getName() : null;
        binding.appBar.headerText.setText(seriesName);
    }

    /**
     * Bundle keys for the four serialized condition holders, written in onSaveInstanceState and
     * read back in onCreate.
     */
    final String charManagerKey = "com.sampledev.charlist.manager_key";
    SkillFilter charManager;
    final String sortManagerKey = "com.sampledev.charlist.sort_manager_key";
    SortSettings sortManager;
    final String skillManagerKey = "com.sampledev.charlist.skill_manager_key";
    SkillCondition skillManager;
    final String lsManagerKey = "com.sampledev.charlist.ls_manager_key";
    SubjectManager lsManager;
    /**
     * Raw map shared by reference with CharSelectLoader and CharSelectActions. Every condition
     * change that affects its entries clears it before the next load.
     */
    HashMap cache;
    private SearchTextWatcher searchWatcher;
    private EventBus eventBus = new EventBus();

    private void showSkillLoadingDialog() {
        new AlertDialog.Builder(this)
                .setTitle("スキルデータロード中")
                .setMessage("ただいまスキルデータをロード中です。\n少々お待ち下さい。")
                .setPositiveButton("OK", null)
                .create().show();
    }

    /**
     * Without a base character set (assistable false), only a notice is shown and nothing is
     * launched. Unlike launchNormalMode, it sends just the number, mobClick and the mode.
     */
    private void launchAssistMode(CharRow CharWrapper) {
        if (!assistable) {
            new AlertDialog.Builder(this)
                    .setTitle("ベースキャラ未セット")
                    .setMessage("アシスト選択は先にベースキャラクターをセットする必要があります。")
                    .setPositiveButton("確認", null)
                    .create().show();
            return;
        }

        String selectedNo = CharWrapper.getString(CharQueryBuilder.Column.no);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("com.sampledev.paddamagecalc.charSelectList.selectedNo", selectedNo);
        intent.putExtra("com.teltatec.damage2.LISTBACK_MOBCLICK", mobClick);
        intent.putExtra("com.sampledev.paddamagecalc.charSelectList.selectedMode", SelectMode.assist);

        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_space);
    }

    /**
     * Holds the loader of the latest reload. reloadCursor and onDestroy call a() on the previous
     * one before dropping it.
     */
    private CharSelectLoader loadTask = null;

    /**
     * Resets the four condition holders and the cache. The search text and the selected series are
     * left as they are.
     */
    private void clearAllConditions() {
        charManager.clear();
        sortManager.clear();
        skillManager.clear();
        lsManager.clear();
        cache.clear();
        reloadCursor();
    }

    /**
     * Scrolls to the top only when the adapter has items, then clears the cache and reloads. It
     * behaves the same as resetAndRefresh.
     */
    @Override
    public void refresh2() {
        cache.clear();
        if (adapter.getItemCount() > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        refreshList();
    }

    /**
     * Created lazily so callers never get null. onCreate restores this field from the bundle only
     * while it is still null, so a holder created here first takes precedence over the saved one.
     * The same rule holds for getSortSettings, getRefreshState and getHostConfig.
     */
    @Override
    public SkillCondition getCondition() {
        if (skillManager == null) {
            skillManager = new SkillCondition();
        }
        return skillManager;
    }

    /**
     * Run by the header's cancel button. It drops the series selection, hides the header and
     * reloads from the top, keeping the search text.
     */
    public void resetSearch() {
        adapter.setSelectedSeries(null);
        setProgressVisible(false);
        recyclerView.getLayoutManager().scrollToPosition(0);
        reloadCursor();
    }

    /**
     * Tag of the LS filter ManageFragment, used by addFragment and onBackPressed to find it again.
     */
    private String lsFilterTag = "lsfilterfragment";

    /**
     * Stacks a child screen over the LS filter: the existing ManageFragment is hidden and paused
     * before the new fragment is added. No back stack entry is made, so onBackPressed undoes this
     * by hand for SubjectTypeFragment by removing it, then showing and resuming the
     * ManageFragment.
     */
    @Override
    public void addFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment recent = fm.findFragmentByTag(lsFilterTag);
        ManageFragment lsFilterFragment = null;
        if (recent != null && recent instanceof ManageFragment) {
            lsFilterFragment = (ManageFragment) recent;
        }

        FragmentTransaction transactionPush = fm.beginTransaction();
        transactionPush.setCustomAnimations(R.anim.pull_in_right, R.anim.none_anim,
                R.anim.pull_in_left, R.anim.push_out_space);
        if (lsFilterFragment != null) {
            transactionPush.hide(lsFilterFragment);
            lsFilterFragment.onClickPause();
        }
        transactionPush.add(R.id.simpleFragment, fragment).commit();
    }

    /**
     * Clearing focus hides the keyboard through the focus listener set in onCreate. replace swaps
     * out whatever fragment is currently in the container.
     */
    public void showFilterFragment() {
        searchInput.clearFocus();
        BannerAdManager.Companion.loadBanner(this, adManager);
        CharSelectFunctionFragment fragment = CharSelectFunctionFragment.Companion.create();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.pull_in_right, R.anim.none_anim)
                .replace(R.id.simpleFragment, fragment).commit();
    }

    /**
     * Blocked with a notice while SkillManager is still loading or not initialized. The tag lets
     * addFragment and onBackPressed find this fragment.
     */
    public void showLsFilterFragment() {
        SkillManager manager = SkillManager.INSTANCE;
        boolean loading = manager.isLoading();
        if (loading || !manager.isInitialized()) {
            showSkillLoadingDialog();
            return;
        }

        searchInput.clearFocus();
        BannerAdManager.Companion.loadBanner(this, adManager);
        ManageFragment fragment = ManageFragment.Companion.create();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.pull_in_right, R.anim.none_anim)
                .replace(R.id.simpleFragment, fragment, lsFilterTag).commit();
    }

    /**
     * The presenter of the open type-filter dialog, or null.
     */
    public SettingsPresenter activeDialog;

    @Override
    public void onPresenterReleased(SettingsPresenter dialog, boolean z) {
        // Cleared only when the released presenter is the one stored, so releasing an older
        // presenter does not drop a newer one. The list reloads either way.
        if (activeDialog != null && activeDialog == dialog) activeDialog = null;
        refreshList();
    }

    public void showSkillFilterFragment() {
        SkillManager manager = SkillManager.INSTANCE;
        boolean loading = manager.isLoading();
        if (loading || !manager.isInitialized()) {
            showSkillLoadingDialog();
            return;
        }
        searchInput.clearFocus();
        BannerAdManager.Companion.loadBanner(this, adManager);
        SkillSortFragment fragment = SkillSortFragment.Factory.newInstance();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.pull_in_right, R.anim.none_anim)
                .replace(R.id.simpleFragment, fragment).commit();
    }

    public void showSortFragment() {
        searchInput.clearFocus();
        BannerAdManager.Companion.loadBanner(this, adManager);
        SortManageFragment fragment = SortManageFragment.Companion.create();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.pull_in_right, R.anim.none_anim)
                .replace(R.id.simpleFragment, fragment).commit();
    }

    /**
     * The result is stale if the search word, the mode or the series changed while it loaded, and
     * then a fresh load starts instead. For example, typing "ab" while the "a" load runs gives "a"
     * != "ab", so the list reloads. The null guard covers results that arrive after onDestroy has
     * cleared the fields.
     */
    public void onCursorReady(CharSelectLoader.LoadResult loadResult) {
        if (searchInput == null || adapter == null) {
            return;
        }
        String searchWord = searchInput.getText().toString();
        SelectMode selectMode = getSelectMode();
        SeriesItem selectedSeries = adapter.getSelectedSeries();
        boolean isSamePage = CharSelectActions.Companion.isSameCharacter(selectedSeries, loadResult.getFilter());

        if (!searchWord.equals(loadResult.getSearchWord()) ||
                loadResult.getExecuteMode() != selectMode ||
                !isSamePage){
            Utils.log("reCreateCursor");
            refreshList();
        }else {
            if (adapter != null) {
                adapter.applyLoadResult(loadResult.getItems(), loadResult.getSeriesList());
            }
        }
    }

    @Override
    public void onSliderValueChanged(SettingsItem settingsItem, int i) {

    }

    /**
     * Every refresh path in this activity ends here, and reloadCursor supersedes any earlier load.
     */
    public void refreshList() {
        reloadCursor();
    }

    /**
     * Reached from the non-cancelable database error dialog in reloadCursor.
     */
    public void launchRepairScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("com.sampledev.paddamagecalc.list.requestrepair", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_space);
    }

    @Override
    public SubjectManager getHostConfig() {
        if (lsManager == null) {
            lsManager = new SubjectManager();
        }
        return lsManager;
    }

    public void showHelpDialog() {
        InheritDefaultDialog.Companion.newInstance().show(getSupportFragmentManager(), null);
    }

    @Override
    public void finishHost() {
        refreshList();
    }

    @Override
    public SkillFilter getRefreshState() {
        if (charManager == null) {
            charManager = new SkillFilter();
        }
        return charManager;
    }

    /**
     * In manualSelect and eightBattle modes, ModeDialogFragment asks which role to use, but only
     * when assisting is allowed; otherwise the tap goes straight to normal mode. The dialog's
     * answer returns as a ModeSelectedEvent.
     */
    @Subscribe
    public void adapterEvent(SelectedItemHolder holder) {
        //一覧でキャラがタップされた時、選択モードに応じて遷移先を決める
        if (holder.getItem() == null) {
            return;
        }
        SelectMode mode = getSelectMode();
        searchInput.clearFocus();
        CharRow row = holder.getItem();
        switch (mode) {
            case manualSelect:
            case eightBattle:
                if (!assistable) {
                    launchNormalMode(row);
                    return;
                }
                ModeDialogFragment.Companion.newInstance(row).show(getSupportFragmentManager(), null);
                break;
            case normal:
                launchNormalMode(row);
                break;
            case assist:
                launchAssistMode(row);
                break;
            default:
                break;
        }
    }

    /**
     * Each of the three SettingsListener callbacks hands the changed item to CharSelectActions.
     * The list reloads once, when the presenter is released.
     */
    @Override
    public void onLabelClicked(SettingsItem settingsItem) {
        CharSelectActions.Companion.handleItemAction(settingsItem, this);
    }

    @Override
    public void onOnOffChanged(SettingsItem settingsItem, boolean checked) {
        CharSelectActions.Companion.saveToggleValue(this, settingsItem, checked);
    }

    @Override
    public void onSegmentChanged(SettingsItem settingsItem, int value) {
        CharSelectActions.Companion.saveIntValue(this, settingsItem, value);
    }

    @Override
    public SortSettings getSortSettings() {
        if (sortManager == null) {
            sortManager = new SortSettings();
        }
        return sortManager;
    }

    /**
     * The cache is cleared only when sorting by skill turn with the evolution skill stage limit
     * on. Other sort changes reload while keeping the cached entries.
     */
    @Override
    public void onSelectFinished() {
        if (sortManager.getSortParam() == SortParam.skillTurn &&
                sortManager.isEvolutionSkillStageLimit()) {
            cache.clear();
        }
        refreshList();
    }

    @Override
    public void onSortApplied() {
        resetAndRefresh();
    }

    /**
     * Delivered on the main thread so the banner is loaded from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdTimerExpired(TimerTickEvent event) {
        BannerAdManager.Companion.loadBanner(this, adManager);
    }

    /**
     * Debounces typing. Each edit cancels the pending Timer and schedules a new one, so only the
     * last edit within 200 ms reloads. For example, three keystrokes 100 ms apart give one reload,
     * 200 ms after the third. A cancelled Timer cannot schedule again, so a new one is created
     * each time.
     */
    private class SearchTextWatcher implements TextWatcher {

        EditText editText;
        private Timer debounceTimer = new Timer();
        /**
         * Created during onCreate on the main thread, so posts run there. This matters because the
         * Timer task runs on its own thread and refreshList touches views.
         */
        private Handler handler = new Handler();
        private SearchTextWatcher(EditText editText) {
            this.editText = editText;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 前回のタイマーをキャンセル
            debounceTimer.cancel();
            // 新しいタイマーを作成
            debounceTimer = new Timer();
            // 200ミリ秒後に一覧を更新するタスクをスケジュール
            debounceTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new java.lang.Runnable() {
                        public void run() {
                            refreshList();
                        }
                    });
                }
            }, 200);
        }

    }

    /**
     * onBackPressed restores focusability when it removes a plain filter fragment.
     */
    @Subscribe
    public void onRequestHideKeyboardEvent(Placeholder event) {
        searchInput.setFocusable(false);
    }

    /**
     * Only baseChar and assist launch anything, and any other mode is ignored.
     */
    @Subscribe
    public void onSelectedFromManualModeDialog(ModeSelectedEvent event) {
        switch (event.getMode()) {
            case baseChar:
                launchNormalMode(event.getItem());
                break;
            case assist:
                launchAssistMode(event.getItem());
                break;
        }
    }

    /**
     * Reloads the skill conditions and drops the cache. charManager's query is rebuilt only when
     * it depends on skill data: append-solvavik is enabled with any skill boost values, or a スキブ
     * boost entry exists with haste or delay enabled.
     */
    @Subscribe
    public void onSkillDataReloaded(SkillDataManagerReloaded event) {
        skillManager.loadFrom(this);
        cache.clear();
        boolean modifiedBy415Solvavik = charManager.isAppendSolvavikEnabled() && !charManager.getSkillBoostValues().isEmpty();
        boolean modifiedBySkill = charManager.getSkillBoostValues().get(SolvavikInfo.スキブ) != null &&
                (charManager.isHasteSkillEnabled() || charManager.isDelaySkillEnabled());

        if (modifiedBy415Solvavik || modifiedBySkill) {
            charManager.buildQuery(this);
        }
        refreshList();
    }

    /**
     * Runs on the main thread because it touches the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDataRestored(UserDataRestoredEvent event) {
        adapter.reloadAfterRestore();
        refreshList();
    }

    public void resetAndRefresh() {
        cache.clear();
        if (adapter.getItemCount() > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        refreshList();
    }

    /**
     * DataUpdateListener callback. It rebuilds everything, then posts ListRefreshEvent on the
     * default bus for other subscribers.
     */
    @Override
    public void refresh() {
        Utils.log("charList データ更新コールバック");
        reloadAllData();
        EventBus.getDefault().post(new ListRefreshEvent());
    }

    /**
     * Actions that are not a FilterMenuItem are ignored. Each item opens one filter screen or
     * dialog.
     */
    @Override
    public void onMenuAction(MenuAction action) {
        if (action instanceof FilterMenuItem ) {
            FilterMenuItem menuItem = (FilterMenuItem) action;
            switch (menuItem) {
                case allClear:showClearFilterDialog();
                    break;
                case sort:
                    showSortFragment();
                    break;
                case filter:
                    showFilterFragment();
                    break;
                case skillFilter:
                    showSkillFilterFragment();
                    break;
                case lsFilter:
                    showLsFilterFragment();
                    break;
                case option:
                    showTypeFilterDialog();
                    break;
            }
        }
    }

    /**
     * Added with a back stack entry, unlike the other filter screens, so onBackPressed can pop it
     * through super.onBackPressed.
     */
    @Override
    public void onOptionRequested() {
        SkillSearchFragment skillOptionFragment =
                SkillSearchFragment.Companion.create();
        FragmentManager sfm = getSupportFragmentManager();
        FragmentTransaction transaction = sfm.beginTransaction();
        transaction.setCustomAnimations(R.anim.pull_in_right, R.anim.none_anim,
                R.anim.pull_in_left, R.anim.push_out_space);
        transaction.add(R.id.simpleFragment, skillOptionFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Builds the WHERE clause in a fixed order: name/number match, series, assist, number range,
     * then the holders' clauses. It then starts a new loader whose result is checked in
     * onCursorReady.
     */
    public void reloadCursor() {
        if (loadTask != null) {
            loadTask.a();
            loadTask = null;
        }
        progressBar.setVisibility(View.VISIBLE);
        SkillManager.INSTANCE.ensureInit(this);
        String searchWord = searchInput.getText().toString();
        SelectMode selectMode = getSelectMode();
        SeriesItem solvavikFilter = adapter.getSelectedSeries();
        String targetNoIds = "";
        // A numeric search word also matches the character number exactly. For example, "123"
        // gives "<no> = 123 OR nameyomi like ? ...". Non-numeric or empty text throws here and
        // searches by name only. Only the parsed int is concatenated into the SQL, and the text
        // itself goes in as parameters.
        try {
            int no = Integer.valueOf(searchWord);
            targetNoIds = MonsterTable.INSTANCE.qualify(MonsterTable.Column.no) + " = " + no + " OR ";
        } catch (Exception e) {
            //数値でない場合は名前検索のみにする
        }
        // Three placeholders, matched one-to-one by the three "%word%" arguments built below.
        String sqlConstantFilter = "(" +
                targetNoIds + "nameyomi like ? OR name like ? OR nameyomi2 like ?)";
        String selectAssistFilter = "";
        // In assist mode, only rows that are rare 5 or higher with isNotParent 0 and a non-zero
        // solvavik1, or rows with isNotParent 2, are kept.
        if (selectMode == SelectMode.assist) {
            selectAssistFilter = " AND (" +
                    "(rare >= 5 AND isNotParent = 0 AND solvavik1 != 0) OR isNotParent = 2) ";
        }

        //八の付く日モードの場合は100000以上の番号のキャラのみ、それ以外は100000未満のキャラのみ
        String selectAssistFilter2 = "";
        if (selectMode == SelectMode.eightBattle) {
            selectAssistFilter2 = selectAssistFilter2 +
                    " AND CAST("+ MonsterTable.INSTANCE.qualify(MonsterTable.Column.no) + " as integer) >= 100000 ";
        } else {
            selectAssistFilter2 = selectAssistFilter2 +
                    " AND CAST("+ MonsterTable.INSTANCE.qualify(MonsterTable.Column.no) + " as integer) < 100000 ";
        }

        // The holders' clauses are concatenated with no separator, so each must carry its own
        // leading operator, as the fragments above do.
        StringBuilder boolConditions = new StringBuilder();
        if (charManager.getWhereClause() != null) {
            boolConditions.append(charManager.getWhereClause());
        }
        //スキル条件フィルタを付け足す
        if (skillManager.getFilterClause() != null) {
            boolConditions.append(skillManager.getFilterClause());
        }
        //リーダースキル条件フィルタを付け足す
        if (lsManager.getWhereClause() != null) {
            boolConditions.append(lsManager.getWhereClause());
        }
        String solvavikFilterStr = "";
        if (solvavikFilter != null) {
            solvavikFilterStr = CharSelectActions.Companion.buildSolvavikCondition(solvavikFilter.getSeriesId());
        }

        // Set only for assist mode with an empty search, no sort and no manager conditions. The
        // series filter in solvavikFilterStr is not part of this check.
        boolean isIncreaseMode = selectMode == SelectMode.assist &&
                searchWord.equals("")&& sortManager.getSortParam() == SortParam.none &&
                boolConditions.length() == 0;

        // Receives the live holders, the cache and the maps by reference, along with the fixed
        // order-by on element, sub-element, e3 and row id.
        loadTask = new CharSelectLoader(
                this,
                sortManager, skillManager.getSelectedSkills(), cache, charManager.getCountMap(), charManager.getExtraMap(),
                sqlConstantFilter + solvavikFilterStr + selectAssistFilter + selectAssistFilter2 + boolConditions,
                new String[]{"%" + searchWord + "%", "%" + searchWord + "%", "%" + searchWord + "%"},
                "elementid,subelementid,e3,monsterlist._id", searchWord, selectMode, isIncreaseMode,solvavikFilter);

        // Results reach onCursorReady 150 ms after the load is subscribed.
        Observable.create(loadTask).delay(150, TimeUnit.MILLISECONDS, scheduling.Schedulers.getComputation())
                .subscribeOn(v4.a_2.b())
                .observeOn(i4.a_2.a())
                .subscribe(new Observer() {
                    public void onResult(CharSelectLoader.LoadResult result) {
                        ListActivity.this.onCursorReady(result);
                    }

                    @Override
                    public void onNext(Object result) {
                        onResult((CharSelectLoader.LoadResult) result);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    // Every error hides the spinner, but only an SQLException shows a dialog. That
                    // dialog cannot be cancelled, and its button opens the repair screen. Other
                    // errors are only logged.
                    @Override
                    public void onError(Throwable e) {
                        Utils.log("Create ListActivity Error!");
                        e.printStackTrace();
                        progressBar.setVisibility(View.INVISIBLE);
                        if (e instanceof SQLException) {
                            new AlertDialog.Builder(ListActivity.this)
                                    .setTitle("データベースエラー")
                                    .setMessage("データベースファイルが破損している可能性があります。\n" +
                                            "データ修復を実行後に再度検索をお試しください。")
                                    .setPositiveButton("確認", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            launchRepairScreen();
                                        }
                                    })
                                    .setCancelable(false)
                                    .create().show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Utils.log("Create ListActivity Complete");
                        // onDestroy may already have cleared progressBar.
                        if (progressBar != null) {
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }
                });

    }

    /**
     * Selecting a series shows its header and clears the search text. No reload is called here
     * directly: it relies on the search field's watcher reacting to setText.
     */
    @Subscribe
    public void adapterEvent(final CharWrapper w) {
        adapter.setSelectedSeries(w.getItem());
        showSearchCondition();
        recyclerView.getLayoutManager().scrollToPosition(0);
        searchInput.setText("");
        searchInput.clearFocus();
    }

    /**
     * Opens a detail dialog for the tapped image. Its select button repeats launchNormalMode's
     * extra resolution, but always sends 7 as the mob click value instead of mobClick.
     */
    @Subscribe
    public void adapterEvent(final ItemHolder holder) {
        //キャラ画面で、キャラクター画像タップ時の処理


        if (holder.getItem() == null) return;
        //サブ構成お助け選択モード時はタップ無視
        SelectMode mode = getSelectMode();
        // Image taps are ignored in assist mode.
        if (mode == SelectMode.assist) return;

        searchInput.clearFocus();
        final CharRow CharWrapper = holder.getItem();
        Context context = getBaseContext();
        inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.dialog_char_select, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        TextView tv_name = (TextView) dialogView
                .findViewById(R.id.name);
        TextView tv_skillName = (TextView) dialogView
                .findViewById(R.id.skillName);

        final CacheImageView charView = (CacheImageView) dialogView
                .findViewById(R.id.char_image);
        CacheImageView firstView = (CacheImageView) dialogView
                .findViewById(R.id.solvavik1);
        CacheImageView secondView = (CacheImageView) dialogView
                .findViewById(R.id.solvavik2);
        CacheImageView lsImage = (CacheImageView) dialogView
                .findViewById(R.id.leaderSkill);
        View selectButton = dialogView.findViewById(R.id.selectButton);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number comes from the tag set on dialogView before the dialog is shown.
                String selectedNo = dialogView.getTag().toString();
                Intent intent = new Intent(ListActivity.this, MainActivity.class);
                SortInfoSaver saver = CharWrapper.getCharFunction();

                intent.putExtra("com.teltatec.damage2.LISTBACK_totalPlusValue", getPlusValue());

                SolvavikInfo charCondition = (SolvavikInfo) charManager.getCountMap().get(selectedNo);
                int solvavikValue;
                if (charCondition == null) {
                    if (saver == null || !saver.getType().isStatusCompare()) {
                        solvavikValue = adapter.getLimitSolvavikValue(selectedNo);
                    }else{
                        SolvavikInfo sortSolvavik = saver.getTarget();
                        solvavikValue =  sortSolvavik == null ? 0:sortSolvavik.getIdValue();
                    }
                }else{
                    solvavikValue = charCondition.getIdValue();
                }

                intent.putExtra("com.teltatec.damage2.limitSolvavikValue", solvavikValue);

                intent.putExtra("com.sampledev.paddamagecalc.charSelectList.selectedMode", SelectMode.normal);
                intent.putExtra("com.sampledev.paddamagecalc.charSelectList.selectedNo", selectedNo);
                intent.putExtra("com.teltatec.damage2.LISTBACK_MOBCLICK", 7);

                int synchroId;
                SolvavikInfo synchroSolvavikMap = (SolvavikInfo) charManager.getSkillMap().get(selectedNo);
                if (synchroSolvavikMap != null) {
                    synchroId = synchroSolvavikMap.getLevel();
                }else if(saver != null && saver.getType().isStatusCompare()
                        && sortManager.isSynchroSolvavik()) {
                    SolvavikInfo solvavik2 = saver.getSecondaryTarget();
                    synchroId = solvavik2 == null ? 0 : solvavik2.getLevel();

                } else {

                    synchroId = adapter.getSynchroSolvavikId(selectedNo);
                }
                intent.putExtra("com.teltatec.damage2.synchroSolvavikId", synchroId);

                MaxLevel lvMode;
                if (saver != null && saver.getType().isStatusSort()) {
                    lvMode = saver.getMode();
                    int lv1 = CharWrapper.getInt(CharQueryBuilder.Column.maxlv);
                    int lv2 = CharWrapper.getInt(CharQueryBuilder.Column.maxlv2);
                    if (!lvMode.isOverLimit() || lv2 <= lv1) {
                        lvMode = MaxLevel.normalMax;
                    }
                } else {
                    lvMode = adapter.getMaxLvType(selectedNo);
                }
                intent.putExtra("com.teltatec.damage2.LISTBACK_maxLvTypeKey", lvMode);

                if (saver != null) {
                    BattleSkill settings = saver.getSettings();
                    if (settings != null) {
                        intent.putExtra("com.teltatec.damage2.sort_senzai", settings);
                        intent.putExtra("com.teltatec.damage2.sort_senzai_count", saver.getSlot());
                    }
                }
                BattleSkill battleSkill = (BattleSkill) charManager.getExtraMap().get(selectedNo);
                if (battleSkill !=null) {
                    intent.putExtra("com.teltatec.damage2.functionSelectSenzai", battleSkill);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_space);
                // The dialog is dismissed only after MainActivity has been started.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });

        View cancelButton = dialogView.findViewById(R.id.stopButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });

        String charName = CharWrapper.getString(CharQueryBuilder.Column.charName);
        String no = CharWrapper.getString(CharQueryBuilder.Column.no);
        String fileId = CharWrapper.getString(CharQueryBuilder.Column.iconcheck);

        // Read back by the select button to know which character to launch.
        dialogView.setTag(no);

        String skillText = "";
        // Without a number the skill line stays empty, and no effect store is opened.
        if (no != null) {
            EffectSet effectSet =  new StoreFactoryProvider().getFactory().openStore(getBaseContext(), no);
            skillText = new DescriptionBuilder(effectSet.getItems(), getBaseContext()).getText().toString();
        }
        ImageLoader.display(no, charView, getBaseContext(), false, fileId);

            // Groups the two solvavik images and the leader skill image so bindElements can fill
            // them from the row's extra columns.
            ImageViewSet imageViewSet = new ImageViewSet(firstView,secondView,lsImage);
            ImageLoader.bindElements(CharWrapper.getExtraColumns(),
                    false, imageViewSet);

        tv_name.setText(charName);
        tv_skillName.setText(skillText);

        alertDialog.show();
    }

    /**
     * Scrolls so the item at the given position sits at the top edge.
     */
    @Subscribe
    public void adapterEvent(IdHolder holder) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(holder.getId(), 0);
    }

    /**
     * Updates the synchro state in the shared cache, then reapplies the selection to the adapter's
     * current items without a new query.
     */
    @Subscribe
    public void adapterEvent(FilterState filterState) {
        CharSelectActions.Companion actions = CharSelectActions.Companion;
        actions.updateSynchroState(cache, filterState.getTfNoList(),
                filterState.getSynchroSolvavik(), filterState.isEnabled());
        actions.applyCharSelection(this, adapter.getFilterItems(),
                sortManager, cache,
                skillManager.getSelectedSkills(),
                charManager.getExtraMap(), charManager.getCountMap());

    }

    /**
     * Shown when the adapter refuses an awakening change that the search conditions require.
     */
    @Subscribe
    public void adapterEvent(KakuseiLockedEvent event) {
        new AlertDialog.Builder(this)
                .setTitle("覚醒の変更不可")
                .setMessage("現在選択されている覚醒は、条件検索の覚醒条件を満たす為に\n必要な覚醒となっております。")
                .setPositiveButton("確認", null)
                .create().show();
    }

    @Subscribe
    public void adapterEvent(SortLockedEvent event) {
        new AlertDialog.Builder(this)
                .setTitle("並べ替え機能使用中")
                .setMessage("並べ替え機能使用中、キャラクター選択画面での限界突破切り替えは不可となっております。")
                .setPositiveButton("確認", null)
                .create().show();
    }

    /**
     * Opens the selection fragment for the given base number in the shared container.
     */
    @Subscribe
    public void adapterEvent(BaseNoHolder w) {
        CharSelectFragment fragment = CharSelectFragment.Companion.newInstance(this, w.getBaseNo());

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.pull_in_right,R.anim.none_anim)
                .replace(R.id.simpleFragment, fragment).commit();
    }

    /**
     * The order matters: the holders must exist before CharListAdapter receives sortManager and
     * charManager, and the search text is restored before the watcher is attached. The initial
     * load runs last, after registering on the default bus.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentScreenBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        Utils.log(" char onCreate");
        //広告表示の準備
        FrameLayout adLayout = findViewById(R.id.adLayout);
        adManager = new BannerAdManager(
                this,
                adLayout,
                getString(R.string.adUnitListBanner),
                true,
                AdSize.adaptive
        );
        BannerAdManager.Companion.loadBanner(this, adManager);

        // Each holder is restored only while still null. A getter that ran earlier keeps its own
        // instance.
        if (savedInstanceState != null && charManager == null) {
            charManager = (SkillFilter)savedInstanceState.getSerializable(charManagerKey);
        }
        if (savedInstanceState != null && sortManager == null) {
            sortManager = (SortSettings) savedInstanceState.getSerializable(sortManagerKey);
        }
        if (savedInstanceState != null && skillManager == null) {
            skillManager = (SkillCondition) savedInstanceState.getSerializable(skillManagerKey);
        }
        if (savedInstanceState != null && lsManager == null) {
            lsManager = (SubjectManager) savedInstanceState.getSerializable(lsManagerKey);
        }
        if (charManager == null) {
            charManager = new SkillFilter();
        }
        if (sortManager == null) {
            sortManager = new SortSettings();
        }
        if (skillManager == null) {
            skillManager = new SkillCondition();
        }
        if (lsManager == null) {
            lsManager = new SubjectManager();
        }
        // Receives this activity's private bus, not the default one.
        CharSelectActions.Companion.attachSelectFragment(binding, getSupportFragmentManager(), eventBus, this);

        cache = new HashMap();

        //Keepボタンの状態をレイアウトに反映
        SharedPreferences layout = getSharedPreferences
                ("com.sampledev.paddamagecal.c_list.op", MODE_PRIVATE);
        boolean isChecked;
        // A missing preference counts as Keep on.
        isChecked = layout.contains("com.sampledev.paddamagecal.c_list.op")
                ? layout.getBoolean("com.sampledev.paddamagecal.c_list.op", true) : true;
        // Only the "on" look is applied here. When the stored value is off, the button keeps the
        // tag and style from the layout, which resetListIfFirst reads.
        if (isChecked) {
            Button keepButton = (Button) findViewById(R.id.keepOnOff);
            keepButton.setTag(1);
            keepButton.setBackgroundResource(R.drawable.ch_type_assist);
            keepButton.setTextColor(getResources().getColor(R.color.orange_white));
            keepButton.setTypeface(Typeface.DEFAULT_BOLD);
            keepButton.setText("Keep");
        }

        intent = getIntent();
        mobClick = intent.getIntExtra("com.teltatec.damage2.MOBCLICK", 0);
        assistable = intent.getBooleanExtra("com.sampledev.paddamagecalc.charSelectList.isAssistable", false);

        progressBar = (ProgressBar) findViewById(R.id.load_indicator);
        recyclerView = (RecyclerView) findViewById(R.id.char_list);
        adapter = new CharListAdapter(this, sortManager, charManager);
        // The bundle may be null on first launch. A true result means a series selection was
        // restored, so its header is shown.
        if (adapter.restoreState(savedInstanceState)) {
            showSearchCondition();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        searchInput = (EditText) findViewById(R.id.editText);
        // Restored before the watcher is attached, so this does not schedule an extra debounced
        // reload.
        if (savedInstanceState !=null) {
            searchInput.setText(savedInstanceState.getString("search"));
        }

        searchWatcher = new SearchTextWatcher(searchInput);
        searchInput.addTextChangedListener(searchWatcher);

        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        // Returns false so the touch still reaches the list for scrolling after the keyboard is
        // dismissed.
        recyclerView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                searchInput.clearFocus();
                return false;
            }
        });

        // A fragment left in the container after recreation gets no keyboard under it. Otherwise
        // the search field takes focus.
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.simpleFragment);
        if (fragment != null) {
            searchInput.clearFocus();
        } else {
            searchInput.requestFocus();
        }

        modeGroup = (RadioGroup) findViewById(R.id.selectModeSelector);

        // Any mode change reloads, and reloadCursor reads the mode itself.
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Utils.log("onChangeSelectModeSelector");
                getSelectMode();
                refreshList();
            }
        });

        binding.appBar.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSearch();
            }
        });

        IconHelper.setIcon(binding.appBar.footerText,
                IconStyle.solid, IconType.circle_xmark,
                null, null);

        EventBus.getDefault().register(this);
        reloadCursor();
    }

    /**
     * The views, adapter and charManager are nulled below. onCursorReady and onComplete check for
     * null for results that arrive late.
     */
    @Override
    public void onDestroy() {
        // A reload still pending from the search field would run on the views cleared below.
        searchWatcher.debounceTimer.cancel();
        searchWatcher.handler.removeCallbacksAndMessages(null);
        if (loadTask != null) {
            loadTask.a();
            loadTask = null;
        }
        adManager.destroy();
        recyclerView.setAdapter(null);
        recyclerView = null;
        progressBar = null;
        adapter = null;
        inflater = null;
        charManager = null;
        cache.clear();
        searchInput = null;
        intent = null;


        EventBus.getDefault().unregister(this);
        Utils.log("onDestroy");
        super.onDestroy();
    }

    /**
     * The activity is reused through REORDER_TO_FRONT, so the caller's flags are re-read here. The
     * list is reset only when Keep is off.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Utils.log("char_onNewIntent");
        overridePendingTransition(R.anim.pull_in_right, R.anim.none_anim);
        adManager.tickRefreshCounter();

        mobClick = intent.getIntExtra("com.teltatec.damage2.MOBCLICK", 0);
        //アシスト可能フラグが立っているかを確認する。
        assistable = intent.getBooleanExtra("com.sampledev.paddamagecalc.charSelectList.isAssistable", false);

        resetListIfFirst();

        searchInput.requestFocus();
    }

    @Override
    public void onPause() {
        adManager.requestReload();
        Utils.log("onPause");
        super.onPause();
    }

    /**
     * Runs after onCreate and overwrites mobClick and assistable from the bundle, not from the
     * intent.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Utils.log("char onRestore");
        mobClick = savedInstanceState.getInt("mobclick");
        assistable = savedInstanceState.getBoolean("com.sampledev.paddamagecalc.charSelectList.isAssistable");
    }

    @Override
    public void onResume() {
        Utils.log("char_onResume");
        super.onResume();
        BannerAdManager.Companion.resumeBanner(this, adManager);
        // Stored as a weak reference so the application object does not keep a destroyed activity
        // alive.
        MyApp.getInstance(this).activityRef = new WeakReference<>(this);
    }

    /**
     * The holders are serialized under the keys onCreate reads. The search text goes under
     * "search" and the adapter writes its own state.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        adapter.saveState(savedInstanceState);
        savedInstanceState.putInt("mobclick", mobClick);
        savedInstanceState.putString("search", searchInput.getText().toString());
        savedInstanceState.putBoolean("com.sampledev.paddamagecalc.charSelectList.isAssistable", assistable);
        savedInstanceState.putSerializable(charManagerKey, charManager);
        savedInstanceState.putSerializable(sortManagerKey, sortManager);
        savedInstanceState.putSerializable(skillManagerKey, skillManager);
        savedInstanceState.putSerializable(lsManagerKey, lsManager);
    }

    /**
     * Toggles between tag 1 (bold, Keep on) and tag 0 (plain, Keep off). The tag is stored as an
     * Integer, so toString gives "0" or "1". The new state is saved under the key onCreate reads.
     */
    public void clickKeepOnOff(View view) {
        Button btn = (Button) view;

        boolean isChecked;
        if (btn.getTag().toString().equals("0")) {
            isChecked = true;
            btn.setTag(1);
            btn.setBackgroundResource(R.drawable.ch_type_assist);
            btn.setTextColor(getResources().getColor(R.color.orange_white));
            btn.setTypeface(Typeface.DEFAULT_BOLD);
            btn.setText("Keep");
        } else {
            isChecked = false;
            btn.setTag(0);
            btn.setBackgroundResource(R.drawable.ch_type_assist_white);
            btn.setText("Keep");
            btn.setTextColor(getResources().getColor(R.color.header_gray));
            btn.setTypeface(Typeface.DEFAULT);
        }
        SharedPreferences layout = getSharedPreferences
                ("com.sampledev.paddamagecal.c_list.op", MODE_PRIVATE);

        layout.edit().putBoolean("com.sampledev.paddamagecal.c_list.op", isChecked).apply();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * With a fragment shown, back closes only that layer. SkillSearchFragment pops its back stack
     * entry, SubjectTypeFragment reveals the LS filter again, and any other fragment is removed.
     * With no fragment, back brings MainActivity to the front instead of finishing this activity.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.simpleFragment);

        if (fragment != null) {
            if (fragment instanceof SkillSearchFragment) {
                super.onBackPressed();
            }else if (fragment instanceof SubjectTypeFragment) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.setCustomAnimations(R.anim.pull_in_left, R.anim.push_out_space);
                transaction.remove(fragment);
                Fragment recent = fm.findFragmentByTag(lsFilterTag);
                ManageFragment lsFilterFragment;
                if (recent != null && recent instanceof ManageFragment) {
                    lsFilterFragment = (ManageFragment) recent;
                    transaction.show(lsFilterFragment);
                } else {
                    lsFilterFragment = null;
                }
                transaction.commit();
                if (lsFilterFragment != null) {
                    lsFilterFragment.onClickResume();
                }
            } else {
                // The ManageFragment is told to cancel before its removal is committed.
                if (fragment instanceof ManageFragment) {
                    ((ManageFragment) fragment).cancelAfterDelay(true);
                }
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.pull_in_left, R.anim.push_out_space)
                        .remove(fragment).commit();
                // Undoes the non-focusable state set by onRequestHideKeyboardEvent.
                searchInput.setFocusable(true);
                searchInput.setFocusableInTouchMode(true);
            }
            BannerAdManager.Companion.resumeBanner(this, adManager);
        }else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_space);
        }
    }
}
