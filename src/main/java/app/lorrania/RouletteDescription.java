/*
 * Describes an effect that creates roulette drops for some turns, built from the turn, count,
 * position, target element and speed options; element ids are named through ItemTextFormatter
 * without the "ドロップ" suffix.
 */
package app.lorrania;

import android.content.Context;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import app.skill.data.SkillOption;
import app.puzzle.SpeedMode;
import app.skill.EffectSet;
import app.common.ExtensionsKt;

public final class RouletteDescription extends EffectItem {
    @Override
    public String describe(Context context) {
        StringBuilder sb = ExtensionsKt.toStringBuilder("");
        String turn = this.getOption(SkillOption.turn);
        String countVal = this.getOption(SkillOption.intValue);
        // Both turn and intValue are required; if either is missing nothing is written and the
        // result is an empty string.
        if (turn != null && countVal != null) {
            sb.append(turn + "ターンの間、");
            String position = this.getOption(SkillOption.position);
            sb.append(position != null ? position + "に" : "ランダムで");
            String convertTo = this.getOption(SkillOption.convertToElement);
            if (convertTo != null) {
                String separator = ItemTextFormatter.Companion.describeDropIds(StringsKt.split(convertTo, new String[]{","}, false, 0), false);
                sb.append(separator);
            }

            SpeedMode speedMode = (SpeedMode) SpeedMode.lookup.fromName(this.getOption(SkillOption.type));
            if (speedMode != null) {
                // Only fast adds a word ("高速"); a type that matches no SpeedMode adds nothing, and
                // any other constant throws.
                switch(speedMode) {
                    case normal:
                        break;
                    case fast:
                        sb.append("高速");
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }

            // Example: turn "3", intValue "2", no position, element or type gives
            // "3ターンの間、ランダムでルーレットを2個生成".
            sb.append("ルーレットを" + countVal + "個生成");
        }

        String result = sb.toString();
        return result;
    }

    public RouletteDescription(EffectSet createItem) {
        super(createItem);
    }
}
