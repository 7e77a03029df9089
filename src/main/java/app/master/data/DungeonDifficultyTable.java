/*
 * Maps one database table onto the DungeonDifficultyColumn constants. Each constant gives its
 * short name, SQL type and optional default through getColumnDef, and the shared spec hands the
 * constants to Table.TableHelper to build column definitions, aliases, names and select SQL. The
 * enum and the spec read the same static table name, the spec by way of the enum companion. The
 * spec also parses a "type:text:values" string into a ConditionSpec, falling back to 1.0 for any
 * number it cannot read. Declaration order matters, since getColumns returns the constants in that
 * order.
 */
package app.master.data;

import app.database.Column;
import app.database.ColumnDef;
import app.database.ColumnType;
import app.database.Table;

import app.monster.ConditionSpec;
import app.monster.ConditionType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.util.List;

public abstract class DungeonDifficultyTable {
    /**
     * One shared spec; its marker constructor ignores the argument, so passing null is fine.
     */
    public static final DungeonDifficultyTableSpec spec = new DungeonDifficultyTableSpec(null);

    /**
     * id is declared first; keep it first, since getPrimaryKeyColumn takes whatever
     * Table.TableHelper.getFirstColumn returns for this table.
     */
    public enum DungeonDifficultyColumn implements Column {
        id,
        dungeonId,
        sortId,
        difficultName,
        ptBuff,
        telvedexCheckFlag,
        params;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        public static final DungeonDifficultyColumnCompanion companion = new DungeonDifficultyColumnCompanion(null);
        private static final String tableName;

        static {
            // Returned by getTableName on every constant and, through the companion, by the spec,
            // so changing it renames the table for both.
            tableName = "ddd";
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
            // Type, name, default and alias come from Column.ColumnHelper given this constant;
            // only getColumnDef is written out per column.
            return Column.ColumnHelper.getDefColumnType(this);
        }

        @Override
        public String getName() {
            return Column.ColumnHelper.getDefColumnName(this);
        }

