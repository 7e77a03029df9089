package app.skill.logic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Element implements ElementVisual {
    fire("火"),
    water("水"),
    wood("木"),
    light("光"),
    dark("闇"),
    /**
     * none has no symbol but still has its own icon and background ids.
     */
    none(null);

    private final String symbol;

    Element(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Numbers run 1 to 5 in declaration order; none gives null, so unboxing it to int throws
     * NullPointerException.
     */
    public final Integer getNumber() {
        return switch (this) {
            case fire -> 1;
            case water -> 2;
            case wood -> 3;
            case light -> 4;
            case dark -> 5;
            case none -> null;
            // Reached only if a constant is added without a case here.
            default -> throw new kotlin.NoWhenBranchMatchedException();
        };
    }

    @Override
    public int getBackgroundResId() {
        return switch (this) {
            case none -> 2131231332;
            case fire -> 2131230967;
            case water -> 2131231585;
            case wood -> 2131231600;
            case light -> 2131231257;
            case dark -> 2131230926;
            default -> throw new kotlin.NoWhenBranchMatchedException();
        };
    }

    @Override
    public int getIconResId() {
        return switch (this) {
            case none -> 2131231333;
            case fire -> 2131230968;
            case water -> 2131231586;
            case wood -> 2131231601;
            case light -> 2131231258;
            case dark -> 2131230927;
            default -> throw new kotlin.NoWhenBranchMatchedException();
        };
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final ElementCompanion companion = new ElementCompanion(null);


    public static final class ElementCompanion {
        private ElementCompanion() {
        }

        public ElementCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

}
