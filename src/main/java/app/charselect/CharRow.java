/*
 * Wraps one character record as a list of column values plus a map of extra columns, built either
 * from the current row of a database cursor or as a placeholder row. Values sit in the order given
 * by Column.Companion.sortedByIndex(), and every typed getter reads position column.getIndex(),
 * returning null, 0 or false when the stored value has another type. The charFunction and flowInfo
 * fields start empty and are filled in afterwards by callers such as the loader.
 */
package app.charselect;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.charlist.TransFormCharInfo;

import app.charselect.CharQueryBuilder.Column;

import com.teltatec.damage2.charSelectFunction.SortInfoSaver;

import kotlin.text.StringsKt;

import app.monster.SlotType;

public final class CharRow {
    private SortInfoSaver charFunction;
    private TransFormCharInfo flowInfo;
    public static final Companion Companion = new Companion();
    /**
     * Position i holds the value for the i-th column of sortedByIndex(), so the getters only find
     * the right value when that order matches each column's getIndex().
     */
    private List<Object> dataList;
    /**
     * Stays null on rows made by createDefault, which never sets it.
     */
    private Map extraColumns;

    public static final class Companion {
        private Companion() {
        }

        // Builds the placeholder row that can be listed before the query results.
        public final CharRow createDefault() {
            // Only dataList is filled here; extraColumns, charFunction and flowInfo stay null on
            // the placeholder.
            CharRow row = new CharRow();
            Column[] columns = Column.Companion.sortedByIndex();
            List<Object> defaults = new ArrayList<>(columns.length);
            for (Column column : columns) {
                // Columns other than no, charName, hp, attack and cure keep null, so getString
                // gives null and getInt gives 0 for them.
                Object value = null;
                if (column != null) {
                    switch (column) {
                        case no:
                            // Stored as the String "-1" rather than a number, so
                            // getString(Column.no) returns "-1" for this row.
                            value = "-1";
                            break;
                        case charName:
                            value = "遅延対策";
                            break;
                        case hp:
                        case attack:
                        case cure:
                            // Stored as Integer 0, so getInteger returns 0 rather than null and
                            // isRareLimit-style checks see a real number.
                            value = 0;
                            break;
                        default:
                            break;
                    }
                }
                defaults.add(value);
            }
            row.dataList = defaults;
            return row;
        }
    }

    private CharRow() {
    }

    public CharRow(Cursor c) {
        this();
        Column[] columns = Column.Companion.sortedByIndex();
        // Reads from the row the cursor currently points at, so the caller must already have moved
        // the cursor onto a valid row.
        this.extraColumns = SlotType.companion.readFromCursor(c);
        List<Object> values = new ArrayList<>(columns.length);
        for (Column column : columns) {
            // A null column still adds a null slot, keeping later values at their expected
            // positions.
            values.add(column != null ? column.readValue(c) : null);
        }
        this.dataList = values;
    }

    public final String getString(Column column) {
        Object obj = this.dataList.get(column.getIndex());
        return obj instanceof String ? (String) obj : null;
    }

    public final Integer getInteger(Column column) {
        Object obj = this.dataList.get(column.getIndex());
        return obj instanceof Integer ? (Integer) obj : null;
    }

    /**
     * A missing or non-Integer value and a stored 0 both give 0; use getInteger when the two must
     * be told apart.
     */
    public final int getInt(Column column) {
        Object obj = this.dataList.get(column.getIndex());
        Integer num = null;
        if (obj instanceof Integer) {
            num = (Integer) obj;
        }
        return num != null ? num.intValue() : 0;
    }

    public final boolean getBoolean(Column column) {
        Object obj = this.dataList.get(column.getIndex());
        return obj instanceof Boolean ? ((Boolean) obj).booleanValue() : false;
    }

    // Parses a comma separated list of numbers; any entry that is not a number yields null.
    public final List<Integer> getIntList(Column column) {
        // Returns null when the column holds no String at all.
        String raw = getString(column);
        if (raw == null) {
            return null;
        }
        List<Integer> result = new ArrayList<>();
        // For example "3,5" gives [3, 5], while "3,x" or an empty string gives null, because
        // splitting the empty string yields one empty entry that is not a number.
        for (String str : StringsKt.split(raw, new String[]{","}, false, 0)) {
            Integer intOrNull = StringsKt.toIntOrNull(str);
            if (intOrNull == null) {
                return null;
            }
            result.add(intOrNull);
        }
        return result;
    }

    /**
     * True when isNotParent is 2, or when rare is at least 5, isNotParent is 0 and solvavik1 is
     * non-zero. If any of the three columns is not an Integer, the result is false, even with
     * isNotParent 2.
     */
    public final boolean isRareLimit() {
        Integer integer = getInteger(Column.rare);
        if (integer != null) {
            int rare = integer.intValue();
            integer = getInteger(Column.isNotParent);
            if (integer != null) {
                int isNotParent = integer.intValue();
                integer = getInteger(Column.solvavik1);
                if (integer != null) {
                    int solvavik1 = integer.intValue();
                    // For example rare 6, isNotParent 0, solvavik1 4 gives true; rare 6,
                    // isNotParent 1 gives false; rare 2, isNotParent 2 gives true.
                    return (rare >= 5 && isNotParent == 0 && solvavik1 != 0) || isNotParent == 2;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    public final boolean isSenzaiExpansion() {
        return getBoolean(Column.isSenzaiExpansion);
    }

    public final void clearSynchroSolvavikId() {
        // Replaces the value in place without shrinking the list, so getString and getInteger on
        // this column return null afterwards.
        this.dataList.set(Column.synchroSolvavikId.getIndex(), null);
    }

    public final Map getExtraColumns() {
        return this.extraColumns;
    }

    public final SortInfoSaver getCharFunction() {
        return this.charFunction;
    }

    public final void setCharFunction(SortInfoSaver sortInfoSaver) {
        this.charFunction = sortInfoSaver;
    }

    public final TransFormCharInfo getFlowInfo() {
        return this.flowInfo;
    }

    public final void setFlowInfo(TransFormCharInfo transFormCharInfo) {
        this.flowInfo = transFormCharInfo;
    }
}
