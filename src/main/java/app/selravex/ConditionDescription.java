/*
 * Builds a description from the condition text followed by the postfix text, both appended by the
 * base class to one builder.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;

public final class ConditionDescription extends AbstractDescription {
   public ConditionDescription(SkillEffect createItem) {
      super(createItem);
   }

   public String describe() {
      StringBuilder it = ExtensionsKt.toStringBuilder("");
      AbstractDescription.appendCondition$default(this, it, false, 2, null);
      this.appendPostfix(it);
      String text = it.toString();
      return text;
   }
}
