/*
 * Returns a fixed bracketed label and reads none of the effect's parameters.
 */
package app.selravex;

import app.effect.SkillEffect;

public final class NoDropCondition extends AbstractDescription {
   public NoDropCondition(SkillEffect createItem) {
      super(createItem);
   }

   public String describe() {
      return "【落ちコンなし】";
   }
}
