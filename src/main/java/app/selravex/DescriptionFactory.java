/*
 * Turns one SkillEffect into its display text by dispatching on the effect's LsType. Most types
 * build a description object for the effect and return its describe() result straight away. A few
 * types return fixed sentences, and several bonus types build a sentence around the bonusPower
 * setting. The Context is passed on only for the seriesTeam and Member types. A null result means
 * no text: this happens for unsupported and other, for the search-only types, and for bonus types
 * whose bonusPower setting or value is missing.
 */
package app.selravex;

import android.content.Context;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import app.effect.SkillOptionValue;
import com.teltatec.damage2.ls.LsType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DescriptionFactory {
    /**
     * The single shared entry point; Companion holds no state, so calls do not affect one another.
     */
    public static final Companion FACTORY = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor; FACTORY passes null for the marker.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each call builds a new description object, so nothing carries over from one effect to
         * the next.
         */
        public final String create(SkillEffect createItem, Context context) {
            Intrinsics.checkNotNullParameter(createItem, "createItem");
            Intrinsics.checkNotNullParameter(context, "context");
            LsType type = createItem.getType();
            switch (type) {
                case appendSolvavik:
                    return new AwakeningGrant(createItem).describe();
                case justCombo:
                case Combo:
                    return new ComboHitText(createItem).describe();
                case Hero:
                    return new DropRemovalText(createItem).describe();
                // One class serves MultipleCross, MultipleL and multipleByDropIntJustValue. It
                // reads the type back from its params to choose the count phrase, so these types
                // must keep going to it.
                case MultipleCross:
                case MultipleL:
                    return new MultipleLineDescription(createItem).describe();
                case Skill:
                    return new SkillUseDescription(createItem).describe();
                case Simple1:
                    return new ConditionDescription(createItem).describe();
                case SimpleCross:
                case SimpleL:
                    return new ClearPatternDescription(createItem).describe();
                case CureDropCureValue:
                    return new RecoveryDropText(createItem).describe();
                case MultipleSimpleCountByChar:
                case MultipleSimple:
                    return new CombinedDescription(createItem).describe();
                case NoFallDrops:
                    return new NoDropCondition(createItem).describe();
                case rareValue:
                    return new TeamRarityCondition(createItem).describe();
                case totalRare:
                    return new TeamTotalRarity(createItem).describe();
                case FixPuzzleTime:
                    return new OperationTimeText(createItem).describe();
                case multipleByDropIntJustValue:
                    return new MultipleLineDescription(createItem).describe();
                case AddPuzzleTime:
                    return new DropTimeChange(createItem).describe();
                case SecondHit:
                    // SecondHit and autoCure share DropClearBonus.
                    return new DropClearBonus(createItem).describe();
                case ColorLimit:
                    // ColorLimit calls describeDrops rather than describe.
                    return new DropPalletDescription(createItem).describeDrops();
                case RestDrop:
                    return new RemainingDropCount(createItem).describe();
                case autoCure:
                    return new DropClearBonus(createItem).describe();
                case Temp1:
                case Temp2:
                case Temp3:
                    return new TitleDescription(createItem).describe();
                case soundOfTaiko:
                    // Fixed sentences like this one ignore every setting of the effect.
                    return "ドロップ操作時に太鼓の音が鳴る";
                case Kyoka:
                    return new EnhancedDropText(createItem).describe();
                case kyokaGousei:
                    return "合成素材にすると、モンスター経験値をたくさんもらえる";
                case unsupported:
                case other:
                    // These types produce no text.
                    return null;
                case PoisonInvalid:
                    return new PoisonDamageNullify(createItem).describe();
                case hunbari:
                    return "HPが0になる攻撃を受けてもふんばることがある";
                case evolutionTypeTeam:
                    return new TeamCompositionText(createItem).describe();
                case rankBonus: {
                    // For example, bonusPower "1.5" gives "...ランク経験値が1.5倍". The value is inserted
                    // exactly as stored, without number parsing, and a missing setting or value
                    // gives null.
                    SkillOptionValue bonusPower = createItem.findSetting(SkillOption.bonusPower);
                    String value;
                    if (!(bonusPower == null || (value = bonusPower.getValue()) == null)) {
                        return "ダンジョン潜入時にリーダーの時、ランク経験値が" + value + "倍";
                    } else {
                        return null;
                    }
                }
                case coinBonus: {
                    SkillOptionValue bonusPower2 = createItem.findSetting(SkillOption.bonusPower);
                    String value;
                    if (!(bonusPower2 == null || (value = bonusPower2.getValue()) == null)) {
                        return "ダンジョン潜入時にリーダーの時、入手コインが" + value + "倍";
                    } else {
                        return null;
                    }
                }
                case seriesTeam:
                    // Needs the Context as well as the effect.
                    return new TitleOnlyTeam(createItem, context).describe();
                case MultiHero:
                    return new MultiHeroDescription(createItem).describe();
                case targetLsTypeForSearch:
                case exceptLsTypeForSearch:
                case wholeDropElementAndTypesForSearch:
                    // Types used only for searching have no description.
                    return null;
                case Banmen76:
                    return new BoardSizeNote(createItem).describe();
                case HpLimit:
                    return new HpConditionText(createItem).describe();
                case enableSolvavikCondition:
                    return new AwakeningTriggerText(createItem).describe();
                case breakPartsBonus: {
                    SkillOptionValue bonusPower3 = createItem.findSetting(SkillOption.bonusPower);
                    String value;
                    if (!(bonusPower3 == null || (value = bonusPower3.getValue()) == null)) {
                        return "ダンジョン潜入時にリーダーの時、部位破壊素材ドロップ率が" + value + "倍";
                    } else {
                        return null;
                    }
                }
                case plusPointBonus: {
                    SkillOptionValue bonusPower4 = createItem.findSetting(SkillOption.bonusPower);
                    String value;
                    if (!(bonusPower4 == null || (value = bonusPower4.getValue()) == null)) {
                        return "ダンジョン潜入時にリーダーの時、プラスポイント獲得量が" + value + "倍";
                    } else {
                        return null;
                    }
                }
                case MultiColor:
                    // MultiColor is the only type routed to ColorDropDescription.
                    return new ColorDropDescription(createItem).describe();
                case dropMinValueLimit:
                    return new DropLimitText(createItem).describe();
                case eggDropBonus: {
                    SkillOptionValue bonusPower5 = createItem.findSetting(SkillOption.bonusPower);
                    String value;
                    if (!(bonusPower5 == null || (value = bonusPower5.getValue()) == null)) {
                        return "ダンジョン潜入時にリーダーの時、タマゴドロップ率が" + value + "倍";
                    } else {
                        return null;
                    }
                }
                case Member:
                    // The Context lets MemberDescription look up monster names.
                    return new MemberDescription(createItem, context).describe();
                case otikonYoti:
                    return "【落ちコン予知】";
                case Guard:
                    return new GuardText(createItem).describe();
                case counter:
                    return new AttackReactionText(createItem).describe();
                case MultiPlay:
                    return new MultiPlayDescription(createItem).describe();
                case enableSolvavikConditionMultiple:
                    return new AwakeningEachTriggerText(createItem).describe();
                default:
                    // Any LsType constant without a case above lands here and throws, so each new
                    // constant needs its own branch.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
