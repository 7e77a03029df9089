/*
 * Defines the unit for count-type values, seconds or a multiplier, as a selectable item with an
 * integer code and a fixed label. The one Lookup instance maps integers or names back to constants
 * through EnumLookup defaults. getLevel returns the constructor code, and getText returns the
 * label.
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
 * カウント系の単位:
 * normal
 *     秒数
 * magnification
 *     倍率
 */
public enum CountUnit implements SelectItem, ConversionKind {

    normal(0),
    magnification(1);

    private static final EnumEntries<CountUnit> byCode =
            EnumEntriesKt.enumEntries(values());

    public static final Lookup lookup = new Lookup();

    private final int code;

    CountUnit(int code) {
        this.code = code;
    }

    /**
     * Returns the constructor code: 0 for normal and 1 for magnification, the same as declaration
     * order.
     */
    @Override public int getLevel() { return code; }
    @Override public Integer getColorRes() { return SelectItem.DefaultImpls.defaultColorRes(this); }
    @Override public String getText() {
        switch (this) {
            case normal:            return "秒数";
            case magnification:     return "倍率";
        }
        // Only reachable if a new constant lacks a case; both existing constants return inside the
        // switch.
        throw new NoWhenBranchMatchedException();
    }
    @Override public Integer getIconRes() { return null; }
    @Override public Bitmap getBitmap(Context context) { return SelectItem.DefaultImpls.defaultBitmap(this, context); }

    /**
     * The constructor is private, so lookup is the only instance of this class.
     */
    public static final class Lookup implements EnumLookup {

        private Lookup() {}

        @Override
        public CountUnit[] getColumnType() {
            return values();
        }

        @Override
        public CountUnit findByValue(Integer value) {
            return (CountUnit) EnumLookup.DefaultImpls.findByIntValue(this, value);
        }

        public CountUnit fromName(String value) {
            // Parses through the EnumLookup default, then casts the result to CountUnit.
            return (CountUnit) EnumLookup.DefaultImpls.parseEnum(this, value);
        }

        /**
         * Returns fromName's result typed as the raw Enum, for generic callers.
         */
        public Enum enumFromName(String value) {
            return fromName(value);
        }
    }
}
