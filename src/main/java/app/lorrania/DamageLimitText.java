/*
 * Describes a damage-limit effect in three parts: a turn prefix, a subject clause, then the new
 * limit. The condition option takes precedence for the subject. Only when it is absent is the
 * comma-separated position option resolved into Target values and described. Each part is skipped
 * when its option is unset.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.puzzle.Target;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class DamageLimitText extends EffectItem {
   public DamageLimitText(EffectSet createItem) {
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

      String condition = this.getOption(SkillOption.condition);
      if (condition != null) {
         String conditionText = ItemTextFormatter.Companion.describeConditions(condition);
         builder.append(conditionText);
         builder.append("の");
      } else {
         String position = this.getOption(SkillOption.position);
         if (position != null) {
            // Each position code goes through Target.fromName and codes that give null are
            // skipped. If one of two codes is unknown, describePositions receives one target, and
            // の is still appended.
            List<String> codes = StringsKt.split(position, new String[]{","}, false, 0);
            if (codes != null) {
               List<Target> targets = new ArrayList<>();
               for (String code : codes) {
                  Target target = (Target)Target.companion.fromName(code);
                  if (target != null) {
                     targets.add(target);
                  }
               }

               String positionText = ItemTextFormatter.Companion.describePositions(targets);
               builder.append(positionText);
               builder.append("の");
            }
         }
      }

      // The limit is printed as given, followed by 億 (hundred million). For example, "20" gives
      // ダメージ上限値が20億になる. Without intValue, the text ends after the subject's の.
      String limit = this.getOption(SkillOption.intValue);
      if (limit != null) {
         builder.append("ダメージ上限値が" + limit + "億になる");
      }

      String result = builder.toString();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
