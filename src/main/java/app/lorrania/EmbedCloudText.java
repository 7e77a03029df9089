/*
 * Describes a cloud-placement effect by joining an optional turn prefix, the free-text
 * embedDescription option as given, and a fixed ending.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class EmbedCloudText extends EffectItem {
   public EmbedCloudText(EffectSet createItem) {
      super(createItem);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
   }

   @Override
   public String describe(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      StringBuilder builder = ExtensionsKt.toStringBuilder("");
      String turn = this.getOption(SkillOption.turn);
      if (turn != null) {
         // This prefix also carries 盤面に (onto the board), so without a turn the sentence names no
         // location.
         builder.append(turn + "ターンの間、盤面に");
      }

      String embedDescription = this.getOption(SkillOption.embedDescription);
      if (embedDescription != null) {
         builder.append(embedDescription);
      }

      // The ending is always appended, so with no options set the result is just の雲が発生.
      String result = builder.append("の雲が発生").toString();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
