/*
 * Reads dungeon records and their difficulty rows through the content provider's raw-query URI and
 * turns cursor rows into DungeonInfo and DungeonEntry objects. listByDungeonId runs two queries.
 * The first fetches one dungeon row for its name and type. The second fetches that dungeon's
 * difficulty rows, and readDungeon maps each of them. listByTypeAndNo runs one joined query that
 * attaches an icon element row and the sortId 0 difficulty row to each dungeon, and
 * readDungeonInfo maps each result row. The only shared state is a weak reference to the
 * application context, and both public methods return early once it has been cleared.
 */
package app.damage;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import app.common.Element;
import app.common.ExtensionsKt;
import app.common.DungeonSettingsStore;
import app.common.SettingKey;
import app.database.ColumnCursor;
import app.master.data.DungeonDifficultyTable;
import app.master.data.DungeonTable;
import app.master.data.EnemyElementTable;
import app.monster.ConditionSpec;
import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.MonsterContentProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DungeonRepository implements DungeonListSource {
    /**
     * Weak, so the repository does not keep the context alive; once get() returns null,
     * listByDungeonId returns null and listByTypeAndNo returns an empty list.
     */
    private final WeakReference<Context> contextRef;

    public DungeonRepository(Context context, DamageRepositoryProvider factory) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        // The application context is stored instead of the context passed in, so an activity
        // handed to the constructor is not the object referenced.
        Context applicationContext = context.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.contextRef = ExtensionsKt.weakReferenceOf(applicationContext);
    }

    /**
     * Maps the current difficulty row to a DungeonInfo. Returns null when id, sortId or dungeonId
     * is missing, so listByDungeonId skips the row. dungeonName and type come from the dungeon row
     * read earlier, not from this cursor.
     */
    private final DungeonInfo readDungeon(ColumnCursor $this$readDungeon, String dungeonName, DungeonType type) {
        Long id = $this$readDungeon.readNullableLong(DungeonDifficultyTable.DungeonDifficultyColumn.id);
        if (id == null) return null;
        long idLong = id;

        Integer sortId = $this$readDungeon.readNullableInt(DungeonDifficultyTable.DungeonDifficultyColumn.sortId);
        if (sortId == null) return null;
        int sortIdInt = sortId;

        Long dungeonId = $this$readDungeon.readNullableLong(DungeonDifficultyTable.DungeonDifficultyColumn.dungeonId);
        if (dungeonId == null) return null;
        long dungeonIdLong = dungeonId;

        // A missing difficulty name becomes an empty string instead of dropping the row.
        String difficultyName = $this$readDungeon.readString(DungeonDifficultyTable.DungeonDifficultyColumn.difficultName);
        if (difficultyName == null) {
            difficultyName = "";
        }

        // readIntOrZero lets a missing flag count as 0, so only a positive value marks Telvedex as
        // available: 1 gives true, while 0 or a null column gives false.
        int telvedexCheck = $this$readDungeon.readIntOrZero(DungeonDifficultyTable.DungeonDifficultyColumn.telvedexCheckFlag);
        boolean isTelvedexAvailable = telvedexCheck > 0;

        // The params text is parsed into setting entries and loaded into a fresh store for each
        // row, so no two difficulties share a store.
        List params = SettingKey.Companion.parseSettings(
                $this$readDungeon.readString(DungeonDifficultyTable.DungeonDifficultyColumn.params)
        );
        DungeonSettingsStore settingsStore = new DungeonSettingsStore();
        settingsStore.setFromList(params);

        ConditionSpec conditionSpec = DungeonDifficultyTable.spec.parseDifficulty(
                $this$readDungeon.readString(DungeonDifficultyTable.DungeonDifficultyColumn.ptBuff)
        );

        // The parent dungeon id comes before this difficulty's own id, and the special flag is
        // true only for DungeonType.special.
        return new DungeonInfo(
                dungeonIdLong,
                idLong,
                dungeonName,
                sortIdInt,
                difficultyName,
                type == DungeonType.special,
                isTelvedexAvailable,
                conditionSpec,
                settingsStore
        );
    }

    /**
     * Maps one row of the joined query built in listByTypeAndNo: joined columns are read by their
     * qualified names through readStringByName, dungeon columns through readString. Returns null,
     * so the row is skipped, when id, the icon's no or the dungeon name is missing. This drops
     * dungeons for which the LEFT OUTER JOIN found no enemy element row.
     */
    private final DungeonEntry readDungeonInfo(ColumnCursor $this$readDungeonInfo) {
        Long id = $this$readDungeonInfo.readNullableLong(DungeonTable.DungeonColumn.id);
        if (id == null) return null;
        long idLong = id;

        String iconNo = $this$readDungeonInfo.readStringByName(
                EnemyElementTable.spec.nameOf(EnemyElementTable.EnemyElementColumn.no)
        );
        if (iconNo == null) return null;

        String dungeonName = $this$readDungeonInfo.readString(DungeonTable.DungeonColumn.dungeonName);
        if (dungeonName == null) return null;

        Integer typeValue = $this$readDungeonInfo.readNullableInt(DungeonTable.DungeonColumn.dungeonType);
        // An unknown or null type value falls back to normal instead of dropping the dungeon.
        DungeonType type = (DungeonType) ((EnumLookup) DungeonType.factory).findByValue(typeValue);
        if (type == null) type = DungeonType.normal;

        String elementIds = $this$readDungeonInfo.readStringByName(
                EnemyElementTable.spec.nameOf(EnemyElementTable.EnemyElementColumn.elementId)
        );
        Element slot1 = null;
        Element slot2 = null;

        if (elementIds != null) {
            // The element id text is comma-separated and only the first two parsed entries are
            // kept. "3,5,1" fills slot1 from "3" and slot2 from "5" and ignores "1", while "3"
            // leaves slot2 null because getOrNull returns null past the end.
            List<String> elementList = StringsKt.split(elementIds, new String[]{","}, false, 0);
            List elements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
                    (Iterable<?>) elementList, 10));

            for (String elem : (Iterable<String>) elementList) {
                elements.add(Element.Companion.parse(elem));
            }

            slot1 = (Element) CollectionsKt.getOrNull(elements, 0);
            slot2 = (Element) CollectionsKt.getOrNull(elements, 1);
        }

        $this$readDungeonInfo.readString(DungeonTable.DungeonColumn.yomi);

        // Params and ptBuff come from the joined difficulty row with sortId 0, so each entry
        // carries the settings of that difficulty.
        DungeonSettingsStore store = new DungeonSettingsStore();
        store.parseFromString(
                $this$readDungeonInfo.readStringByName(
                        DungeonDifficultyTable.spec.nameOf(DungeonDifficultyTable.DungeonDifficultyColumn.params)
                )
        );

        ConditionSpec ptBuff = DungeonDifficultyTable.spec.parseDifficulty(
                $this$readDungeonInfo.readStringByName(
                        DungeonDifficultyTable.spec.nameOf(DungeonDifficultyTable.DungeonDifficultyColumn.ptBuff)
                )
        );

        return new DungeonEntry(
                idLong,
                type,
                dungeonName,
                iconNo,
                slot1,
                slot2,
                store,
                ptBuff
        );
    }

    /**
     * Returns null when the context is gone, when no dungeon row is found or its query fails, or
     * when no difficulty row maps cleanly. Otherwise it returns the difficulties in ascending
     * sortId order.
     */
    @Override
    public List<DungeonInfo> listByDungeonId(long dungeonId) {
        String dungeonName = "";
        // type doubles as the found flag: it stays null unless the first query returns a row, and
        // a null type stops the method before the second query.
        DungeonType type = null;

        StringBuilder query = ExtensionsKt.toStringBuilder(
                DungeonTable.spec.joinNames(null));
        // dungeonId is a long, so it is appended as a bare number with no quoting.
        query.append(" WHERE " + DungeonTable.spec.nameOf(DungeonTable.DungeonColumn.id) + " = " + dungeonId);

        Context context = (Context)this.contextRef.get();
        if (context == null) return null;

        Uri queryUri = MonsterContentProvider.RAWQUERY_URI;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(queryUri, "RAWQUERY_URI");
        String queryString = query.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(queryString, "toString(...)");

        // Only SQLException is caught and logged, which leaves type null so the method returns
        // null. Any other throwable closes the cursor and propagates.
        try {
            Cursor cursor = context.getApplicationContext().getContentResolver()
                    .query(queryUri, null, queryString, null, null);

            if (cursor == null) {
                type = null;
            } else {
                Throwable throwable = null;
                try {
                    ColumnCursor dungeonCursor = new ColumnCursor(cursor);

                    // Only the first matching row is read.
                    if (!dungeonCursor.moveToFirst()) {
                        type = null;
                    } else {
                        String name = dungeonCursor.readString(DungeonTable.DungeonColumn.dungeonName);
                        if (name != null) dungeonName = name;

                        Integer typeValue = dungeonCursor.readNullableInt(DungeonTable.DungeonColumn.dungeonType);
                        type = (DungeonType) ((EnumLookup) DungeonType.factory).findByValue(typeValue);
                        if (type == null) type = DungeonType.normal;
                    }
                } catch (Throwable t) {
                    throwable = t;
                    throw t;
                } finally {
                    // closeFinally closes the cursor on both paths. When an exception is in
                    // flight, it attaches any close failure to that exception instead of replacing
                    // it.
                    kotlin.io.CloseableKt.closeFinally(cursor, throwable);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (type == null) return null;

        StringBuilder floorQuery = ExtensionsKt.toStringBuilder(
                DungeonDifficultyTable.spec.joinNames(null));
        floorQuery.append(" WHERE " + DungeonDifficultyTable.spec.nameOf(DungeonDifficultyTable.DungeonDifficultyColumn.dungeonId) + " = " + dungeonId);
        // Rows are appended in the order they are read, so this ORDER BY fixes the order of the
        // returned list.
        floorQuery.append(" ORDER BY " + DungeonDifficultyTable.spec.nameOf(DungeonDifficultyTable.DungeonDifficultyColumn.sortId));

        List<DungeonInfo> difficulties = new ArrayList<>();

        Uri floorUri = MonsterContentProvider.RAWQUERY_URI;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(floorUri, "RAWQUERY_URI");
        String floorQueryString = floorQuery.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(floorQueryString, "toString(...)");

        try {
            Cursor floorCursor = context.getApplicationContext().getContentResolver()
                    .query(floorUri, null, floorQueryString, null, null);

            if (floorCursor != null) {
                Throwable throwable = null;
                try {
                    ColumnCursor cursorCol = new ColumnCursor(floorCursor);

                    // Rows for which readDungeon returns null are left out silently.
                    while (cursorCol.moveToNext()) {
                        DungeonInfo dungeonInfo = this.readDungeon(cursorCol, dungeonName, type);
                        if (dungeonInfo != null) {
                            ExtensionsKt.addToList(difficulties, dungeonInfo);
                        }
                    }
                } catch (Throwable t) {
                    throwable = t;
                    throw t;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(floorCursor, throwable);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // An empty result is reported as null, the same value used for a missing dungeon, so
        // callers cannot tell the two cases apart.
        return difficulties.isEmpty() ? null : difficulties;
    }

    /**
     * Unlike listByDungeonId, this never returns null: a cleared context, a null cursor or a
     * caught SQLException each give the list gathered so far, which may be empty.
     */
    @Override
    public List<DungeonEntry> listByTypeAndNo(DungeonType type, String searchText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");

        List<DungeonEntry> dungeons = new ArrayList<>();

        // Selects every dungeon column plus the joined icon no and element ids and the difficulty
        // params and ptBuff, which readDungeonInfo reads back by their qualified names.
        StringBuilder query = ExtensionsKt.toStringBuilder(
                "SELECT " + DungeonTable.spec.getTableName() + ".*");
        query.append("," + EnemyElementTable.spec.aliasOf(EnemyElementTable.EnemyElementColumn.no));
        query.append("," + EnemyElementTable.spec.aliasOf(EnemyElementTable.EnemyElementColumn.elementId));
        query.append("," + DungeonDifficultyTable.spec.aliasOf(DungeonDifficultyTable.DungeonDifficultyColumn.params));
        query.append("," + DungeonDifficultyTable.spec.aliasOf(DungeonDifficultyTable.DungeonDifficultyColumn.ptBuff));
        query.append(" FROM " + DungeonTable.spec.getTableName() + " LEFT OUTER JOIN " + EnemyElementTable.spec.getTableName());
        query.append(" ON " + DungeonTable.spec.aliasOf(DungeonTable.DungeonColumn.iconDataId) + " = " + EnemyElementTable.spec.aliasOf(EnemyElementTable.EnemyElementColumn.id));
        query.append(" LEFT OUTER JOIN " + DungeonDifficultyTable.spec.getTableName());
        query.append(" ON " + DungeonTable.spec.aliasOf(DungeonTable.DungeonColumn.id) + " = " + DungeonDifficultyTable.spec.aliasOf(DungeonDifficultyTable.DungeonDifficultyColumn.dungeonId));
        // Putting sortId = 0 in the ON clause instead of WHERE keeps dungeons that have no such
        // difficulty row; their difficulty columns then come back null.
        query.append(" AND " + DungeonDifficultyTable.spec.aliasOf(DungeonDifficultyTable.DungeonDifficultyColumn.sortId) + " = 0");
        query.append(" WHERE " + DungeonTable.spec.nameOf(DungeonTable.DungeonColumn.dungeonType) + " = " + type.getValue());

        // A null search text is treated like an empty one, which adds no name filter.
        if (searchText == null) {
            searchText = "";
        }

        // For input ab, the filter becomes name LIKE '%ab%' OR yomi LIKE '%ab%', which matches the
        // text anywhere in either column.
        if (searchText.length() > 0) {
            // Quotes are doubled so the search text stays inside the SQL string literal
            String likePattern = "'%" + searchText.replace("'", "''") + "%'";
            query.append(" AND (" + DungeonTable.spec.aliasOf(DungeonTable.DungeonColumn.dungeonName) + " LIKE " + likePattern);
            query.append(" OR " + DungeonTable.spec.aliasOf(DungeonTable.DungeonColumn.yomi) + " LIKE " + likePattern + ")");
        }

        // Highest sortId first.
        query.append(" ORDER BY " + DungeonTable.spec.aliasOf(DungeonTable.DungeonColumn.sortId) + " DESC");

        Context context = (Context)this.contextRef.get();
        if (context == null) {
            return dungeons;
        }

        Uri queryUri = MonsterContentProvider.RAWQUERY_URI;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(queryUri, "RAWQUERY_URI");
        String queryString = query.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(queryString, "toString(...)");

        try {
            Cursor cursor = context.getApplicationContext().getContentResolver()
                    .query(queryUri, null, queryString, null, null);

            if (cursor == null) {
                return dungeons;
            } else {
                Throwable throwable = null;
                try {
                    ColumnCursor dungeonCursor = new ColumnCursor(cursor);

                    // Rows that readDungeonInfo rejects are skipped, so the list can be shorter
                    // than the row count.
                    while (dungeonCursor.moveToNext()) {
                        DungeonEntry entry = this.readDungeonInfo(dungeonCursor);
                        if (entry != null) {
                            ExtensionsKt.addToList(dungeons, entry);
                        }
                    }
                } catch (Throwable t) {
                    throwable = t;
                    throw t;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(cursor, throwable);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return dungeons;
    }
}
