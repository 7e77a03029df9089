/*
 * Describes an effect that turns listed drops into nail drops, or creates nail drops at random
 * when there is no element option. The element list is named through ItemTextFormatter, and the
 * optional intValue adds a count.
 */
package app.lorrania;

import android.content.Context;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import java.util.List;
import kotlin.text.StringsKt;
import app.skill.data.SkillOption;
import app.skill.EffectSet;
import app.common.ExtensionsKt;

public final class DropPalletDescription extends EffectItem {
    @Override
    public String describe(Context context) {
        StringBuilder sb = ExtensionsKt.copyToStringBuilder("");
        String option = this.getOption(SkillOption.element);
        CharSequence result;
        List dropIds;
        String count;
        CharSequence dropsAction;
        if (option != null) {
            dropIds = StringsKt.split(option, new String[]{","}, false, 0);
            // When the id count equals the number of PalletElement constants the list is called
            // "全ドロップ"; otherwise describeDropIds$default with mask 2 names the drops with the
            // "ドロップ" suffix.
            count = dropIds.size() == PalletElement.values().length
                    ? "全ドロップ"
                    : ItemTextFormatter.Formatter.describeDropIds$default(ItemTextFormatter.Companion, dropIds, false, 2, null);
            sb.append(count + "を");
            result = this.getOption(SkillOption.intValue);
            count = result != null ? (String) result + "個" : null;
            if (count != null) {
                sb.append(count);
            }

            count = "釘ドロップにする";
        } else {
            // Example: no element and intValue "5" gives "ランダムで釘ドロップを5個生成".
            sb.append("ランダムで釘ドロップを");
            result = this.getOption(SkillOption.intValue);
            dropsAction = result != null ? (String) result + "個" : null;
            if (dropsAction != null) {
                sb.append(dropsAction);
            }

            count = "生成";
        }

        result = sb.append(count).toString();
        return (String) result;
    }

    public DropPalletDescription(EffectSet createItem) {
        super(createItem);
    }
}
