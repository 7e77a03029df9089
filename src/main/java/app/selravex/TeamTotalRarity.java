/*
 * Describes an effect gated on the team's total rarity. It writes the IntCondition text as it
 * stands, with 以上 or 以下, and then the condition and postfix texts.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import kotlin.text.StringsKt;

public final class TeamTotalRarity extends AbstractDescription {
   public TeamTotalRarity(SkillEffect createItem) {
      super(createItem);
   }

   public String describe() {
      StringBuilder it = ExtensionsKt.toStringBuilder("");
      String cond = this.getOption(SkillOption.IntCondition);
      if (cond == null) {
         return "";
      } else {
         String over = this.getOption(SkillOption.Over);
         Integer v = over != null ? StringsKt.toIntOrNull(over) : null;
         // Over counts only as a positive integer; a missing, non-numeric, 0 or negative value
         // selects 以下.
         boolean isOver = (v != null ? v : 0) > 0;
         it.append("チームの総レアリティが" + cond + (isOver ? "以上" : "以下") + "の場合、");
         AbstractDescription.appendCondition$default(this, it, false, 2, null);
         this.appendPostfix(it);
         String text = it.toString();
         return text;
      }
   }
}
