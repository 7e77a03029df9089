/*
 * Lists the two turn strictness options, strict (level 0) and ambiguous (level 1), for selection
 * lists and for storage in SettingsStore, which saves the level and defaults to strict. The nested
 * lookup resolves a constant by value or by name, and fromNameAsEnum returns it as a plain Enum
 * for callers that cast it back.
 */
package app.evolution.rules;

import android.content.Context;
import android.graphics.Bitmap;

import com.teltatec.damage2.EnumLookup;

import app.common.IdProvider;

import kotlin.NoWhenBranchMatchedException;

import ui.select.SelectItem;

public enum TurnStrictness implements IdProvider, SelectItem {
    strict(0),
    ambiguous(1);

    private final int code;

    private TurnStrictness(int code) {
        this.code = code;
    }

    @Override
    public int getLevel() {
        return this.code;
    }

    @Override
    public Integer getFallbackIconRes() {
        return SelectItem.DefaultImpls.getFallbackIconRes(this);
    }

    @Override
    public Integer getIconRes() {
        return null;
    }

    @Override
    public Bitmap getBitmap(Context context) {
        return SelectItem.DefaultImpls.getBitmap(this, context);
    }

    @Override
    public String getText() {
        // The trailing throw is required because a Java switch statement over an enum is not
        // treated as exhaustive; both constants return before reaching it.
        switch (this) {
            case strict: return "";
            case ambiguous: return "";
        }

        throw new NoWhenBranchMatchedException();
    }

    public static final class TurnStrictnessLookup implements EnumLookup {
        private TurnStrictnessLookup() {};

        @Override
        public TurnStrictness[] getColumnType() {
            return TurnStrictness.values();
        }

        @Override public TurnStrictness findByValue(Integer iv) {
            return (TurnStrictness) EnumLookup.DefaultImpls.findByValue(this, iv);
        }

        public TurnStrictness fromName(String eName) {
            return (TurnStrictness) EnumLookup.DefaultImpls.fromName(this, eName);
        }

        public Enum fromNameAsEnum(String eName) {
            return fromName(eName);
        }
    }

    public static final TurnStrictness.TurnStrictnessLookup lookup = new TurnStrictness.TurnStrictnessLookup();

}
