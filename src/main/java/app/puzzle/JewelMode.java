/*
 * Defines three awakening-related modes, normal, awakening, and element and type count, as
 * selectable items. Each mode has an integer code and a fixed label. A single Lookup instance
 * resolves constants from an integer or a name via EnumLookup defaults. getLevel returns the code,
 * and getText returns the label from an exhaustive switch.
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
 * 覚醒種別:
 * normal       通常
 * juwel        覚醒
 * elementAndType 属性・タイプ数
 */
public enum JewelMode implements SelectItem, ConversionKind {

    normal(0),
    juwel(1),
    elementAndType(2);

    private static final EnumEntries<JewelMode> byCode =
            EnumEntriesKt.enumEntries(values());

    public static final Lookup lookup = new Lookup();

    private final int code;

    JewelMode(int code) {
        this.code = code;
    }

    /**
     * Returns the constructor code: 0, 1 and 2, which here match declaration order.
     */
    @Override public int getLevel() { return code; }
    @Override public Integer getColorRes() { return SelectItem.DefaultImpls.defaultColorRes(this); }
    @Override public String getText() {
        switch (this) {
            case normal:          return "通常";
            case juwel:           return "覚醒";
            case elementAndType:  return "属性・タイプ数";
        }
        // Only reachable if a constant is added without a matching case above, since all three
        // current constants return inside the switch.
        throw new NoWhenBranchMatchedException();
    }
    @Override public Integer getIconRes() { return null; }
    @Override public Bitmap getBitmap(Context context) { return SelectItem.DefaultImpls.defaultBitmap(this, context); }

    /**
     * The constructor is private, so the static lookup field is the only instance.
     */
    public static final class Lookup implements EnumLookup {

        private Lookup() {}

        @Override
        public JewelMode[] getColumnType() {
            return values();
        }

        @Override
        public JewelMode findByValue(Integer value) {
            return (JewelMode) EnumLookup.DefaultImpls.findByIntValue(this, value);
        }

        public JewelMode fromName(String value) {
            // Name parsing goes through the EnumLookup default, and the result is cast to
            // JewelMode.
            return (JewelMode) EnumLookup.DefaultImpls.parseEnum(this, value);
        }

        /**
         * Returns fromName's result widened to the raw Enum type.
         */
        public Enum enumFromName(String value) {
            return fromName(value);
        }
    }
}
