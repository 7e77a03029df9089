/*
 * Builds and runs the SQL that lists characters, and maps each result column to a typed value.
 * queryCharacters walks Column.values() in declaration order and takes each constant's
 * getColumnName to form one SELECT over the monster table, left-joined to the Mobap table.
 * readValue then reads a row of that cursor back by the same names. The caller supplies the WHERE
 * text, its bound arguments and the ORDER BY text. It gets back an open cursor, or null when there
 * is no context or the query throws.
 */
package app.charselect;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.common.ExtensionsKt;
import app.monster.MonsterTable.MonsterColumn;
import app.monster.MonsterTable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.teltatec.damage2.MobDatabaseHelper;

import data.mobap.MobapKey;
import data.mobap.MobapTable;

/**
 * Builds and runs the character list query: every Column from the monster table, plus the synchro
 * solvavik value joined from the Mobap table.
 */
public final class CharQueryBuilder {
    /**
     * Each constant is one column of the character query. Here index equals the declaration
     * ordinal for all 37 entries, from 0 for no up to 36 for synchroSolvavikId.
     */
    public enum Column {
        no(0),
        hp(1),
        attack(2),
        cure(3),
        status2hp(4),
        status2attack(5),
        status2cure(6),
        maxlv2(7),
        limitkakusei(8),
        iconcheck(9),
        charName(10),
        rare(11),
        lscheck(12),
        mainelement(13),
        subelement(14),
        type1(15),
        type2(16),
        type3(17),
        solvavik1(18),
        solvavik2(19),
        solvavik3(20),
        solvavik4(21),
        solvavik5(22),
        solvavik6(23),
        solvavik7(24),
        solvavik8(25),
        solvavik9(26),
        lstext(27),
        maxlv(28),
        isSenzaiExpansion(29),
        tfflow(30),
        status3hp(31),
        status3attack(32),
        status3cure(33),
        isNotParent(34),
        thirdElementId(35),
        synchroSolvavikId(36);

        public static final Companion Companion = new Companion(null);

        /**
         * Set by the constructor. sortedByIndex orders by this value and never by ordinal, so
         * reordering the declarations does not change its result.
         */
        private final int index;

        Column(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return this.index;
        }

        /**
         * Gives the name used both in the SELECT list and for the cursor lookup. Three constants
         * have fixed spellings. thirdElementId takes its name from the monster schema, and
         * synchroSolvavikId takes the Mobap key, which is also the alias queryCharacters gives the
         * joined value. All other constants use their own name, so renaming one of them changes
         * the column it reads.
         */
        public final String getColumnName() {
            switch (this) {
                case no:
                    return "No";

                case charName:
                    return "name";

                case isSenzaiExpansion:
                    return "isr";

                case thirdElementId:
                    return MonsterTable.SCHEMA.getNameOf(MonsterColumn.thirdElementId);

                case synchroSolvavikId:
                    return MobapKey.synchroSolvavikId.getKey();
                default:
                    return this.name();
            }
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * For each slot from 0 to count minus one, it scans all constants and takes the first
             * whose index equals the slot. With the current indices every slot is filled and the
             * order matches values(). A slot that no index matches would stay null.
             */
            public final Column[] sortedByIndex() {
                // ordinalを使わず、indexの小さい順でColumnの配列を返す
                Column[] source = Column.values();
                int length = source.length;
                Column[] tempResult = new Column[length];

                for (int index = 0; index < length; index++) {
                    Column findValue;
                    int range = (source).length;

                    Column column = null;
                    for (int i = 0; i < range; i++) {
                        Column v = source[i];
                        if (v.getIndex() == index) {
                            column = v;
                            break;
                        }
                    }
                    findValue = column;
                    tempResult[index] = findValue;
                }

                return tempResult;
            }

            /**
             * The nine solvavik columns in slot order, solvavik1 first.
             */
            public final Column[] getSolvavikColumns() {
                Column temp = Column.solvavik1;
                Column temp_2 = Column.solvavik2;
                Column temp_3 = Column.solvavik3;
                Column temp_4 = Column.solvavik4;
                Column temp_5 = Column.solvavik5;
                Column temp_6 = Column.solvavik6;
                Column temp_7 = Column.solvavik7;
                Column temp_8 = Column.solvavik8;
                Column temp_9 = Column.solvavik9;

                // A new array is built on each call, so a caller may change it without affecting
                // later calls.
                return new Column[]{temp, temp_2, temp_3, temp_4, temp_5, temp_6, temp_7, temp_8, temp_9};
            }

            /**
             * The static Companion field is created through this constructor with a null marker,
             * which is ignored.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * Reads this column from the cursor's current row by getColumnName, so the cursor must be
         * positioned on a row and contain a column of that name. Columns read with getStringOrNull
         * come back as String. Numeric ones come back as Integer from getIntOrZero.
         * isSenzaiExpansion comes back as Boolean, and synchroSolvavikId as text. Callers cast the
         * Object to the matching type.
         */
        public final Object readValue(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "c");

            switch (this) {
                case no:
                    return ExtensionsKt.getStringOrNull(cursor, this.getColumnName());

                case hp:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this.getColumnName()));

