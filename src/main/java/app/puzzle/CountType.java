/*
 * Defines the two ways of counting, per item or by character count, as selectable items. Each
 * carries an integer code and a fixed label. The single Lookup instance resolves constants by
 * integer or by name, with both paths going through EnumLookup defaults.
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
 * 数え方:
 * allCount   1つにつき
 * charCount  キャラ数
 */
public enum CountType implements SelectItem {

    allCount(0),
    charCount(1),
    ;

    private static final EnumEntries<CountType> byCode =
            EnumEntriesKt.enumEntries(values());

    public static final Lookup lookup = new Lookup();

    private final int code;

    CountType(int code) {
        this.code = code;
    }

    /**
     * Returns the constructor code: 0 for allCount and 1 for charCount, which match declaration
     * order.
     */
    @Override public int getLevel() { return code; }
    @Override public Integer getColorRes() { return SelectItem.DefaultImpls.defaultColorRes(this); }
    @Override public String getText() {
        switch (this) {
            case allCount:            return "1つにつき";
            case charCount:           return "キャラ数";
        }
        // Only reachable if a constant is added without a matching case, because both current
        // constants return inside the switch.
        throw new NoWhenBranchMatchedException();
    }
    @Override public Integer getIconRes() { return null; }
    @Override public Bitmap getBitmap(Context context) { return SelectItem.DefaultImpls.defaultBitmap(this, context); }

    /**
     * The private constructor leaves the static lookup field as the sole instance.
     */
    public static final class Lookup implements EnumLookup {

        private Lookup() {}

        @Override
        public CountType[] getColumnType() {
            return values();
        }

        @Override
        public CountType findByValue(Integer value) {
            return (CountType) EnumLookup.DefaultImpls.findByIntValue(this, value);
        }

        public CountType fromName(String value) {
            // Name parsing is delegated to the EnumLookup default, and its result is cast to
            // CountType.
            return (CountType) EnumLookup.DefaultImpls.parseEnum(this, value);
        }

        /**
         * Gives the same result as fromName, widened to the raw Enum type for callers that do not
         * know the concrete enum.
         */
        public Enum enumFromName(String value) {
            return fromName(value);
        }
    }
}
