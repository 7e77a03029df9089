/*
 * Describes the cls table for the database layer: the ClsColumn enum lists its two columns and
 * maps each one to a ColumnDef, and the single static helper exposes them through the Table
 * interface. Table-level calls go through helper, which hands every question to Table.TableHelper.
 * Each column answers its own name, type and default through Column.ColumnHelper. The helper and
 * the columns read one shared static table name.
 */
package app.db.tables;

import app.database.Column;
import app.database.ColumnDef;
import app.database.ColumnType;
import app.database.Table;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.List;

public abstract class ClsTable {
    /**
     * Shared instance created once at class load; it holds no fields, so every call on it only
     * delegates.
     */
    public static final ClsTableHelper helper = new ClsTableHelper((DefaultConstructorMarker) null);

    public static final class ClsTableHelper implements Table {
        private ClsTableHelper() {
        }

        @Override
        public ClsColumn getPrimaryKeyColumn() {
            // The cast to ClsColumn holds only if the helper returns one of this table's
            // constants, and getColumns supplies nothing else.
            return (ClsColumn) Table.TableHelper.getFirstColumn(this);
        }

        @Override
        public String getTableName() {
            // Reads through ClsColumn's Companion, so the table and each of its columns report cls
            // from the same field.
            return ClsColumn.Companion.getTableName();
        }

        /**
         * A Column from another table throws ClassCastException here, and likewise in sqlTypeOf
         * and getColumnSql.
         */
        public String columnNameOf(Column column) {
            return columnName((ClsColumn) column);
        }

        public String sqlTypeOf(Column column) {
            return sqlType((ClsColumn) column);
        }

        @Override
        public ClsColumn[] getColumns() {
            // values() returns a fresh array in declaration order, id then value, so a caller may
            // change it without affecting the enum.
            return (ClsColumn[]) ClsColumn.values();
        }

        public String columnName(ClsColumn src) {
            return Table.TableHelper.getColumnName(this, src);
        }

        public String sqlType(ClsColumn src) {
            // Yields the alias TableHelper builds for src, while a column's own getAlias goes
            // through Column.ColumnHelper.getQualifiedName instead.
            return Table.TableHelper.getColumnAlias(this, src);
        }

        public String definition(ClsColumn src) {
            return Table.TableHelper.getColumnDefinitionSql(this, src);
        }

        public String createTableSql(List selected) {
            // The caller's raw list goes straight to TableHelper.buildSelectSql, and its element
            // types are not checked here.
            return Table.TableHelper.buildSelectSql(this, selected);
        }

        @Override
        public String getColumnSql(Column col) {
            // Routes the interface call through definition, so the Table contract and the typed
            // method share one path.
            return definition((ClsColumn) col);
        }

        public ClsTableHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public enum ClsColumn implements Column {
        id,
        value;

        /**
         * Kotlin entries list over the constants, in declaration order.
         */
        private static final EnumEntries<ClsColumn> columns = EnumEntriesKt.enumEntries(values());
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
        private static final String tableName;

        public static final class Companion {
            private Companion() {
            }

            public final String getTableName() {
                return ClsColumn.tableName();
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        static {
            // Single source of the table name for both the helper and every column.
            tableName = "cls";
        }

        public static final String tableName() {
            return tableName;
        }

        @Override
        public String getAlias() {
            return Column.ColumnHelper.getQualifiedName(this);
        }

        @Override
        public ColumnDef getColumnDef() {
            // Builds a new ColumnDef on each call: id becomes _id of type primaryId and value
            // becomes v of type string, with the remaining arguments the same for both.
            switch (this) {
                case id:
                    return new ColumnDef("_id", ColumnType.primaryId, (String) null, false, 8, (DefaultConstructorMarker) null);
                case value:
                    return new ColumnDef("v", ColumnType.string, (String) null, false, 8, (DefaultConstructorMarker) null);
                default:
                    // Reached only if a constant is added to the enum without a matching case.
                    throw new NoWhenBranchMatchedException();
            }
        }

        @Override
        public String getDefaultValue() {
            // Default value, type and name are derived by Column.ColumnHelper rather than stored
            // on the constant.
            return Column.ColumnHelper.getDefDefaultValue(this);
        }

        @Override
        public ColumnType getColumnType() {
            return Column.ColumnHelper.getDefColumnType(this);
        }

        @Override
        public String getName() {
            return Column.ColumnHelper.getDefColumnName(this);
        }

        @Override
        public String getTableName() {
            return tableName;
        }
    }
}
