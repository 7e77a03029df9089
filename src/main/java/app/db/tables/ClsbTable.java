/*
 * Describes the clsb table: the ClsbColumn enum names a primary id and a required integer column,
 * and the single static helper presents them as a Table. Table-level calls go through helper,
 * which delegates each one to Table.TableHelper. Each column works out its name, type and default
 * through Column.ColumnHelper. The helper and the columns both read one static table name.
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

public abstract class ClsbTable {
    /**
     * Built once at class load and stateless, so all calls on it are pure delegations.
     */
    public static final ClsbTableHelper helper = new ClsbTableHelper((DefaultConstructorMarker) null);

    public static final class ClsbTableHelper implements Table {
        private ClsbTableHelper() {
        }

        @Override
        public ClsbColumn getPrimaryKeyColumn() {
            // The cast needs the helper to return a ClsbColumn, which holds while getColumns is
            // its source of columns.
            return (ClsbColumn) Table.TableHelper.getFirstColumn(this);
        }

        @Override
        public String getTableName() {
            // Goes through the Companion to the same field each column returns, so the table and
            // its columns never disagree on clsb.
            return ClsbColumn.Companion.getTableName();
        }

        /**
         * Casting means a column from another table fails with ClassCastException, here and in
         * sqlTypeOf and getColumnSql.
         */
        public String columnNameOf(Column column) {
            return columnName((ClsbColumn) column);
        }

        public String sqlTypeOf(Column column) {
            return sqlType((ClsbColumn) column);
        }

        @Override
        public ClsbColumn[] getColumns() {
            // values() returns a new array each call, ordered id then lsId, so callers can alter
            // it freely.
            return (ClsbColumn[]) ClsbColumn.values();
        }

        public String columnName(ClsbColumn src) {
            return Table.TableHelper.getColumnName(this, src);
        }

        public String sqlType(ClsbColumn src) {
            // Returns TableHelper's alias for src, while ClsbColumn.getAlias builds its own
            // through Column.ColumnHelper.getQualifiedName.
            return Table.TableHelper.getColumnAlias(this, src);
        }

        public String definition(ClsbColumn src) {
            return Table.TableHelper.getColumnDefinitionSql(this, src);
        }

        public String createTableSql(List selected) {
            // Forwards the unchecked raw list of selected columns to TableHelper.buildSelectSql.
            return Table.TableHelper.buildSelectSql(this, selected);
        }

        @Override
        public String getColumnSql(Column col) {
            // Shares one path with definition so the interface and the typed method stay in step.
            return definition((ClsbColumn) col);
        }

        public ClsbTableHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public enum ClsbColumn implements Column {
        id,
        lsId;

        /**
         * Kotlin entries list of the constants in declaration order.
         */
        private static final EnumEntries<ClsbColumn> columns = EnumEntriesKt.enumEntries(values());
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
        private static final String tableName;

        public static final class Companion {
            private Companion() {
            }

            public final String getTableName() {
                return ClsbColumn.tableName();
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        static {
            // Only place the table name is set; helper and columns both read it.
            tableName = "clsb";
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
            // Creates a new ColumnDef per call: id maps to _id of type primaryId and lsId maps to
            // lsi of type integerNotNull, with identical remaining arguments.
            switch (this) {
                case id:
                    return new ColumnDef("_id", ColumnType.primaryId, (String) null, false, 8, (DefaultConstructorMarker) null);
                case lsId:
                    return new ColumnDef("lsi", ColumnType.integerNotNull, (String) null, false, 8, (DefaultConstructorMarker) null);
                default:
                    // Hit only when a constant gains no case above.
                    throw new NoWhenBranchMatchedException();
            }
        }

        @Override
        public String getDefaultValue() {
            // Default value, type and name are derived through Column.ColumnHelper rather than
            // kept on the constant.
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
