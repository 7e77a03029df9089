/*
 * Enumerates three evolution stages, each with a fixed level number (0, 1, 2) that getLevel
 * exposes and that SettingsStore writes when it saves stage lists. As a SelectItem it supplies
 * icon, bitmap and text for selection lists, using the shared defaults for the fallback icon and
 * the bitmap. The nested lookup resolves constants by value or by name.
 */
package app.evolution.rules;

import android.content.Context;
import android.graphics.Bitmap;

import com.teltatec.damage2.EnumLookup;

import app.common.IdProvider;

import kotlin.NoWhenBranchMatchedException;

import ui.select.SelectItem;

public enum EvolutionStage implements IdProvider, SelectItem {

    first(0),
    middle(1),
    last(2);

    private final int code;

    private EvolutionStage(int code) {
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
        // The throw after the switch is needed because a Java switch statement over an enum is not
        // treated as exhaustive; each current constant returns before reaching it.
        switch (this) {
            case first: return "";
            case middle: return "";
            case last: return "";
        }

        throw new NoWhenBranchMatchedException();
    }

    public static final class EvolutionStageLookup implements EnumLookup {
        private EvolutionStageLookup() {};

        @Override
        public EvolutionStage[] getColumnType() {
            return EvolutionStage.values();
        }

        @Override public EvolutionStage findByValue(Integer iv) {
            return (EvolutionStage) EnumLookup.DefaultImpls.findByValue(this, iv);
        }

        public EvolutionStage fromName(String eName) {
            return (EvolutionStage) EnumLookup.DefaultImpls.fromName(this, eName);
        }

        /**
         * Returns the plain Enum type, so callers such as SettingsStore.load cast the result back
         * themselves.
         */
        public Enum fromNameAsEnum(String eName) {
            return fromName(eName);
        }
    }

    /**
     * Single shared lookup; its constructor is private, so this field is the only way to reach it.
     */
    public static final EvolutionStageLookup lookup = new EvolutionStageLookup();

}
