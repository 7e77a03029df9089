/*
 * Defines whether an HP-dependent value uses remaining HP or maximum HP, as a selectable item with
 * an integer code and a fixed label. The single Lookup instance resolves constants from integers
 * or names through EnumLookup defaults. getLevel returns each constant's constructor code.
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
 * HP依存種別:
 * normal
 *     残りHP
 * dependMaxHp
 *     最大HP
 */
public enum HpBasis implements SelectItem, ConversionKind {

    normal(0),
    dependMaxHp(1);

    private static final EnumEntries<HpBasis> byCode =
            EnumEntriesKt.enumEntries(values());

    public static final Lookup lookup = new Lookup();

    private final int code;

    HpBasis(int code) {
        this.code = code;
    }

    /**
     * Returns the constructor code: 0 for normal and 1 for dependMaxHp, which match declaration
     * order.
     */
    @Override public int getLevel() { return code; }
    @Override public Integer getColorRes() { return SelectItem.DefaultImpls.defaultColorRes(this); }
    @Override public String getText() {
        switch (this) {
            case normal:            return "残りHP";
            case dependMaxHp:       return "最大HP";
        }
        // Only reachable if a constant is added without a case, because both current constants
        // return inside the switch.
        throw new NoWhenBranchMatchedException();
    }
    @Override public Integer getIconRes() { return null; }
    @Override public Bitmap getBitmap(Context context) { return SelectItem.DefaultImpls.defaultBitmap(this, context); }

    /**
     * The private constructor means the static lookup field is the only Lookup.
     */
    public static final class Lookup implements EnumLookup {

        private Lookup() {}

        @Override
        public HpBasis[] getColumnType() {
            return values();
        }

        @Override
        public HpBasis findByValue(Integer value) {
            // Casts the EnumLookup default's integer-match result to HpBasis.
            return (HpBasis) EnumLookup.DefaultImpls.findByIntValue(this, value);
        }

        public HpBasis fromName(String value) {
            return (HpBasis) EnumLookup.DefaultImpls.parseEnum(this, value);
        }

        /**
         * Delegates to fromName and exposes the result as a raw Enum for callers that work across
         * enums.
         */
        public Enum enumFromName(String value) {
            return fromName(value);
        }
    }
}