        @Override
        public ColumnDef getColumnDef() {
            // Every constant has a case, so the default throw is reached only by a constant added
            // without one; the first argument is a short name unlike the constant name, so
            // dungeonId becomes "did".
            switch (this) {
                case id:
                    return new ColumnDef("_id", ColumnType.primaryId, null, false, 8, null);
                case dungeonId:
                    return new ColumnDef("did", ColumnType.integerNotNull, null, false, 8, null);
                case sortId:
                    return new ColumnDef("sid", ColumnType.integerNotNull, null, false, 8, null);
                case difficultName:
                    return new ColumnDef("dname", ColumnType.string, null, false, 8, null);
                case ptBuff:
                    return new ColumnDef("pb", ColumnType.string, null, false, 8, null);
                case telvedexCheckFlag:
                    // Only telvedexCheckFlag has a default, "0"; dungeonId and sortId are not null
                    // without one.
                    return new ColumnDef("kcf", ColumnType.integerNotNull, "0", false, 8, null);
                case params:
                    return new ColumnDef("params", ColumnType.string, null, false, 8, null);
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

        public static final class DungeonDifficultyColumnCompanion {
            private DungeonDifficultyColumnCompanion() {
            }

            public final String tableName() {
                return DungeonDifficultyColumn.tableName();
            }

            public DungeonDifficultyColumnCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    public static final class DungeonDifficultyTableSpec implements Table {
        private DungeonDifficultyTableSpec() {
        }

        @Override
        public String getTableName() {
            return DungeonDifficultyColumn.companion.tableName();
        }

        /**
         * Casts and forwards to defaultOf, so a column of another table fails with
         * ClassCastException; the Column overloads below work the same way.
         */
        @Override
        public String getColumnSql(Column column) {
            return defaultOf((DungeonDifficultyColumn) column);
        }

        @Override
        public DungeonDifficultyColumn getPrimaryKeyColumn() {
            return (DungeonDifficultyColumn) Table.TableHelper.getFirstColumn(this);
        }

        // Parses "type:text:v1,v2,v3"; a single value is used for all three numbers, missing ones default to 1.0.
        public final ConditionSpec parseDifficulty(String text) {
            // Null text gives null, not a spec built from defaults.
            if (text == null) {
                return null;
            }
            // Limit 0 puts no cap on the split, and parts after the third are ignored, so
            // "a:b:c:d" loses "d"; Kotlin's split always yields at least one part.
            List parts = StringsKt.split(text, new String[]{":"}, false, 0);
            ConditionType conditionType = (ConditionType) ConditionType.companion.findByName((String) CollectionsKt.getOrNull(parts, 0));

            // An unknown first part ends parsing with null even when the values are well formed.
            if (conditionType == null) {
                return null;
            }
            // The middle part is kept as raw text and is null when the input has no ":".
            String secondPart = (String) CollectionsKt.getOrNull(parts, 1);
            String valueText = (String) CollectionsKt.getOrNull(parts, 2);
            // All three start at 1.0, so "type:note" with no value part yields 1.0 for hp, hpMax
            // and turn1.
            double turn1 = 1.0d;
            double hp = 1.0d;
            double hpMax = 1.0d;
            if (valueText != null) {
                List values = StringsKt.split(valueText, new String[]{","}, false, 0);
                // A single value fills all three: "type:note:2" gives 2.0 each, while an
                // unreadable value such as "x" or an empty value part leaves them at 1.0.
                if (values.size() == 1) {
                    Number number = StringsKt.toDoubleOrNull((String) values.get(0));
                    if (number != null) {
                        turn1 = number.doubleValue();
                    }
                    hpMax = turn1;
                    hp = hpMax;
                } else {
                    // With two or more values the order is hp, hpMax, turn1: "0.5,3,2" gives hp
                    // 0.5, hpMax 3.0 and turn1 2.0; "0.5,x" gives hpMax 1.0 and turn1 1.0, and a
                    // fourth value is ignored.
                    String firstText = (String) CollectionsKt.getOrNull(values, 0);
                    if (firstText == null) {
                        hp = 1.0d;
                    } else {
                        Number firstNumber = StringsKt.toDoubleOrNull(firstText);
                        if (firstNumber != null) {
                            hp = firstNumber.doubleValue();
                        } else {
                            hp = 1.0d;
                        }
                    }
                    String secondText = (String) CollectionsKt.getOrNull(values, 1);
                    if (secondText == null) {
                        hpMax = 1.0d;
                    } else {
                        Number secondNumber = StringsKt.toDoubleOrNull(secondText);
                        if (secondNumber != null) {
                            hpMax = secondNumber.doubleValue();
                        } else {
                            hpMax = 1.0d;
                        }
                    }
                    String thirdText = (String) CollectionsKt.getOrNull(values, 2);
                    if (thirdText != null) {
                        Number thirdNumber = StringsKt.toDoubleOrNull(thirdText);
                        if (thirdNumber != null) {
                            turn1 = thirdNumber.doubleValue();
                        }
                    }
                }
            }
            // Arguments go in the order type, raw middle part, hp, hpMax, turn1.
            return new ConditionSpec(conditionType, secondPart, hp, hpMax, turn1);
        }

        public String aliasOfColumn(Column column) {
            return aliasOf((DungeonDifficultyColumn) column);
        }

        public String aliasOf(DungeonDifficultyColumn column) {
            return Table.TableHelper.getColumnAlias(this, column);
        }

        public String nameOfColumn(Column column) {
            return nameOf((DungeonDifficultyColumn) column);
        }

        public String nameOf(DungeonDifficultyColumn column) {
            return Table.TableHelper.getColumnName(this, column);
        }

        @Override
        public DungeonDifficultyColumn[] getColumns() {
            // values() builds a new array each call, in declaration order, so callers can change
            // it without touching the enum.
            return DungeonDifficultyColumn.values();
        }

        public String defaultOf(DungeonDifficultyColumn column) {
            return Table.TableHelper.getColumnDefinitionSql(this, column);
        }

        public String joinNames(List list) {
            return Table.TableHelper.buildSelectSql(this, list);
        }

        public DungeonDifficultyTableSpec(DefaultConstructorMarker marker) {
            this();
        }
    }
}
