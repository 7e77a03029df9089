/*
 * Returns the description string supplied at construction and ignores the effect's options; the
 * Context is checked for null but otherwise unused.
 */
package app.lorrania;

import android.content.Context;

import app.skill.EffectSet;

public final class FixedTextDescription extends EffectItem {
    private final String description;

    public FixedTextDescription(EffectSet createItem, String simpleDesc) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(simpleDesc, "simpleDesc");
        this.description = simpleDesc;
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return this.description;
    }
}
