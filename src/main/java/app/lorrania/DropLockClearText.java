/*
 * Describes a drop-lock release effect with a fixed sentence that reads no option. The context is
 * only null-checked.
 */
package app.lorrania;

import android.content.Context;

import app.skill.EffectSet;

public final class DropLockClearText extends EffectItem {
   public DropLockClearText(EffectSet createItem) {
      super(createItem);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
   }

   @Override
   public String describe(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      return "ドロップのロック状態を解除";
   }
}
