/*
 * Defines a two-way awakening switch, normal or awakening, as a selectable item with an integer
 * code and a fixed label. Its single Lookup instance maps integers or names back to constants
 * through EnumLookup defaults. getLevel returns the code, and getText returns the label.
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
 * 覚醒判定:
 * normal
 *     通常
 * juwel
 *     覚醒
 */
public enum JewelToggle implements SelectItem, ConversionKind {

    normal(0),
    juwel(1);

    private static final EnumEntries<JewelToggle> byCode =
            EnumEntriesKt.enumEntries(values());

    public static final Lookup lookup = new Lookup();

    private final int code;

    JewelToggle(int code) {
        this.code = code;
    }

    /**
     * Returns the constructor code: 0 for normal and 1 for juwel, which match declaration order.
     */
    @Override public int getLevel() { return code; }
    @Override public Integer getColorRes() { return SelectItem.DefaultImpls.defaultColorRes(this); }
    @Override public String getText() {
        switch (this) {
            case normal:        return "通常";
            case juwel:         return "覚醒";
        }
        // Only reachable if a new constant has no case, because both current constants return
        // inside the switch.
        throw new NoWhenBranchMatchedException();
    }
    @Override public Integer getIconRes() { return null; }
    @Override public Bitmap getBitmap(Context context) { return SelectItem.DefaultImpls.defaultBitmap(this, context); }

    /**
     * The private constructor means lookup is the only instance.
     */
    public static final class Lookup implements EnumLookup {

        private Lookup() {}

        @Override
        public JewelToggle[] getColumnType() {
            return values();
        }

        @Override
        public JewelToggle findByValue(Integer value) {
            // Casts the EnumLookup default's integer-match result to JewelToggle.
            return (JewelToggle) EnumLookup.DefaultImpls.findByIntValue(this, value);
        }

        public JewelToggle fromName(String value) {
            return (JewelToggle) EnumLookup.DefaultImpls.parseEnum(this, value);
        }

        /**
         * Gives fromName's result as a raw Enum for callers that handle several enums generically.
         */
        public Enum enumFromName(String value) {
            return fromName(value);
        }
    }
}
