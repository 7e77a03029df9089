/*
 * Collects column/value pairs for one table and turns them into a single insert, replace or update
 * statement as SQL text. The table name comes from the column given at construction. Each add call
 * appends to two parallel lists, and toSql walks them by index, so the i-th column pairs with the
 * i-th value. Values are stored already written as SQL literals: non-null values for string-typed
 * columns go through ExtensionsKt.quote, null values become the word null, and everything else
 * goes in unchanged. For update, toSql writes no where clause, so the caller appends one when rows
 * must be limited.
 */
package app.database;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.common.ExtensionsKt;

public class QueryBuilder {
    /**
     * Fixed at construction; in toSql it picks the statement's opening words and its layout.
     */
    private final WriteMode mode;
    /**
     * Kept parallel to columns: values.get(i) is the SQL literal for columns.get(i), and the add
     * methods always grow both lists together.
     */
    private List values;
    private List columns;
    private final String tableName;

    public enum WriteMode {
        insert,
        update,
        replace;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }

    public QueryBuilder(Column column, WriteMode writeMode) {
        Intrinsics.checkNotNullParameter(column, "anyColumn");
        Intrinsics.checkNotNullParameter(writeMode, "mode");
        this.mode = writeMode;
        this.values = new ArrayList();
        this.columns = new ArrayList();
        // Only the table name is kept from this column; the column itself is not added. With no
        // add calls, an insert renders as "insert into t() values()".
        this.tableName = column.getTableName();
    }

    public final void addIntValue(Column column, int value) {
        Intrinsics.checkNotNullParameter(column, "column");
        this.columns.add(column);
        // Ints become decimal text with no quoting, whatever the column's type; for example, 42
        // becomes "42".
        this.values.add(String.valueOf(value));
    }

    public final void addValue(Column column, String value) {
        Intrinsics.checkNotNullParameter(column, "column");
        // The column type decides the quoting. For string and stringNotNull, a non-null value is
        // passed through quote. For other types, a non-null value is stored unchanged, so "3.5" on
        // a real column stays 3.5. In every branch, a null value becomes the bare word null.
        switch (column.getColumnType()) {
            case string:
            case stringNotNull:
                if (value != null) {
                    value = ExtensionsKt.quote(value);
                    // Falls back to null if quote itself returns null.
                    if (value == null) {
                        value = "null";
                    }
                    break;
                }
                value = "null";
                break;
            default:
                if (value == null) {
                    value = "null";
                }
                break;
        }
        this.columns.add(column);
        this.values.add(value);
    }

    public final String toSql() {
        StringBuilder stringBuilder;
        // Insert and replace differ only in this prefix and share the column-list/values layout
        // below.
        switch (this.mode) {
            case insert:
                stringBuilder = new StringBuilder("insert into " + getTableName() + "(");
                break;
            case update:
                stringBuilder = new StringBuilder("update " + getTableName() + " set ");
                break;
            case replace:
                stringBuilder = new StringBuilder("replace into " + getTableName() + "(");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        int index = 0;
        String value;
        switch (this.mode) {
            case insert:
            case replace:
                StringBuilder stringBuilder2 = new StringBuilder("");
                StringBuilder stringBuilder3 = new StringBuilder("");
                int size = this.columns.size();
                while (index < size) {
                    // Commas go into both builders at once, decided by whether any name has been
                    // written yet, so names and values stay aligned.
                    if (stringBuilder2.length() > 0) {
                        stringBuilder2.append(",");
                        stringBuilder3.append(",");
                    }
                    Column column = (Column) this.columns.get(index);
                    value = (String) this.values.get(index);
                    stringBuilder2.append(column.getName());
                    stringBuilder3.append(value);
                    index++;
                }
                stringBuilder.append(stringBuilder2);
                stringBuilder.append(") values(");
                stringBuilder.append(stringBuilder3);
                // With columns a and b and values 1 and null on table t, this yields "insert into
                // t(a,b) values(1,null)".
                stringBuilder.append(")");
                break;
            case update:
                StringBuilder stringBuilder4 = new StringBuilder("");
                int size2 = this.columns.size();
                while (index < size2) {
                    if (stringBuilder4.length() > 0) {
                        stringBuilder4.append(",");
                    }
                    Column column2 = (Column) this.columns.get(index);
                    value = (String) this.values.get(index);
                    // Each pair is written as name = value, so the same pairs give "update t set a
                    // = 1,b = null".
                    stringBuilder4.append(column2.getName() + " = " + value);
                    index++;
                }
                stringBuilder.append(stringBuilder4);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String stringBuilder5 = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(stringBuilder5, "toString(...)");
        return stringBuilder5;
    }

    public String getTableName() {
        return this.tableName;
    }
}
