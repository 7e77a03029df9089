/*
 * Reads series rows through the MonsterContentProvider raw-query URI, passing hand-built SQL as
 * the selection string. searchSeries matches a keyword against the name and reading columns and
 * turns each usable row into a SeriesItem through readItem. findSeriesName fetches one name by id.
 * Both close their cursor on success and on failure, and both return an empty or null result
 * without querying when no Context is given.
 */
package app.series;

import app.common.ExtensionsKt;
import app.database.ColumnCursor;
import app.monster.MonsterTable;
import app.monster.SlotType;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import com.teltatec.damage2.MonsterContentProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesRepositoryImpl implements SeriesRepository {
    public SeriesRepositoryImpl(SeriesRepositories factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
    }

    @Override
    public List searchSeries(String keyword, Context context) {
        // A null or empty keyword returns an immutable empty list without querying; any other call
        // returns a fresh ArrayList.
        if (keyword == null || Intrinsics.areEqual(keyword, "")) {
            return CollectionsKt.emptyList();
        }
        SeriesTable.SeriesSchema seriesSchema = SeriesTable.schema;
        StringBuilder sb = ExtensionsKt.toStringBuilder("SELECT " + seriesSchema.getTableName() + ".*, " + MonsterTable.SCHEMA.qualifiedColumnName(MonsterTable.MonsterColumn.mainElement) + ", " + MonsterTable.SCHEMA.qualifiedColumnName(MonsterTable.MonsterColumn.subElement) + ", " + MonsterTable.SCHEMA.qualifiedColumnName(MonsterTable.MonsterColumn.thirdElementId));
        // The left outer join keeps series whose icon number matches no monster, with null element
        // columns in that row.
        sb.append(" FROM " + seriesSchema.getTableName() + " LEFT OUTER JOIN " + MonsterTable.SCHEMA.getTableName());
        sb.append(" ON " + seriesSchema.qualifiedColumnName(SeriesTable.SeriesColumn.iconNo) + " = " + MonsterTable.SCHEMA.qualifiedColumnName(MonsterTable.MonsterColumn.no));
        // Single quotes are doubled so the keyword stays inside the SQL string literal.
        String escapedKeyword = keyword.replace("'", "''");
        // The keyword is matched as a substring of either the name or the reading column, so
        // keyword ab gives LIKE '%ab%' on both.
        StringBuilder qb = sb.append(" WHERE " + seriesSchema.columnName(SeriesTable.SeriesColumn.seriesName) + " LIKE '%" + escapedKeyword + "%'");
        qb.append(" OR " + seriesSchema.columnName(SeriesTable.SeriesColumn.seriesYomi) + " LIKE '%" + escapedKeyword + "%'");
        List searchList = new ArrayList();
        // With no Context the query is skipped and the empty list is returned.
        if (context != null) {
            Uri uri = MonsterContentProvider.rawQueryUri;
            Intrinsics.checkNotNullExpressionValue(uri, "RAWQUERY_URI");
            String sb2 = qb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
            Cursor cursor = context.getApplicationContext().getContentResolver().query(uri, null, sb2, null, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        SeriesItem item = readItem(cursor);
                        if (item != null) {
                            searchList.add(item);
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    // closeFinally closes the cursor while keeping the original throwable primary,
                    // and the throwable is then rethrown.
                    CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                CloseableKt.closeFinally(cursor, null);
            }
        }
        return searchList;
    }

    @Override
    public String findSeriesName(int seriesId, Context context) {
        if (context == null) {
            return null;
        }
        SeriesTable.SeriesSchema seriesSchema = SeriesTable.schema;
        SeriesTable.SeriesColumn seriesColumn = SeriesTable.SeriesColumn.seriesName;
        StringBuilder sb = ExtensionsKt.toStringBuilder(seriesSchema.joinColumns(CollectionsKt.listOf(seriesColumn)));
        // seriesId is an int, so appending it directly adds only digits to the statement.
        StringBuilder qb = sb.append(" WHERE " + seriesSchema.columnName(SeriesTable.SeriesColumn.seriesId) + " = " + seriesId);
        Uri uri = MonsterContentProvider.rawQueryUri;
        Intrinsics.checkNotNullExpressionValue(uri, "RAWQUERY_URI");
        String sb2 = qb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        try {
            Cursor cursor = context.getApplicationContext().getContentResolver().query(uri, null, sb2, null, null);
            if (cursor == null) {
                return null;
            }
            String name;
            try {
                ColumnCursor columnCursor = new ColumnCursor(cursor);
                // Only the first row is read; an empty cursor gives null.
                name = columnCursor.moveToFirst() ? columnCursor.readStringOrNull(seriesColumn) : null;
            } catch (Throwable th) {
                CloseableKt.closeFinally(cursor, th);
                throw th;
            }
            CloseableKt.closeFinally(cursor, null);
            return name;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the id, name or icon lookup yields null, and searchSeries then skips that
     * row instead of failing.
     */
    private SeriesItem readItem(Cursor cursor) {
        SeriesTable.SeriesSchema seriesSchema = SeriesTable.schema;
        SeriesItem seriesItem = null;
        // Columns are read by their unqualified names from the row built by searchSeries.
        Integer sid = ExtensionsKt.getIntOrNull(cursor, seriesSchema.columnName(SeriesTable.SeriesColumn.seriesId));
        if (sid != null) {
            int sid2 = sid.intValue();
            String name = ExtensionsKt.getStringOrNull(cursor, seriesSchema.columnName(SeriesTable.SeriesColumn.seriesName));
            if (name == null) {
                return null;
            }
            String iconNo = ExtensionsKt.getStringOrNull(cursor, seriesSchema.columnName(SeriesTable.SeriesColumn.iconNo));
            if (iconNo == null) {
                return null;
            }
            // The extras map is read from the same row by SlotType's cursor reader.
            Map writableSlotMap = SlotType.companion.readFromCursor(cursor);
            seriesItem = new SeriesItem(sid2, name, iconNo, writableSlotMap);
        }
        return seriesItem;
    }
}
