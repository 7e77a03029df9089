package app.database;

public interface Column {
    String getAlias();

    ColumnDef getColumnDef();

    String getDefaultValue();

    String getName();

    ColumnType getColumnType();

    String getTableName();

    public static abstract class ColumnHelper {
        /**
         * Def helpers read the ColumnDef, not the column's own getters.
         */
        public static String getDefColumnName(Column column) {
            return column.getColumnDef().getColumnName();
        }

        /**
         * Joins table and column name, e.g. table "user" and name "id" give "user.id".
         */
        public static String getQualifiedName(Column column) {
            return column.getTableName() + "." + column.getName();
        }

        public static ColumnType getDefColumnType(Column column) {
            return column.getColumnDef().getColumnType();
        }

        public static String getDefDefaultValue(Column column) {
            return column.getColumnDef().getDefaultValue();
        }
    }
}
