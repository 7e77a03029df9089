/*
 * Names the four kinds of settings row, each tagged with an int used as the RecyclerView view
 * type. FACTORY maps such an int back to a constant through
 * EnumLookup.EnumLookupHelper.findByIntValue, and SettingsAdapter treats a null result as
 * simpleSelect.
 */
package app.settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.teltatec.damage2.EnumLookup;

import app.common.IdProvider;

public enum CellType implements IdProvider {
    /**
     * The tags 0 to 3 equal the ordinals, and SettingsAdapter switches on ordinal(), so reordering
     * these constants changes which cell each one gets.
     */
    simpleSelect(0),
    simpleOnOff(1),
    simpleSlider(2),
    simpleSegment(3);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final CellTypeCompanion FACTORY = new CellTypeCompanion(null);
    private final int value;

    CellType(int value) {
        this.value = value;
    }

    @Override
    public int getLevel() {
        return this.value;
    }

    public static final class CellTypeCompanion implements EnumLookup {
        private CellTypeCompanion() {
        }

        @Override
        public CellType[] getColumnType() {
            return CellType.values();
        }

        @Override
        public CellType findByValue(Integer i) {
            return (CellType) EnumLookup.EnumLookupHelper.findByIntValue(this, i);
        }

        public CellTypeCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }


}
