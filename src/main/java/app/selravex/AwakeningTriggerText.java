/*
 * Produces the "on activation of" trigger phrase for an effect. The id-list option is parsed to
 * integers, each id is resolved through the enum lookup, and the quoted display names are joined
 * with no separator. A suffix that depends on how many names resolved comes next, and appendAll
 * finishes the sentence with the shared text.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;
import java.util.ArrayList;
import java.util.List;

public final class AwakeningTriggerText extends AbstractDescription {
    public AwakeningTriggerText(SkillEffect createItem) {
        super(createItem);
    }

    @Override
    public String describe() {
        StringBuilder sb = ExtensionsKt.toStringBuilder("");
        String solvavikIdListText = getOption(SkillOption.solvavikIdListText);
        if (solvavikIdListText != null) {
            List solvavikIdList = ExtensionsKt.parseIntList(solvavikIdListText);
            if (solvavikIdList != null) {
                List<SolvavikInfo> solvavikList = new ArrayList();
                for (Number number : (Iterable<Number>) solvavikIdList) {
                    int id = number.intValue();
                    // An unresolvable id yields null and is skipped, so for example a list with
                    // one valid id and one unknown id counts as a single activation.
                    SolvavikInfo item = (SolvavikInfo) ((EnumLookup) SolvavikInfo.Companion).findByValue(id);
                    if (item != null) {
                        solvavikList.add(item);
                    }
                }
                for (SolvavikInfo solvavik : solvavikList) {
                    sb.append("「" + solvavik.getDisplayName() + "」");
                }
                // Zero resolved entries add no suffix, which leaves only the text from appendAll.
                if (solvavikList.size() == 1) {
                    sb.append("の発動で");
                } else if (solvavikList.size() > 1) {
                    sb.append("の同時発動で");
                }
            }
        }
        // This is reached whether or not any names were written, so a missing id list still
        // returns appendAll's output.
        appendAll(sb);
        String obj = sb.toString();
        return obj;
    }
}
