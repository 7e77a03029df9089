/*
 * Wraps an Android Cursor so a row's values can be read by Column rather than by index. Each read
 * resolves the index by passing column.getName() to getColumnIndex, so a column absent from the
 * result set gives null instead of an error. The numeric readers also turn SQL NULL into null, and
 * the int readers with a primitive result turn that null into 0. Several methods only delegate to
 * others. As with any Cursor, callers must move onto a row before reading.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;

public final class ColumnCursor extends CursorWrapper {
    public ColumnCursor(Cursor cursor) {
        super(cursor);
        Intrinsics.checkNotNullParameter(cursor, "c");
    }

    public final Double readDouble(Column column) {
        Intrinsics.checkNotNullParameter(column, "column");
        int columnIndex = getColumnIndex(column.getName());
        // getColumnIndex returns -1 when the result set has no column of that name, for example
        // when a select left it out. That case returns null before any get call.
        if (columnIndex < 0) {
            return null;
        }
        // getDouble returns a primitive, so without the isNull check a NULL cell could not be told
        // apart from a stored number.
        return isNull(columnIndex) ? null : getDouble(columnIndex);
    }

    public final Double readDoubleOrNull(Column column) {
        Intrinsics.checkNotNullParameter(column, "column");
        return readDouble(column);
    }

    public final Integer readNullableInt(Column column) {
        Intrinsics.checkNotNullParameter(column, "column");
        return readIntOrNull(column);
    }

    public final int readIntOrZero(Column column) {
        Intrinsics.checkNotNullParameter(column, "column");
        Integer readIntOrNull = readIntOrNull(column);
        // A missing column and a NULL cell both become 0, so a stored 0 looks the same as an
        // absent value; readIntOrNull keeps them apart.
        return readIntOrNull != null ? readIntOrNull.intValue() : 0;
    }

    public final Long readNullableLong(Column column) {
        Intrinsics.checkNotNullParameter(column, "column");
        return readLongOrNull(column);
    }

    public final String readStringByName(String columnName) {
        Intrinsics.checkNotNullParameter(columnName, "columnName");
        int columnIndex = getColumnIndex(columnName);
        // Takes a raw column name instead of a Column. There is no isNull check, so a NULL cell
        // gives whatever the wrapped cursor's getString returns.
        if (columnIndex < 0) {
            return null;
        }
        return getString(columnIndex);
    }

    public final String readString(Column column) {
        Intrinsics.checkNotNullParameter(column, "column");
        return readStringOrNull(column);
    }

    public ColumnCursor(SQLiteDatabase db, String rawQuery) {
        // Runs the SQL at once with no selection arguments, so any values must already be written
        // into the query text.
        this(db.rawQuery(rawQuery, null));
    }

    public final Integer readIntOrNull(Column column) {
        Intrinsics.checkNotNullParameter(column, "column");
        int columnIndex = getColumnIndex(column.getName());
        if (columnIndex < 0) {
            return null;
        }
        return isNull(columnIndex) ? null : getInt(columnIndex);
    }

    public final int readNonNullInt(Column column) {
        Intrinsics.checkNotNullParameter(column, "column");
        Integer readIntOrNull = readIntOrNull(column);
        // Same result as readIntOrZero: a null from readIntOrNull becomes 0.
        return readIntOrNull != null ? readIntOrNull.intValue() : 0;
    }

    public final Long readLongOrNull(Column column) {
        Intrinsics.checkNotNullParameter(column, "column");
        int columnIndex = getColumnIndex(column.getName());
        if (columnIndex < 0) {
            return null;
        }
        return isNull(columnIndex) ? null : getLong(columnIndex);
    }

    public final String readStringOrNull(Column column) {
        Intrinsics.checkNotNullParameter(column, "column");
        int columnIndex = getColumnIndex(column.getName());
        if (columnIndex < 0) {
            return null;
        }
        // Like readStringByName, this hands NULL cells straight to the wrapped cursor's getString.
        return getString(columnIndex);
    }
}
