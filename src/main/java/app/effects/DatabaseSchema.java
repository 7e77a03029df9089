/*
 * Describes a two-column table named "es": a primary-id column stored as "_id" and a string column
 * stored as "v". The Column enum supplies each column's definition and passes its name, type,
 * default value and alias requests to TableColumn.ColumnHelper. ColumnSchema exposes the table
 * through the Table interface, using the enum constants as its column list. Its methods that take
 * a generic column cast it to Column before handing it to Table.TableHelper.
 */
package app.effects;

import app.database.ColumnDef;
import app.database.ColumnType;
import app.database.Table;
import app.database.TableColumn;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DatabaseSchema {
    /**
     * Single shared instance, created through the marker constructor because the no-argument
     * constructor is private.
     */
    public static final ColumnSchema schema = new ColumnSchema((DefaultConstructorMarker) null);

    public enum Column implements TableColumn {
        id,
        value;

        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
        /**
         * Set once in the static block; it is the table name returned both by each constant and by
         * the Companion.
         */
        private static final String suffix;

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final String getTableName() {
                return Column.getSuffix();
            }
        }

        private static final EnumEntries<Column> allValues = EnumEntriesKt.enumEntries(values());
        static {
            suffix = "es";
        }

        public static final String getSuffix() {
            return suffix;
        }

        @Override
        public String getAlias() {
            return TableColumn.ColumnHelper.getQualifiedName(this);
        }

        @Override
        public ColumnDef getColumnDef() {
            // Each constant maps to exactly one definition. A constant added to the enum without
            // its own case here falls to the default branch and throws when its definition is
            // requested.
            switch (this) {
                case id:
                    // The id column uses the stored name "_id" with the primaryId type, while the
                    // value column uses "v" with the string type.
                    return new ColumnDef("_id", ColumnType.primaryId, (String) null, false, 8, (DefaultConstructorMarker) null);
                case value:
                    return new ColumnDef("v", ColumnType.string, (String) null, false, 8, (DefaultConstructorMarker) null);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        @Override
        public String getDefaultValue() {
            return TableColumn.ColumnHelper.getDefDefaultValue(this);
        }

        @Override
        public ColumnType getColumnType() {
            return TableColumn.ColumnHelper.getDefColumnType(this);
        }

        @Override
        public String getTableName() {
            return suffix;
        }

        @Override
        public String getName() {
            return TableColumn.ColumnHelper.getDefColumnName(this);
        }
    }

    public static final class ColumnSchema implements Table {
        private ColumnSchema() {
        }

        public ColumnSchema(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public String getTableName() {
            // Gives the same "es" name that each Column constant reports, so the schema and its
            // columns always agree on the table.
            return Column.Companion.getTableName();
        }

        public String sqlDefault(Column column) {
            return Table.TableHelper.getColumnDefinitionSql(this, column);
        }

        @Override
        public Column getPrimaryKeyColumn() {
            // The cast assumes the helper returns one of this enum's constants; any other column
            // type would throw ClassCastException here.
            return (Column) Table.TableHelper.getFirstColumn(this);
        }

        public String columnName(Column column) {
            return Table.TableHelper.getColumnName(this, column);
        }

        /**
         * Despite the method name, this returns the column alias from the helper, not a
         * ColumnType.
         */
        public String columnType(Column column) {
            return Table.TableHelper.getColumnAlias(this, column);
        }

        @Override
        public Column[] getColumns() {
            // Declaration order is id then value, so id comes first in the column list.
            return Column.values();
        }

        @Override
        public String getColumnSql(app.database.Column column) {
            // Callers must pass a Column of this enum, because any other TableColumn fails the
            // cast; the same rule applies to the two methods below.
            return sqlDefault((Column) column);
        }

        public String nameOfColumn(TableColumn column) {
            return columnName((Column) column);
        }

        public String typeOfColumn(TableColumn column) {
            return columnType((Column) column);
        }
    }
}
