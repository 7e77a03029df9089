/*
 * Defines the ten pallet element kinds and maps each to its display and game data: colour, icons,
 * view id, label, SkillOption, Element and SolvavikInfo boost types. The nested
 * PalletElementLookup converts back from a SkillOption, a label, an int value or a name, and it
 * also supplies the fixed element groups. The five basic elements (fire to dark) have the most
 * mappings. cure shares some of them, while poison, spoison, ojama and bomb get null or shared
 * resources in several getters. getLabel feeds both getText and fromLabel, so a label change
 * affects both display and parsing.
 */
package com.teltatec.damage2.fragment.drop_pallet;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.R;

import app.common.Element;

import app.effect.SkillOption;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.select.SelectItem;

/**
 * Each constant's code equals its position in the declaration (0 to 9) and is returned by
 * getLevel.
 */
public enum PalletElement implements SelectItem {
    fire(0),
    water(1),
    wood(2),
    light(3),
    dark(4),
    cure(5),
    poison(6),
    spoison(7),
    ojama(8),
    bomb(9);

    private static final EnumEntries<PalletElement> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final PalletElementLookup LOOKUP = new PalletElementLookup(null);
    private final int code;

    /**
     * Singleton exposed as LOOKUP that turns SkillOption values, labels, int values and names back
     * into constants.
     */
    public static final class PalletElementLookup implements EnumLookup<PalletElement> {
        private PalletElementLookup() {
        }

        /**
         * This is the inverse of getElementOp for all ten constants; any SkillOption outside those
         * ten returns null.
         */
        public final PalletElement fromElementOp(SkillOption elementOp) {
            switch (elementOp) {
                case Fire:
                    return PalletElement.fire;
                case Water:
                    return PalletElement.water;
                case Wood:
                    return PalletElement.wood;
                case Light:
                    return PalletElement.light;
                case Dark:
                    return PalletElement.dark;
                case Poison:
                    return PalletElement.poison;
                case SuperPoison:
                    return PalletElement.spoison;
                case Cure:
                    return PalletElement.cure;
                case Ojama:
                    return PalletElement.ojama;
                case bomb:
                    return PalletElement.bomb;
                default:
                    return null;
            }
        }

        /**
         * Labels are matched exactly, and the first equal label wins. "回復" finds cure through the
         * loop, and the shorter "回" reaches cure only through the fallback below; any other
         * unmatched string returns null.
         */
        public final PalletElement fromLabel(String label) {
            for (PalletElement palletElement : PalletElement.values()) {
                if (Intrinsics.areEqual(palletElement.getLabel(), label)) {
                    return palletElement;
                }
            }
            if (Intrinsics.areEqual(label, "回")) {
                return PalletElement.cure;
            }
            return null;
        }

        /**
         * Gives the EnumLookup default methods used by findByValue and fromName every constant, in
         * declaration order.
         */
        @Override
        public PalletElement[] getColumnType() {
            return PalletElement.values();
        }

        /**
         * A new mutable list is built on each call, so a caller that changes it does not affect
         * later callers; the set is the same five as isBasic.
         */
        public final List<PalletElement> getCoreElements() {
            return CollectionsKt.mutableListOf(new PalletElement[]{PalletElement.fire, PalletElement.water, PalletElement.wood, PalletElement.light, PalletElement.dark});
        }

        /**
         * Same five as getCoreElements plus cure, which is the set for which isMainElement returns
         * true.
         */
        public final List<PalletElement> getNormalElements() {
            return CollectionsKt.mutableListOf(new PalletElement[]{PalletElement.fire, PalletElement.water, PalletElement.wood, PalletElement.light, PalletElement.dark, PalletElement.cure});
        }

        public PalletElementLookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both this method and fromName delegate to EnumLookup.DefaultImpls, so handling of null
         * or unknown input is decided there.
         */
        @Override
        public PalletElement findByValue(Integer num) {
            return (PalletElement) EnumLookup.DefaultImpls.findByIntValue(this, num);
        }

        public PalletElement fromName(String name) {
            return (PalletElement) EnumLookup.DefaultImpls.parseEnum(this, name);
        }

        public Enum<?> fromNameGeneric(String name) {
            return fromName(name);
        }
    }

    PalletElement(int i) {
        this.code = i;
    }

