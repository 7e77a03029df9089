/*
 * Describes an effect gated on the rarity of every team member. The rarity word is built from
 * IntCondition and is followed by the condition and postfix texts.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import kotlin.text.StringsKt;

public final class TeamRarityCondition extends AbstractDescription {
   public TeamRarityCondition(SkillEffect createItem) {
      super(createItem);
   }

   public String describe() {
      String text = "";
      StringBuilder it = ExtensionsKt.toStringBuilder("");
      String cond = this.getOption(SkillOption.IntCondition);
      // A missing or non-numeric IntCondition returns an empty string.
      if (cond != null) {
         Integer value = StringsKt.toIntOrNull(cond);
         if (value != null) {
            int v = value;
            // -1: all different, -2: all the same, positive: a fixed rarity
            if (v > 0) {
               text = String.valueOf(v) + "の";
            } else if (v == -1) {
               text = "違う";
            } else if (v == -2) {
               text = "同じ";
            }

            it.append("チームのレアリティが全員" + text + "場合、");
            AbstractDescription.appendCondition$default(this, it, false, 2, null);
            this.appendPostfix(it);
            text = it.toString();
         }
      }

      return text;
   }
}
