/*
 * Maps an EffectSet to the EffectItem that phrases it, chosen only by the set's type through a
 * single switch. Most types get a dedicated class built from the same set, while a few get
 * FixedTextDescription with wording fixed here. Two types yield null, which EffectTextBuilder
 * treats as an effect to leave out of the text. A type matched by no case ends in
 * NoWhenBranchMatchedException.
 */
package app.lorrania;

import app.skill.EffectSet;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;

public abstract class EffectItemFactory {
    /**
     * Single shared instance through which callers reach create.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds a fresh item on each call and caches nothing, so describing the same set twice
         * creates two items.
         */
        public final EffectItem create(EffectSet item) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            // Switching on the enum needs a non-null type. A PuzzleSkill constant added without a
            // case here makes create throw rather than return null.
            switch (item.getType()) {
                case dropConversion:
                    // Each item gets the whole set, whose non-empty parameters the EffectItem
                    // constructor keeps for getOption.
                    return new DropEffectText(item);
                case breath:
                    return new ElementDamageText(item);
                case strengthenDrop:
                    return new StrengthenDropItem(item);
                case deleteAssist:
                    // The wording is fixed here, and no option of the set is read for it.
                    return new FixedTextDescription(item, "スキル使用時、このアシストが消滅する");
                case changeTheWorld:
                    return new TimeStopDropText(item);
                case breakEnemyShield:
                    return new BreakShieldItem(item);
                case guardBreak:
                    return new DefenseReductionText(item);
                case haste:
                    return new AllySkillText(item);
                case unHaste:
                    return new UnHasteItem(item);
                case disableSkillUse:
                    return new SkillUseDisableEffect(item);
                case delayTurn:
                    return new EnemyActionDelayEffect(item);

                case addCombo:
                    return new AddComboItem(item);
                case individualEnahnce:
                    return new StatUpEffectDescription(item);
                case reduceDamage:
                    return new DamageReduceDescription(item);
                case disableDamageInvalid:
                    return new DamageNullifyDescription(item);
                case disableDamageAbsorption:
                    return new DamageAbsorptionDisableEffect(item);
                case changeDamageLimit:
                    return new DamageLimitText(item);

                case decreaseHp:
                    return new HpChangeEffect(item);
                case cureHp:
                    return new CureDescription(item);
                case counter:
                    return new CounterAttackText(item);
                case changePtHpSkill:
                    return new MaxHpMultiplierText(item);

                case leaderChange:
                    return new ReplaceLeaderDescription(item);
                case enhance:
                    return new DropConditionText(item);
                case poison:
                    return new AttackPoisonDescription(item);
                case fallNailDrop:
                    return new HeavyDropText(item);
                case createNailDrop:
                    return new DropPalletDescription(item);
                case kaiseki:
                    // Like deleteAssist, this type gets a fixed text with no option read here.
                    return new FixedTextDescription(item, "敵を解析");
                case attackRangeAll:
                    return new AttackRangeAllItem(item);
                case dropAwakening:
                    return new ElementDegreeEffect(item);
                case otikonYoti:
                    return new ComboPredictionDescription(item);
                case createCloud:
                    return new EmbedCloudText(item);
                case createComboDrop:
                    return new ComboDropText(item);
                case enemyElementChange:
                    return new AttributeChangeText(item);
                case indelibleDrop:
                    return new ElementRemovalText(item);
                case ownElementChange:
                    return new AttributeChangeDescription(item);
                // Returning null makes EffectTextBuilder drop the effect. For the first effect of
                // a group, it also restores the previous turn count so that the next member writes
                // the group header.
                case unSupported:
                    return null;
                // evolutionSkill is left out of the text in the same way.
                case evolutionSkill:
                    return null;

                case cureIndelibleDrop:
                    return new DropStateEffect(item);
                case cureAwakeningInvalid:
                    return new InvalidStatusDescription(item);
                case cureBind:
                    return new BindStatusDescription(item);
                case changeBanmen:
                    return new BanmenChangeText(item);
                case transForm:
                    return new TransFormItem(item);
                case invalidComboAbs:
                    return new OrbAbsorbDisableDescription(item);
                case disableElementAbsorpiton:
                    return new AttributeAbsorptionDisableEffect(item);
                case disableTyoujuryoku:
                    // Only this case reads an option before building the item: the turn value goes
                    // into the fixed text, so turn "3" gives 3ターンの間、超重力を無効化.
                    SkillParameter findResult = item.findEffect(SkillOption.turn);
                    String turn = findResult != null ? findResult.getValue() : null;
                    // Without a turn option the fixed text is the empty string, and the builder
                    // then adds nothing for this effect beyond any header or condition prefix.
                    return new FixedTextDescription(item, turn != null ? "" + turn + "ターンの間、超重力を無効化" : "");
                case lockDrop:
                    return new LockDropsDescription(item);
                case fallLockDrop:
                    return new LockedDropText(item);
                case fallTogeDrop:
                    return new FallDropText(item);
                case gravity:
                    return new TargetDamageText(item);
                case fallStrengthDrop:
                    return new EnhanceDropText(item);
                case dropHakai:
                    return new ExceptDropText(item);
                case extensionOperationTime:
                    return new DropTimeText(item);
                case noFallDrop:
                    return new NoDropComboDescription(item);
                case unLock:
                    return new DropLockClearText(item);
                case createTape:
                    return new LockDescription(item);
                case createRoulette:
                    return new RouletteDescription(item);
                case appendSolvavik:
                    return new AppendSolvavikItem(item);
            }
            // Reached for any type listed in none of the cases above, since every case returns.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
