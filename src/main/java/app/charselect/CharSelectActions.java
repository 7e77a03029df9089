/*
 * Static helpers for the character list screen. They compare series items, build a SQL filter over
 * Mobap values, and refresh and sort each row's SortInfoSaver. Other helpers attach the bottom
 * select fragment and store settings choices. applyCharSelection and updateSynchroState share
 * sortCacheList, a map from a character's no string to its SortInfoSaver, so one call can reuse or
 * update savers left by an earlier call. The settings helpers act only on CharSelectPreference
 * items and return quietly for any other SettingsItem.
 */
package app.charselect;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.binding.ContentScreenBinding;
import app.binding.RadioSettingsBinding;
import app.common.ExtensionsKt;
import app.settings.dialog.SettingsPresenter;
import select.SelectFragment;
import select.SelectListener;
import app.monster.MonsterTable.MonsterColumn;
import app.monster.MonsterTable;
import app.series.SeriesItem;
import app.settings.SettingsItem;

import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.ListActivity;
import com.teltatec.damage2.charSelectFunction.SortHelper;
import com.teltatec.damage2.charSelectFunction.SortInfoSaver;
import com.teltatec.damage2.charSelectFunction.SortSettings;
import com.teltatec.damage2.charSelectFunction.StatusCalculator;

import data.mobap.MobapKey;
import data.mobap.MobapTable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;

public abstract class CharSelectActions {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Compares series ids only. Two nulls match. When one item is null, it matches only an
         * item whose getSeriesId is also null, since both ids are then null. Two distinct items
         * with equal ids match.
         */
        public final boolean isSameCharacter(SeriesItem a, SeriesItem b) {
            if (a == null && b == null) {
                return true;
            }
            Integer aid = a != null ? a.getSeriesId() : null;
            Integer bid = b != null ? b.getSeriesId() : null;
            return Intrinsics.areEqual(aid, bid);
        }

        /**
         * Builds a filter for monsters whose seriesId parameter value holds solvavikId as one entry
         * of a comma-separated list. The four tests cover a sole, last, first and middle entry.
         * For 12, "12", "5,12", "12,7" and "5,12,7" match, but "112" and "5,120" do not.
         */
        public final String buildSolvavikCondition(int solvavikId) {
            // Restricts the subquery to rows whose paramId equals the seriesId key's level, so
            // only that parameter's values are searched.
            int param = MobapKey.seriesId.getLevel();

            StringBuilder subQuery = ExtensionsKt.toStringBuilder(MobapTable.Companion.buildSelect(
                            CollectionsKt.listOf(MobapTable.Column.no)))
                    .append(" WHERE " + MobapTable.Companion.getColumnName(MobapTable.Column.paramId) + " = " + param)
                    .append(" AND (")
                    .append(MobapTable.Companion.getColumnName(MobapTable.Column.value) + " = " + solvavikId)
                    .append(" OR " + MobapTable.Companion.getColumnName(MobapTable.Column.value) + " LIKE '%," + solvavikId + "'")
                    .append(" OR " + MobapTable.Companion.getColumnName(MobapTable.Column.value) + " LIKE '" + solvavikId + ",%'")
                    .append(" OR " + MobapTable.Companion.getColumnName(MobapTable.Column.value) + " LIKE '%," + solvavikId + ",%'")
                    .append(")");

            // The result starts with AND, so it must follow an existing condition inside the
            // selection passed to queryCharacters. It keeps monsters whose aliased no is among the
            // matching Mobap no values.
            return " AND " + MonsterTable.SCHEMA.getAliasOf(MonsterColumn.no) + " IN (" + subQuery + ")";
        }

