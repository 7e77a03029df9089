/*
 * Returns a fixed sentence about poison damage and ignores all parameters.
 */
package app.selravex;

import app.effect.SkillEffect;

public final class PoisonDamageNullify extends AbstractDescription {
   public PoisonDamageNullify(SkillEffect createItem) {
      super(createItem);
   }

   public String describe() {
      return "毒ダメージを無効化";
   }
}
