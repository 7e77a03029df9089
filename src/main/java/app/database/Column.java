/*
 * Describes a table column by alias, name, type, default and owning table, with ColumnDef holding
 * the schema facts. ColumnHelper gives static bodies that implementations can delegate to: six
 * read through to the column's ColumnDef, and three join table and column name with a dot.
 */
package app.database;

public interface Column {
    String getAlias();

    ColumnDef getColumnDef();

    String getDefaultValue();

    String getName();

    ColumnType getColumnType();

    String getTableName();

    public static abstract class ColumnHelper {
        public static String getDefColumnName(Column column) {
            return column.getColumnDef().getColumnName();
        }

        /**
         * Uses the column's own getTableName and getName, so for table "users" and column "id" it
         * gives "users.id". If getName delegates to getName(Column) below, the name part comes
         * from the ColumnDef.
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

        // The same helpers under the names some columns call them by.
        public static String getName(Column column) {
            return getDefColumnName(column);
        }

        public static ColumnType getColumnType(Column column) {
            return getDefColumnType(column);
        }

        public static String getDefaultValue(Column column) {
            return getDefDefaultValue(column);
        }

        public static String getFullName(Column column) {
            return getQualifiedName(column);
        }

        /**
         * Same as getQualifiedName, so a column that delegates here uses "table.column" as its
         * alias.
         */
        public static String getAlias(Column column) {
            return getQualifiedName(column);
        }
    }

    /**
     * ColumnHelper under the name Kotlin gives an interface's default bodies.
     */
    public static abstract class DefaultImpls extends ColumnHelper {
    }
}
