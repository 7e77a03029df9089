package app.master.data;

import app.database.Column;
import app.database.ColumnDef;
import app.database.ColumnType;
import app.database.Table;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Schema for the "etd" table: one row of encrypted trick text per enemy detail id. The id matches
 * the "edd" row of the same enemy, and EnemyDbQuery joins the two by bare column names, so no
 * column name here may repeat one of "edd".
 */
public abstract class EnemyDetailTable {
    public static final EnemyDetailTableSpec spec = new EnemyDetailTableSpec(null);

    public enum EnemyDetailColumn implements Column {
        id,
        data;

        public static final EnemyDetailColumnCompanion companion = new EnemyDetailColumnCompanion(null);
        private static final String tableName;

        static {
            tableName = "etd";
        }

        public static final String tableName() {
            return tableName;
        }

        @Override
        public String getTableName() {
            return tableName;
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
        public ColumnDef getColumnDef() {
            switch (this) {
                case id:
                    // Not a primary key of its own: it takes the "edd" id it belongs to.
                    return new ColumnDef("tid", ColumnType.integerNotNull, null, false, 8, null);
                case data:
                    // Tricks separated by "][", each a TrickFormat line, AES-encrypted.
                    return new ColumnDef("tdata", ColumnType.stringNotNull, null, false, 8, null);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        @Override
        public String getDefaultValue() {
            return Column.ColumnHelper.getDefDefaultValue(this);
        }

        @Override
        public String getAlias() {
            return Column.ColumnHelper.getQualifiedName(this);
        }

        public static final class EnemyDetailColumnCompanion {
            private EnemyDetailColumnCompanion() {
            }

            public final String tableName() {
                return EnemyDetailColumn.tableName();
            }

            public EnemyDetailColumnCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    public static final class EnemyDetailTableSpec implements Table {
        private EnemyDetailTableSpec() {
        }

        @Override
        public String getTableName() {
            return EnemyDetailColumn.companion.tableName();
        }

        @Override
        public String getColumnSql(Column column) {
            return Table.TableHelper.getColumnDefinitionSql(this, column);
        }

        @Override
        public EnemyDetailColumn getPrimaryKeyColumn() {
            return (EnemyDetailColumn) Table.TableHelper.getFirstColumn(this);
        }

        @Override
        public EnemyDetailColumn[] getColumns() {
            return EnemyDetailColumn.values();
        }

        /**
         * The bare column name, e.g. "tdata".
         */
        public String nameOf(EnemyDetailColumn column) {
            return Table.TableHelper.getColumnName(this, column);
        }

        /**
         * The name qualified by the table, e.g. "etd.tdata".
         */
        public String aliasOf(EnemyDetailColumn column) {
            return Table.TableHelper.getColumnAlias(this, column);
        }

        public EnemyDetailTableSpec(DefaultConstructorMarker marker) {
            this();
        }
    }
}
