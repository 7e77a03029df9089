package app.damage;

import app.common.IdProvider;
import com.teltatec.damage2.EnumLookup;

/**
 * Dungeon category, stored as an int in the dungeon table's type column. DungeonSelectActivity
 * offers one radio button per constant.
 */
public enum DungeonType implements IdProvider {
    normal(0),
    challenge(1),
    radar(2),
    ranking(3),
    special(4);

    public static final Factory factory = new Factory();
    private final int value;

    DungeonType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public int getLevel() {
        return this.value;
    }

    public static final class Factory implements EnumLookup<DungeonType> {
        private Factory() {
        }

        @Override
        public DungeonType[] getColumnType() {
            return DungeonType.values();
        }
    }
}
