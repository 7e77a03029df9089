/*
 * Reads a typed value from the cursor's current row by first resolving the column's index from its
 * name.
 */
package app.common;

import android.database.Cursor;

public abstract class CursorHelper {
    public static String getStringByName(Cursor c, String columnName) {
        return c.getString(c.getColumnIndex(columnName));
    }

    public static int getIntByName(Cursor c, String columnName) {
        return c.getInt(c.getColumnIndex(columnName));
    }

    public static double getDoubleByName(Cursor c, String columnName) {
        return c.getDouble(c.getColumnIndex(columnName));
    }
}
