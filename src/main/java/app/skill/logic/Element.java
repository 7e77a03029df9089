/*
 * Lists five element kinds plus none, each with a symbol string, a number from getNumber (1 to 5,
 * with null for none) and two drawables through ElementVisual: a background and an icon from the
 * _2 drawables.
 */
package app.skill.logic;

import com.teltatec.damage2.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Element implements ElementVisual {
    fire("火"),
    water("水"),
    wood("木"),
    light("光"),
    dark("闇"),
    none(null);

    private final String symbol;

    Element(String symbol) {
        this.symbol = symbol;
    }

    /**
     * none yields null, not a number, so unboxing the result for none throws; callers need to
     * check it.
     */
    public final Integer getNumber() {
        return switch (this) {
            case fire -> 1;
            case water -> 2;
            case wood -> 3;
            case light -> 4;
            case dark -> 5;
            case none -> null;
            default -> throw new kotlin.NoWhenBranchMatchedException();
        };
    }

    @Override
    public int getBackgroundResId() {
        return switch (this) {
            case none -> R.drawable.element_none;
            case fire -> R.drawable.element_fire;
            case water -> R.drawable.element_water;
            case wood -> R.drawable.element_wood;
            case light -> R.drawable.element_light;
            case dark -> R.drawable.element_dark;
            default -> throw new kotlin.NoWhenBranchMatchedException();
        };
    }

    @Override
    public int getIconResId() {
        return switch (this) {
            case none -> R.drawable.element_none_2;
            case fire -> R.drawable.element_fire_2;
            case water -> R.drawable.element_water_2;
            case wood -> R.drawable.element_wood_2;
            case light -> R.drawable.element_light_2;
            case dark -> R.drawable.element_dark_2;
            default -> throw new kotlin.NoWhenBranchMatchedException();
        };
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * The companion has only its constructors; the public one taking a DefaultConstructorMarker
     * delegates to the private one.
     */
    public static final ElementCompanion companion = new ElementCompanion(null);


    public static final class ElementCompanion {
        private ElementCompanion() {
        }

        public ElementCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

}
