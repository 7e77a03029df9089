/*
 * Enumerates the option slots a puzzle skill can carry, each with a fixed numeric id, and supplies
 * the labels, comparison operators and value rules a selection list needs for each slot. getText
 * gives one default label per constant. describeFor picks a label from the skill type of a
 * SkillSubject, and in some cases from values already chosen for the type or
 * dropShapeConversionType options, falling back to getText. hasNumericValue decides whether an
 * option holds a number, and getComparators builds on it to offer operators only for numeric
 * options. The nested Lookup resolves constants by value through EnumLookup.
 */
package app.skill.data;

import app.skill.PuzzleSkill;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.puzzle.CureType;
import app.puzzle.ShapeKind;

import android.content.Context;
import android.graphics.Bitmap;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.CompareOperator;

import app.dialog.SkillSubject;

import app.puzzle.ConvertMode;
import app.puzzle.CountUnit;
import app.puzzle.JewelMode;

import ui.select.SelectItem;

import java.util.ArrayList;
import java.util.List;

public enum SkillOption implements SelectItem {
  /**
   * The number given to each constant is its id, which is independent of its declaration position:
   * condition has id 4 but ordinal 1. describeFor switches on ordinal, so inserting or reordering
   * constants shifts its cases even when the ids stay the same.
   */
  type(0),
  condition(4),
  element(1),
  attackPower(2),
  curePower(3),
  convertBaseElement(5),
  convertToElement(6),
  convertExceptBaseElement(12),
  turn(7),
  solvavik(8),
  time(11),
  intValue(13),
  combo(14),
  percentValue(15),
  degree(16),
  targetRange(17),
  enemyCondition(18),
  minAttackPower(19),
  dropShapeConversionType(20),
  position(21),
  positionStartPoint(22),
  ptElement(23),
  countOfAttacks(24),
  minTurn(25),
  minIntValue(26),
  variableConditions(27),
  variableConditionsCountType(28),
  conditionOfHpForEffect(29),
  conditionOfBattleCountForEffect(30),
  hpPower(31),
  banmenType(32),
  delayEffectTurn(33),
  otherDropShapeString(34),
  conditionOfEnemyElementAndTypesForEffect(35),

  evolutionLoopFlag(997),
  evolutionIdList(998),
  dummy(999),

  /**
   * Of the constants from evolutionLoopFlag onward, only dropColorCount and intValueSum are
   * numeric in hasNumericValue; the rest return false there.
   */
  description(1000),
  embedDescription(1001),
  attackOrCure(10000),
  dropColorCount(10001),
  intValueSum(10002),
  increaseOrDecrease(10003),
  evolutionLoopMinLvTurn(10004),
  evolutionLoopMaxLvTurn(10005),
  loopTurnForSearch(10006),

  ;

  /**
   * Fixed id, exposed both as the SelectItem level and through getId; no two constants here share
   * an id, so it identifies a constant even where the ordinal would move.
   */
  private final int id;

  SkillOption(int n) {
    id = n;
  }

  /**
   * Reports the fixed id rather than the ordinal, so element yields 1 here while its ordinal is 2.
   */
  @Override
  public int getLevel() {
    return id;
  }

  public int getId() {
    return id;
  }

  /**
   * Single shared Lookup; no other instance is created in this file.
   */
  public static final Lookup lookup = new Lookup(null);

  private static final EnumEntries entries;

  static {
    EnumEntries allEntries = EnumEntriesKt.enumEntries(SkillOption.values());
    entries = allEntries;
  }


  /**
   * Falls back to SelectItem's default, since getIconRes always returns null and no option
   * supplies its own icon resource.
   */
  @Override
  public Integer getFallbackIconRes() {
    return SelectItem.DefaultImpls.getFallbackIconRes(this);
  }

  @Override
  public Integer getIconRes() {
    return null;
  }