    /**
     * The four non-core kinds (poison, spoison, ojama, bomb) share the palletOther colour.
     */
    @NonNull
    public final Integer getColorRes() {
        switch (this) {
            case fire:
                return R.color.palletFire;
            case water:
                return R.color.palletWater;
            case wood:
                return R.color.palletWood;
            case light:
                return R.color.palletLight;
            case dark:
                return R.color.palletDark;
            case cure:
                return R.color.palletCure;
            case poison:
            case spoison:
            case ojama:
            case bomb:
                return R.color.palletOther;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only the five basic elements have an Element, so callers must handle null for cure, poison,
     * spoison, ojama and bomb.
     */
    public final Element getElementType() {
        switch (this) {
            case fire:
                return Element.火;
            case water:
                return Element.水;
            case wood:
                return Element.木;
            case light:
                return Element.光;
            case dark:
                return Element.闇;
            default:
                return null;
        }
    }

    /**
     * Defined for every constant; fromElementOp reverses this mapping exactly.
     */
    public final SkillOption getElementOp() {
        switch (this) {
            case fire:
                return SkillOption.Fire;
            case water:
                return SkillOption.Water;
            case wood:
                return SkillOption.Wood;
            case light:
                return SkillOption.Light;
            case dark:
                return SkillOption.Dark;
            case cure:
                return SkillOption.Cure;
            case poison:
                return SkillOption.Poison;
            case spoison:
                return SkillOption.SuperPoison;
            case ojama:
                return SkillOption.Ojama;
            case bomb:
                return SkillOption.bomb;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public Integer getFallbackIconRes() {
        return SelectItem.DefaultImpls.getFallbackIconRes(this);
    }

    /**
     * Basic elements reuse their Element icon; the others use pallet_element_* drawables, the same
     * ones getPanelIconRes returns for them.
     */
    @Override
    public Integer getIconRes() {
        switch (this) {
            case fire:
                return Element.火.getIconResId();
            case water:
                return Element.水.getIconResId();
            case wood:
                return Element.木.getIconResId();
            case light:
                return Element.光.getIconResId();
            case dark:
                return Element.闇.getIconResId();
            case cure:
                return R.drawable.pallet_element_cure;
            case poison:
                return R.drawable.pallet_element_poison;
            case spoison:
                return R.drawable.pallet_element_spoison;
            case ojama:
                return R.drawable.pallet_element_ojama;
            case bomb:
                return R.drawable.pallet_element_bomb;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns a view id rather than a drawable. ojama maps to R.id.jamma, and bomb has no id, so
     * it returns null.
     */
    public final Integer getIconRes2() {
        switch (this) {
            case fire:
                return Integer.valueOf(R.id.fire);
            case water:
                return Integer.valueOf(R.id.water);
            case wood:
                return Integer.valueOf(R.id.wood);
            case light:
                return Integer.valueOf(R.id.light);
            case dark:
                return Integer.valueOf(R.id.dark);
            case cure:
                return Integer.valueOf(R.id.cure);
            case poison:
                return Integer.valueOf(R.id.poison);
            case spoison:
                return Integer.valueOf(R.id.spoison);
            case ojama:
                return Integer.valueOf(R.id.jamma);
            case bomb:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getLevel() {
        return this.code;
    }

    /**
     * getText and PalletElementLookup.fromLabel both depend on these strings, so a change here
     * also changes which labels parse.
     */
    public final String getLabel() {
        switch (this) {
            case fire:
                return "火";
            case water:
                return "水";
            case wood:
                return "木";
            case light:
                return "光";
            case dark:
                return "闇";
            case cure:
                return "回復";
            case poison:
                return "毒";
            case spoison:
                return "猛毒";
            case ojama:
                return "お邪魔";
            case bomb:
                return "爆弾";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Gives boost types for the five basic elements and cure; the other four kinds return null.
     */
    public final SolvavikInfo getBoostType() {
        switch (this) {
            case fire:
                return SolvavikInfo.火強;
            case water:
                return SolvavikInfo.水強;
            case wood:
                return SolvavikInfo.木強;
            case light:
                return SolvavikInfo.光強;
            case dark:
                return SolvavikInfo.闇強;
            case cure:
                return SolvavikInfo.回強;
            default:
                return null;
        }
    }

    /**
     * Gives row boost types for the five basic elements only; cure is excluded here, unlike
     * getBoostType.
     */
    public final SolvavikInfo getRowBoostType() {
        switch (this) {
            case fire:
                return SolvavikInfo.火列;
            case water:
                return SolvavikInfo.水列;
            case wood:
                return SolvavikInfo.木列;
            case light:
                return SolvavikInfo.光列;
            case dark:
                return SolvavikInfo.闇列;
            default:
                return null;
        }
    }

    /**
     * Gives combo boost types for the five basic elements only, with null for the rest.
     */
    public final SolvavikInfo getComboBoostType() {
        switch (this) {
            case fire:
                return SolvavikInfo.火コンボ強化;
            case water:
                return SolvavikInfo.水コンボ強化;
            case wood:
                return SolvavikInfo.木コンボ強化;
            case light:
                return SolvavikInfo.光コンボ強化;
            case dark:
                return SolvavikInfo.闇コンボ強化;
            default:
                return null;
        }
    }

    /**
     * ojama and bomb share pallet_element_bomb_2 here, while the other getters give ojama its own
     * drawable.
     */
    public final int getRowIconRes() {
        switch (this) {
            case fire:
                return R.drawable.pallet_element_fire;
            case water:
                return R.drawable.pallet_element_water;
            case wood:
                return R.drawable.pallet_element_wood;
            case light:
                return R.drawable.pallet_element_light;
            case dark:
                return R.drawable.pallet_element_dark;
            case cure:
                return R.drawable.pallet_element_cure_2;
            case poison:
                return R.drawable.pallet_element_poison_2;
            case spoison:
                return R.drawable.pallet_element_spoison_2;
            case ojama:
            case bomb:
                return R.drawable.pallet_element_bomb_2;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * bomb returns pallet_element_bomb_2 in this getter, in getRowIconRes and in getBackgroundRes.
     */
    public final int getSmallIconRes() {
        switch (this) {
            case fire:
                return R.drawable.pallet_element_fire_2;
            case water:
                return R.drawable.pallet_element_water_2;
            case wood:
                return R.drawable.pallet_element_wood_2;
            case light:
                return R.drawable.pallet_element_light_2;
            case dark:
                return R.drawable.pallet_element_dark_2;
            case cure:
                return R.drawable.pallet_element_cure_3;
            case poison:
                return R.drawable.pallet_element_poison_3;
            case spoison:
                return R.drawable.pallet_element_spoison_3;
            case ojama:
                return R.drawable.pallet_element_ojama_2;
            case bomb:
                return R.drawable.pallet_element_bomb_2;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Basic elements use the element_* drawables; the others match getIconRes.
     */
    public final int getPanelIconRes() {
        switch (this) {
            case fire:
                return R.drawable.element_fire;
            case water:
                return R.drawable.element_water;
            case wood:
                return R.drawable.element_wood;
            case light:
                return R.drawable.element_light;
            case dark:
                return R.drawable.element_dark;
            case cure:
                return R.drawable.pallet_element_cure;
            case poison:
                return R.drawable.pallet_element_poison;
            case spoison:
                return R.drawable.pallet_element_spoison;
            case ojama:
                return R.drawable.pallet_element_ojama;
            case bomb:
                return R.drawable.pallet_element_bomb;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getBackgroundRes() {
        switch (this) {
            case fire:
                return R.drawable.pallet_element_fire_3;
            case water:
                return R.drawable.pallet_element_water_3;
            case wood:
                return R.drawable.pallet_element_wood_3;
            case light:
                return R.drawable.pallet_element_light_3;
            case dark:
                return R.drawable.pallet_element_dark_3;
            case cure:
                return R.drawable.pallet_element_cure_4;
            case poison:
                return R.drawable.pallet_element_poison_4;
            case spoison:
                return R.drawable.pallet_element_spoison_4;
            case ojama:
                return R.drawable.pallet_element_ojama_3;
            case bomb:
                return R.drawable.pallet_element_bomb_2;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * True for the same five constants that getCoreElements lists and that have an Element, a row
     * boost and a combo boost.
     */
    public final boolean isBasic() {
        switch (this) {
            case fire:
            case water:
            case wood:
            case light:
            case dark:
                return true;
            default:
                return false;
        }
    }

    /**
     * bomb is the only constant that returns false; ojama and both poisons count as attackable.
     */
    public final boolean isAttackable() {
        switch (this) {
            case fire:
            case water:
            case wood:
            case light:
            case dark:
            case cure:
            case poison:
            case spoison:
                return true;
            case ojama:
                return true;
            case bomb:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * True for the same six constants that getNormalElements returns and that getBoostType maps.
     */
    public final boolean isMainElement() {
        switch (this) {
            case fire:
            case water:
            case wood:
            case light:
            case dark:
            case cure:
                return true;
            case poison:
            case spoison:
                return false;
            case ojama:
                return false;
            case bomb:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Select lists show the label, for example "火" for fire.
     */
    @Override
    public String getText() {
        return getLabel();
    }

    @Override
    public Bitmap getBitmap(Context context) {
        return SelectItem.DefaultImpls.getBitmap(this, context);
    }
}
