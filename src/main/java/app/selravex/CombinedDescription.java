/*
 * Builds text in a fixed order on one builder: suffix first, then the condition through
 * appendCondition$default, then the default part.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;

public final class CombinedDescription extends AbstractDescription {
   public CombinedDescription(SkillEffect createItem) {
      super(createItem);
   }

   public String describe() {
      StringBuilder it = ExtensionsKt.toStringBuilder("");
      this.appendSuffix(it);
      AbstractDescription.appendCondition$default(this, it, false, 2, null);
      this.appendDefault(it);
      String text = it.toString();
      return text;
   }
}
