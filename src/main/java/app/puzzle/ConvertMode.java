/*
 * Defines the five conversion kinds as selectable items. Each constant carries a fixed integer
 * code, which getLevel exposes, and a fixed label, which getText returns. The single Lookup
 * instance lists every constant or resolves one from an integer, both through EnumLookup defaults.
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
 * 変換種別:
 * normal       通常変換
 * refresh      ドロリフ
 * allDropConvert 陣(花火含む)
 * generate     生成
 * shapeConversion 指定形変換
 */
public enum ConvertMode implements SelectItem, ConversionKind {

    normal(0),
    refresh(1),
    allDropConvert(2),
    generate(3),
    shapeConversion(4);

    private static final EnumEntries<ConvertMode> byCode =
            EnumEntriesKt.enumEntries(values());

    public static final Lookup lookup = new Lookup();

    private final int code;

    ConvertMode(int code) {
        this.code = code;
    }

    /**
     * Returns the constructor code rather than ordinal(). The codes here happen to match
     * declaration order, 0 through 4.
     */
    @Override public int getLevel() { return code; }
    @Override public Integer getColorRes() { return SelectItem.DefaultImpls.defaultColorRes(this); }
    @Override public String getText() {
        switch (this) {
            case normal:            return "通常変換";
            case refresh:           return "ドロリフ";
            case allDropConvert:    return "陣(花火含む)";
            case generate:          return "生成";
            case shapeConversion:   return "指定形変換";
        }
        // Reached only if a constant is added without a case above, since every current constant
        // returns inside the switch.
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
        public ConvertMode[] getColumnType() {
            return values();
        }

        @Override
        public ConvertMode findByValue(Integer value) {
            // Casts the shared EnumLookup default's result down to ConvertMode so callers get the
            // concrete type.
            return (ConvertMode) EnumLookup.DefaultImpls.findByIntValue(this, value);
        }
    }
}
