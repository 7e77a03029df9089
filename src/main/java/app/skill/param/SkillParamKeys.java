/*
 * Maps a skill subject to the ordered list of SkillOption keys that apply to its skill type.
 * KeyResolver.resolveKeys first picks a base list per type: either a fixed list or one built by a
 * per-type builder that receives the whole subject. It may then insert loopTurnForSearch after the
 * turn key, and finally appends the condition keys that SkillManager has cached for that type.
 * Every step after the switch mutates the chosen list, so each branch must supply a list that
 * accepts insertion and appending.
 */
package app.skill.param;

import app.common.ExtensionsKt;
import app.dialog.SkillSubject;
import app.evolution.repo.SkillManager;
import app.skill.data.SkillOption;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public abstract class SkillParamKeys {
    /**
     * Single shared instance; KeyResolver has no fields, so the result depends only on the subject
     * and the SkillManager cache at call time.
     */
    public static final KeyResolver resolver = new KeyResolver();

    public static final class KeyResolver {
        /**
         * Builds the list in three stages: base keys by type, the optional loop-turn insertion,
         * then cached condition keys in a fixed order. Fixed-type paths return a fresh list, and
         * builder paths return the builder's list after modifying it.
         */
        public final List<SkillOption> resolveKeys(SkillSubject subject) {
            List<SkillOption> arrayList;
            switch (subject.getSkillType()) {
                // Both haste directions share the same two keys.
                case unHaste:
                case haste:
                    // mutableListOf is needed here and in every fixed branch, because the turn
                    // insertion and the condition appends below change this list in place.
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.turn,
                            SkillOption.minTurn
                    );
                    break;
                case dropAwakening:
                    // With isEffective true, this becomes turn, loopTurnForSearch, element,
                    // degree, dropColorCount.
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.turn,
                            SkillOption.element,
                            SkillOption.degree,
                            SkillOption.dropColorCount
                    );
                    break;
                case indelibleDrop:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.turn,
                            SkillOption.element
                    );
                    break;
                case changePtHpSkill:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.turn,
                            SkillOption.hpPower
                    );
                    break;
                case lockDrop:
                    // lockDrop has no turn key, so it never gets loopTurnForSearch, unlike
                    // fallLockDrop, which puts turn in front of the same two keys.
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.element,
                            SkillOption.dropColorCount
                    );
                    break;
                case strengthenDrop:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.element
                    );
                    break;
                case ownElementChange:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.turn,
                            SkillOption.element,
                            SkillOption.position
                    );
                    break;
                case leaderChange:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.position
                    );
                    break;
                case createComboDrop:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.element,
                            SkillOption.intValue
                    );
                    break;
                case createNailDrop:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.element,
                            SkillOption.intValue
                    );
                    break;
                case enemyElementChange:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.turn,
                            SkillOption.element
                    );
                    break;
                case addCombo:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.turn,
                            SkillOption.combo
                    );
                    break;
                case fallNailDrop:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.turn,
                            SkillOption.degree
                    );
                    break;
                case fallStrengthDrop:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.turn,
                            SkillOption.percentValue
                    );
                    break;
                case guardBreak:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.turn,
                            SkillOption.percentValue
                    );
                    break;
                case dropConversion:
                    // Keys come from a builder given the full subject instead of a fixed list. The
                    // same pattern serves enhance, individualEnahnce, breath, cureHp, gravity,
                    // decreaseHp, extensionOperationTime and reduceDamage.
                    arrayList = new ConvertParamBuilder().collectFields(subject);
                    break;
                case enhance:
                    arrayList = new ConditionParamBuilder().collectFields(subject);
                    break;
                case createRoulette:
                    // The only fixed list that starts with type, so turn sits at index 1 and any
                    // loop-turn key lands at index 2.
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.type,
                            SkillOption.turn,
                            SkillOption.intValue,
                            SkillOption.convertToElement,
                            SkillOption.position,
                            SkillOption.dropColorCount
                    );
                    break;
                case createTape:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.turn);
                    break;
                case cureIndelibleDrop:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.turn);
                    break;
                case fallTogeDrop:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.turn,
                            SkillOption.degree
                    );
                    break;
                case individualEnahnce:
                    arrayList = new VariableParamBuilder().collectFields(subject);
                    break;
                case changeTheWorld:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.time);
                    break;
                // Types with no parameters start empty. The loop-turn step then does nothing, but
                // cached condition keys can still be appended, so the result need not stay empty.
                case unSupported:
                    arrayList = new ArrayList<>();
                    break;
                case breath:
                    arrayList = new AttackParamBuilder().collectFields(subject);
                    break;
                case breakEnemyShield:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.percentValue);
                    break;
                case counter:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.turn,
                            SkillOption.attackPower,
                            SkillOption.element
                    );
                    break;
                case transForm:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.intValue
                    );
                    break;
                case cureHp:
                    arrayList = new CureParamBuilder().collectFields(subject);
                    break;
                case disableSkillUse:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.turn);
                    break;
                case disableTyoujuryoku:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.turn);
                    break;
                case changeDamageLimit:
                    // With isEffective true, loopTurnForSearch is inserted at index 1, ahead of
                    // position, condition and intValue.
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.turn,
                            SkillOption.position,
                            SkillOption.condition,
                            SkillOption.intValue
                    );
                    break;
                case attackRangeAll:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.turn);
                    break;
                case changeBanmen:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.turn,
                            SkillOption.banmenType
                    );
                    break;
                case createCloud:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.turn);
                    break;
                case gravity:
                    arrayList = new PercentParamBuilder().collectFields(subject);
                    break;
                case noFallDrop:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.turn);
                    break;
                case cureAwakeningInvalid:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.turn);
                    break;
                // These four types share the single turn key.
                case invalidComboAbs:
                case disableElementAbsorpiton:
                case disableDamageInvalid:
                case disableDamageAbsorption:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.turn);
                    break;
                case cureBind:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.turn);
                    break;
                case fallLockDrop:
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.turn,
                            SkillOption.element,
                            SkillOption.dropColorCount
                    );
                    break;
                case otikonYoti:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.turn);
                    break;
                case delayTurn:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.turn);
                    break;
                case decreaseHp:
                    arrayList = new DecreaseParamBuilder().collectFields(subject);
                    break;
                case extensionOperationTime:
                    arrayList = new IncreaseParamBuilder().collectFields(subject);
                    break;
                case dropHakai:
                    // No turn key here, so dropHakai never gets loopTurnForSearch.
                    arrayList = CollectionsKt.mutableListOf(
                            SkillOption.element,
                            SkillOption.convertExceptBaseElement
                    );
                    break;
                case appendSolvavik:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.solvavik);
                    break;
                case kaiseki:
                    arrayList = new ArrayList<>();
                    break;
                case reduceDamage:
                    arrayList = new EnemyParamBuilder().collectFields(subject);
                    break;
                case poison:
                    arrayList = CollectionsKt.mutableListOf(SkillOption.attackPower);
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
                default:
                    // Reached only by a skill type without a case above; such a type throws
                    // instead of returning keys.
                    throw new NoWhenBranchMatchedException();
            }
            // the loop-turn key goes right after the turn key
            Number turnIndex = ExtensionsKt.indexOfOrNull(arrayList, SkillOption.turn);
            // Without a turn key nothing is inserted, so leaderChange keeps just position. For
            // haste with isEffective true, turn, minTurn becomes turn, loopTurnForSearch, minTurn;
            // with isEffective false the list is unchanged.
            if (turnIndex != null) {
                int intValue = turnIndex.intValue();
                if (subject.getSkillType().isEffective()) {
                    arrayList.add(
                            intValue + 1,
                            SkillOption.loopTurnForSearch
                    );
                }
            }
            // The three checks run in a fixed order and each appends at the end. Any present
            // condition keys therefore follow all base and inserted keys, in the order HP
            // condition, battle-count condition, delay turn.
            SkillManager skillManager = SkillManager.INSTANCE;
            if (skillManager.findCache(
                    subject.getSkillType(),
                    SkillOption.conditionOfHpForEffect
            ) != null) {
                // Appended whenever SkillManager has a cache entry for this type and key, without
                // checking what the base list already contains.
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

        /**
         * Private, so instances come only from the resolver field.
         */
        private KeyResolver() {
        }
    }

}
