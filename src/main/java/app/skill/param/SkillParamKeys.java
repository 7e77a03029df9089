package app.skill.param;

import app.common.ExtensionsKt;
import app.dialog.SkillSubject;
import app.evolution.repo.SkillManager;
import app.skill.data.SkillOption;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import x4.n_2;

/**
 * Holds the single shared KeyResolver; its constructor is private, so resolver is the only
 * instance.
 */
public abstract class SkillParamKeys {
    public static final KeyResolver resolver = new KeyResolver();

    public static final class KeyResolver {
        /**
         * Returns the ordered option keys to show for the subject's skill type. Most types use a
         * fixed list. A few types delegate to a builder, so their keys depend on the subject's own
         * fields. Every list must accept later inserts, because keys are added to it after the
         * switch.
         */
        public final List<SkillOption> resolveKeys(SkillSubject subject) {
            List<SkillOption> arrayList;
            switch (subject.getSkillType()) {
                case unHaste:
                case haste:
                    arrayList = n_2.o(
                            SkillOption.turn,
                            SkillOption.minTurn
                    );
                    break;
                case dropAwakening:
                    arrayList = n_2.o(
                            SkillOption.turn,
                            SkillOption.element,
                            SkillOption.degree,
                            SkillOption.dropColorCount
                    );
                    break;
                case indelibleDrop:
                    arrayList = n_2.o(
                            SkillOption.turn,
                            SkillOption.element
                    );
                    break;
                case changePtHpSkill:
                    arrayList = n_2.o(
                            SkillOption.turn,
                            SkillOption.hpPower
                    );
                    break;
                case lockDrop:
                    arrayList = n_2.o(
                            SkillOption.element,
                            SkillOption.dropColorCount
                    );
                    break;
                case strengthenDrop:
                    arrayList = n_2.o(
                            SkillOption.element
                    );
                    break;
                case ownElementChange:
                    arrayList = n_2.o(
                            SkillOption.turn,
                            SkillOption.element,
                            SkillOption.position
                    );
                    break;
                case leaderChange:
                    arrayList = n_2.o(
                            SkillOption.position
                    );
                    break;
                case createComboDrop:
                    arrayList = n_2.o(
                            SkillOption.element,
                            SkillOption.intValue
                    );
                    break;
                case createNailDrop:
                    arrayList = n_2.o(
                            SkillOption.element,
                            SkillOption.intValue
                    );
                    break;
                case enemyElementChange:
                    arrayList = n_2.o(
                            SkillOption.turn,
                            SkillOption.element
                    );
                    break;
                case addCombo:
                    arrayList = n_2.o(
                            SkillOption.turn,
                            SkillOption.combo
                    );
                    break;
                case fallNailDrop:
                    arrayList = n_2.o(
                            SkillOption.turn,
                            SkillOption.degree
                    );
                    break;
                case fallStrengthDrop:
                    arrayList = n_2.o(
                            SkillOption.turn,
                            SkillOption.percentValue
                    );
                    break;
                case guardBreak:
                    arrayList = n_2.o(
                            SkillOption.turn,
                            SkillOption.percentValue
                    );
                    break;
                case dropConversion:
                    arrayList = new ConvertParamBuilder().collectFields(subject);
                    break;
                case enhance:
                    arrayList = new ConditionParamBuilder().collectFields(subject);
                    break;
                case createRoulette:
                    arrayList = n_2.o(
                            SkillOption.type,
                            SkillOption.turn,
                            SkillOption.intValue,
                            SkillOption.convertToElement,
                            SkillOption.position,
                            SkillOption.dropColorCount
                    );
                    break;
                case createTape:
                    arrayList = n_2.o(SkillOption.turn);
                    break;
                case cureIndelibleDrop:
                    arrayList = n_2.o(SkillOption.turn);
                    break;
                case fallTogeDrop:
                    arrayList = n_2.o(
                            SkillOption.turn,
                            SkillOption.degree
                    );
                    break;
                case individualEnahnce:
                    arrayList = new VariableParamBuilder().collectFields(subject);
                    break;
                case changeTheWorld:
                    arrayList = n_2.o(SkillOption.time);
                    break;
                case unSupported:
                    // unSupported, kaiseki, deleteAssist, unLock and evolutionSkill start from an
                    // empty list. The cache checks below still run for them, so the result can
                    // hold only condition or delay keys.
                    arrayList = new ArrayList<>();
                    break;
                case breath:
                    arrayList = new AttackParamBuilder().collectFields(subject);
                    break;
                case breakEnemyShield:
                    arrayList = n_2.o(SkillOption.percentValue);
                    break;
                case counter:
                    arrayList = n_2.o(
                            SkillOption.turn,
                            SkillOption.attackPower,
                            SkillOption.element
                    );
                    break;
                case transForm:
                    arrayList = n_2.o(
                            SkillOption.intValue
                    );
                    break;
                case cureHp:
                    arrayList = new CureParamBuilder().collectFields(subject);
                    break;
                case disableSkillUse:
                    arrayList = n_2.o(SkillOption.turn);
                    break;
                case disableTyoujuryoku:
                    arrayList = n_2.o(SkillOption.turn);
                    break;
                case changeDamageLimit:
                    arrayList = n_2.o(
                            SkillOption.turn,
                            SkillOption.position,
                            SkillOption.condition,
                            SkillOption.intValue
                    );
                    break;
                case attackRangeAll:
                    arrayList = n_2.o(SkillOption.turn);
                    break;
                case changeBanmen:
                    arrayList = n_2.o(
                            SkillOption.turn,
                            SkillOption.banmenType
                    );
                    break;
                case createCloud:
                    arrayList = n_2.o(SkillOption.turn);
                    break;
                case gravity:
                    arrayList = new PercentParamBuilder().collectFields(subject);
                    break;
                case noFallDrop:
                    arrayList = n_2.o(SkillOption.turn);
                    break;
                case cureAwakeningInvalid:
                    arrayList = n_2.o(SkillOption.turn);
                    break;
                case invalidComboAbs:
                case disableElementAbsorpiton:
                case disableDamageInvalid:
                case disableDamageAbsorption:
                    arrayList = n_2.o(SkillOption.turn);
                    break;
                case cureBind:
                    arrayList = n_2.o(SkillOption.turn);
                    break;
                case fallLockDrop:
                    arrayList = n_2.o(
                            SkillOption.turn,
                            SkillOption.element,
                            SkillOption.dropColorCount
                    );
                    break;
                case otikonYoti:
                    arrayList = n_2.o(SkillOption.turn);
                    break;
                case delayTurn:
                    arrayList = n_2.o(SkillOption.turn);
                    break;
                case decreaseHp:
                    arrayList = new DecreaseParamBuilder().collectFields(subject);
                    break;
                case extensionOperationTime:
                    arrayList = new IncreaseParamBuilder().collectFields(subject);
                    break;
                case dropHakai:
                    arrayList = n_2.o(
                            SkillOption.element,
                            SkillOption.convertExceptBaseElement
                    );
                    break;
                case appendSolvavik:
                    arrayList = n_2.o(SkillOption.solvavik);
                    break;
                case kaiseki:
                    arrayList = new ArrayList<>();
                    break;
                case reduceDamage:
                    arrayList = new EnemyParamBuilder().collectFields(subject);
                    break;
                case poison:
                    arrayList = n_2.o(SkillOption.attackPower);
                    break;
                case deleteAssist:
                    arrayList = new ArrayList<>();
                    break;
                case unLock:
                    arrayList = new ArrayList<>();
                    break;
                case evolutionSkill:
                    arrayList = new ArrayList<>();
                    break;
                // Any skill type without its own case throws here at runtime, so each new type
                // needs a case above.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // the loop-turn key goes right after the turn key
            Number turnIndex = ExtensionsKt.indexOfOrNull(arrayList, SkillOption.turn);
            // Types without a turn key never get loopTurnForSearch.
            if (turnIndex != null) {
                int intValue = turnIndex.intValue();
                // Only effective skill types get the loop key. It goes directly after turn, so
                // [turn, minTurn] becomes [turn, loopTurnForSearch, minTurn]. The keys appended
                // below go to the end and do not move that position.
                if (subject.getSkillType().isEffective()) {
                    arrayList.add(
                            intValue + 1,
                            SkillOption.loopTurnForSearch
                    );
                }
            }
            // Each of the next three keys is appended only when the cache holds an entry for this
            // skill type and that key. They always come last, in the fixed order HP condition,
            // battle count condition, delay turn.
            SkillManager skillManager = SkillManager.INSTANCE;
            if (skillManager.findCache(
                    subject.getSkillType(),
                    SkillOption.conditionOfHpForEffect
            ) != null) {
                arrayList.add(SkillOption.conditionOfHpForEffect);
            }
            if (skillManager.findCache(
                    subject.getSkillType(),
                    SkillOption.conditionOfBattleCountForEffect
            ) != null) {
                arrayList.add(SkillOption.conditionOfBattleCountForEffect);
            }
            if (skillManager.findCache(
                    subject.getSkillType(),
                    SkillOption.delayEffectTurn
            ) != null) {
                arrayList.add(SkillOption.delayEffectTurn);
            }
            return arrayList;
        }

        private KeyResolver() {
        }
    }

}
