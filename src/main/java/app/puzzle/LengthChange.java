/*
 * Defines whether a length is extended or shortened, as a selectable item with an integer code and
 * a fixed label. The single Lookup instance lists the constants or resolves one from an integer
 * through EnumLookup defaults. Unlike most sibling enums, its Lookup offers no name-based parsing.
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
 * 変化：
 * increase  延長
 * decrease  短縮
 */
public enum LengthChange implements SelectItem, ConversionKind {

    increase(0),
    decrease(1);

    private static final EnumEntries<LengthChange> byCode =
            EnumEntriesKt.enumEntries(values());

    public static final Lookup lookup = new Lookup();

    private final int code;

    LengthChange(int code) {
        this.code = code;
    }

    /**
     * Returns the constructor code: 0 for increase and 1 for decrease, the same as declaration
     * order.
     */
    @Override public int getLevel() { return code; }
    @Override public Integer getColorRes() { return SelectItem.DefaultImpls.defaultColorRes(this); }
    @Override public String getText() {
        switch (this) {
            case increase:          return "延長";
            case decrease:          return "短縮";
        }
        // Only reachable if a constant is added without a case, since both current constants
        // return inside the switch.
        throw new NoWhenBranchMatchedException();
    }
    @Override public Integer getIconRes() { return null; }
    @Override public Bitmap getBitmap(Context context) { return SelectItem.DefaultImpls.defaultBitmap(this, context); }

    /**
     * Because the constructor is private, the static lookup field is the only instance.
     */
    public static final class Lookup implements EnumLookup {

        private Lookup() {}

        @Override
        public LengthChange[] getColumnType() {
            return values();
        }

        @Override
        public LengthChange findByValue(Integer value) {
            // Casts the shared default's result to LengthChange so callers get the concrete type.
            return (LengthChange) EnumLookup.DefaultImpls.findByIntValue(this, value);
        }
    }
}
