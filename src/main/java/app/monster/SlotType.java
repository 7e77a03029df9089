/*
 * Names the three element slots of a monster, each with a code from 0 to 2 exposed by getLevel,
 * the MonsterTable column that stores its element, and a weight used for ordering. The nested
 * companion builds a map from slot to Element out of a comma-separated string, an Android Cursor
 * or a ColumnCursor. Each builder visits slots in a fixed order, drops any slot whose value
 * Element.Companion.parse rejects, and returns a LinkedHashMap, so iteration follows that order.
 */
package app.monster;

import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.database.Cursor;

import com.teltatec.damage2.EnumLookup;

import app.common.Element;
import app.common.ExtensionsKt;
import app.common.IdProvider;

import app.database.ColumnCursor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum SlotType implements IdProvider {
    main(0),
    sub(1),
    third(2);

    public static final SlotCompanion companion = new SlotCompanion(null);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final int code;

    SlotType(int code) {
        this.code = code;
    }

    /**
     * The third slot's column is thirdElementId and is read as an integer by the companion's
     * readers, while the main and sub columns are read as text.
     */
    public final MonsterTable.MonsterColumn getElementKey() {
        switch (this) {
            case main:
                return MonsterTable.MonsterColumn.mainElement;
            case sub:
                return MonsterTable.MonsterColumn.subElement;
            case third:
                return MonsterTable.MonsterColumn.thirdElementId;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override // app.common.IdProvider
    public int getLevel() {
        return this.code;
    }

    /**
     * The weights are 0, 5 and 3, so sorting by weight puts third before sub: main, third, sub.
     */
    public final int getSlotWeight() {
        switch (this) {
            case main:
                return 0;
            case sub:
                return 5;
            case third:
                return 3;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public static final class SlotCompanion implements EnumLookup {
        @Override // com.teltatec.damage2.EnumLookup
        public SlotType[] getColumnType() {
            return SlotType.values();
        }

        @Override // com.teltatec.damage2.EnumLookup
        public SlotType fromCode(Integer num) {
            return (SlotType) EnumLookup.DefaultImpls.fromCode(this, num);
        }

        private SlotCompanion() {
        }

        /**
         * The position of each comma-separated part is used as a slot code through fromCode, so
         * "x,y" tries code 0 for x and code 1 for y. Parts are not trimmed, a part is skipped when
         * either the slot or the element comes back null, and a null string gives an empty map.
         */
        public final Map parseCsv(String str) {
            List<String> parts;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            if (str != null && (parts = StringsKt.split(str, new String[]{","}, false, 0)) != null) {
                int index = 0;
                for (Object obj : parts) {
                    int nextIndex = index + 1;
                    SlotType slotType = (SlotType) SlotType.companion.fromCode(index);
                    Element fromValue = Element.Companion.parse(obj);
                    if (slotType != null && fromValue != null) {
                        linkedHashMap.put(slotType, fromValue);
                    }
                    index = nextIndex;
                }
            }
            return linkedHashMap;
        }

        /**
         * Returns a new list ordered main, third, sub; no ties can occur because the three weights
         * differ.
         */
        public final List<SlotType> getSortedByWeight() {
            return ArraysKt.sortedWith(values(), new SlotWeightComparator());
        }

        /**
         * The cursor must have each slot's column name. main and sub are fetched as nullable
         * strings and third through getIntOrZero, and both kinds go to Element.Companion.parse as
         * Object, so a slot appears in the map only when parse accepts its value.
         */
        public final Map readFromCursor(Cursor cursor) {
            Object stringOrNull;
            Element fromValue;
            Intrinsics.checkNotNullParameter(cursor, "c");
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (SlotType slotType : values()) {
                String name = slotType.getElementKey().getName();
                switch (slotType) {
                    case main:
                    case sub:
                        stringOrNull = ExtensionsKt.getStringOrNull(cursor, name);
                        break;
                    case third:
                        stringOrNull = ExtensionsKt.getIntOrZero(cursor, name);
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                fromValue = Element.Companion.parse(stringOrNull);
                if (fromValue != null) {
                    linkedHashMap.put(slotType, fromValue);
                }
            }
            return linkedHashMap;
        }

        /**
         * Mirrors readFromCursor over a ColumnCursor, except that third is read with
         * readNullableInt instead of getIntOrZero; keep the two readers in step when a slot or
         * column changes.
         */
        public final Map readValues(ColumnCursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "c");
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (SlotType slotType : values()) {
                MonsterTable.MonsterColumn elementKey = slotType.getElementKey();
                Object value;
                switch (slotType) {
                    case main:
                    case sub:
                        value = cursor.readString(elementKey);
                        break;
                    case third:
                        value = cursor.readNullableInt(elementKey);
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                Element fromValue = Element.Companion.parse(value);
                if (fromValue != null) {
                    linkedHashMap.put(slotType, fromValue);
                }
            }
            return linkedHashMap;
        }

        public SlotCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
