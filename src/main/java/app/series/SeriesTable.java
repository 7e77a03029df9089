/*
 * Describes the series table for the shared database helpers. SeriesColumn lists its five columns
 * with their SQL names and types. SeriesSchema implements Table over those columns, mostly by
 * delegating to Table.DefaultImpls. Query code such as SeriesRepositoryImpl uses the schema
 * singleton to get the table name and plain, qualified or quoted column names.
 */
package app.series;

import app.database.Column;
import app.database.ColumnDef;
import app.database.ColumnType;
import app.database.Table;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SeriesTable {
    /**
     * The single shared schema. Its constructor is private, so this field and the marker
     * constructor are the only ways to get one.
     */
    public static final SeriesSchema schema = new SeriesSchema(null);

    public enum SeriesColumn implements Column {
        id,
        seriesId,
        seriesName,
        seriesYomi,
        iconNo;

        private static final EnumEntries columns = EnumEntriesKt.enumEntries(values());
        public static final Companion Companion = new Companion(null);
        /**
         * One table name shared by every constant, read through Companion and by
         * SeriesSchema.getTableName.
         */
        private static final String tableName;

        static {
            tableName = "mseries";
        }

        public static final String access$getTableName$cp() {
            return tableName;
        }

        @Override
        public String getTableName() {
            return tableName;
        }

        @Override
        public ColumnType getColumnType() {
            return Column.ColumnHelper.getColumnType(this);
        }

        @Override
        public String getName() {
            return Column.ColumnHelper.getName(this);
        }

        @Override
        public ColumnDef getColumnDef() {
            // Gives each constant its SQL column name and column type. Every constant has a case
            // here, so the default branch only throws if a constant is added without one.
            switch (this) {
                case id:
                    return new ColumnDef("_id", ColumnType.primaryId, null, false, 8, null);
                case seriesId:
                    return new ColumnDef("s_id", ColumnType.integerNotNull, null, false, 8, null);
                case seriesName:
                    return new ColumnDef("s_name", ColumnType.stringNotNull, null, false, 8, null);
                case seriesYomi:
                    return new ColumnDef("s_y", ColumnType.stringNotNull, null, false, 8, null);
                case iconNo:
                    return new ColumnDef("ino", ColumnType.stringNotNull, null, false, 8, null);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        @Override
        public String getDefaultValue() {
            return Column.ColumnHelper.getDefaultValue(this);
        }

        @Override
        public String getAlias() {
            // The alias is the full name from Column.ColumnHelper, not the short name returned by
            // getName.
            return Column.ColumnHelper.getFullName(this);
        }

        public static final class Companion {
            private Companion() {
            }

            public final String getTableName() {
                return SeriesColumn.access$getTableName$cp();
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    public static final class SeriesSchema implements Table {
        private SeriesSchema() {
        }

        @Override
        public String getTableName() {
            return SeriesColumn.Companion.getTableName();
        }

        /**
         * This method and the helpers below cast the generic Column to SeriesColumn, so passing a
         * column from another table throws ClassCastException.
         */
        @Override
        public String getColumnSql(Column column) {
            return quotedNameOf((SeriesColumn) column);
        }

        @Override
        public SeriesColumn getPrimaryKeyColumn() {
            // Which column is the key is decided by Table's default implementation, and the result
            // is then cast to SeriesColumn.
            return (SeriesColumn) Table.DefaultImpls.getPrimaryKeyColumn(this);
        }

        public String columnName(Column column) {
            return columnNameOf((SeriesColumn) column);
        }

        public String columnNameOf(SeriesColumn column) {
            return Table.DefaultImpls.columnName(this, column);
        }

        public String qualifiedColumnName(Column column) {
            return qualifiedColumnNameOf((SeriesColumn) column);
        }

        public String qualifiedColumnNameOf(SeriesColumn column) {
            return Table.DefaultImpls.qualifiedColumnName(this, column);
        }

        @Override
        public SeriesColumn[] getColumns() {
            // Returns all five constants in declaration order: id, seriesId, seriesName,
            // seriesYomi, iconNo.
            return SeriesColumn.values();
        }

        public String quotedNameOf(SeriesColumn column) {
            return Table.DefaultImpls.quotedName(this, column);
        }

        /**
         * findSeriesName builds its statement from this method, passing only the name column.
         */
        public String joinColumns(List columns) {
            return Table.DefaultImpls.joinColumns(this, columns);
        }

        public SeriesSchema(DefaultConstructorMarker marker) {
            this();
        }
    }
}
