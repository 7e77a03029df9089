/*
 * Describes a change to the drop-moving time. The CountUnit named by the type option chooses
 * between a signed number of seconds and a multiplier. Text is added only when both the unit and
 * the time option are present; otherwise only the optional turn prefix remains.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.puzzle.CountUnit;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class DropTimeText extends EffectItem {
    public DropTimeText(EffectSet createItem) {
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
        Enum unitValue = CountUnit.lookup.fromName(getOption(SkillOption.type));
        String time = getOption(SkillOption.time);
        if (unitValue != null && time != null) {
            CountUnit unit = (CountUnit) unitValue;
            switch (unit) {
                case normal:
                    // In seconds mode the time must parse as an int. A non-integer value appends
                    // nothing here.
                    Integer seconds = StringsKt.toIntOrNull(time);
                    if (seconds != null) {
                        int num = seconds.intValue();
                        boolean normal = true;
                        // The sign picks the verb and the magnitude is printed. "-2" gives
                        // ドロップ操作時間を2秒短縮, "3" gives ドロップ操作時間を3秒延長, and zero counts as 延長.
                        if (num < 0) {
                            normal = false;
                            num = -num;
                        }
                        drop.append("ドロップ操作時間を" + num + "秒");
                        drop.append(normal ? "延長" : "短縮");
                    }
                    break;
                case magnification:
                    // The multiplier is inserted as written, with no parsing, so "1.5" shows as
                    // 1.5倍.
                    drop.append("ドロップ操作時間が" + time + "倍");
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        String sb2 = drop.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
