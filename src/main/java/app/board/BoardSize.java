/*
 * Lists three board sizes and gives each a view id and a level index. Each size is also a
 * selectable item with a text label and a fixed cell size. Levels follow declaration order, so 6×5
 * is level 0 even though 5×4 is the smaller board. getIconRes returns null, and the fallback icon
 * and bitmap come from SelectItemDefaults. The Companion looks sizes up by view id itself, and by
 * integer value or name through EnumLookupHelper.
 */
package app.board;

import android.content.Context;
import android.graphics.Bitmap;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.R;

import app.common.IdProvider;

import kotlin.NoWhenBranchMatchedException;

import ui.select.SelectItem;
import ui.select.SelectItem.SelectItemDefaults;

public enum BoardSize implements IdProvider, SelectItem {
    banmen6_5(R.id.banmen6_5, 0),
    banmen5_4(R.id.banmen5_4, 1),
    banmen7_6(R.id.banmen7_6, 2);

    /**
     * This is the view id matched by Companion.fromId, not a drawable or string resource.
     */
    private final int resId;
    private final int index;

    BoardSize(int xId, int index) {
        this.resId = xId;
        this.index = index;
    }


    @Override
    public int getLevel() {
        return index;
    }

    /**
     * Cell size grows with the board: 5×4 gives 20, 6×5 gives 30 and 7×6 gives 42. The default
     * branch is unreachable because all three constants have a case.
     */
    public final int getCellSize() {
        switch (this) {
            case banmen5_4:
                return 20;
            case banmen6_5:
                return 30;
            case banmen7_6:
                return 42;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getResId() {
        return resId;
    }

    public static final Companion Companion = new Companion();

    @Override
    public Integer getFallbackIconRes() {
        return SelectItemDefaults.defaultFallbackIconRes(this);
    }

    @Override
    public Integer getIconRes() {
        return null;
    }

    /**
     * The label is built from the board's dimensions, for example banmen7_6 gives "7×6", and is
     * independent of the level index.
     */
    @Override
    public String getText() {
        String banmen;
        switch (this) {
            case banmen5_4:
                banmen = "5×4";
                break;
            case banmen6_5:
                banmen = "6×5";
                break;
            case banmen7_6:
                banmen = "7×6";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return banmen;
    }

    @Override
    public Bitmap getBitmap(Context context) {
        return SelectItemDefaults.defaultBitmap(this,context);
    }

    public static final class Companion implements EnumLookup<BoardSize> {

        private Companion() {}

        @Override
        public BoardSize[] getColumnType() {
            return BoardSize.values();
        }

        @Override
        public BoardSize findByValue(Integer integer) {
            return EnumLookup.EnumLookupHelper.findByIntValue(this, integer);
        }

        @Override
        public BoardSize fromName(String name) {
            return EnumLookup.EnumLookupHelper.parseEnum(this, name);
        }

        /**
         * Scans the three values in declaration order, so fromId(R.id.banmen7_6) returns
         * banmen7_6. An id that matches none of them throws IllegalArgumentException instead of
         * returning null.
         */
        public final BoardSize fromId(int id) {
            for (BoardSize size : BoardSize.values()) {
                if (size.getResId() == id) return size;
            }
            throw new IllegalArgumentException("Enum invalid id: Banmen");
        }
    }
}
