/*
 * Describes a change to drop move time, choosing 短縮 or 延長 from the sign of Time and printing the
 * number without its minus.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import kotlin.text.StringsKt;

public final class DropTimeChange extends AbstractDescription {
   public DropTimeChange(SkillEffect createItem) {
      super(createItem);
   }

   public String describe() {
      StringBuilder it = ExtensionsKt.toStringBuilder("");
      String param = this.getParams().getRaw(SkillOption.Time);
      if (param == null) {
         return "";
      } else {
         Double v = StringsKt.toDoubleOrNull(param);
         // A value that does not parse counts as 0, so it is described as 延長.
         String type = (v != null ? v : 0.0D) < 0.0D ? "短縮" : "延長";
         // The sign is expressed by the word, so drop the minus
         param = StringsKt.replace(param, "-", "", false);
         it.append("ドロップ操作時間を" + param + "秒" + type);
         String text = it.toString();
         return text;
      }
   }
}
