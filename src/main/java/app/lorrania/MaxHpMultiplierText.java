/*
 * Describes a max-HP multiplier effect as an optional turn prefix followed by the hpPower factor.
 * For example, turn 3 and hpPower 1.5 give 3ターンの間、最大HPが1.5倍.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class MaxHpMultiplierText extends EffectItem {
   public MaxHpMultiplierText(EffectSet createItem) {
      super(createItem);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
   }

   @Override
   public String describe(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      StringBuilder builder = ExtensionsKt.toStringBuilder("");
      String turn = this.getOption(SkillOption.turn);
      if (turn != null) {
         builder.append(turn + "ターンの間、");
      }

      String hpPower = this.getOption(SkillOption.hpPower);
      // Without hpPower only the turn prefix remains, and with neither option the result is empty.
      if (hpPower != null) {
         builder.append("最大HPが" + hpPower + "倍");
      }

      String result = builder.toString();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
