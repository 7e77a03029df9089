/*
 * Describes a condition on how many drops remain after the puzzle. The count comes from the first
 * int condition, and 以上 or 以下 is chosen by whether Over has a value; appendAll's text follows.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;

public final class RemainingDropCount extends AbstractDescription {
   public RemainingDropCount(SkillEffect createItem) {
      super(createItem);
   }

   public String describe() {
      StringBuilder it = ExtensionsKt.toStringBuilder("");
      String count = this.getFirstIntCondition();
      // Without a count no text is produced, not even the appendAll part.
      if (count == null) {
         return "";
      } else {
         String word = this.getParams().hasValue(SkillOption.Over) ? "以上" : "以下";
         it.append("パズル後の残りドロップ数が" + count + "個" + word + "で");
         this.appendAll(it);
         String text = it.toString();
         return text;
      }
   }
}
