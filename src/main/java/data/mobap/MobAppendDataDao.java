/*
 * Reads the extra values stored in the mobap table for one monster number and returns them as a
 * map from MobapKey to the stored string. queryByNo builds a select from MobapTable and filters it
 * on the no column. It sends the SQL through the content resolver at
 * MonsterContentProvider.rawQueryUri and turns each row's pid into a MobapKey. MobapData.load
 * keeps the resulting map.
 */
package data.mobap;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteException;

import app.common.ExtensionsKt;
import app.common.Utils;
import app.database.ColumnCursor;

import com.teltatec.damage2.MonsterContentProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MobAppendDataDao {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Never returns null: a null cursor or an SQLiteException yields the map built so far,
         * which is empty unless the exception struck mid-loop. A row is skipped when its pid is
         * null, its pid resolves to no MobapKey, or its value is null. If two rows share a pid,
         * the later value wins and the key keeps its first position. Exceptions other than
         * SQLiteException propagate.
         */
        public final Map queryByNo(Context context, String no) {
            MobapKey mobapKey;
            String readStringOrNull;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(no, "no");
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            StringBuilder copyToStringBuilder = ExtensionsKt.copyToStringBuilder(MobapTable.Companion.buildSelect(null));
            // The number is escaped and quoted so that it cannot change the query
            copyToStringBuilder.append(" where " + MobapTable.Companion.getColumnName(MobapTable.Column.no) + " = " + DatabaseUtils.sqlEscapeString(no));
            try {
                // The full SQL text goes in the selection argument; projection, selection
                // arguments and sort order are null.
                Cursor query = context.getApplicationContext().getContentResolver().query(MonsterContentProvider.rawQueryUri, null, copyToStringBuilder.toString(), null, null);
                if (query == null) {
                    return linkedHashMap;
                }
                Cursor cursor = query;
                Throwable failure = null;
                try {
                    ColumnCursor columnCursor = new ColumnCursor(cursor);
                    while (columnCursor.moveToNext()) {
                        Integer paramId = columnCursor.readIntOrNull(MobapTable.Column.paramId);
                        if (paramId != null && (mobapKey = (MobapKey) MobapKey.companion.findByValue(paramId)) != null && (readStringOrNull = columnCursor.readStringOrNull(MobapTable.Column.value)) != null) {
                            linkedHashMap.put(mobapKey, readStringOrNull);
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    failure = e;
                    throw e;
                } finally {
                    // Closes the cursor whether the loop ends normally or throws; an error from
                    // close is added as suppressed to a pending failure instead of replacing it.
                    CloseableKt.closeFinally(cursor, failure);
                }
            } catch (SQLiteException e) {
                Utils.log("MobAppendDataDao catch exception");
                e.printStackTrace();
            }
            return linkedHashMap;
        }
    }
}
