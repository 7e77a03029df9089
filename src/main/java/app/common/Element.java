/*
 * Defines five elements with fixed numbers 1 to 5 and maps each one to its attribute, its pallet
 * color, a color resource and several drawable sets. The nested Companion turns names, numbers or
 * arbitrary objects back into constants and returns null when nothing matches. Slot icons go
 * through getIconResId with a SlotType, which picks the main, sub or third drawable set; only the
 * sub set depends on the active flag. beats encodes a one-way cycle among the first three
 * constants and a mutual relation between the last two.
 */
package app.common;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.skill.Attribute;
import app.skill.logic.ElementVisual;
import app.monster.SlotType;
import com.teltatec.damage2.R;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Element implements ElementVisual {
    /**
     * Each constant's argument is the number that getValue returns and that fromValue and parse
     * match, so changing one changes how stored numbers map back.
     */
    火(1),
    水(2),
    木(3),
    光(4),
    闇(5);

    private final int value;

    Element(int value) {
        this.value = value;
    }

    @NonNull
    public static final Companion Companion = new Companion(null);

    /**
     * Every constant has a case, so the default throw is reached only by a constant that lacks
     * one; the same holds for each switch below.
     */
    public final Attribute toColor()
    {
        switch (this) {
            case 火:
                return Attribute.fire;
            case 水:
                return Attribute.water;
            case 木:
                return Attribute.wood;
            case 光:
                return Attribute.light;
            case 闇:
                return Attribute.dark;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class Companion {
        /**
         * Compares against the constant names exactly, so any other spelling, or null, gives null.
         */
        public Element fromName(@Nullable final String name) {
            if (name != null) {
                for (Element element : Element.values()) {
                    if (Intrinsics.areEqual(name, element.name())) {
                        return element;
                    }
                }
            }
            return null;
        }

        @Nullable
        public final Element fromValue(int value)
        {
            for (Element element : Element.values()) {
                if(value == element.getValue()){
                    return element;
                }
            }
            return null;
        }


        @Nullable
        public final Element fromNameOrNull(@Nullable final String name){
            // Delegates to fromName, so the result and the null handling are the same.
            return Companion.fromName(name);
        }

        @Nullable
        public final Element parse(@Nullable Object value) {
            if (value != null){
                String valStr = value.toString();
                if (valStr != null) {
                    for (Element element : Element.values()) {
                        // For each constant the name is tested before the number, and the first
                        // constant that matches either way is returned.
                        if (Intrinsics.areEqual(element.getEnumName(), valStr)) {
                            return element;
                        }
                        // 数値文字列でも一致を判定する
                        if(Intrinsics.areEqual(String.valueOf(element.getValue()), valStr)){
                            return element;
                        }
                    }
                }
            }
            return null;
        }
        private Companion() {
        }

        /**
         * Only forwards to the private constructor; the marker argument itself is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    @Override
    @DrawableRes
    public int getIconResId(){
        switch (this) {
            case 火:
                return R.drawable.marker_fire_icon;
            case 水:
                return R.drawable.marker_water_icon;
            case 木:
                return R.drawable.marker_wood_icon;
            case 光:
                return R.drawable.marker_light_icon;
            case 闇:
                return R.drawable.marker_dark_icon;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getColorRes() {
        switch (this) {
            case 火:
                return R.color.fdm_fire;
            case 水:
                return R.color.fdm_water;
            case 木:
                return R.color.fdm_wood;
            case 光:
                return R.color.fdm_light;
            case 闇:
                return R.color.fdm_dark;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NonNull
    public final PalletElement toDropColor()
    {
        switch (this) {
            case 火:
                return PalletElement.fire;
            case 水:
                return PalletElement.water;
            case 木:
                return PalletElement.wood;
            case 光:
                return PalletElement.light;
            case 闇:
                return PalletElement.dark;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getMarkerRes()
    {
        switch (this) {
            case 火:
                return R.drawable.marker_fire;
            case 水:
                return R.drawable.marker_water;
            case 木:
                return R.drawable.marker_wood;
            case 光:
                return R.drawable.marker_light;
            case 闇:
                return R.drawable.marker_dark;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getValue() {
        return this.value;
    }

    @NonNull
    public final String getEnumName()
    {
        return this.name();
    }

    /**
     * True only for the single element each constant is paired with: 火 with 水, 水 with 木, 木 with 火,
     * and 光 and 闇 with each other. So 光.beats(闇) and 闇.beats(光) are both true, but 火.beats(木) is
     * false.
     */
    public final boolean beats(@NonNull final Element e)
    {
        switch (this) {
            case 火:
                return e == Element.水;
            case 水:
                return e == Element.木;
            case 木:
                return e == Element.火;
            case 光:
                return e == Element.闇;
            case 闇:
                return e == Element.光;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NonNull
    public final PalletElement toPalletColor()
    {
        switch (this) {
            case 火:
                return PalletElement.fire;
            case 水:
                return PalletElement.water;
            case 木:
                return PalletElement.wood;
            case 光:
                return PalletElement.light;
            case 闇:
                return PalletElement.dark;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getBadgeRes()
    {
        switch (this) {
            case 火:
                return R.drawable.badge_fire_normal;
            case 水:
                return R.drawable.badge_water_normal;
            case 木:
                return R.drawable.badge_wood_normal;
            case 光:
                return R.drawable.badge_light_normal;
            case 闇:
                return R.drawable.badge_dark_normal;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Selected-state counterpart of getBadgeRes, with the same element order.
     */
    public final int getBadgeSelectedRes()
    {
        switch (this) {
            case 火:
                return R.drawable.badge_fire_selected;
            case 水:
                return R.drawable.badge_water_selected;
            case 木:
                return R.drawable.badge_wood_selected;
            case 光:
                return R.drawable.badge_light_selected;
            case 闇:
                return R.drawable.badge_dark_selected;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    @DrawableRes
    public int getBackgroundResId(){
        // Backgrounds reuse the marker drawable instead of a separate set.
        return getMarkerRes();
    }

    @DrawableRes
    public final int getIconResId(@NonNull final SlotType elementType, boolean active){
        switch (elementType) {
            case main:
                return getMainElementIconRes();
            case sub:
                return getSubElementIconRes(active);
            case third:
                return getThirdElementIconRes();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @DrawableRes
    private int getMainElementIconRes(){
        switch (this) {
            case 火:
                return R.drawable.fire;
            case 水:
                return R.drawable.water;
            case 木:
                return R.drawable.wood;
            case 光:
                return R.drawable.light;
            case 闇:
                return R.drawable.dark;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @DrawableRes
    private int getSubElementIconRes(boolean active){
        switch (this) {
            case 火:
                return active ? R.drawable.vc_info_ed : R.drawable.vc_info;
            case 水:
                return active ? R.drawable.vw_info_ed : R.drawable.vw_info;
            case 木:
                return active ? R.drawable.vwo_info_ed : R.drawable.vwo_info;
            case 光:
                return active ? R.drawable.vl_info_ed : R.drawable.vl_info;
            case 闇:
                return active ? R.drawable.vd_info_ed : R.drawable.vd_info;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @DrawableRes
    private int getThirdElementIconRes(){
        switch (this) {
            case 火:
                return R.drawable.o_fire;
            case 水:
                return R.drawable.o_water;
            case 木:
                return R.drawable.o_wood;
            case 光:
                return R.drawable.o_light;
            case 闇:
                return R.drawable.o_dark;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
