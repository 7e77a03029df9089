package app.lorrania;

import android.content.Context;

import app.skill.EffectSet;

/**
 * Holds a fixed text given at construction.
 */
public final class FixedTextDescription extends EffectItem {
    private final String description;

    public FixedTextDescription(EffectSet createItem, String simpleDesc) {
        super(createItem);
        K4.m_2.e(createItem, "createItem");
        K4.m_2.e(simpleDesc, "simpleDesc");
        this.description = simpleDesc;
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        K4.m_2.e(context, "context");
        return this.description;
    }
}
