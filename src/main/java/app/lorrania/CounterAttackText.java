/*
 * Describes a counter-attack effect as an optional turn prefix followed by one clause. That clause
 * appears only when attackPower is set and says that taking a hit triggers a counter of that power
 * in the chosen element.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;

public final class CounterAttackText extends EffectItem {
   public CounterAttackText(EffectSet createItem) {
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

      String power = this.getOption(SkillOption.attackPower);
      if (power != null) {
         // If the element option resolves to nothing or has no label, the text uses 主 (main). For
         // example, power 50 with no element gives 攻撃を受けると50倍の主属性ダメージで反撃.
         PalletElement element = (PalletElement)PalletElement.LOOKUP.fromName(this.getOption(SkillOption.element));
         String elementName;
         if (element == null || (elementName = element.getLabel()) == null) {
            elementName = "主";
         }

         builder.append("攻撃を受けると" + power + "倍の" + elementName + "属性ダメージで反撃");
      }

      String result = builder.toString();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
