/*
 * Enumerates five elements and thirteen other constants for selection lists, each with a fixed
 * integer code, a Japanese display name and an icon. The first five constants map to an Element
 * and count as elements. The rest map to a God value instead, which getIconRes, getTrait and
 * getElementType switch on. The companion looks constants up by code, by name or by display title,
 * lists the elements, and builds a combined label for a chosen list.
 */
package app.skill;

import android.content.Context;
import android.graphics.Bitmap;

import app.common.Element;
import app.common.ExtensionsKt;
import app.monster.God;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.teltatec.damage2.EnumLookup;

import java.util.Collection;
import java.util.List;

import ui.select.SelectItem;

public enum Attribute implements SelectItem {
    fire(0),
    water(1),
    wood(2),
    light(3),
    dark(4),
    god(5),
    dragon(6),
    devil(7),
    machine(8),
    hp(9),
    attack(10),
    cure(11),
    balance(12),
    solvavik(13),
    kyokaGosei(14),
    sinka(15),
    baikyaku(16),
    hogo(17);

    /**
     * Codes run from 0 to 17 in declaration order, and getLevel exposes them.
     */
    private final int code;
    public static final Attribute.Companion companion = new Attribute.Companion(null);

    Attribute(int code) {
        this.code = code;
    }

    /**
     * True only for fire, water, wood, light and dark, the constants that getElementType maps to
     * an Element.
     */
    public final boolean isElement() {
        return this.getElementType() != null;
    }

    @Override
    public int getLevel() {
        return this.code;
    }

    @Override
    public Integer getFallbackIconRes() {
        return SelectItem.SelectItemDefaults.defaultFallbackIconRes(this);
    }

