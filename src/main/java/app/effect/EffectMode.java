/*
 * Three effect categories used as picker items. Each constant's level and sort order are its
 * declaration position, so lists sort as normal, kesikataCombo, addEffect. Its name is the fixed
 * display label from getDescription. The nested Companion hands every constant to EnumLookup,
 * whose shared default performs the integer lookup.
 */
package app.effect;

import app.common.IdProvider;
import app.picker.CategoryItem;
import com.teltatec.damage2.EnumLookup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EffectMode
        implements IdProvider,
        CategoryItem {

    normal,
    kesikataCombo,
    addEffect;

    /**
     * Set from ordinal(), so reordering the constants changes each level and sort order: normal is
     * 0 and addEffect is 2.
     */
    private final int code = ordinal();

    @Override
    public int getLevel() {
        return code;
    }

    @Override
    public String getName() {
        return getDescription();
    }

    @Override
    public int getSortOrder() {
        return getLevel();
    }

    public final String getDescription() {
        switch (this) {
            case normal:
                return "常時・制限・縛り・7×6・落ちコン無し";
            case kesikataCombo:
                return "消し方・コンボ系";
            case addEffect:
                return "追加効果";
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion
            implements EnumLookup<EffectMode> {

        private Companion() {
        }

        @Override
        public EffectMode[] getColumnType() {
            return EffectMode.values();
        }

        public EffectMode find(Integer value) {
            return (EffectMode) EnumLookup.DefaultImpls.find(this, value);
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
