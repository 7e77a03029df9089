/*
 * Writes the raw Title followed by で when it exists, then everything appendAll adds; without a
 * title, the result is only the appendAll text.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;

public final class TitleDescription extends AbstractDescription {
   public TitleDescription(SkillEffect createItem) {
      super(createItem);
   }

   public String describe() {
      StringBuilder it = ExtensionsKt.toStringBuilder("");
      String title = this.getParams().getRaw(SkillOption.Title);
      if (title != null) {
         it.append(title + "で");
      }

      this.appendAll(it);
      String text = it.toString();
      return text;
   }
}
