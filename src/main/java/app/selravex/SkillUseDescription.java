/*
 * Prefixes a fixed skill-use phrase to whatever appendAll writes for the effect's parameters.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;

public final class SkillUseDescription extends AbstractDescription {
   public SkillUseDescription(SkillEffect createItem) {
      super(createItem);
   }

   public String describe() {
      StringBuilder it = ExtensionsKt.toStringBuilder("");
      it.append("スキル使用時、");
      this.appendAll(it);
      String text = it.toString();
      return text;
   }
}
