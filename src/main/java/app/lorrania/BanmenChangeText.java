/*
 * Builds the description for an effect that changes the board size. It writes an optional
 * turn-count prefix, then the board size label that BoardSize.Companion.fromName resolves from the
 * banmenType option. A part is left out when its option or lookup gives null, so the result can be
 * empty.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.board.BoardSize;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class BanmenChangeText extends EffectItem {
   public BanmenChangeText(EffectSet createItem) {
      super(createItem);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
   }

   @Override
   public String describe(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      StringBuilder builder = ExtensionsKt.toStringBuilder("");
      String turn = this.getOption(SkillOption.turn);
      if (turn != null) {
         builder.append(turn + "ターンの間、");
      }

      // A null BoardSize drops the size clause, so only the turn prefix remains, if there is one.
      BoardSize boardSize = (BoardSize)BoardSize.Companion.fromName(this.getOption(SkillOption.banmenType));
      if (boardSize != null) {
         builder.append("盤面を" + boardSize.getText() + "マスにする");
      }

      String result = builder.toString();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
