/*
 * Describes the mobap SQL table. The Column enum names its four columns and gives each a ColumnDef
 * with an SQL column name and type. The Schema object, published as MobapTable.Companion,
 * implements Table by delegating to the Table default helpers. MobAppendDataDao uses
 * Schema.buildSelect and getColumnName to compose its query. Both the enum and Schema report the
 * table name held in Column.tableName.
 */
package data.mobap;

import app.database.ColumnDef;
import app.database.ColumnType;
import app.database.Table;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MobapTable {
    public static final Schema Companion = new Schema(null);

    public enum Column implements app.database.Column {
        id,
        no,
        paramId,
        value;

        public static final Companion Companion;
        private static final String tableName;
        private static final EnumEntries<Column> entries;

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final String getTableName() {
                return Column.tableName();
            }
        }

        /**
         * Static accessor used by the Companion; the field it returns is assigned in the static
         * block below, which runs after the enum constants are created.
         */
        public static final String tableName() {
            return tableName;
        }

        static {
            Companion = new Companion(null);
            tableName = "mobap";
            entries = EnumEntriesKt.enumEntries(values());
        }

        @Override
        public String getTableName() {
            return tableName;
        }

        @Override
        public String getName() {
            return app.database.Column.DefaultImpls.getName(this);
        }

        @Override
        public ColumnDef getColumnDef() {
            // Maps each constant to its SQL column: id to _id with the primary id type, and no,
            // paramId and value to no, pid and v. Each of the last three uses the not-null string
            // or integer type named by its ColumnType, and paramId is the only integer one.
            switch (this) {
                case id:
                    return new ColumnDef("_id", ColumnType.primaryId, null, false, 8, null);
                case no:
                    return new ColumnDef("no", ColumnType.stringNotNull, null, false, 8, null);
                case paramId:
                    return new ColumnDef("pid", ColumnType.integerNotNull, null, false, 8, null);
                case value:
                    return new ColumnDef("v", ColumnType.stringNotNull, null, false, 8, null);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        @Override
        public String getDefaultValue() {
            return app.database.Column.DefaultImpls.getDefaultValue(this);
        }

        @Override
        public String getAlias() {
            return app.database.Column.DefaultImpls.getAlias(this);
        }

        @Override
        public ColumnType getColumnType() {
            return app.database.Column.DefaultImpls.getColumnType(this);
        }
    }

    public static final class Schema implements Table {
        private Schema() {
        }

        public Schema(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public String getTableName() {
            // Reaches the same static field through Column.Companion, so Schema and every Column
            // report one table name.
            return Column.Companion.getTableName();
        }

        public String getColumnNameOf(Column column) {
            return Table.DefaultImpls.getColumnName(this, column);
        }

        public String getColumnTypeOf(Column column) {
            return Table.DefaultImpls.getColumnType(this, column);
        }

        public String toSql(Column column) {
            return Table.DefaultImpls.getColumnSql(this, column);
        }

        public String buildSelect(List<? extends Column> list) {
            return Table.DefaultImpls.buildSelect(this, list);
        }

        @Override
        public Column[] getColumns() {
            return Column.values();
        }

        /**
         * This override and getColumnName and getColumnType below accept any app.database.Column
         * but cast it to MobapTable.Column. Passing a column of another table therefore throws
         * ClassCastException.
         */
        @Override
        public String getColumnSql(app.database.Column column) {
            return toSql((Column) column);
        }

        @Override
        public Column getPrimaryKeyColumn() {
            // Resolved by the Table default implementation from getColumns; the cast assumes the
            // result is one of this table's columns.
            return (Column) Table.DefaultImpls.getPrimaryKeyColumn(this);
        }

        public String getColumnName(app.database.Column column) {
            return getColumnNameOf((Column) column);
        }

        public String getColumnType(app.database.Column column) {
            return getColumnTypeOf((Column) column);
        }
    }
}
