/*
 * Describes bonuses that fire when drops are cleared: an extra hit at AttackPower times attack and
 * HP recovery at CurePower times recovery, each added only when its raw value exists.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;

public final class DropClearBonus extends AbstractDescription {
   public DropClearBonus(SkillEffect createItem) {
      super(createItem);
   }

   public String describe() {
      StringBuilder it = ExtensionsKt.toStringBuilder("");
      String power = this.getParams().getRaw(SkillOption.AttackPower);
      if (power != null) {
         it.append("ドロップを消した時、攻撃力×" + power + "倍の追い打ち");
      }

      // With both values the two sentences are joined without a separator; with neither, the
      // result is empty.
      power = this.getParams().getRaw(SkillOption.CurePower);
      if (power != null) {
         it.append("ドロップを消した時、回復力×" + power + "倍のHPを回復");
      }

      String text = it.toString();
      return text;
   }
}
