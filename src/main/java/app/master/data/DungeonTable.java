/*
 * Maps the dungeon table onto the DungeonColumn constants: each constant supplies a short name,
 * SQL type and optional default through getColumnDef, and the shared spec passes them to
 * Table.TableHelper for column definitions, aliases, names and select SQL. The table name is one
 * static field on the enum, which the spec reads through the companion, so both report the same
 * name.
 */
package app.master.data;

import app.database.Column;
import app.database.ColumnDef;
import app.database.ColumnType;
import app.database.Table;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public abstract class DungeonTable {
    public static final DungeonTableSpec spec = new DungeonTableSpec(null);

    /**
     * id is declared first; keep it there, as getPrimaryKeyColumn uses whatever getFirstColumn
     * returns and getColumns follows declaration order.
     */
    public enum DungeonColumn implements Column {
        id,
        dungeonName,
        yomi,
        iconDataId,
        sortId,
        dungeonType;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        public static final DungeonColumnCompanion companion = new DungeonColumnCompanion(null);
        private static final String tableName;

        static {
            // Read by every constant's getTableName and by the spec via companion.tableName().
            tableName = "dd";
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
            // sortId and dungeonType pass "0" as the third argument where the others pass null,
            // and yomi is the only column typed as a plain string rather than a NotNull type;
            // every constant has a case, so the throw only catches a constant added without one.
            switch (this) {
                case id:
                    return new ColumnDef("_id", ColumnType.primaryId, null, false, 8, null);
                case dungeonName:
                    return new ColumnDef("name", ColumnType.stringNotNull, null, false, 8, null);
                case yomi:
                    return new ColumnDef("rb", ColumnType.string, null, false, 8, null);
                case iconDataId:
                    return new ColumnDef("idid", ColumnType.integerNotNull, null, false, 8, null);
                case sortId:
                    return new ColumnDef("sid", ColumnType.integerNotNull, "0", false, 8, null);
                case dungeonType:
                    return new ColumnDef("type", ColumnType.integerNotNull, "0", false, 8, null);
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

        public static final class DungeonColumnCompanion {
            private DungeonColumnCompanion() {
            }

            public final String tableName() {
                return DungeonColumn.tableName();
            }

            /**
             * The DefaultConstructorMarker argument is ignored; the companion field passes null.
             */
            public DungeonColumnCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    public static final class DungeonTableSpec implements Table {
        private DungeonTableSpec() {
        }

        @Override
        public String getTableName() {
            return DungeonColumn.companion.tableName();
        }

        /**
         * The cast means a column from another table fails with ClassCastException.
         */
        @Override
        public String getColumnSql(Column column) {
            return defaultOf((DungeonColumn) column);
        }

        @Override
        public DungeonColumn getPrimaryKeyColumn() {
            // The cast assumes getFirstColumn returns one of this table's constants.
            return (DungeonColumn) Table.TableHelper.getFirstColumn(this);
        }

        /**
         * The Column overloads cast to DungeonColumn and forward to the typed methods, which hand
         * this spec and the column to Table.TableHelper.
         */
        public String aliasOfColumn(Column column) {
            return aliasOf((DungeonColumn) column);
        }

        public String aliasOf(DungeonColumn column) {
            return Table.TableHelper.getColumnAlias(this, column);
        }

        public String nameOfColumn(Column column) {
            return nameOf((DungeonColumn) column);
        }

        public String nameOf(DungeonColumn column) {
            return Table.TableHelper.getColumnName(this, column);
        }

        @Override
        public DungeonColumn[] getColumns() {
            // A fresh array per call, in declaration order.
            return DungeonColumn.values();
        }

        public String defaultOf(DungeonColumn column) {
            return Table.TableHelper.getColumnDefinitionSql(this, column);
        }

        public String joinNames(List list) {
            return Table.TableHelper.buildSelectSql(this, list);
        }

        public DungeonTableSpec(DefaultConstructorMarker marker) {
            this();
        }
    }
}
