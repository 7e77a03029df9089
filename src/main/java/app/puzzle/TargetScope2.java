/*
 * Defines three target scopes, single, all and parts, as selectable items with integer codes and
 * fixed labels. The single Lookup instance resolves constants by integer or name through
 * EnumLookup defaults. It also supplies a default subset that leaves out partsAll, separate from
 * the full list that getColumnType returns.
 */
package app.puzzle;

import android.content.Context;
import android.graphics.Bitmap;

import com.teltatec.damage2.EnumLookup;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import ui.select.SelectItem;

/**
 * 対象範囲:
 * single, all, partsAll
 */
public enum TargetScope2 implements SelectItem {

    single(0),
    all(1),
    partsAll(2),
    ;

    private static final EnumEntries<TargetScope2> byCode =
            EnumEntriesKt.enumEntries(values());

    public static final Lookup lookup = new Lookup();

    private final int code;

    TargetScope2(int code) {
        this.code = code;
    }

    /**
     * Returns the constructor code: 0, 1 and 2, which match declaration order.
     */
    @Override public int getLevel() { return code; }
    @Override public Integer getColorRes() { return SelectItem.DefaultImpls.defaultColorRes(this); }
    @Override public String getText() {
        switch (this) {
            case single:            return "単体";
            case all:               return "全体";
            case partsAll:          return "部位";
        }
        // Only reachable if a constant is added without a case, because all three current
        // constants return inside the switch.
        throw new NoWhenBranchMatchedException();
    }
    @Override public Integer getIconRes() { return null; }
    @Override public Bitmap getBitmap(Context context) { return SelectItem.DefaultImpls.defaultBitmap(this, context); }

    /**
     * The private constructor makes the static lookup field the only instance.
     */
    public static final class Lookup implements EnumLookup {

        private Lookup() {}

        @Override
        public TargetScope2[] getColumnType() {
            return values();
        }

        @Override
        public TargetScope2 findByValue(Integer value) {
            // Casts the shared default's result to TargetScope2 so callers get the concrete type.
            return (TargetScope2) EnumLookup.DefaultImpls.findByIntValue(this, value);
        }

        /**
         * Returns single and all, in that order, leaving out partsAll, whereas getColumnType
         * returns all three constants.
         */
        public List<TargetScope2> getDefaults() {
            return CollectionsKt.listOf(new TargetScope2[]{single, all});
        }

        public TargetScope2 fromName(String value) {
            // Parses through the EnumLookup default and casts the result to TargetScope2.
            return (TargetScope2) EnumLookup.DefaultImpls.parseEnum(this, value);
        }

        /**
         * Delegates to fromName and exposes the result as a raw Enum for callers that handle
         * several enums.
         */
        public Enum enumFromName(String value) {
            return fromName(value);
        }
    }
}
