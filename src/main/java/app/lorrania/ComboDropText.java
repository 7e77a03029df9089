/*
 * Describes a combo-drop effect in one of two sentence shapes, chosen by whether the element
 * option is present. With elements, it names the listed drops, or all drops, that become combo
 * drops. Without them, it says combo drops are generated at random. Both shapes insert the
 * optional intValue count, then share a single append of the ending.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

import java.util.List;

import kotlin.text.StringsKt;

public final class ComboDropText extends EffectItem {
   public ComboDropText(EffectSet createItem) {
      super(createItem);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
   }

   @Override
   public String describe(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      StringBuilder builder = ExtensionsKt.toStringBuilder("");
      String elements = this.getOption(SkillOption.element);
      String ending;
      if (elements != null) {
         // The element option is a comma-separated list of drop ids, so "1,2,3" splits into three
         // entries. Any count other than six goes to ItemTextFormatter to be named.
         List dropIds = StringsKt.split(elements, new String[]{","}, false, 0);
         // six entries cover every drop type
         builder.append((dropIds.size() == 6
               ? "全ドロップ"
               : ItemTextFormatter.Companion.describeDropIds$default(ItemTextFormatter.Companion, dropIds, false, 2, null))
               + "を");
         String count = this.getOption(SkillOption.intValue);
         if (count != null) {
            builder.append(count + "個");
         }

         ending = "コンボドロップにする";
      } else {
         builder.append("ランダムでコンボドロップを");
         String count = this.getOption(SkillOption.intValue);
         if (count != null) {
            builder.append(count + "個");
         }

         ending = "生成";
      }

      // Each branch assigns ending, so this one append finishes either sentence shape.
      String result = builder.append(ending).toString();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
