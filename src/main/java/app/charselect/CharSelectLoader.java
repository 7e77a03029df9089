/*
 * Loads the character list for a selection screen as an RxJava source: subscribe runs the whole
 * pipeline and emits one LoadResult. Rows are read from the query into CharRow objects, then get
 * transform-flow info, an optional placeholder header at the front, a series list, per-row sort
 * status taken from a shared cache or newly computed, limit targets, and finally sorting. a() sets
 * a cancel flag that subscribe polls between rows and between stages; once cancelled it returns
 * without emitting or completing. Context, sort settings and the status cache are held through
 * weak references, so a stage that needs a collected object is skipped.
 */
package app.charselect;

import android.content.Context;
import android.database.Cursor;

import app.charlist.TransFormCharInfo;

import app.charselect.CharQueryBuilder.Column;

import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.ListActivity;
import com.teltatec.damage2.charSelectFunction.StatusCalculator;
import com.teltatec.damage2.charSelectFunction.SortHelper;
import com.teltatec.damage2.charSelectFunction.SortInfoSaver;
import com.teltatec.damage2.charSelectFunction.SortSettings;

import app.common.ExtensionsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import app.monster.MonsterDataSource;

import app.series.SeriesItem;
import app.series.SeriesRepositories;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class CharSelectLoader implements ObservableOnSubscribe, j4.b_2 {
    /**
     * Set by a() and polled by subscribe; it is never reset.
     */
    private boolean cancelled;
    private final Map<String, SolvavikInfo> limitSolvavikList;
    private final SeriesItem filter;
    private final Integer sortId;
    private final Map senzaiSolvavikList;
    private final String selection;
    private final String[] selectionArgs;
    private final String sortOrder;
    private final String startSearchWord;
    /**
     * Status cache keyed by each row's no, shared with the caller, so statuses computed in one
     * load are reused by later loads given the same map.
     */
    private WeakReference<HashMap<String, SortInfoSaver>> sortCacheRef;
    private WeakReference<SortSettings> sortManagerRef;
    private final ListActivity.SelectMode executeMode;
    private WeakReference<Context> contextRef;
    private final boolean addHeader;

    /**
     * Carries the request's search word, mode and filter alongside the rows so the receiver can
     * tell which request produced them.
     */
    public static final class LoadResult {
        private final ListActivity.SelectMode executeMode;
        private final SeriesItem filter;
        private final List<CharRow> items;
        private final List seriesList;
        private final String searchWord;

        public LoadResult(List<CharRow> list, List seriesList, String startSearchWord, ListActivity.SelectMode executeMode, SeriesItem filter) {
            this.items = list;
            this.seriesList = seriesList;
            this.searchWord = startSearchWord;
            this.executeMode = executeMode;
            this.filter = filter;
        }

        public final List<CharRow> getItems() {
            return this.items;
        }

        public final List getSeriesList() {
            return this.seriesList;
        }

        public final String getSearchWord() {
            return this.searchWord;
        }

        public final ListActivity.SelectMode getExecuteMode() {
            return this.executeMode;
        }

        public final SeriesItem getFilter() {
            return this.filter;
        }
    }

    public CharSelectLoader(Context context, SortSettings sortManager, Integer sortId, HashMap<String, SortInfoSaver> sortCacheList, Map<String, SolvavikInfo> usedFunctionLimitSolvavikList, Map usedFunctionSenzaiSolvavikList, String selection, String[] selectionArgs, String sortOrder, String startSearchWord, ListActivity.SelectMode executeMode, boolean addHeader, SeriesItem filter) {
        this.sortId = sortId;
        this.limitSolvavikList = usedFunctionLimitSolvavikList;
        this.senzaiSolvavikList = usedFunctionSenzaiSolvavikList;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
        this.startSearchWord = startSearchWord;
        this.executeMode = executeMode;
        this.addHeader = addHeader;
        this.filter = filter;
        this.contextRef = ExtensionsKt.weakReferenceOf(context);
        this.sortManagerRef = ExtensionsKt.weakReferenceOf(sortManager);
        this.sortCacheRef = ExtensionsKt.weakReferenceOf(sortCacheList);
    }

    @Override
    public void a() {
        this.cancelled = true;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public void subscribe(ObservableEmitter e) {
        CharQueryBuilder builder = new CharQueryBuilder();
        List<CharRow> list = new ArrayList<>();
        // The weak Context may already be collected, in which case null is passed to the query
        // builder.
        Cursor cursor = builder.queryCharacters(this.contextRef.get(), this.selection, this.selectionArgs, this.sortOrder);
        if (cursor != null) {
            boolean stopped = false;
            try {
                while (cursor.moveToNext()) {
                    if (isCancelled()) {
                        stopped = true;
                        break;
                    }
                    list.add(new CharRow(cursor));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            }
            CloseableKt.closeFinally(cursor, null);
            // A cancel during reading returns only after the cursor has been closed, with nothing
            // emitted.
            if (stopped) {
                return;
            }
        }
        for (CharRow row : list) {
            if (isCancelled()) {
                return;
            }
            String tfFlow = row.getString(Column.tfflow);
            // Rows with no tfflow value are skipped, and a row keeps a null flowInfo when
            // loadMonster finds nothing.
            if (tfFlow == null) {
                continue;
            }
            TransFormCharInfo info = MonsterDataSource.Companion.loadMonster(this.contextRef.get(), tfFlow);
            if (info != null) {
                row.setFlowInfo(info);
            }
        }
        if (this.addHeader) {
            // The header is added after the flow-info step, so it never gets flow info, but it
            // does go through status lookup and the sort below.
            list.add(0, CharRow.Companion.createDefault());
        }
        List seriesList;
        if (this.executeMode == ListActivity.SelectMode.eightBattle) {
            // The eightBattle mode gets an empty series list without searching.
            seriesList = CollectionsKt.emptyList();
        } else {
            seriesList = SeriesRepositories.instance.create().searchSeries(this.startSearchWord, this.contextRef.get());
        }
        SortSettings sSortSetting = this.sortManagerRef.get();
        // If the sort settings were collected, the rows are emitted unsorted and without status.
        if (sSortSetting != null) {
            StatusCalculator bonusCalculator = StatusCalculator.Companion.create(this.contextRef.get(), sSortSetting, this.sortId, this.senzaiSolvavikList);
            // A null calculator likewise skips status, limit targets and sorting, but the rows are
            // still emitted.
            if (bonusCalculator != null) {
                for (CharRow row : list) {
                    if (isCancelled()) {
                        return;
                    }
                    // A row that already carries a status keeps it.
                    if (row.getCharFunction() != null) {
                        continue;
                    }

                    Column column = Column.no;
                    String no = row.getString(column);
                    if (no != null) {
                        HashMap<String, SortInfoSaver> hashMap = this.sortCacheRef.get();
                        if (hashMap != null) {
                            SortInfoSaver cached = hashMap.get(no);
                            // A cache hit by the row's no is attached directly, and the calculator
                            // is not called for that row.
                            if (cached != null) {
                                row.setCharFunction(cached);
                                continue;
                            }
                        }
                    }
                    Context context = this.contextRef.get();
                    if (context != null) {
                        // A newly computed status is filed in the cache under the row's no; rows
                        // without a no all share one entry.
                        SortInfoSaver charInfo = bonusCalculator.createStatus(context, row, null);
                        if (charInfo != null) {
                            HashMap<String, SortInfoSaver> hashMap = this.sortCacheRef.get();
                            if (hashMap != null) {
                                String key = row.getString(column);
                                if (key == null) {
                                    key = "";
                                }
                                hashMap.put(key, charInfo);
                            }
                        }
                    }
                }
                // Checked again so a cancel during status work stops the load before the limit and
                // sort stages run.
                if (isCancelled()) {
                    return;
                }
                if (sSortSetting.isLimitSolvavik()) {
                    for (CharRow row : list) {
                        if (isCancelled()) {
                            return;
                        }
                        String no = row.getString(Column.no);
                        if (no == null) {
                            continue;
                        }
                        SortInfoSaver charFunction = row.getCharFunction();
                        if (charFunction == null) {
                            continue;
                        }
                        // Each status gets the limit entry for its row's no, or null when the map
                        // has none.
                        charFunction.setUserTarget(this.limitSolvavikList.get(no));
                    }
                }
                // Sorts the list in place, including the header row when one was added.
                SortHelper.Companion.sort(list, this.sortManagerRef.get());
            }
        }
        if (!isCancelled()) {
            // Emits exactly one result and then completes; after a cancel neither call happens.
            e.onNext(new LoadResult(list, seriesList, this.startSearchWord, this.executeMode, this.filter));
            e.onComplete();
        }
    }
}
