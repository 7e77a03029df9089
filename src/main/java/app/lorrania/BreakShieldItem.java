/*
 * Describes a shield-breaking effect from its percentValue option, either as a number of shields
 * broken or as a percentage of damage dealt to the shield.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

import kotlin.text.StringsKt;

public final class BreakShieldItem extends EffectItem {
    public BreakShieldItem(EffectSet createItem) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return this.describeBreakShield();
    }

    /**
     * Starts from シールド alone, which is also the whole text when percentValue is missing or is not
     * an integer.
     */
    public String describeBreakShield() {
        StringBuilder builder = ExtensionsKt.toStringBuilder("シールド");
        String percentText = this.getOption(SkillOption.percentValue);
        if (percentText != null) {
            Integer percent = StringsKt.toIntOrNull(percentText);
            if (percent != null) {
                int percentValue = percent;
                String text;
                // From 100 on, the value counts shields to break in hundreds
                if (percentValue >= 100) {
                    builder.append("を");
                    // Integer division drops the remainder: 150 gives 1個破壊, 300 gives 3個破壊, and
                    // anything from 99900 up gives 全て破壊.
                    int count = percentValue / 100;
                    builder.append(count >= 999 ? "全て" : count + "個");
                    text = "破壊";
                } else {
                    // Values under 100, negatives included, read as damage, so 40 gives
                    // シールドに40%のダメージ.
                    text = "に" + percentValue + "%のダメージ";
                }
                builder.append(text);
            }
        }
        String result = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
