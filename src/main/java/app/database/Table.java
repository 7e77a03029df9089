/*
 * Describes a table by its columns, primary key and name. TableHelper turns that description into
 * SQL text: a create-if-not-exists statement built from one definition per column, a
 * drop-if-exists statement, a select that lists columns or *, and a QueryBuilder set up from the
 * primary-key column. buildCreateTableSql calls back into the table's own getColumnSql, which an
 * implementation can route to getColumnDefinitionSql. DefaultImpls offers the same helpers under
 * more names. Its getPrimaryKeyColumn takes the first column, so column order matters for tables
 * that rely on it.
 */
package app.database;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.common.ExtensionsKt;

public interface Table {
    Column[] getColumns();

    Column getPrimaryKeyColumn();

    String getTableName();

    String getColumnSql(Column column);

    public static abstract class TableHelper {
        public static Column getFirstColumn(Table table) {
            // Throws ArrayIndexOutOfBoundsException for a table whose column array is empty.
            return table.getColumns()[0];
        }

        public static String getColumnName(Table table, Column column) {
            Intrinsics.checkNotNullParameter(column, "column");
            return column.getName();
        }

        public static String getColumnAlias(Table table, Column column) {
            Intrinsics.checkNotNullParameter(column, "column");
            return column.getAlias();
        }

        /**
         * Writes the column name, then a type clause, then an optional default. For example, a
         * unique stringNotNull column with default '' gets " text not null unique default ''"
         * after its name.
         */
        public static String getColumnDefinitionSql(Table table, Column column) {
            String typeSql;
            StringBuilder typeBuilder;
            Intrinsics.checkNotNullParameter(column, "column");
            String uniqueSuffix = "";
            StringBuilder stringBuilder = ExtensionsKt.copyToStringBuilder(uniqueSuffix);
            stringBuilder.append(column.getName());
            // The unique flag is read from the ColumnDef, while the type and default below come
            // from the Column's own getters. These can differ if an implementation does not
            // delegate them to ColumnHelper.
            if (column.getColumnDef().isUnique()) {
                uniqueSuffix = " unique";
            }
            switch (column.getColumnType()) {
                // primaryId gets a fixed SQLite clause and never the unique suffix, since a
                // primary key is already unique.
                case primaryId:
                    typeSql = "integer not null primary key autoincrement";
                    break;
                case stringNotNull:
                    typeBuilder = new StringBuilder();
                    typeBuilder.append("text not null");
                    typeBuilder.append(uniqueSuffix);
                    typeSql = typeBuilder.toString();
                    break;
                case integerNotNull:
                    typeBuilder = new StringBuilder();
                    typeBuilder.append("integer not null");
                    typeBuilder.append(uniqueSuffix);
                    typeSql = typeBuilder.toString();
                    break;
                case doubleNotNull:
                    typeBuilder = new StringBuilder();
                    typeBuilder.append("real not null");
                    typeBuilder.append(uniqueSuffix);
                    typeSql = typeBuilder.toString();
                    break;
                case string:
                    typeBuilder = new StringBuilder();
                    typeBuilder.append("text");
                    typeBuilder.append(uniqueSuffix);
                    typeSql = typeBuilder.toString();
                    break;
                case integer:
                    typeBuilder = new StringBuilder();
                    typeBuilder.append("integer");
                    typeBuilder.append(uniqueSuffix);
                    typeSql = typeBuilder.toString();
                    break;
                case doubleType:
                    typeBuilder = new StringBuilder();
                    typeBuilder.append("real");
                    typeBuilder.append(uniqueSuffix);
                    typeSql = typeBuilder.toString();
                    break;
                // Reached only by a ColumnType constant not listed above.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            stringBuilder.append(" " + typeSql);
            String defaultValue = column.getDefaultValue();
            // A null default adds nothing. A non-null default is inserted as written, so a text
            // default must already carry its SQL quotes.
            if (defaultValue != null) {
                stringBuilder.append(" default " + defaultValue);
            }
            String result = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
            return result;
        }

        public static String buildCreateTableSql(Table table) {
            // For table t with columns a and b, the result is "create table if not exists t("
            // followed by a's SQL, a comma, b's SQL, and ")".
            StringBuilder stringBuilder = new StringBuilder("create table if not exists " + table.getTableName()).append("(");
            StringBuilder stringBuilder2 = new StringBuilder("");
            for (Column column : table.getColumns()) {
                if (stringBuilder2.length() > 0) {
                    stringBuilder2.append(",");
                }
                // Goes through the interface method rather than getColumnDefinitionSql, so a table
                // can supply its own SQL for each column.
                stringBuilder2.append(table.getColumnSql(column));
            }
            stringBuilder = stringBuilder.append(stringBuilder2).append(")");
            String stringBuilder3 = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(stringBuilder3, "toString(...)");
            return stringBuilder3;
        }

        public static String buildDropTableSql(Table table) {
            return "drop table if exists " + table.getTableName();
        }

        public static QueryBuilder createQuery(Table table, QueryBuilder.WriteMode writeMode) {
            Intrinsics.checkNotNullParameter(writeMode, "mode");
            // The primary-key column only supplies the table name; it is not added as a value.
            return new QueryBuilder(table.getPrimaryKeyColumn(), writeMode);
        }

        public static String buildSelectSql(Table table, List<? extends Column> list) {
            StringBuilder stringBuilder = ExtensionsKt.copyToStringBuilder("SELECT ");
            // A null list selects every column with *. An empty list adds no column names.
            if (list != null) {
                StringBuilder stringBuilder2 = ExtensionsKt.copyToStringBuilder("");
                for (Column column : list) {
                    if (stringBuilder2.length() > 0) {
                        stringBuilder2.append(",");
                    }
                    // Uses bare names, not qualified ones, joined by commas, so [a, b] lists a,b
                    // before " FROM " and the table name.
                    stringBuilder2.append(column.getName());
                }
                stringBuilder.append(stringBuilder2);
            } else {
                stringBuilder.append("*");
            }
            StringBuilder append = stringBuilder.append(" FROM " + table.getTableName());
            String stringBuilder3 = append.toString();
            Intrinsics.checkNotNullExpressionValue(stringBuilder3, "toString(...)");
            return stringBuilder3;
        }
    }

    /**
     * TableHelper under the name Kotlin gives an interface's default bodies, with the other names
     * some tables call its helpers by.
     */
    public static abstract class DefaultImpls extends TableHelper {
        /**
         * Makes the first declared column the primary key for tables that delegate here.
         */
        public static Column getPrimaryKeyColumn(Table table) {
            return getFirstColumn(table);
        }

        public static String columnName(Table table, Column column) {
            return getColumnName(table, column);
        }

        /**
         * The qualified name, e.g. "mobap.v", like getColumnAlias.
         */
        public static String getColumnType(Table table, Column column) {
            return getColumnAlias(table, column);
        }

        public static String qualifiedColumnName(Table table, Column column) {
            return getColumnAlias(table, column);
        }

        /**
         * Returns the full column definition clause, the same as getColumnSql, not just a quoted
         * name.
         */
        public static String quotedName(Table table, Column column) {
            return getColumnDefinitionSql(table, column);
        }

        public static String getColumnSql(Table table, Column column) {
            return getColumnDefinitionSql(table, column);
        }

        public static String joinColumns(Table table, List<? extends Column> list) {
            return buildSelectSql(table, list);
        }

        public static String buildSelect(Table table, List<? extends Column> list) {
            return buildSelectSql(table, list);
        }
    }
}