    @Override
    public Integer getIconRes() {
        // Elements take their icon from Element, and every other constant takes it from the same
        // God value that getTrait returns. These two switches must stay in step.
        switch (this) {
            case fire: return Element.火.getIconResId();
            case water: return Element.水.getIconResId();
            case wood: return Element.木.getIconResId();
            case light: return Element.光.getIconResId();
            case dark: return Element.闇.getIconResId();
            case god: return God.神.getIconResId();
            case dragon: return God.ドラゴン.getIconResId();
            case devil: return God.悪魔.getIconResId();
            case machine: return God.マシン.getIconResId();
            case hp: return God.体力.getIconResId();
            case attack: return God.攻撃.getIconResId();
            case cure: return God.回復.getIconResId();
            case balance: return God.バランス.getIconResId();
            case solvavik: return God.覚醒.getIconResId();
            case kyokaGosei: return God.強化合成.getIconResId();
            case sinka: return God.進化.getIconResId();
            case baikyaku: return God.売却.getIconResId();
            case hogo: return God.特別保護.getIconResId();
            default: throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public String getText() {
        // The list text is the same Japanese name that getTitle and getDisplayName return.
        return this.getDisplayName();
    }

    @Override
    public Bitmap getBitmap(Context context) {
        return SelectItem.SelectItemDefaults.defaultBitmap(this, context);
    }

    public static final class Companion implements EnumLookup<Attribute> {
        private Companion() {
        }

        @Override  // com.teltatec.damage2.EnumLookup
        public Attribute findByValue(Integer value) {
            return (Attribute) EnumLookup.DefaultImpls.findByIntValue(this, value);
        }

        // Builds a label such as "火水属性", "神タイプ" or "火属性と神タイプ"
        public final String buildLabel(List list) {
            Intrinsics.checkNotNullParameter(list, "list");
            // An empty list gives an empty label.
            if (list.isEmpty()) {
                return "";
            }
            Iterable attributes = (Iterable) list;
            boolean isCollection = attributes instanceof Collection;
            // The outer loop looks for a non-element and the inner loop looks for an element.
            // Finding both picks the mixed label, finding only a non-element picks the type label,
            // and finding none falls through to the element label at the end.
            if (!isCollection || !((Collection) attributes).isEmpty()) {
                for (Attribute attr : (Iterable<Attribute>) attributes) {
                    if (!attr.isElement()) {
                        if (!isCollection || !((Collection) attributes).isEmpty()) {
                            for (Attribute other : (Iterable<Attribute>) attributes) {
                                if (other.isElement()) {
                                    // Both elements and types are present
                                    StringBuilder sb1 = ExtensionsKt.toStringBuilder("");
                                    // Each part keeps the list's order, and the separator helper
                                    // adds its text only between names. For [fire, god, water],
                                    // the element part holds fire and water followed by 属性. The
                                    // type part holds god followed by タイプ, and と joins the two
                                    // parts.
                                    for (Attribute element : (List<Attribute>) list) {
                                        if (!element.isElement()) {
                                            continue;
                                        }
                                        ExtensionsKt.appendSeparatorIfNotEmpty(sb1);
                                        sb1.append(element.getDisplayName());
                                    }
                                    StringBuilder elementPart = sb1.append("属性");
                                    StringBuilder sb2 = ExtensionsKt.toStringBuilder("");
                                    for (Attribute type : (List<Attribute>) list) {
                                        if (type.isElement()) {
                                            continue;
                                        }
                                        ExtensionsKt.appendSeparatorIfNotEmpty(sb2);
                                        sb2.append(type.getDisplayName());
                                    }
                                    StringBuilder typePart = sb2.append("タイプ");
                                    return elementPart + "と" + typePart;
                                }
                            }
                        }
                        // Only types are present
                        StringBuilder sb1 = ExtensionsKt.toStringBuilder("");
                        // No element was found on this path, so every entry is a non-element and
                        // the whole list is joined.
                        for (Attribute type : (List<Attribute>) list) {
                            ExtensionsKt.appendSeparatorIfNotEmpty(sb1);
                            sb1.append(type.getDisplayName());
                        }
                        String labelName = sb1.append("タイプ").toString();
                        Intrinsics.checkNotNullExpressionValue(labelName, "toString(...)");
                        return labelName;
                    }
                }
            }
            // Only elements are present
            StringBuilder sb1 = ExtensionsKt.toStringBuilder("");
            // Reached only for a list of elements, so every entry is joined before 属性.
            for (Attribute element : (List<Attribute>) list) {
                ExtensionsKt.appendSeparatorIfNotEmpty(sb1);
                sb1.append(element.getDisplayName());
            }
            String labelName = sb1.append("属性").toString();
            Intrinsics.checkNotNullExpressionValue(labelName, "toString(...)");
            return labelName;
        }

        public final List getElements() {
            // Returns the five element constants in declaration order.
            Object[] elements = new Attribute[]{Attribute.fire, Attribute.water, Attribute.wood, Attribute.light, Attribute.dark};
            return CollectionsKt.listOf(elements);
        }

        public final Attribute findByTitle(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            // Scans all constants in declaration order and returns the first whose display name
            // equals the title, or null if none does. All eighteen display names differ, so at
            // most one constant can match.
            Attribute[] attributes = (Attribute[])values();
            int index = 0;

            for(int length = attributes.length; index < length; ++index) {
                Attribute attribute = attributes[index];
                if (Intrinsics.areEqual(attribute.getTitle(), title)) {
                    return attribute;
                }
            }

            return null;
        }

        @Override  // com.teltatec.damage2.EnumLookup
        public Attribute[] getColumnType() {
            // Gives EnumLookup every constant to search.
            return (Attribute[])values();
        }

        public Attribute fromName(String name) {
            // Resolves the constant by its name through EnumLookup's default parser.
            return (Attribute)EnumLookup.DefaultImpls.parseEnum(this, name);
        }

        /**
         * Returns fromName's result typed as Enum.
         */
        public Enum fromNameAsEnum(String name) {
            return this.fromName(name);
        }

        /**
         * The marker argument is ignored; this constructor only forwards to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getTitle() {
        return this.getDisplayName();
    }

    public final God getTrait() {
        // Null for the five elements; every other constant has a trait.
        God result;
        switch (this) {
            case god: result = God.神; break;
            case dragon: result = God.ドラゴン; break;
            case devil: result = God.悪魔; break;
            case machine: result = God.マシン; break;
            case hp: result = God.体力; break;
            case attack: result = God.攻撃; break;
            case cure: result = God.回復; break;
            case balance: result = God.バランス; break;
            case solvavik: result = God.覚醒; break;
            case kyokaGosei: result = God.強化合成; break;
            case sinka: result = God.進化; break;
            case baikyaku: result = God.売却; break;
            case hogo: result = God.特別保護; break;
            default:
                result = null;
                break;
        }

        return result;
    }

    public final Element getElementType() {
        Element result;
        // Null for every non-element, and isElement relies on this.
        switch (this) {
            case fire: result = Element.火; break;
            case water: result = Element.水; break;
            case wood: result = Element.木; break;
            case light: result = Element.光; break;
            case dark: result = Element.闇; break;
            default:
                result = null;
                break;
        }

        return result;
    }

    public final String getDisplayName() {
        String displayName;
        // These names also serve as the titles matched by findByTitle and as the pieces that
        // buildLabel joins.
        switch (this) {
            case fire: displayName = "火"; break;
            case water: displayName = "水"; break;
            case wood: displayName = "木"; break;
            case light: displayName = "光"; break;
            case dark: displayName = "闇"; break;
            case god: displayName = "神"; break;
            case dragon: displayName = "ドラゴン"; break;
            case devil: displayName = "悪魔"; break;
            case machine: displayName = "マシン"; break;
            case hp: displayName = "体力"; break;
            case attack: displayName = "攻撃"; break;
            case cure: displayName = "回復"; break;
            case balance: displayName = "バランス"; break;
            case solvavik: displayName = "覚醒"; break;
            case kyokaGosei: displayName = "強化合成"; break;
            case sinka: displayName = "進化"; break;
            case baikyaku: displayName = "売却"; break;
            case hogo: displayName = "特別保護"; break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return displayName;
    }
}
