/*
 * Describes the floor table and the packed strings stored in it. FloorColumn constants give each
 * column's short name and type through getColumnDef, and the shared spec passes them to
 * Table.TableHelper for column definitions, aliases and select SQL, reading the table name the
 * enum keeps in a static field. FloorDataKey's companion splits a data string on "][" into a map
 * from key to non-empty part. parseRecord reads a list of longs into a FloorDataRecord whose first
 * two numbers default to 0 and whose third may be null.
 */
package app.master.data;

import app.common.ExtensionsKt;
import app.common.IdProvider;

import app.database.Column;
import app.database.ColumnDef;
import app.database.ColumnType;
import app.database.Table;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.teltatec.damage2.EnumLookup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FloorTable {
    public static final FloorTableSpec spec = new FloorTableSpec(null);

    /**
     * id is declared first; keep it there, as getPrimaryKeyColumn uses whatever getFirstColumn
     * returns and getColumns follows declaration order.
     */
    public enum FloorColumn implements Column {
        id,
        difficultId,
        floor,
        data;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        public static final FloorColumnCompanion companion = new FloorColumnCompanion(null);
        private static final String tableName;

        static {
            // Shared by each constant's getTableName and by the spec via companion.tableName().
            tableName = "ded";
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
            // floor is typed doubleNotNull rather than an integer, data is the only plain string
            // column, and each passes null as the third argument; every constant has a case, so
            // the throw only catches a constant added without one.
            switch (this) {
                case id:
                    return new ColumnDef("_id", ColumnType.primaryId, null, false, 8, null);
                case difficultId:
                    return new ColumnDef("diid", ColumnType.integerNotNull, null, false, 8, null);
                case floor:
                    return new ColumnDef("fl", ColumnType.doubleNotNull, null, false, 8, null);
                case data:
                    return new ColumnDef("sdata", ColumnType.string, null, false, 8, null);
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

        public static final class FloorColumnCompanion {
            private FloorColumnCompanion() {
            }

            public final String tableName() {
                return FloorColumn.tableName();
            }

            public FloorColumnCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    public static final class FloorTableSpec implements Table {
        private FloorTableSpec() {
        }

        @Override
        public String getTableName() {
            return FloorColumn.companion.tableName();
        }

        /**
         * The cast makes a column from another table fail with ClassCastException, as does
         * aliasOfColumn.
         */
        @Override
        public String getColumnSql(Column column) {
            return defaultOf((FloorColumn) column);
        }

        @Override
        public FloorColumn getPrimaryKeyColumn() {
            return (FloorColumn) Table.TableHelper.getFirstColumn(this);
        }

        public String aliasOfColumn(Column column) {
            return aliasOf((FloorColumn) column);
        }

        public String aliasOf(FloorColumn column) {
            return Table.TableHelper.getColumnAlias(this, column);
        }

        public String defaultOf(FloorColumn column) {
            return Table.TableHelper.getColumnDefinitionSql(this, column);
        }

        @Override
        public FloorColumn[] getColumns() {
            // A new array per call, in declaration order.
            return FloorColumn.values();
        }

        public String joinNames(List list) {
            return Table.TableHelper.buildSelectSql(this, list);
        }

        public FloorTableSpec(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The constructor number is what getLevel returns: 0, 1 and 2 in declaration order.
     */
    public enum FloorDataKey implements IdProvider {
        enemyDetailDataId(0),
        floorName(1),
        status(2);

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        public static final FloorDataKeyParser companion = new FloorDataKeyParser(null);
        private static final String keyText;
        private final int index;

        static {
            // The same two-character separator as the enemy data keys; a part containing it would
            // be cut in two.
            keyText = "][";
        }

        FloorDataKey(int index) {
            this.index = index;
        }

        public static final String keyText() {
            return keyText;
        }

        @Override
        public int getLevel() {
            return index;
        }

        public static final class FloorDataKeyParser implements EnumLookup {
            private FloorDataKeyParser() {
            }

            public final String separator() {
                return FloorDataKey.keyText();
            }

            // Splits the text by the separator; the i-th part belongs to the key with value i, empty parts are skipped.
            public final Map parseMap(String dataText) {
                // A null text throws here, before any split.
                Intrinsics.checkNotNullParameter(dataText, "dataText");
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Limit 0 splits on every separator: "7][][2" gives ["7", "", "2"].
                List parts = StringsKt.split(dataText, new String[]{separator()}, false, 0);
                int size = parts.size();
                for (int i = 0; i < size; i++) {
                    // A position without a key from findByValue is skipped, and in the example the
                    // empty part at position 1 is dropped, so that position gets no entry rather
                    // than an empty string.
                    FloorDataKey floorDataKey = (FloorDataKey) findByValue(Integer.valueOf(i));
                    if (floorDataKey != null) {
                        String part = (String) parts.get(i);
                        if (!Intrinsics.areEqual(part, "")) {
                            linkedHashMap.put(floorDataKey, part);
                        }
                    }
                }
                // LinkedHashMap keeps entries in part order.
                return linkedHashMap;
            }

            public final FloorDataRecord parseRecord(String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                // How the text becomes numbers is left to ExtensionsKt.parseLongList; only the
                // first three results are read.
                List longList = ExtensionsKt.parseLongList(text);
                // A missing first or second number becomes 0, so a list holding only 7 gives first
                // 7 and second 0.
                Long firstValue = (Long) CollectionsKt.getOrNull(longList, 0);
                long first = firstValue != null ? firstValue.longValue() : 0L;
                Long secondValue = (Long) CollectionsKt.getOrNull(longList, 1);
                long second = secondValue != null ? secondValue.longValue() : 0L;
                // The third stays boxed: a missing one is null, not 0.
                Long third = (Long) CollectionsKt.getOrNull(longList, 2);
                return new FloorDataRecord(first, second, third);
            }

            @Override
            public FloorDataKey[] getColumnType() {
                // Despite its name this returns the FloorDataKey constants, not a column type.
                return FloorDataKey.values();
            }

            @Override
            public FloorDataKey findByValue(Integer value) {
                // Delegates to EnumLookup.DefaultImpls with this parser; parseMap treats a null
                // result as no key.
                return (FloorDataKey) EnumLookup.DefaultImpls.findByValue(this, value);
            }

            public FloorDataKeyParser(DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * firstValue and secondValue return the two numbers that parseRecord defaults to 0; third
         * is null whenever parseRecord found no third number.
         */
        public static final class FloorDataRecord {
            private final long first;
            private final long second;
            private final Long third;

            public FloorDataRecord(long first, long second, Long third) {
                this.first = first;
                this.second = second;
                this.third = third;
            }

            public final long secondValue() {
                return this.second;
            }

            public final long firstValue() {
                return this.first;
            }
        }
    }
}
