/*
 * Lists the three ways turns can be counted, each with a level (0 to 2) that SettingsStore saves
 * and a Japanese label for selection lists. normal is the default when a stored value cannot be
 * resolved, and the nested lookup maps values or names back to constants.
 */
package app.evolution.rules;

import android.content.Context;
import android.graphics.Bitmap;

import com.teltatec.damage2.EnumLookup;

import app.common.IdProvider;

import kotlin.NoWhenBranchMatchedException;

import ui.select.SelectItem;

public enum TurnType implements IdProvider, SelectItem  {
    normal(0),
    firstUseTurn(1),
    loopTurn(2);

    private final int code;

    private TurnType(int code) {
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
        // The labels read as the turn count of that stage, the turn count until first use, and the
        // loop turn count.
        switch (this) {
            case normal: return "その段階のターン数";
            case firstUseTurn: return "初回使用までのターン数";
            case loopTurn: return "ループのターン数";
        }

        throw new NoWhenBranchMatchedException();
    }

    public static final class TurnTypeLookup implements EnumLookup {
        private TurnTypeLookup() {};

        @Override
        public TurnType[] getColumnType() {
            return TurnType.values();
        }

        @Override public TurnType findByValue(Integer iv) {
            return (TurnType) EnumLookup.DefaultImpls.findByValue(this, iv);
        }

        public TurnType fromName(String eName) {
            return (TurnType) EnumLookup.DefaultImpls.fromName(this, eName);
        }

        public Enum fromNameAsEnum(String eName) {
            return fromName(eName);
        }
    }

    /**
     * Shared lookup instance; its constructor is private, so this field is the only way to reach
     * it.
     */
    public static final TurnTypeLookup lookup = new TurnTypeLookup();
}