  /**
   * Every constant has a case, so the throwing default is reached only if a constant is added
   * without a label here. evolutionLoopFlag, evolutionIdList and the two evolution loop turn
   * options map to an empty string.
   */
  @Override
  public String getText() {
    String s;
    switch (this) {
      case type:
        s = "タイプ";
        break;
      case element:
        s = "属性";
        break;
      case attackPower:
        s = "攻撃倍率";
        break;
      case curePower:
        s = "回復倍率";
        break;
      case hpPower:
        s = "HP倍率";
        break;
      case condition:
        s = "条件";
        break;
      case convertBaseElement:
        s = "変換元のドロップ";
        break;
      case convertToElement:
        s = "変換で作るドロップ";
        break;
      case turn:
        s = "ターン数";
        break;
      case minTurn:
        s = "最小ターン数";
        break;
      case solvavik:
        s = "覚醒";
        break;
      case time:
        s = "時間";
        break;
      case dummy:
        s = "ダミー";
        break;
      case convertExceptBaseElement:
        s = "除外する生成元の属性";
        break;
      case intValue:
        s = "int値設定";
        break;
      case combo:
        s = "コンボ";
        break;
      case percentValue:
        s = "%値";
        break;
      case degree:
        s = "程度";
        break;
      case targetRange:
        s = "対象範囲";
        break;
      case enemyCondition:
        s = "敵の条件";
        break;
      case minAttackPower:
        s = "最小攻撃倍率";
        break;
      case position:
        s = "ポジション数値";
        break;
      case dropShapeConversionType:
        s = "作る形";
        break;
      case positionStartPoint:
        s = "ポジションの起点";
        break;
      case ptElement:
        s = "PT属性";
        break;
      case countOfAttacks:
        s = "攻撃回数";
        break;
      case minIntValue:
        s = "最小数値";
        break;
      case intValueSum:
        s = "数値合計";
        break;
      case increaseOrDecrease:
        s = "増減";
        break;
      case loopTurnForSearch:
        s = "ループ設定";
        break;
      case evolutionLoopFlag:
      case evolutionIdList:
      case evolutionLoopMinLvTurn:
      case evolutionLoopMaxLvTurn:
        s = "";
        break;
      case dropColorCount:
        s = "作る色の合計数";
        break;
      case attackOrCure:
        s = "対象ステ";
        break;
      case description:
        s = "説明";
        break;
      case variableConditions:
        s = "倍率を決定する条件";
        break;
      case variableConditionsCountType:
        s = "カウント形式";
        break;
      case conditionOfHpForEffect:
        s = "使用可能なHP";
        break;
      case conditionOfBattleCountForEffect:
        s = "使用可能なバトル数";
        break;
      case embedDescription:
        s = "組込説明文";
        break;
      case banmenType:
        s = "盤面";
        break;
      case delayEffectTurn:
        s = "○ターン後に発動";
        break;
      case otherDropShapeString:
        s = "その他形状";
        break;
      case conditionOfEnemyElementAndTypesForEffect:
        s = "発動に必要な敵の条件";
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return s;
  }

  @Override
  public Bitmap getBitmap(Context context) {
    return SelectItem.DefaultImpls.getBitmap(this, context);
  }

  /**
   * Cases are keyed by ordinal: 1 is condition, 2 element, 3 attackPower, 4 curePower, 7
   * convertExceptBaseElement, 10 time, 11 intValue, 12 combo, 13 percentValue, 17 minAttackPower,
   * 19 position, 20 positionStartPoint, 22 countOfAttacks, 24 minIntValue, 40 dropColorCount and
   * 41 intValueSum. Options without a case get getText, and a null subject throws before any
   * lookup.
   */
  public final String describeFor(SkillSubject skillSubject) {
    Intrinsics.checkNotNullParameter(skillSubject, "subject");
    switch (this.ordinal()) {
      case 1:
        switch (skillSubject.getSkillType()) {
          case enhance:
          case changeDamageLimit:
            return "対象";
          default:
            return getText();
        }
      case 2: {
        switch (skillSubject.getSkillType()) {
          case breath:
            return "攻撃属性";
          case indelibleDrop:
            return "消せなくするドロップ";
          case createComboDrop:
            return "ドロップ色";
          case dropHakai:
            return "破壊するドロップ";
          case strengthenDrop:
            return "強化するドロップ";
          default:
            return getText();
        }
      }
      case 3: {
        switch (skillSubject.getSkillType()) {
          case breath:
            return "威力";
          case poison:
            return "毒倍率";
          case enhance: {
            // For enhance the label follows the JewelMode stored as the first type value; if type
            // has no list, or an empty one, getOrNull yields null and the plain getText label is
            // used.
            List values = skillSubject.getValues(SkillOption.type);
            if (values != null) {
              JewelMode jewelMode = (JewelMode) CollectionsKt.getOrNull(values, 0);
              if (jewelMode != null) {
                switch (jewelMode) {
                  case normal:
                    return "倍率";
                  case juwel:
                    return "1個の上昇倍率";
                  case elementAndType:
                    return "上昇倍率";
                  default:
                    throw new NoWhenBranchMatchedException();
                }
              }
            }
            return getText();
          }
          case counter:
            return "反撃倍率";
          default:
            return getText();
        }
      }
      case 4: {
        switch (skillSubject.getSkillType()) {
          case breath:
            return "威力";
          case poison:
            return "毒倍率";
          case enhance: {
            List values = skillSubject.getValues(SkillOption.type);
            if (values != null) {
              JewelMode jewelMode = (JewelMode) CollectionsKt.getOrNull(values, 0);
              if (jewelMode != null) {
                switch (jewelMode) {
                  case normal:
                    return "回復倍率";
                  case juwel:
                    return "1個の上昇倍率";
                  case elementAndType:
                    return "上昇倍率";
                  default:
                    throw new NoWhenBranchMatchedException();
                }
              }
            }
            return getText();
          }
          case counter:
            return "反撃倍率";
          default:
            // Unlike the neighbouring cases, the fallback here is a fixed label, the same one
            // getText gives curePower, so unlisted skill types read the same either way.
            return "回復倍率";
        }
      }
      // convertExceptBaseElement: dropHakai gets its own label and every other skill type shares
      // one fixed label, never getText.
      case 7: {
        switch (skillSubject.getSkillType()) {
          case dropHakai:
            return "破壊しないドロップ";
          default:
            return "消さない色";
        }
      }
      case 10: {
        switch (skillSubject.getSkillType()) {
          case extensionOperationTime: {
            // For extensionOperationTime the first type value is read as a CountUnit, choosing
            // between a seconds label and a multiplier label; with no type value the error label
            // is returned instead of getText.
            List values = skillSubject.getValues(SkillOption.type);
            if (values != null) {
              CountUnit countUnit = (CountUnit) CollectionsKt.getOrNull(values, 0);
              if (countUnit != null) {
                switch (countUnit) {
                  case normal:
                    return "秒数";
                  case magnification:
                    return "倍率";
                  default:
                    throw new NoWhenBranchMatchedException();
                }
              }
            }
            return "エラー";
          }
          case changeTheWorld:
            return "止める時間";
          default:
            return getText();
        }
      }
      case 11: {
        // These inner cases compare raw PuzzleSkill ordinals, so they depend on that enum's
        // declaration order. Ordinals 1 and 42 are checked first and return at once; all others
        // fall through to the second switch.
        int skillOrdinal = skillSubject.getSkillType().ordinal();
        switch (skillOrdinal) {
          case 1:
            return "ダメージ値";
          case 42:
            return "変更値";
          default:
            break;
        }
        switch (skillOrdinal) {
          case 0: {
            // Needs a single type value read as a ConvertMode: a null list or more than one value
            // gives the error label.
            List values = skillSubject.getValues(SkillOption.type);
            if (values == null) return "エラー";
            if (values.size() > 1) return "エラー";
            switch ((ConvertMode) values.get(0)) {
              case generate:
                return "作るドロップ数";
              case shapeConversion: {
                // For shapeConversion the first dropShapeConversionType value decides: a linear
                // ShapeKind asks for a number of lines at that position, otherwise for a number of
                // drops.
                List shapes = skillSubject.getValues(SkillOption.dropShapeConversionType);
                if (shapes == null) return "エラー";
                if (((ShapeKind) shapes.get(0)).isLinear())
                  return "その位置に作る列数";
                else
                  return "作る個数";
              }
              default:
                return getText();
            }
          }
          case 14: {
            // Same single-value rule as above, with the type value read as a CureType.
            List values = skillSubject.getValues(SkillOption.type);
            if (values == null) return "エラー";
            if (values.size() > 1) return "エラー";
            switch ((CureType) values.get(0)) {
              case fixedCureValue:
                return "回復値";
              case juwel:
                return "一個の回復値";
              default:
                return getText();
            }
          }
          case 16: {
            return "HP値";
          }
          case 33:
            return "個数";
          case 51:
          case 38:
            return "個数指定";
          default:
            return getText();
        }
      }
      // combo gets one fixed label for every skill type.
      case 12:
        return "加算数";
      case 17: {
        switch (skillSubject.getSkillType()) {
          case breath:
            return "最小威力";
          default:
            return getText();
        }
      }
      case 19: {
        switch (skillSubject.getSkillType()) {
          case changeDamageLimit:
            return "対象";
          case dropConversion:
            return "から何列目";
          case createRoulette:
            return "作る位置";
          case leaderChange:
            return "入れ替える位置";
          case individualEnahnce:
            return "エンハンス対象";
          default:
            return getText();
        }
      }
      case 20: {
        switch (skillSubject.getSkillType()) {
          case dropConversion:
            return "作る場所";
          default:
            return getText();
        }
      }
      // countOfAttacks and minIntValue likewise get fixed labels regardless of skill type.
      case 22:
        return "攻撃回数";
      case 24:
        return "最小個数";
      case 40: {
        switch (skillSubject.getSkillType()) {
          case dropAwakening:
          case fallLockDrop:
            return "目覚め色の合計数";
          case lockDrop:
            return "ロック色の合計数";
          case indelibleDrop:
            return "消せなくする色の合計数";
          default:
            return getText();
        }
      }
      case 41: {
        switch (skillSubject.getSkillType()) {
          case breath:
            return "ダメージ";
          case dropConversion: {
            // The shapes are filtered to row and column; if the filtered list is as long as the
            // original, every shape is a line and the total-lines label is used. For example [row,
            // column] keeps 2 of 2 and picks the total label, any other shape in the list makes
            // the sizes differ, and an empty list gives 0 == 0 and also picks the total label.
            List values = skillSubject.getValues(SkillOption.dropShapeConversionType);
            if (values == null) return "エラー";
            Iterable iterable = (Iterable) values;
            ArrayList arrayList = new ArrayList();
            for (Object element : iterable) {
              ShapeKind shapeKind = (ShapeKind) element;
              if (shapeKind == ShapeKind.row || shapeKind == ShapeKind.column) {
                arrayList.add(element);
              }
            }
            if (values.size() == arrayList.size()) {
              return "作る合計列数";
            } else {
              return "作る列数";
            }
          }
          default:
            return getText();
        }
      }
      case 13: {
        switch (skillSubject.getSkillType()) {
          case breath:
            return "ダメージの○％分を回復";
          case fallStrengthDrop:
            return "確率";
          case breakEnemyShield:
            return "攻撃値";
          default:
            return getText();
        }
      }
      default:
        return getText();
    }
  }

  /**
   * Non-numeric options return null, as do position and positionStartPoint even though they count
   * as numeric. The two usability conditions for HP and battle count allow only greater and less,
   * and every other numeric option gets all CompareOperator values in declaration order.
   */
  public final List getComparators(PuzzleSkill puzzleSkill) {
    Intrinsics.checkNotNullParameter(puzzleSkill, "skillType");
    if (!hasNumericValue(puzzleSkill)) return null;
    switch (this) {
      case positionStartPoint:
      case position:
        return null;
      case conditionOfBattleCountForEffect:
      case conditionOfHpForEffect:
        return CollectionsKt.listOf(
            new CompareOperator[]{CompareOperator.greater, CompareOperator.less}
        );
      default: {
        return ArraysKt.toList(CompareOperator.values());
      }
    }
  }


  /**
   * True for attackPower, curePower and turn only when the skill is enhance, and for
   * positionStartPoint with any skill; false everywhere else.
   */
  public final boolean supportsEnhance(PuzzleSkill puzzleSkill) {
    Intrinsics.checkNotNullParameter(puzzleSkill, "skillType");
    switch (this) {
      case attackPower:
      case curePower:
        switch (puzzleSkill) {
          case enhance:
            return true;
          default:
            return false;
        }
      case turn:
        switch (puzzleSkill) {
          case enhance:
            return true;
          default:
            return false;
        }
      case positionStartPoint:
        return true;
      default:
        return false;
    }
  }

  /**
   * Every constant is listed, so the throwing default fires only for a constant added without a
   * decision here. intValue is numeric except for transForm, and time, otherDropShapeString and
   * conditionOfEnemyElementAndTypesForEffect count as numeric too.
   */
  public final boolean hasNumericValue(PuzzleSkill puzzleSkill) {
    Intrinsics.checkNotNullParameter(puzzleSkill, "skillType");
    boolean result = true;
    switch (this) {
      case loopTurnForSearch:
      case attackOrCure:
      case banmenType:
      case convertBaseElement:
      case convertExceptBaseElement:
      case convertToElement:
      case description:
      case degree:
      case dummy:
      case dropShapeConversionType:
      case element:
      case embedDescription:
      case enemyCondition:
      case evolutionIdList:
      case evolutionLoopFlag:
      case evolutionLoopMinLvTurn:
      case evolutionLoopMaxLvTurn:
      case condition:
      case increaseOrDecrease:
      case ptElement:
      case targetRange:
      case type:
      case variableConditionsCountType:
      case variableConditions:
        return false;
      case attackPower:
      case conditionOfBattleCountForEffect:
      case combo:
      case conditionOfHpForEffect:
      case hpPower:
      case delayEffectTurn:
      case solvavik:
      case position:
      case countOfAttacks:
      case curePower:
      case percentValue:
      case dropColorCount:
      case intValueSum:
      case minIntValue:
      case minAttackPower:
      case minTurn:
      case positionStartPoint:
      case turn:
        break;
      case intValue: {
        if (puzzleSkill == PuzzleSkill.transForm) {
          result = false;
        }
        break;
      }
      case time:
      case conditionOfEnemyElementAndTypesForEffect:
      case otherDropShapeString:
        break;
      default: {
        throw new NoWhenBranchMatchedException();
      }
    }
    return result;
  }

  /**
   * getColumnType supplies the constants to search, and findByValue hands this lookup to
   * EnumLookupHelper.findByIntValue and casts the result back to SkillOption.
   */
  public static final class Lookup implements EnumLookup {

    private Lookup() {}

    @Override
    public final SkillOption[] getColumnType() {
      return SkillOption.values();
    }

    @Override
    public final SkillOption findByValue(Integer n) {
      return (SkillOption) EnumLookup.EnumLookupHelper.findByIntValue(this, n);
    }

    /**
     * Ignores its argument and runs the private constructor; the shared lookup field is built
     * through it with null.
     */
    public Lookup(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
