/*
 * Describes an effect triggered by a five-drop clear pattern: the drop text from
 * buildDropPalletText, then a pattern label chosen by the params' LsType, then whatever appendAll
 * adds.
 */
package app.selravex;

import com.teltatec.damage2.ls.LsType;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;

public final class ClearPatternDescription extends AbstractDescription {
   public ClearPatternDescription(SkillEffect createItem) {
      super(createItem);
   }

   private final String patternLabel() {
      LsType lsType = this.getParams().getType();
      switch(lsType) {
      case SimpleCross:
         return "5個十字消し";
      case SimpleL:
         return "5個L字消し";
      // Any other LsType gives an empty label, so only ので follows the drop text.
      default:
         return "";
      }
   }

   public String describe() {
      StringBuilder it = ExtensionsKt.toStringBuilder("");
      String leaderSkill = LeaderSkillText.companion.buildDropPalletText(this.getParams(), false);
      // Without drop text the pattern part is skipped and only appendAll's text remains.
      if (leaderSkill != null) {
         it.append(leaderSkill);
         it.append("の" + this.patternLabel() + "で");
      }

      this.appendAll(it);
      return it.toString();
   }
}
