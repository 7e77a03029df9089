/*
 * Holds the fixed schema facts for one column: name, type, optional default SQL text and a unique
 * flag. Table's create-table builder reads these to write the column's definition. Name and type
 * are checked non-null at construction, while a null defaultValue means no default clause is
 * written.
 */
package app.database;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ColumnDef {
    private final String columnName;
    private final ColumnType columnType;
    private final String defaultValue;
    private final boolean unique;

    public ColumnDef(String columnName, ColumnType columnType, String defaultValue, boolean unique) {
        Intrinsics.checkNotNullParameter(columnName, "columnName");
        Intrinsics.checkNotNullParameter(columnType, "columnType");
        this.columnName = columnName;
        this.columnType = columnType;
        this.defaultValue = defaultValue;
        this.unique = unique;
    }

    public final String getColumnName() {
        return this.columnName;
    }

    public final ColumnType getColumnType() {
        return this.columnType;
    }

    public final String getDefaultValue() {
        return this.defaultValue;
    }

    public final boolean isUnique() {
        return this.unique;
    }

    // Default-argument constructor: bit 8 of the mask makes unique default to false.
    public /* synthetic */ ColumnDef(String columnName, ColumnType columnType, String defaultValue, boolean unique, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For mask 8 or 12, mask & 8 is 8, which is non-zero, so the passed unique is dropped and
        // false is used. Every other argument passes through as given.
        this(columnName, columnType, defaultValue, (mask & 8) != 0 ? false : unique);
    }
}
