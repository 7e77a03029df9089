/*
 * Defines the two evolution kinds offered as selectable items, each with an integer code that is
 * also its select level. The selector text comes from displayName, and bitmaps and fallback icons
 * come from the SelectItem defaults. The shared Companion lookup resolves a constant from a stored
 * code or from a name.
 */
package app.effect;

import android.content.Context;
import android.graphics.Bitmap;

import com.teltatec.damage2.EnumLookup;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ui.select.SelectItem;

public enum EvolutionType implements SelectItem {

    /**
     * ドット進化
     */
    dot(0),

    /**
     * 転生進化&超転生進化
     */
    recarnationSuperRecarnation(2);

    /**
     * The codes are not consecutive (0 and 2), so the ordinal of recarnationSuperRecarnation (1)
     * differs from its code (2).
     */
    private final int code;

    EvolutionType(int code) {
        this.code = code;
    }

    @Override
    public Integer getIconRes() {
        return null;
    }

    @Override
    public Bitmap getBitmap(Context context) {
        return SelectItem.SelectItemDefaults.defaultBitmap(this, context);
    }

    @Override
    public Integer getFallbackIconRes() {
        return SelectItem.SelectItemDefaults.defaultFallbackIconRes(this);
    }

    /**
     * The select level is the stored code, so dot reports 0 and recarnationSuperRecarnation
     * reports 2.
     */
    @Override
    public int getLevel() {
        return code;
    }

    @Override
    public String getText() {
        return this.displayName();
    }

    public static final EvolutionTypeLookup Companion = new EvolutionTypeLookup();

    public String displayName() {
        switch (this) {
            case dot:
                return "ドット進化";
            case recarnationSuperRecarnation:
                return "転生・超転生";
            // Every constant has its own case, so this branch is reached only if a constant is
            // added without a label.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class EvolutionTypeLookup implements EnumLookup<EvolutionType> {
        private EvolutionTypeLookup() {
        }

        @Override
        public EvolutionType[] getColumnType() {
            return EvolutionType.values();
        }

        @Override
        public EvolutionType findByValue(Integer code) {
            return (EvolutionType) EnumLookup.EnumLookupHelper.findByIntValue(this, code);
        }

        public EvolutionType findByName(String name) {
            return (EvolutionType) EnumLookup.EnumLookupHelper.parseEnum(this, name);
        }

        public /* synthetic */ EvolutionTypeLookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