                case attack:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this
                            .getColumnName()));

                case cure:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this.getColumnName()));

                case status2hp:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this
                            .getColumnName()));

                case status2attack:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this
                            .getColumnName()));

                case status2cure:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this
                            .getColumnName()));

                case maxlv2:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this.getColumnName()));

                case limitkakusei:
                    return ExtensionsKt.getStringOrNull(cursor, this.getColumnName());

                case iconcheck:
                    return ExtensionsKt.getStringOrNull(cursor, this.getColumnName());

                case charName:
                    return ExtensionsKt.getStringOrNull(cursor, this.getColumnName());

                case rare:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this.getColumnName()));

                case lscheck:
                    return ExtensionsKt.getStringOrNull(cursor, this.getColumnName());

                case mainelement:
                    return ExtensionsKt.getStringOrNull(cursor, this.getColumnName());

                case subelement:
                    return ExtensionsKt.getStringOrNull(cursor, this.getColumnName());

                case type1:
                    return ExtensionsKt.getStringOrNull(cursor, this.getColumnName());

                case type2:
                    return ExtensionsKt.getStringOrNull(cursor, this.getColumnName());

                case type3:
                    return ExtensionsKt.getStringOrNull(cursor, this.getColumnName());

                case solvavik1:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this.getColumnName()));

                case solvavik2:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this.getColumnName()));

                case solvavik3:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this.getColumnName()));

                case solvavik4:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this.getColumnName()));

                case solvavik5:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this.getColumnName()));

                case solvavik6:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this.getColumnName()));

                case solvavik7:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this.getColumnName()));

                case solvavik8:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this.getColumnName()));

                case solvavik9:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this.getColumnName()));

                case lstext:
                    return ExtensionsKt.getStringOrNull(cursor, this.getColumnName());

                case maxlv:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this.getColumnName()));

                case tfflow:
                    return ExtensionsKt.getStringOrNull(cursor, this.getColumnName());

                case status3hp:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this
                            .getColumnName()));

                case status3attack:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this
                            .getColumnName()));

                case status3cure:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this
                            .getColumnName()));

                case isNotParent:
                    return Integer.valueOf(ExtensionsKt.getIntOrZero(cursor, this.getColumnName()));

                // Example: a stored 2 gives true; 0 or -1 gives false.
                case isSenzaiExpansion:
                    return ExtensionsKt.getIntOrZero(cursor, this.getColumnName()) > 0;

                case thirdElementId:
                    return ExtensionsKt.getIntOrZero(cursor, this.getColumnName());

                case synchroSolvavikId:
                    return ExtensionsKt.getStringOrNull(cursor, this.getColumnName());
            }
            // Reached only if a constant has no case above. Every current constant has one, so a
            // newly added constant needs a case here too.
            throw new NoWhenBranchMatchedException();
        }

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());


    }

    // ----------------------------------------------------------------
    // クエリ本体
    // ----------------------------------------------------------------

    public final Cursor queryCharacters(
            Context context,
            String selection,
            String[] selectionArgs,
            String orderBy
            ) {
        // A null context returns null before any database is opened, so callers must expect null
        // here as well as on query failure.
        if (context == null) {
            return null;
        }

        // The returned cursor reads from this database and must be closed by the caller.
        SQLiteDatabase database = MobDatabaseHelper.getInstance(context).getReadableDatabase();

        String query;

        // characterColumns collects the whole statement. sb3 collects only the select list and is
        // appended once it is complete.
        StringBuilder characterColumns = ExtensionsKt.toStringBuilder("SELECT ");

        StringBuilder sb3 = ExtensionsKt.toStringBuilder("");

        Column[] allColumns = CharQueryBuilder.Column.values();

        // Columns enter the select list in declaration order. The separator call runs before each
        // append, so the first column, added while sb3 is still empty, gets no leading separator.
        for (CharQueryBuilder.Column columns : allColumns) {
            ExtensionsKt.appendSeparatorIfNotEmpty(sb3);
            String value;

            Column obj = columns;

            switch (obj) {
                // no is qualified with the monster alias and renamed to its plain name, because
                // the joined Mobap table also has a no column and a bare no would be ambiguous.
                case no:
                    value = MonsterTable.SCHEMA.getAliasOf(MonsterColumn.no) + " AS " + MonsterTable.SCHEMA.getNameOf(MonsterColumn.no);
                    break;

                case synchroSolvavikId:
                    // synchroSolvavikId is not a monster column. It takes the joined Mobap value
                    // under the name readValue looks up.
                    value = MobapTable.Companion.getColumnType(MobapTable.Column.value) + " AS " + obj.getColumnName();
                    break;
                // All other columns are written unqualified, so each must exist only in the
                // monster table to resolve without ambiguity.
                default:
                    value = obj.getColumnName();
                    break;
            }

            sb3.append(value);
        }

        characterColumns.append(sb3);

        // Shape of the finished statement: SELECT <aliased no> AS <no name>, hp, ..., <Mobap
        // value> AS <synchro key> FROM <monster> LEFT OUTER JOIN <Mobap> ON <aliased no> = <Mobap
        // no> AND <paramId> = <level> WHERE <selection> ORDER BY <orderBy>.
        characterColumns.append(" FROM " + MonsterTable.SCHEMA.getTableName() + " ");
        // The outer join keeps monsters that have no synchro solvavik row, and for them the value
        // is NULL. The paramId test sits in the ON clause, so it limits only the joined rows and
        // never drops a monster.
        characterColumns.append(" LEFT OUTER JOIN " + MobapTable.Companion.getTableName() + " ON " + MonsterTable.SCHEMA.getAliasOf(MonsterColumn.no) + " = " + MobapTable.Companion.getColumnType(MobapTable.Column.no));
        // The synchro key's level is used as the paramId value, so monsters join only Mobap rows
        // of that one parameter.
        characterColumns.append(" AND " + MobapTable.Companion.getColumnType(MobapTable.Column.paramId) + " = " + MobapKey.synchroSolvavikId.getLevel());

        // selection is appended verbatim, and rawQuery binds its ? placeholders from
        // selectionArgs. A null selection returns every monster.
        if (selection != null) {
            characterColumns.append(" WHERE ");
            characterColumns.append(selection);
        }

        // orderBy is appended verbatim too. When it is null, SQLite's row order is unspecified.
        if (orderBy != null) {
            characterColumns.append(" ORDER BY ");
            characterColumns.append(orderBy);
        }

        query = characterColumns.toString();

        // A failing query, for example one with a malformed selection, is printed and turned into
        // null rather than thrown.
        try {
            Cursor cursor = database.rawQuery(query, selectionArgs);
            // If rawQuery ever returned null, this check would throw and the catch below would
            // turn that into null.
            Intrinsics.checkNotNullExpressionValue(cursor, "rawQuery(...)");
            return cursor;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
