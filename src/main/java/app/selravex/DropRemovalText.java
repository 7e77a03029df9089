/*
 * Builds the drop-clearing condition from the drop-pallet text supplied by LeaderSkillText and a
 * count taken from the first IntCondition value, then adds appendAll's text. When the pallet text,
 * the list or its first value is null, only appendAll's output is returned.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DropRemovalText extends AbstractDescription {
    public DropRemovalText(SkillEffect createItem) {
        super(createItem);
    }

    @Override
    public String describe() {
        StringBuilder sb = ExtensionsKt.toStringBuilder("");
        String drop = LeaderSkillText.companion.buildDropPalletText(getParams(), false);
        List values = getParams().getIntList(SkillOption.IntCondition);
        Integer num = values != null ? (Integer) CollectionsKt.firstOrNull(values) : null;
        if (drop != null && values != null && num != null) {
            sb.append(drop);
            // The Just option takes precedence and gives "の4個消しで" for a count of 4. Otherwise a
            // lone value of 3 reads as plain clearing, "を消すと". [4] gives "を4個以上つなげて消すと", and [3,
            // 5] gives "を3個以上つなげて消すと".
            String str2 = getParams().hasValue(SkillOption.Just) ? new StringBuilder().append('の').append(num).append("個消しで").toString() : (num.intValue() == 3 && values.size() == 1) ? "を消すと" : new StringBuilder().append('を').append(num).append("個以上つなげて消すと").toString();
            sb.append(str2);
        }
        appendAll(sb);
        String obj = sb.toString();
        return obj;
    }
}
