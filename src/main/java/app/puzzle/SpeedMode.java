/*
 * Defines the conversion speed, normal or fast, as a selectable item with an integer code and a
 * fixed label. The single Lookup instance maps integers or names back to constants through
 * EnumLookup defaults. getLevel returns the code, and getText returns the label from an exhaustive
 * switch.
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
 * 変換速度種別:
 * normal    通常
 * fast      高速
 */
public enum SpeedMode implements SelectItem, ConversionKind {

    normal(0),
    fast(1);

    private static final EnumEntries<SpeedMode> byCode =
            EnumEntriesKt.enumEntries(values());

    public static final Lookup lookup = new Lookup();

    private final int code;

    SpeedMode(int code) {
        this.code = code;
    }

    /**
     * Returns the constructor code: 0 for normal and 1 for fast, which match declaration order.
     */
    @Override public int getLevel() { return code; }
    @Override public Integer getColorRes() { return SelectItem.DefaultImpls.defaultColorRes(this); }
    @Override public String getText() {
        switch (this) {
            case normal:    return "通常";
            case fast:      return "高速";
        }
        // Only reachable if a new constant has no case above, since both current constants return
        // inside the switch.
        throw new NoWhenBranchMatchedException();
    }
    @Override public Integer getIconRes() { return null; }
    @Override public Bitmap getBitmap(Context context) { return SelectItem.DefaultImpls.defaultBitmap(this, context); }

    /**
     * With a private constructor, lookup is the only instance.
     */
    public static final class Lookup implements EnumLookup {

        private Lookup() {}

        @Override
        public SpeedMode[] getColumnType() {
            return values();
        }

        @Override
        public SpeedMode findByValue(Integer value) {
            // Casts the EnumLookup default's integer-match result to SpeedMode.
            return (SpeedMode) EnumLookup.DefaultImpls.findByIntValue(this, value);
        }

        public SpeedMode fromName(String value) {
            return (SpeedMode) EnumLookup.DefaultImpls.parseEnum(this, value);
        }

        /**
         * Returns the same constant as fromName, typed as a raw Enum.
         */
        public Enum enumFromName(String value) {
            return fromName(value);
        }
    }
}
