/*
 * Describes an effect that changes the attribute of every enemy. It joins an optional turn prefix
 * with the label of the PalletElement named by the element option, and leaves out any part whose
 * value is missing, so the result can be empty.
 */
package app.lorrania;

import android.content.Context;

import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import app.common.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class AttributeChangeText extends EffectItem {
    public AttributeChangeText(EffectSet createItem) {
        super(createItem);
        Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder drop = ExtensionsKt.toStringBuilder("");
        String sb = getOption(SkillOption.turn);
        if (sb != null) {
            drop.append(sb + "ターンの間、");
        }
        // When the name matches no element, or its label is null, only the turn prefix is kept.
        // For example, turn 2 alone yields 2ターンの間、.
        PalletElement valueOf = (PalletElement) PalletElement.LOOKUP.fromName(getOption(SkillOption.element));
        if (valueOf != null) {
            String label = valueOf.getLabel();
            if (label != null) {
                drop.append("敵全体が" + label + "属性に変化");
            }
        }
        String sb3 = drop.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
        return sb3;
    }
}
