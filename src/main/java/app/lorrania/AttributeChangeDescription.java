/*
 * Builds the Japanese text for an effect that changes the attribute of chosen positions for a
 * number of turns. It reads a turn count, an element label and a comma-separated position list
 * from the effect's options. It turns the position names into Target values and passes them to
 * ItemTextFormatter.describePositions, which words the subject. The turn count and a resolvable
 * element are both required; if either is missing, the result is empty.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.puzzle.Target;
import app.skill.EffectSet;
import app.skill.data.SkillOption;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AttributeChangeDescription extends EffectItem {

    public AttributeChangeDescription(EffectSet createItem) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder builder = ExtensionsKt.toStringBuilder("");
        String option2 = getOption(SkillOption.turn);
        // The element option is resolved by label. An absent or unknown label leaves label null,
        // which suppresses the whole sentence further down.
        PalletElement element = (PalletElement) PalletElement.LOOKUP.fromLabel(getOption(SkillOption.element));
        String label;
        if (element != null) {
            label = element.getLabel();
        } else {
            label = null;
        }
        if (option2 != null && label != null) {
            builder.append(option2 + "ターンの間、");
            String position = getOption(SkillOption.position);
            List splitBy;
            List<Target> targets;
            // Names that match no Target are dropped, so an option of "a,b" where only "a"
            // resolves yields one target. If none resolve, an empty list is passed to the
            // formatter.
            if (position != null && (splitBy = StringsKt.split(position, new String[]{","}, false, 0)) != null) {
                targets = new ArrayList<>();
                for (String name : (Iterable<String>) splitBy) {
                    Target findByName = (Target) Target.companion.fromName(name);
                    if (findByName != null) {
                        targets.add(findByName);
                    }
                }
            } else {
                // without positions the effect applies to the user itself
                targets = CollectionsKt.listOf(Target.own);
            }
            builder.append(ItemTextFormatter.Companion.describePositions(targets));
            builder.append("の属性が" + label + "属性に変化");
        }
        String text = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
