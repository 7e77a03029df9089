package app.lorrania;

import android.content.Context;

import app.skill.EffectSet;

/**
 * This text is fixed and reads no options, so every instance describes alike.
 */
public final class DropLockClearText extends EffectItem {
   public DropLockClearText(EffectSet createItem) {
      super(createItem);
      K4.m_2.e(createItem, "createItem");
   }

   @Override
   public String describe(Context context) {
      K4.m_2.e(context, "context");
      return "ドロップのロック状態を解除";
   }
}