        /**
         * Refreshes each CharRow's saver through a StatusCalculator, then hands list and manager
         * to SortHelper.sort. If no calculator can be created, the method returns at once without
         * updating or sorting. list must hold CharRow items.
         */
        public final void applyCharSelection(
                Context context,
                List list,
                SortSettings manager,
                HashMap sortCacheList,
                Integer senzaiData,
                Map usedFunctionSenzaiSolvavikList,
                Map usedFunctionLimitSolvavikList
        ) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "list");
            Intrinsics.checkNotNullParameter(manager, "manager");
            Intrinsics.checkNotNullParameter(sortCacheList, "sortCacheList");
            Intrinsics.checkNotNullParameter(usedFunctionSenzaiSolvavikList, "usedFunctionSenzaiSolvavikList");
            Intrinsics.checkNotNullParameter(usedFunctionLimitSolvavikList, "usedFunctionLimitSolvavikList");
            StatusCalculator statusCalculator = StatusCalculator.Companion.create(context, manager, senzaiData, usedFunctionSenzaiSolvavikList);
            if (statusCalculator == null) {
                return;
            }
            // A row whose current saver has no last result is left untouched. Rows with no saver,
            // or with a saver that has a last result, are recalculated.
            for (CharRow item : (List<CharRow>) list) {
                SortInfoSaver saver = item.getCharFunction();
                if (saver != null && !saver.hasLastResult()) {
                    continue;
                }
                // A row without a no cannot be keyed into the cache, so it is skipped.
                String no = item.getString(CharQueryBuilder.Column.no);
                if (no == null) {
                    continue;
                }
                // A cached saver with no last result is put on the row as it is, without
                // recalculation.
                SortInfoSaver previous = (SortInfoSaver) sortCacheList.get(no);
                if (previous != null && !previous.hasLastResult()) {
                    item.setCharFunction(previous);
                    continue;
                }
                // The cached saver's last result is passed into the new calculation, or null when
                // nothing is cached.
                Boolean lastResult = previous != null ? previous.getLastResult() : null;
                SortInfoSaver saver2 = statusCalculator.createStatus(context, item, lastResult);
                // Only a non-null saver is cached. On null, any earlier entry for this no is kept.
                if (saver2 != null) {
                    sortCacheList.put(no, saver2);
                }
            }
            // This runs as a separate pass after all savers are set. Rows with no entry in
            // usedFunctionLimitSolvavikList get a null target.
            if (manager.isLimitSolvavik()) {
                for (CharRow item : (List<CharRow>) list) {
                    String no = item.getString(CharQueryBuilder.Column.no);
                    if (no == null) {
                        continue;
                    }
                    SortInfoSaver SortInfoSaver = item.getCharFunction();
                    if (SortInfoSaver == null) {
                        continue;
                    }
                    SolvavikInfo userTarget = (SolvavikInfo) usedFunctionLimitSolvavikList.get(no);
                    SortInfoSaver.setUserTarget(userTarget);
                }
            }
            // Sorting runs after both passes, whether or not the limit pass ran, so it sees the
            // final savers and targets.
            SortHelper.Companion.sort(list, manager);
        }

        /**
         * Binds the SelectFragment in the app bar's bottom frame to eventBus and listener, and
         * adds one when the frame has none.
         */
        public final void attachSelectFragment(
                ContentScreenBinding binding,
                androidx.fragment.app.FragmentManager fragmentManager,
                EventBus eventBus,
                SelectListener listener
        ) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(fragmentManager, "supportFragmentManager");
            Intrinsics.checkNotNullParameter(eventBus, "eventBus");
            Intrinsics.checkNotNullParameter(listener, "listener");

            RadioSettingsBinding appBarBinding = binding.appBar;

            // 既存のFragmentを取得
            Fragment fragment = fragmentManager.findFragmentById(appBarBinding.frameBottom.getId());

            // 既にFragmentが存在する場合、そのリスナーセットを更新
            SelectFragment selectFragment = (fragment instanceof SelectFragment) ? (SelectFragment) fragment : null;
            // Rebinding an existing SelectFragment, such as one restored by the fragment manager,
            // keeps a second one from being added to the same frame. If the frame holds a fragment
            // of another type, a new SelectFragment is added to that frame as well.
            if (selectFragment != null) {
                // リスナーを新しいものに更新
                selectFragment.setEventBus(eventBus);
                selectFragment.setListener(listener);
                return;
            }
            // 設定アイテムを構築
            FilterMenuItem[] entries = FilterMenuItem.values();
            List getEntries = ArraysKt.toList(entries);

            SelectFragment newFragment = SelectFragment.Companion.newInstance(getEntries);
            newFragment.setEventBus(eventBus);
            newFragment.setListener(listener);

            // commit only schedules the transaction. The fragment is not attached, and
            // findFragmentById does not find it, until the fragment manager runs it.
            fragmentManager.beginTransaction()
                    .add(appBarBinding.frameBottom.getId(), newFragment)
                    .commit();
        }

        /**
         * Sets lastResult to ts on each cached saver whose no, parsed as an integer, is in
         * tfNoList. Keys that do not parse are skipped. tfNoList must hold Integer values for
         * contains to match. Example: with keys "105" and "abc" and tfNoList [105], only the saver
         * under "105" changes.
         */
        public final void updateSynchroState(HashMap sortCacheList,
                                             List tfNoList,
                                             SolvavikInfo synchroSolvavik,
                                             boolean ts) {

            Intrinsics.checkNotNullParameter(sortCacheList, "sortCacheList");
            Intrinsics.checkNotNullParameter(tfNoList, "tfNoList");
            Intrinsics.checkNotNullParameter(synchroSolvavik, "synchroSolvavik");

            for (Map.Entry entry : (Set<Map.Entry>) sortCacheList.entrySet()) {
                String no = (String) entry.getKey();

                Integer keyNo = StringsKt.toIntOrNull(no);
                if (keyNo != null) {
                    boolean containsKey = tfNoList.contains(keyNo);

                    if (containsKey) {
                        SortInfoSaver SortInfoSaver = (SortInfoSaver) entry.getValue();
                        SortInfoSaver.setLastResult(ts);
                    }
                }
            }
        }

        /**
         * Stores value under the preference's option key. Items that are not CharSelectPreference,
         * or have no key, are ignored and nothing is saved. apply() updates the in-memory
         * preferences at once and writes to disk in the background.
         */
        public final void saveToggleValue(
                ListActivity activity,
                SettingsItem item,
                boolean value
        ) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(item, "item");

            CharSelectPreference preference = (item instanceof CharSelectPreference ? (CharSelectPreference) item : null);
            if (preference == null) return;
            String key = preference.getOptionKey();
            if (key == null) return;

            CharSelectPreference.Companion.getPreferences(activity).edit().putBoolean(key, value).apply();

            // Only leaderSkillVisible also changes the running screen, by passing the value to the
            // list adapter. Every other option is only stored.
            switch (preference.getOption()) {
                case leaderSkillVisible:
                    activity.adapter.setLeaderSkillVisible(value);
                    break;
                default:
                    break;
            }
        }

        /**
         * Uses the same lookup and storage as saveToggleValue but with putInt, and makes no
         * on-screen change for any option.
         */
        public final void saveIntValue(
                ListActivity activity,
                SettingsItem item,
                int value
        ) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(item, "item");

            CharSelectPreference preference = (item instanceof CharSelectPreference ? (CharSelectPreference) item : null
            );
            if (preference == null) return;
            String key = preference.getOptionKey();
            if (key == null) return;

            CharSelectPreference.Companion.getPreferences(activity).edit().putInt(key, value).apply();
        }

        /**
         * For every CharSelectPreference, whatever its option, this dismisses any open settings
         * dialog first. Only assistParamaters then opens the help dialog.
         */
        public final void handleItemAction(
                SettingsItem rawItem,
                ListActivity activity
        ) {
            Intrinsics.checkNotNullParameter(rawItem, "item");
            Intrinsics.checkNotNullParameter(activity, "activity");

            CharSelectPreference item = (rawItem instanceof CharSelectPreference ? (CharSelectPreference) rawItem : null);
            if (item == null) return; // CharSelectPreference以外はここでは扱わない

            SettingsPresenter activeDialog = activity.activeDialog;
            if (activeDialog != null) {
                activeDialog.dismiss();
            }

            switch (item.getOption()) {
                case assistParamaters:
                    activity.showHelpDialog();
                    break;
                default:
                    break;
            }
        }

        /**
         * Creates the static Companion with a null marker, which is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
