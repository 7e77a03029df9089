/*
 * Defines the board shapes used for shape conversions as selectable items with integer codes and
 * fixed labels. Two predicates group the shapes: isSpanning marks row, column, outer rim and board
 * cross, and isLinear narrows that group to row and column. The codes are not contiguous and not
 * in declaration order, so getLevel and ordinal() differ from t onward. The single Lookup instance
 * resolves constants by integer or name through EnumLookup defaults.
 */
package app.puzzle;

import android.content.Context;
import android.graphics.Bitmap;

import com.teltatec.damage2.EnumLookup;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import ui.select.SelectItem;

/**
 * 形変換種別:
 * row
 * column
 * cross
 * l
 * square
 * t
 * outerCircumference
 * corners
 * banmenCross
 * otherShapeFlagForSearch
 */
public enum ShapeKind implements SelectItem {

    row(0),
    column(1),
    cross(2),
    l(3),
    square(4),
    /**
     * t uses code 14 even though it is declared sixth, so its getLevel is 14 while its ordinal()
     * is 5. The constants after it keep codes 5 to 7, so their codes are one below their ordinals.
     */
    t(14),
    outerCircumference(5),
    corners(6),
    banmenCross(7),
    /**
     * Uses code 9999 and is declared last, so values() still lists it at the end.
     */
    otherShapeFlagForSearch(9999),
    ;

    private static final EnumEntries<ShapeKind> byCode =
            EnumEntriesKt.enumEntries(values());

    public static final Lookup lookup = new Lookup();

    private final int code;

    ShapeKind(int code) {
        this.code = code;
    }

    /**
     * Returns the constructor code, not the position. For example, outerCircumference returns 5
     * while its ordinal() is 6.
     */
    @Override public int getLevel() { return code; }
    @Override public Integer getColorRes() { return SelectItem.DefaultImpls.defaultColorRes(this); }
    @Override public String getText() {
        switch (this) {
            case row:                   return "横列変換";
            case column:                return "縦列変換";
            case cross:                 return "十字型";
            case l:                     return "L字型";
            case square:                return "正方形";
            case t:                     return "T字型";
            case outerCircumference:    return "盤面外周";
            case corners:               return "盤面4隅";
            case banmenCross:           return "盤面十字";
            case otherShapeFlagForSearch:return "その他";
        }
        // Only reachable if a constant is added without a case here, because all ten current
        // constants return inside the switch.
        throw new NoWhenBranchMatchedException();
    }
    @Override public Integer getIconRes() { return null; }
    @Override public Bitmap getBitmap(Context context) { return SelectItem.DefaultImpls.defaultBitmap(this, context); }
    /**
     * Returns true for every constant, since no constant overrides it.
     */
    public boolean isEnabled() { return true; }
    /**
     * Any constant not listed in these cases falls through to false, including cross, l, square,
     * t, corners and otherShapeFlagForSearch.
     */
    public boolean isSpanning() {
        switch (this) {
            case row:
            case column:
            case outerCircumference:
            case banmenCross:
                return true;
        }
        return false;
    }
    /**
     * Every shape for which this returns true also returns true from isSpanning, but
     * outerCircumference and banmenCross are spanning without being linear.
     */
    public boolean isLinear() {
        switch (this) {
            case row:
            case column:
                return true;
        }
        return false;
    }

    /**
     * The private constructor leaves the static lookup field as the only instance.
     */
    public static final class Lookup implements EnumLookup {

        private Lookup() {}

        @Override
        public ShapeKind[] getColumnType() {
            return values();
        }

        @Override
        public ShapeKind findByValue(Integer value) {
            return (ShapeKind) EnumLookup.DefaultImpls.findByIntValue(this, value);
        }

        public ShapeKind fromName(String value) {
            // Parses through the EnumLookup default and casts the result to ShapeKind.
            return (ShapeKind) EnumLookup.DefaultImpls.parseEnum(this, value);
        }

        /**
         * Returns fromName's result as a raw Enum for generic callers.
         */
        public Enum enumFromName(String value) {
            return fromName(value);
        }
    }
}
