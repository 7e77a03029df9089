/*
 * Returns a fixed label for a 7×6 board and reads none of the parameters.
 */
package app.selravex;

import app.effect.SkillEffect;

public final class BoardSizeNote extends AbstractDescription {
   public BoardSizeNote(SkillEffect createItem) {
      super(createItem);
   }

   public String describe() {
      return "【7×6マス】";
   }
}
