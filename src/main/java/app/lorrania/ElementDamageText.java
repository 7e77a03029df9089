/*
 * Describes a damage-dealing effect whose wording depends on the DamageType parsed from the type
 * option. An unknown type produces an empty string. A target clause comes first: it is taken from
 * enemyCondition when that is set, otherwise from a single or all target range. Each type case
 * then resolves the element label, falling back to the main element, and reads its own numeric
 * options. Cases build a tail in text that is appended once at the end, and some also write
 * straight into the builder.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.puzzle.DamageType;
import app.puzzle.TargetScope2;
import app.skill.EffectSet;
import app.skill.data.SkillOption;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;

import java.util.List;

import kotlin.text.StringsKt;

public final class ElementDamageText extends EffectItem {
   public ElementDamageText(EffectSet createItem) {
      super(createItem);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
   }

   @Override
   public String describe(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      StringBuilder builder = ExtensionsKt.toStringBuilder("");
      DamageType damageType = (DamageType)DamageType.companion.fromName(this.getOption(SkillOption.type));
      // When damageType is null, nothing is written, whatever other options hold.
      if (damageType != null) {
         String enemyCondition = this.getOption(SkillOption.enemyCondition);
         if (enemyCondition != null) {
            builder.append(ItemTextFormatter.Companion.describeConditions(enemyCondition));
            builder.append("の敵に");
         } else {
            // This is reached only when enemyCondition is absent. Scopes other than single and all
            // add no target clause.
            TargetScope2 scope = (TargetScope2)TargetScope2.lookup.fromName(this.getOption(SkillOption.targetRange));
            if (scope != null) {
               switch (scope) {
                  case single:
                     builder.append("敵1体に");
                     break;
                  case all:
                     builder.append("敵全体に");
                     break;
                  default:
                     break;
               }
            }
         }

         // falls back to the main element when no element is set
         String elementName = "主";
         // text holds the closing tail. It stays null when a case lacks its required options,
         // leaving only what that case already put in builder.
         String text = null;
         PalletElement element;
         switch (damageType) {
            case normal: {
               element = (PalletElement)PalletElement.LOOKUP.fromName(this.getOption(SkillOption.element));
               if (element != null) {
                  String label = element.getLabel();
                  if (label != null) {
                     elementName = label;
                  }
               }

               String power = this.getOption(SkillOption.attackPower);
               if (power != null) {
                  // For example, element label 火 with power 3 gives 攻撃力×3倍の火属性攻撃.
                  text = "攻撃力×" + power + "倍の" + elementName + "属性攻撃";
               }
               break;
            }
            case fixed: {
               String value = this.getOption(SkillOption.intValue);
               if (value != null) {
                  // The fixed case ignores the element. The formatted value goes straight into
                  // builder, and the ×N回 tail is added only when countOfAttacks is also set.
                  builder.append(ExtensionsKt.formatIntString(value) + "の固定ダメージ");
                  String count = this.getOption(SkillOption.countOfAttacks);
                  if (count != null) {
                     text = "×" + count + "回";
                  }
               }
               break;
            }
            case dependPtAttack: {
               element = (PalletElement)PalletElement.LOOKUP.fromName(this.getOption(SkillOption.element));
               if (element != null) {
                  String label = element.getLabel();
                  if (label != null) {
                     elementName = label;
                  }
               }

               String power = this.getOption(SkillOption.attackPower);
               String ptElement = this.getOption(SkillOption.ptElement);
               if (power != null && ptElement != null) {
                  // Each party element code is resolved and its label joined by commas. Unknown
                  // codes are skipped, and a comma goes before every label except the first.
                  List<String> codes = StringsKt.split(ptElement, new String[]{","}, false, 0);
                  StringBuilder elements = ExtensionsKt.toStringBuilder("");
                  for (String code : codes) {
                     PalletElement ptMember = (PalletElement)PalletElement.LOOKUP.fromName(code);
                     if (ptMember == null) {
                        continue;
                     }

                     if (elements.length() > 0) {
                        elements.append(",");
                     }

                     elements.append(ptMember.getLabel());
                  }

                  // Only these five labels, in exactly this order, are cleared so that the whole
                  // team is meant. Any other list, including an empty one, gets 属性の appended.
                  if (kotlin.jvm.internal.Intrinsics.areEqual(elements.toString(), "火,水,木,光,闇")) {
                     StringsKt.clear(elements);
                  } else {
                     elements.append("属性の");
                  }

                  // For example, party elements 火,水, power 2 and element 光 give
                  // チームの火,水属性の総攻撃力×2倍の光属性攻撃.
                  text = "チームの" + elements + "総攻撃力×" + power + "倍の" + elementName + "属性攻撃";
               }
               break;
            }
            case dependPtHp: {
               element = (PalletElement)PalletElement.LOOKUP.fromName(this.getOption(SkillOption.element));
               if (element != null) {
                  String label = element.getLabel();
                  if (label != null) {
                     elementName = label;
                  }
               }

               String power = this.getOption(SkillOption.attackPower);
               if (power != null) {
                  // This case scales on total team HP instead of attack, and needs only
                  // attackPower.
                  text = "チームの総HP×" + power + "倍の" + elementName + "属性攻撃";
               }
               break;
            }
            case constant: {
               element = (PalletElement)PalletElement.LOOKUP.fromName(this.getOption(SkillOption.element));
               if (element != null) {
                  String label = element.getLabel();
                  if (label != null) {
                     elementName = label;
                  }
               }

               String value = this.getOption(SkillOption.intValue);
               if (value != null) {
                  // The constant case reads intValue through formatIntString rather than
                  // attackPower, giving a flat amount in the resolved element.
                  text = ExtensionsKt.formatIntString(value) + "の" + elementName + "属性ダメージ";
               }
               break;
            }
            case absorption: {
               element = (PalletElement)PalletElement.LOOKUP.fromName(this.getOption(SkillOption.element));
               if (element != null) {
                  String label = element.getLabel();
                  if (label != null) {
                     elementName = label;
                  }
               }

               String power = this.getOption(SkillOption.attackPower);
               if (power != null) {
                  // The attack clause goes straight into builder, so it appears even without
                  // percentValue. The heal tail needs percentValue.
                  builder.append("攻撃力×" + power + "倍の" + elementName + "属性攻撃");
               }

               String percent = this.getOption(SkillOption.percentValue);
               if (percent != null) {
                  builder.append("、与えたダメージ");
                  // Only the exact string "100" shortens to 分 (the full amount). For example, "50"
                  // gives の50%分. Because the comparison is on strings, "100.0" takes the long
                  // form.
                  builder.append(kotlin.jvm.internal.Intrinsics.areEqual(percent, "100") ? "分" : "の" + percent + "%分");
                  text = "HP回復";
               }
               break;
            }
            case grudge: {
               element = (PalletElement)PalletElement.LOOKUP.fromName(this.getOption(SkillOption.element));
               if (element != null) {
                  String label = element.getLabel();
                  if (label != null) {
                     elementName = label;
                  }
               }

               String power = this.getOption(SkillOption.attackPower);
               String minPower = this.getOption(SkillOption.minAttackPower);
               if (power != null && minPower != null) {
                  // The grudge case requires both powers. The trailing newline puts the range on
                  // its own line: minAttackPower applies at full HP and attackPower at 1 HP.
                  builder.append("残りHPが少ないほど威力の上がる" + elementName + "属性ダメージ。\n");
                  text = "(HP満タン:攻撃力×" + minPower + "倍、HP1:攻撃力×" + power + "倍)";
               }
               break;
            }
            case random: {
               element = (PalletElement)PalletElement.LOOKUP.fromName(this.getOption(SkillOption.element));
               if (element != null) {
                  String label = element.getLabel();
                  if (label != null) {
                     elementName = label;
                  }
               }

               String power = this.getOption(SkillOption.attackPower);
               String minPower = this.getOption(SkillOption.minAttackPower);
               if (power != null && minPower != null) {
                  // minAttackPower is the lower bound and attackPower the upper. For example, min
                  // 1, power 5 and element 闇 give 攻撃力×1〜5倍のランダム闇属性ダメージ.
                  text = "攻撃力×" + minPower + '〜' + power + "倍のランダム" + elementName + "属性ダメージ";
               }
               break;
            }
            // Types without a case add nothing beyond the target clause.
            default:
               break;
         }

         if (text != null) {
            builder.append(text);
         }
      }

      String result = builder.toString();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
