/*
 * Holds two related mappings. EnemyElementColumn constants describe a table's columns through
 * getColumnDef, and the shared spec passes them to Table.TableHelper for column definitions,
 * aliases and names, reading the table name that the enum stores in a static field. EnemyDataKey
 * pairs each key with a fixed integer, and its companion parser splits a packed text on the "]["
 * separator, storing part i under the key that findByValue returns for i. The order of parts in
 * the text therefore decides which key gets which value.
 */
package app.master.data;

import app.common.IdProvider;

import app.database.Column;
import app.database.ColumnDef;
import app.database.ColumnType;
import app.database.Table;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.teltatec.damage2.EnumLookup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class EnemyElementTable {
    public static final EnemyElementTableSpec spec = new EnemyElementTableSpec(null);

    /**
     * id is declared first; keep it there, as getPrimaryKeyColumn uses whatever getFirstColumn
     * returns and getColumns follows declaration order.
     */
    public enum EnemyElementColumn implements Column {
        id,
        no,
        elementId,
        data;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        public static final EnemyElementColumnCompanion companion = new EnemyElementColumnCompanion(null);
        private static final String tableName;

        static {
            // Shared by each constant's getTableName and by the spec through
            // companion.tableName().
            tableName = "edd";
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
            // no, elementId and data are all stringNotNull and each passes null as the third
            // argument; every constant has a case, so the throw only catches a constant added
            // without one.
            switch (this) {
                case id:
                    return new ColumnDef("_id", ColumnType.primaryId, null, false, 8, null);
                case no:
                    return new ColumnDef("no", ColumnType.stringNotNull, null, false, 8, null);
                case elementId:
                    return new ColumnDef("eid", ColumnType.stringNotNull, null, false, 8, null);
                case data:
                    return new ColumnDef("ddata", ColumnType.stringNotNull, null, false, 8, null);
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

        public static final class EnemyElementColumnCompanion {
            private EnemyElementColumnCompanion() {
            }

            public final String tableName() {
                return EnemyElementColumn.tableName();
            }

            /**
             * The DefaultConstructorMarker argument is ignored; the companion field passes null.
             */
            public EnemyElementColumnCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    public static final class EnemyElementTableSpec implements Table {
        private EnemyElementTableSpec() {
        }

        @Override
        public String getTableName() {
            return EnemyElementColumn.companion.tableName();
        }

        /**
         * The cast makes a column from another table fail with ClassCastException; the Column
         * overloads below cast the same way.
         */
        @Override
        public String getColumnSql(Column column) {
            return defaultOf((EnemyElementColumn) column);
        }

        @Override
        public EnemyElementColumn getPrimaryKeyColumn() {
            return (EnemyElementColumn) Table.TableHelper.getFirstColumn(this);
        }

        public String aliasOfColumn(Column column) {
            return aliasOf((EnemyElementColumn) column);
        }

        public String aliasOf(EnemyElementColumn column) {
            return Table.TableHelper.getColumnAlias(this, column);
        }

        public String nameOfColumn(Column column) {
            return nameOf((EnemyElementColumn) column);
        }

        public String nameOf(EnemyElementColumn column) {
            return Table.TableHelper.getColumnName(this, column);
        }

        @Override
        public EnemyElementColumn[] getColumns() {
            // A new array per call, in declaration order.
            return EnemyElementColumn.values();
        }

        public String defaultOf(EnemyElementColumn column) {
            return Table.TableHelper.getColumnDefinitionSql(this, column);
        }

        public EnemyElementTableSpec(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The constructor number is what getLevel returns: 0 for enemyName, 1 for typeIds.
     */
    public enum EnemyDataKey implements IdProvider {
        enemyName(0),
        typeIds(1);

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        public static final EnemyDataKeyParser companion = new EnemyDataKeyParser(null);
        private static final String keyText;
        private final int index;

        static {
            // A part that itself contains "][" would be cut in two, shifting every later part onto
            // the next position.
            keyText = "][";
        }

        EnemyDataKey(int index) {
            this.index = index;
        }

        public static final String keyText() {
            return keyText;
        }

        @Override
        public int getLevel() {
            return index;
        }

        public static final class EnemyDataKeyParser implements EnumLookup {
            private EnemyDataKeyParser() {
            }

            public final String separator() {
                return EnemyDataKey.keyText();
            }

            // Splits the text by the separator; the i-th part belongs to the key with value i.
            public final Map parseMap(String dataText) {
                // A null text throws here, before any split.
                Intrinsics.checkNotNullParameter(dataText, "dataText");
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Limit 0 splits on every separator: "name][3,4" gives ["name", "3,4"], and text
                // without a separator gives a single part.
                List parts = StringsKt.split(dataText, new String[]{separator()}, false, 0);
                int size = parts.size();
                for (int i = 0; i < size; i++) {
                    // A position with no matching key is skipped, so in "a][b][c" the part "c" is
                    // kept only if some key answers to 2; empty parts are stored as empty strings.
                    EnemyDataKey enemyDataKey = (EnemyDataKey) findByValue(Integer.valueOf(i));
                    if (enemyDataKey != null) {
                        linkedHashMap.put(enemyDataKey, parts.get(i));
                    }
                }
                // LinkedHashMap keeps entries in part order.
                return linkedHashMap;
            }

            @Override
            public EnemyDataKey[] getColumnType() {
                return EnemyDataKey.values();
            }

            @Override
            public EnemyDataKey findByValue(Integer value) {
                // Delegates to EnumLookup.DefaultImpls with this parser and casts the result;
                // parseMap treats a null result as no key.
                return (EnemyDataKey) EnumLookup.DefaultImpls.findByValue(this, value);
            }

            public EnemyDataKeyParser(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
