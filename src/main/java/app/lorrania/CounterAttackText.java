package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.EffectSet;
import app.skill.data.SkillOption;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;

public final class CounterAttackText extends EffectItem {
   public CounterAttackText(EffectSet createItem) {
      super(createItem);
      K4.m_2.e(createItem, "createItem");
   }

   @Override
   public String describe(Context context) {
      K4.m_2.e(context, "context");
      StringBuilder builder = ExtensionsKt.toStringBuilder("");
      String turn = this.getOption(SkillOption.turn);
      if (turn != null) {
         builder.append(turn + "ターンの間、");
      }

      // The element is looked up only when a power is set. Without a power only the turn prefix
      // remains.
      String power = this.getOption(SkillOption.attackPower);
      if (power != null) {
         PalletElement element = (PalletElement)PalletElement.LOOKUP.fromName(this.getOption(SkillOption.element));
         String elementName;
         // A missing element and a null label both fall back to "主". Power 2 then reads
         // "攻撃を受けると2倍の主属性ダメージで反撃".
         if (element == null || (elementName = element.getLabel()) == null) {
            elementName = "主";
         }

         builder.append("攻撃を受けると" + power + "倍の" + elementName + "属性ダメージで反撃");
      }

      String result = builder.toString();
      K4.m_2.d(result, "toString(...)");
      return result;
   }
}
