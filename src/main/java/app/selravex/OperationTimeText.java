/*
 * Returns a bracketed notice of a fixed operation time in seconds from the raw Time option, or an
 * empty string when the option is absent, without appending any shared condition text.
 */
package app.selravex;

import app.effect.SkillEffect;
import app.effect.SkillOption;

public final class OperationTimeText extends AbstractDescription {
    public OperationTimeText(SkillEffect createItem) {
        super(createItem);
    }

    @Override
    public String describe() {
        String it = getParams().getRaw(SkillOption.Time);
        return it != null ? "【操作時間" + it + "秒固定】" : "";
    }
}
