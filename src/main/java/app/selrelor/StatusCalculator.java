/*
 * Computes a party monster's attack, HP and cure values for every combination of solvavik-valid or
 * invalid and assist-valid or invalid, and stores the resulting SelrelorTable back on the monster.
 * For one status, applyStatus builds two solvavik count maps (with and without assist), sets up a
 * SelrelorTable and asks it for its states. It fills several MultiplierTables (debuff, stage
 * condition, multi-boost, kago, badge) and adjusts each state's level through additive, percentage
 * and power steps. It then folds those multipliers into a final rounded level per state.
 * applyAllStatuses repeats this for each TargetStatus, and the private helpers map a status to its
 * cache keys and solvavik entries.
 */
package app.selrelor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.common.CommonUtils;
import app.common.DungeonSettingsStore;
import app.common.ExtensionsKt;
import app.common.ViewDelegate;
import app.damage.DungeonInfo;
import app.damage.EnemyPresenter;
import app.monster.ConditionSpec;

import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.SolvavikCountCache.StatKey;
import com.teltatec.damage2.MyApp;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.SkillTextHelper;

import app.badge.Badge;
import app.badge.BadgeKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * Static orchestrator that applies all modifiers to a monster's attack, HP and cure stats.
 */
public abstract class StatusCalculator {
    /**
     * Single shared instance through which callers reach the calculation methods. The outer class
     * holds no state of its own.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor. The marker argument is not used.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Recomputes every status for the monster in the enum order of TargetStatus. Each
         * applyStatus call builds its own tables, so one status's result does not feed into
         * another's.
         */
        public final void applyAllStatuses(
                Context context,
                PartyMonster mob,
                EnemyPresenter enemyPresenter,
                ViewDelegate mainListener
        ) {
            Intrinsics.checkNotNullParameter(mob, "mob");
            Intrinsics.checkNotNullParameter(enemyPresenter, "enemyPresenter");
            Intrinsics.checkNotNullParameter(mainListener, "mainListener");
            // values() returns a fresh array, so every TargetStatus constant is visited once per
            // call.
            for (DamageCalculator.TargetStatus targetStatus : DamageCalculator.TargetStatus.values()) {
                applyStatus(context, mob, targetStatus, enemyPresenter, mainListener);
            }
        }

        public final void applyStatus(
                Context context,
                PartyMonster mob,
                DamageCalculator.TargetStatus targetStatus,
                EnemyPresenter enemyPresenter,
                ViewDelegate mainListener
        ) {
            SolvavikCountCache solvavikCountCache;
            boolean invalidAssistResist = false;
            boolean kakA;
            boolean kakB;
            Intrinsics.checkNotNullParameter(mob, "mob");
            Intrinsics.checkNotNullParameter(targetStatus, "targetStatus");
            Intrinsics.checkNotNullParameter(enemyPresenter, "enemyPresenter");
            Intrinsics.checkNotNullParameter(mainListener, "mainListener");
            // A monster flagged reset, or a missing context, leaves its stored stat tables exactly
            // as they were. No partial update is written.
            if (mob.reset ||
                    context == null) {
                return;
            }
            // The count cache supplies every power, flag and integer used below. The checkNotNull
            // calls on it throw if the application has not provided one.
            solvavikCountCache = MyApp.getInstance(context).appInitializer;
            // Base value for this status before any modifier. It seeds the SelrelorTable and is
            // also the base for the skill voice bonus.
            int baseStat = DamageCalculator.Companion.calculateForMob(mob, targetStatus);
            Badge badgeInfo = mainListener.getBadge();
            // The two maps differ only in the assist-enabled flag. Every later step picks one of
            // them according to the assist side of the state it is handling.
            Map<SolvavikInfo, Integer> assistMap = mob.buildAssistMap(new PartyMonster.AssistEnableState(true, badgeInfo));
            Map<SolvavikInfo, Integer> noAssistMap = mob.buildAssistMap(new PartyMonster.AssistEnableState(false, badgeInfo));
            // invalidAssistResist can become true only when the badge is not valid and the
            // no-assist map holds a positive count for a solvavik marked isInvalidAssistResist.
            // The loop stops at the first such entry.
            if (!badgeInfo.isValid()) {
                for (Map.Entry<SolvavikInfo, Integer> entry : noAssistMap.entrySet()) {
                    if (entry.getValue().intValue() > 0 && entry.getKey().isInvalidAssistResist()) {
                        invalidAssistResist = true;
                        break;
                    }
                }
            }
            // Index 0 is the enabled case and index 1 the disabled case. Every loop below visits
            // both, so each of the four solvavik/assist combinations can get its own value.
            boolean[] assistFlags = {true, false};
            boolean[] solvavikFlags = new boolean[2];
            solvavikFlags[0] = true;
            solvavikFlags[1] = false;
            // May be null. Each dungeon-dependent step below (debuff, condition, kago) then keeps
            // its table at the 1.0 default.
            DungeonInfo currentDungeon = enemyPresenter.getCurrentDungeon();

            // A missing breakParts entry counts as 0, which later disables the break-parts
            // multiplier for that assist side.
            Integer dasatuAssistValue = assistMap.get(SolvavikInfo.breakParts);
            int dasatuAssist = dasatuAssistValue != null ? dasatuAssistValue : 0;
            Integer dasatuNoAssistValue = noAssistMap.get(SolvavikInfo.breakParts);
            int dasatuNoAssist = dasatuNoAssistValue != null ? dasatuNoAssistValue : 0;

            int hpactual = enemyPresenter.getTotalHp();

            // Each list collects distinct threshold values through addIfAbsent, in the order the
            // map's keys are visited. A solvavik with no thresholds (null list) contributes
            // nothing.
            List assistThresholds = new ArrayList();
            List noAssistThresholds = new ArrayList();
            for (SolvavikInfo solvavik : assistMap.keySet()) {
                Intrinsics.checkNotNull(solvavikCountCache);
                List<Integer> thresholdValues = solvavik.getThresholdValues(solvavikCountCache);
                if (thresholdValues != null) {
                    for (Integer num : thresholdValues) {
                        int threshold = num.intValue();
                        ExtensionsKt.addIfAbsent(assistThresholds, threshold);
                    }
                }
            }
            for (SolvavikInfo solvavik2 : noAssistMap.keySet()) {
                Intrinsics.checkNotNull(solvavikCountCache);
                List<Integer> thresholdValues2 = solvavik2.getThresholdValues(solvavikCountCache);
                if (thresholdValues2 != null) {
                    for (Integer num2 : thresholdValues2) {
                        int threshold2 = num2.intValue();
                        ExtensionsKt.addIfAbsent(noAssistThresholds, threshold2);
                    }
                }
            }
            // The table is built from the base value, both threshold lists, the enemy's total HP
            // and both breakParts counts. listStates then gives the fixed state list that every
            // MultiplierTable and level step below is keyed on.
            SelrelorTable selrelorTable =
                    new SelrelorTable(baseStat, assistThresholds, noAssistThresholds, hpactual, dasatuAssist, dasatuNoAssist);
            List<SelrelorTable.SelrelorState> states = selrelorTable.listStates();
            // A default of 1.0 means any state never written multiplies by 1 in the final product.
            MultiplierTable debuffTable = new MultiplierTable(1.0d);
            DungeonSettingsStore settingsStore;
            // The debuff value is null when there is no dungeon or no settings store, which skips
            // the whole debuff block.
            Double debuffValue = currentDungeon != null && (settingsStore = currentDungeon.getSettingsStore()) != null
                    ? settingsStore.getDebuffValue(targetStatus)
                    : null;
            // HP and cure take a valid debuff unconditionally. Attack takes it only when the enemy
            // presenter reports attack as enabled.
            if (debuffValue != null &&
                    CommonUtils.isValidDouble(debuffValue) &&
                    (targetStatus != DamageCalculator.TargetStatus.attack || enemyPresenter.getAttackEnabled())
            ) {
                debuffTable.setForAll(debuffValue.doubleValue(), states);
                switch (targetStatus) {
                    case attack:
                        // Fetched once, outside the loop, and shared by both assist sides.
                        double kLevitatePower =
                                solvavikCountCache.getPower(SolvavikCountCache.StatKey.kLevitatePower);
                        for (int i = 0; i < 2; i++) {
                            boolean assistValid = assistFlags[i];
                            SolvavikInfo levitate = SolvavikInfo.levitate;
                            Integer levitateValue = assistValid ? assistMap.get(levitate) : noAssistMap.get(levitate);
                            int count = levitateValue != null ? levitateValue : 0;
                            if (count > 0) {
                                boolean duplicate = solvavikCountCache.getFlag(SolvavikCountCache.StatKey.isKlevitatePowerDuplicate);
                                // Without the duplicate flag the loop multiplies once and stops.
                                // With it, the power is applied count times. For example, debuff
                                // 0.5, power 1.5 and count 2 with duplicate give 0.5 × 2.25 =
                                // 1.125.
                                double levitateMultiplier = debuffValue.doubleValue();
                                for (int j = 0; j < count; j++) {
                                    levitateMultiplier *= kLevitatePower;
                                    if (!duplicate) {
                                        break;
                                    }
                                }
                                boolean overDebuf = solvavikCountCache.getFlag(SolvavikCountCache.StatKey.isKlevitateOverDebuf);
                                // A result above 1.0 is cut back to 1.0 unless the over-debuff
                                // flag is set, so 1.125 in the example above becomes 1.0.
                                if (levitateMultiplier > 1.0d && !overDebuf) {
                                    levitateMultiplier = 1.0d;
                                }
                                // This overwrites the setForAll value, but only for solvavik-valid
                                // states of this assist side. Solvavik-invalid states keep the
                                // plain debuff.
                                debuffTable.setForStates(true, assistValid, levitateMultiplier, states);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            MultiplierTable conditionTable = new MultiplierTable(1.0d);
            ConditionSpec conditionSpec;
            Double condValue;
            // Each status reads its own slot of the stage condition: attack the second value, HP
            // the first and cure the third.
            switch (targetStatus) {
                case attack:
                    conditionSpec = currentDungeon != null ? currentDungeon.getStage() : null;
                    condValue = conditionSpec != null ? conditionSpec.getSecondValue() : null;
                    break;
                case hp:
                    conditionSpec = currentDungeon != null ? currentDungeon.getStage() : null;
                    condValue = conditionSpec != null ? conditionSpec.getFirstValue() : null;
                    break;
                case cure:
                    conditionSpec = currentDungeon != null ? currentDungeon.getStage() : null;
                    condValue = conditionSpec != null ? conditionSpec.getThirdValue() : null;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Unit unit0 = Unit.INSTANCE;
            // The condition value for the status is set only on the solvavik/assist combinations
            // the stage condition matches. The others keep 1.0.
            if (condValue != null &&
                    CommonUtils.isValidDouble(condValue)
            ) {
                for (int i = 0; i < 2; i++) {
                    boolean solvavikValid = solvavikFlags[i];
                    for (int j = 0; j < 2; j++) {
                        boolean assistValid = assistFlags[j];
                        SkillTextHelper.Companion companion = SkillTextHelper.Companion;
                        // The stage is read again for each combination. matches decides per
                        // solvavik/assist combination whether the stage condition applies to this
                        // monster.
                        ConditionSpec stage = currentDungeon != null ? currentDungeon.getStage() : null;
                        if (companion.matches(
                                stage,
                                mob,
                                solvavikValid,
                                new PartyMonster.AssistEnableState(assistValid, badgeInfo)
                        )) {
                            conditionTable.setForStates(solvavikValid, assistValid, condValue, states);
                        }
                    }
                }
            }
            MultiplierTable multiBoostTable = new MultiplierTable(1.0d);
            // With multi-boost not allowed the table stays at 1.0 for every state.
            boolean multiBoostAllowed = mainListener.isAllowed(true);
            if (multiBoostAllowed) {
                double power = solvavikCountCache.getPower(SolvavikCountCache.StatKey.kMultiBoostPower);
                for (int i = 0; i < 2; i++) {
                    boolean assistValid = assistFlags[i];
                    SolvavikInfo multiBoost = SolvavikInfo.マルチブースト;
                    Integer multiBoostValue = assistValid ? assistMap.get(multiBoost) : noAssistMap.get(multiBoost);
                    int multiBoostCount = multiBoostValue != null ? multiBoostValue : 0;
                    if (multiBoostCount > 0) {
                        // Only solvavik-valid states of the matching assist side get power^count,
                        // for example 1.2^2 = 1.44. The factor is applied after the first rounding
                        // of the final product, not inside it.
                        multiBoostTable.setForStates(true, assistValid, Math.pow(power, multiBoostCount), states);
                    }
                }
            }
            MultiplierTable kagoTable = new MultiplierTable(1.0d);
            if (currentDungeon != null) {
                // The power key depends on the status's select type. A null key leaves the kago
                // table at 1.0 even when counts are present.
                StatKey kagoStatKey = SolvavikInfo.getPowerParam$default(SolvavikInfo.younoKago, targetStatus.toCharSelectType(), null, 2, null);
                for (int i = 0; i < 2; i++) {
                    boolean assistValid = assistFlags[i];
                    Map<SolvavikInfo, Integer> kagoMap = assistValid ? assistMap : noAssistMap;
                    Integer younoKagoValue;
                    // The younoKago count is used only when the dungeon reports hasYou, and the
                    // innoKago count is added only when it reports hasInn. With 1 and 2, the power
                    // is raised to the 3rd.
                    int kagoCount = currentDungeon.hasYou() && (younoKagoValue = kagoMap.get(SolvavikInfo.younoKago)) != null
                            ? younoKagoValue
                            : 0;
                    if (currentDungeon.hasInn()) {
                        Integer innoKagoValue = kagoMap.get(SolvavikInfo.innoKago);
                        kagoCount += innoKagoValue != null ? innoKagoValue.intValue() : 0;
                    }
                    if (kagoCount > 0 && kagoStatKey != null) {
                        kagoTable.setForStates(true, assistValid, Math.pow(solvavikCountCache.getPower(kagoStatKey), kagoCount), states);
                    }
                }
            }
            // The level cap times the plus value is added to all levels later. For example, a cap
            // of 10 and a plus value of 50 give 500.
            int levelCapForStatus = getLevelCapForStatus(mob, targetStatus);
            StatKey plusValueStatKey = getPlusValueStatKey(targetStatus);
            int plusValue = solvavikCountCache.getIntValue(plusValueStatKey);
            StatKey jichiValueStatKey = getJichiValueStatKey(targetStatus);
            int jichiValue = solvavikCountCache.getIntValue(jichiValueStatKey);
            StatKey jichiDownValueStatKey = getJichiDownValueStatKey(targetStatus);
            int jichiDownValue = solvavikCountCache.getIntValue(jichiDownValueStatKey);
            SolvavikInfo solvavikForStatusUp = getSolvavikForStatusUp(targetStatus);
            SolvavikInfo solvavikForStatusDown = getSolvavikForStatusDown(targetStatus);
            // The percentage sum uses a different monster sum method for each status; see
            // getSumForStatus.
            double sumForStatus = getSumForStatus(mob, solvavikCountCache, targetStatus);

            // Every state starts again from the base value here, so later level steps do not stack
            // on an earlier run's levels.
            selrelorTable.resetAllLevels(baseStat);
            // When the dungeon is cleared, the percentage bonus below is applied to
            // solvavik-invalid states as well.
            boolean compIjyuHp = enemyPresenter.isDungeonCleared();
            // The sum is a percentage bonus. A sum of 20 gives a rate of 1.2, turning a level of
            // 1000 into 1200. Only solvavik-valid states get it, unless the dungeon is cleared, in
            // which case every state does.
            double sumRate = (sumForStatus + 100.0d) / 100.0d;
            for (SelrelorTable.SelrelorState state : states) {
                if (compIjyuHp || state.isSolvavikValid()) {
                    int level = selrelorTable.getLevel(state);
                    // Rounded half up, so 1000 × 1.205 = 1205 and 1000 × 1.2055 = 1205.5 becomes
                    // 1206.
                    selrelorTable.putLevel(state, CommonUtils.roundHalfUpInt(level * sumRate));
                }
            }
            // The amount passed is count × the per-awakening value for this status, and it is
            // negated for the weakening awakening. For example, 2 × 500 is passed as 1000 for the
            // strengthening awakening and as -1000 for the weakening one. Only solvavik-valid
            // states on the matching assist side are targeted.
            for (int i = 0; i < 2; i++) {
                boolean assistValid = assistFlags[i];
                Map<SolvavikInfo, Integer> map = assistValid ? assistMap : noAssistMap;
                Integer upValue = map.get(solvavikForStatusUp);
                int upCount = upValue != null ? upValue : 0;
                if (upCount > 0) {
                    selrelorTable.setLevelWhere(true, assistValid, upCount * jichiValue);
                }
                Integer downValue = map.get(solvavikForStatusDown);
                int downCount = downValue != null ? downValue : 0;
                if (downCount > 0) {
                    selrelorTable.setLevelWhere(true, assistValid, -(downCount * jichiDownValue));
                }
            }
            // Applied after the per-awakening amounts, to every state regardless of its flags.
            selrelorTable.updateAllLevels(levelCapForStatus * plusValue);
            // The skill voice count is read only from the no-assist map, and the bonus is
            // round-half-up of base × power. A base of 2000 and a power of 0.1 add 200 to all
            // states.
            Integer skillVoiceValue = noAssistMap.get(SolvavikInfo.スキルボイス);
            int skillVoiceCount = skillVoiceValue != null ? skillVoiceValue : 0;
            double voicePower = solvavikCountCache.getPower(SolvavikCountCache.StatKey.kVoiceStatusUpPower);
            if (skillVoiceCount > 0 && voicePower > 0.0d) {
                selrelorTable.updateAllLevels(CommonUtils.roundHalfUpInt(baseStat * voicePower));
            }
            // For monsters with sub-only offense, the assist's bonus (the share of its stats at its
            // level and plus that MonsterData.applyLevel computes) is added. This applies to every
            // assist-valid state, and to assist-invalid states only when solvavik is valid and
            // invalidAssistResist is set.
            if (mob.hasSubOnlyOffense()) {
                // The value comes from the monster's data state for the current status.
                int statusValue;
                switch (targetStatus) {
                    case attack:
                        statusValue = mob.getDataState().getAttackValue();
                        break;
                    case hp:
                        statusValue = mob.getDataState().getHpValue();
                        break;
                    case cure:
                        statusValue = mob.getDataState().getCureValue();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Unit unit = Unit.INSTANCE;
                for (SelrelorTable.SelrelorState state : states) {
                    if (state.isAssistValid()) {
                        kakA = true;
                    } else {
                        // An assist-invalid state takes the value only when it is solvavik-valid
                        // and invalidAssistResist was found above.
                        kakA = state.isSolvavikValid() && invalidAssistResist;
                    }
                    if (kakA) {
                        // setLevel is used here, unlike the putLevel calls elsewhere.
                        selrelorTable.setLevel(state, statusValue);
                    }
                }
            }
            // Only solvavik-valid states take these power boosts. Solvavik-invalid states keep
            // their current level.
            for (SelrelorTable.SelrelorState state : states) {
                if (state.isSolvavikValid()) {
                    Map<SolvavikInfo, Integer> stateMap = state.isAssistValid() ? assistMap : noAssistMap;
                    Integer allStatusUpValue = stateMap.get(SolvavikInfo.allStatusUp);
                    int allStatusUpCount = allStatusUpValue != null ? allStatusUpValue : 0;
                    Integer allStatusUpPlusValue = stateMap.get(SolvavikInfo.allStatusUpPlus);
                    int allStatusUpPlusCount = allStatusUpPlusValue != null ? allStatusUpPlusValue : 0;
                    Integer afterNoonTeaValue = stateMap.get(SolvavikInfo.afterNoonTea);
                    int afterNoonTeaCount = afterNoonTeaValue != null ? afterNoonTeaValue : 0;
                    if (state.isAssistValid()) {
                        kakB = true;
                    } else {
                        // For assist-invalid states the extra rules below follow
                        // invalidAssistResist instead of the assist flag.
                        kakB = invalidAssistResist;
                    }
                    Integer assistResonanceValue;
                    // The assistResonance count is used only when kakB holds and the monster has a
                    // matching badge. Otherwise it counts as 0.
                    int assistResonanceCount = kakB && mob.hasMatchingBadge()
                            && (assistResonanceValue = stateMap.get(SolvavikInfo.assistResonance)) != null
                            ? assistResonanceValue
                            : 0;
                    // ziriki only counts for assist-valid states when the monster is blocked
                    Integer zirikiValue = !kakB || mob.isBlocked() ? stateMap.get(SolvavikInfo.ziriki) : null;
                    int zirikiCount = zirikiValue != null ? zirikiValue : 0;
                    Integer skillBoostSoulValue = stateMap.get(SolvavikInfo.skillBoostSoul);
                    int skillBoostSoulCount = skillBoostSoulValue != null ? skillBoostSoulValue : 0;
                    Integer fuuinResitSoulValue = stateMap.get(SolvavikInfo.fuuinResitSoul);
                    int fuuinResitSoulCount = fuuinResitSoulValue != null ? fuuinResitSoulValue : 0;
                    Integer fingerSoulValue = stateMap.get(SolvavikInfo.fingerSoul);
                    int fingerSoulCount = fingerSoulValue != null ? fingerSoulValue : 0;
                    int totalCount = allStatusUpCount + allStatusUpPlusCount + afterNoonTeaCount +
                            assistResonanceCount +
                            zirikiCount +
                            skillBoostSoulCount +
                            fuuinResitSoulCount +
                            fingerSoulCount;
                    // With every count at 0 the level is left untouched. Otherwise each factor is
                    // power^count, and a count of 0 gives a factor of 1.
                    if (totalCount > 0) {
                        double power3 =
                                Math.pow(solvavikCountCache.getPower(SolvavikCountCache.StatKey.kAllStatusUpPower), allStatusUpCount);
                        double power4 =
                                Math.pow(solvavikCountCache.getPower(SolvavikCountCache.StatKey.kAllStatusUpPlusPower), allStatusUpPlusCount);
                        double power5 =
                                Math.pow(solvavikCountCache.getPower(SolvavikCountCache.StatKey.kAfterNoonTeaStatusUpPower), afterNoonTeaCount);
                        double power6 =
                                Math.pow(solvavikCountCache.getPower(SolvavikCountCache.StatKey.kAssistResonanceStatusUpPower), assistResonanceCount);
                        double power7 =
                                Math.pow(solvavikCountCache.getPower(SolvavikCountCache.StatKey.kZirikiStatusUpPower), zirikiCount);
                        double power8 =
                                Math.pow(solvavikCountCache.getPower(SolvavikCountCache.StatKey.kSkillBoostSoulStatusUpPower), skillBoostSoulCount);
                        double power9 =
                                Math.pow(solvavikCountCache.getPower(SolvavikCountCache.StatKey.kFuuinResistSoulStatusUpPower), fuuinResitSoulCount);
                        double power10 =
                                Math.pow(solvavikCountCache.getPower(SolvavikCountCache.StatKey.kFingerSoulStatusUpPower), fingerSoulCount);
                        int level2 = selrelorTable.getLevel(state);
                        // The level is multiplied by all eight factors in one step and rounded
                        // with Math.round. For example, 1000 with one factor at 1.1^2 gives 1210.
                        selrelorTable.putLevel(state, (int) Math.round(level2 * power3 * power4 * power5 * power6 * power7 * power8 * power9 * power10));
                    }
                }
            }
            // Attack and HP levels below 1 become 1 before the multipliers are applied. Cure
            // levels may stay at 0 or below.
            switch (targetStatus) {
                case attack:
                case hp:
                    for (SelrelorTable.SelrelorState state : states) {
                        if (selrelorTable.getLevel(state) < 1) {
                            selrelorTable.putLevel(state, 1);
                        }
                    }
                    break;
                case cure:
                    break;
            }
            MultiplierTable badgeTable = new MultiplierTable(1.0d);
            BadgeKey badgeKey;
            // Each status reads its own power entry from the badge.
            switch (targetStatus) {
                case attack:
                    badgeKey = BadgeKey.attackPowerForStatus;
                    break;
                case hp:
                    badgeKey = BadgeKey.hpPowerForStatus;
                    break;
                case cure:
                    badgeKey = BadgeKey.curePowerForStatus;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // A null badge value keeps every state at 1.0.
            Double value = badgeInfo.getValue(badgeKey);
            Unit unit2 = Unit.INSTANCE;
            if (value != null) {
                for (int i = 0; i < 2; i++) {
                    boolean solvavikValid = solvavikFlags[i];
                    for (int j = 0; j < 2; j++) {
                        boolean assistValid = assistFlags[j];
                        // The badge's skill info decides, per solvavik/assist combination, whether
                        // its power applies, in the same way as the stage condition above.
                        if (SkillTextHelper.Companion.matches(badgeInfo.getSkillInfo(), mob, solvavikValid, new PartyMonster.AssistEnableState(assistValid, badgeInfo)
                        )) {
                            badgeTable.setForStates(solvavikValid, assistValid, value, states);
                        }
                    }
                }
            }
            // Final pass: each state's level is multiplied by the condition, debuff, kago and
            // badge factors. Then the break-parts, selrelor and kasoku rates are applied, and the
            // result is rounded before and after the multi-boost factor.
            for (SelrelorTable.SelrelorState state : states) {
                int level3 = selrelorTable.getLevel(state);
                int floor = state.getFloor();
                Map<SolvavikInfo, Integer> stateMap = state.isAssistValid() ? assistMap : noAssistMap;
                SolvavikInfo selrelor = SolvavikInfo.selrelor;
                // The selrelor rate stays 1.0 when the floor has no power, the state is
                // solvavik-invalid, or the count is 0. Otherwise it is power^count.
                Double powerForLevel = selrelor.getPowerForLevel(solvavikCountCache, floor);
                double selrelorRate;
                if (powerForLevel != null && state.isSolvavikValid()) {
                    Integer selrelorValue = stateMap.get(selrelor);
                    int selrelorCount = selrelorValue != null ? selrelorValue : 0;
                    selrelorRate = selrelorCount > 0 ? Math.pow(powerForLevel.doubleValue(), selrelorCount) : 1.0d;
                } else {
                    selrelorRate = 1.0d;
                }
                double multiplier =
                        level3 * conditionTable.getMultiplier(state) * debuffTable.getMultiplier(state) * kagoTable.getMultiplier(state) * badgeTable.getMultiplier(state);
                // Only Normal and InvalidAssist states carry a parts count. Both solvavik-invalid
                // kinds use 0, so they never take the break-parts rate.
                int partsCount = state instanceof SelrelorTable.SelrelorState.Normal ?
                        ((SelrelorTable.SelrelorState.Normal) state).getPartsCount() :
                        state instanceof SelrelorTable.SelrelorState.InvalidSolvavik ? 0 :
                                state instanceof SelrelorTable.SelrelorState.InvalidAssist ?
                                        ((SelrelorTable.SelrelorState.InvalidAssist) state).getPartsCount() :
                                        state instanceof SelrelorTable.SelrelorState.InvalidAssistAndSolvavik ? 0 : 0;
                int breakPartsCount = state.isAssistValid() ? dasatuAssist : dasatuNoAssist;
                if (partsCount > 0 && breakPartsCount > 0) {
                    double breakPartsPower = Math.pow(solvavikCountCache.getPower(SolvavikCountCache.StatKey.kBreakPartsPower), breakPartsCount);
                    // The rate is applied once per part, so the total is power^(breakCount ×
                    // parts). A power of 1.1, breakCount 2 and 3 parts give 1.21^3 ≈ 1.772.
                    for (int i = 0; i < partsCount; i++) {
                        multiplier *= breakPartsPower;
                    }
                }
                // Skipping a rate of exactly 1.0 leaves the product unchanged.
                if (!(selrelorRate == 1.0d)) {
                    multiplier *= selrelorRate;
                }

                // Kasoku applies to attack only, on solvavik-valid states, and multiplies once no
                // matter how large its count is.
                if (targetStatus == DamageCalculator.TargetStatus.attack &&
                        state.isSolvavikValid()) {
                    SolvavikInfo kasoku = SolvavikInfo.kasoku;
                    Number kasokuPower = kasoku.getPowerForLevel(solvavikCountCache, floor);
                    if (kasokuPower != null) {
                        double kasokuRate = kasokuPower.doubleValue();
                        Integer kasokuValue = stateMap.get(kasoku);
                        if ((kasokuValue != null ? kasokuValue.intValue() : 0) > 0) {
                            multiplier *= kasokuRate;
                        }
                        Unit unit3 = Unit.INSTANCE;
                    }
                }
                // Rounded twice: 1234.5 becomes 1235, and times a multi-boost of 1.5 gives 1852.5,
                // which becomes 1853.
                int rounded =
                        CommonUtils.roundHalfUpInt(CommonUtils.roundHalfUpInt(multiplier) * multiBoostTable.getMultiplier(state));
                int finalLevel = rounded;
                // Attack and HP fall through into the cure branch after turning a 0 into 1, so all
                // three statuses store their level. Only cure can store 0.
                switch (targetStatus) {
                    case attack:
                    case hp:
                        if (rounded == 0) {
                            finalLevel = 1;
                        }
                    case cure:
                        selrelorTable.putLevel(state, finalLevel);
                        break;
                }
            }
            // The table, now holding every state's final level, is handed to the monster under the
            // current status.
            switch (targetStatus) {
                case attack:
                    mob.setAttackStat(selrelorTable);
                    break;
                case hp:
                    mob.setHpStat(selrelorTable);
                    break;
                case cure:
                    mob.setCureStat(selrelorTable);
                    break;
                default:
                    return;
            }
        }

        /**
         * Returns the monster's level cap for the status. The caller multiplies it by the plus
         * value.
         */
        private final int getLevelCapForStatus(
                PartyMonster mob,
                DamageCalculator.TargetStatus targetStatus
        ) {
            switch (targetStatus) {
                case attack:
                    return mob.levelCapAttack;
                case hp:
                    return mob.levelCapHp;
                case cure:
                    return mob.levelCapCure;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Cache key of the integer plus value for the status.
         */
        private final StatKey getPlusValueStatKey(DamageCalculator.TargetStatus targetStatus) {
            switch (targetStatus) {
                case attack:
                    return StatKey.attackPlusValue;
                case hp:
                    return StatKey.hpPlusValue;
                case cure:
                    return StatKey.curePlusValue;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Cache key of the per-count amount for the strengthening solvavik of the status.
         */
        private final StatKey getJichiValueStatKey(DamageCalculator.TargetStatus targetStatus) {
            switch (targetStatus) {
                case attack:
                    return StatKey.kAttack;
                case hp:
                    return StatKey.kHp;
                case cure:
                    return StatKey.kCure;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Cache key of the per-count amount for the weakening solvavik of the status.
         */
        private final StatKey getJichiDownValueStatKey(DamageCalculator.TargetStatus targetStatus) {
            switch (targetStatus) {
                case attack:
                    return StatKey.kAttackJakuka;
                case hp:
                    return StatKey.kHpJakuka;
                case cure:
                    return StatKey.kCureJakuka;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Solvavik whose count drives the positive per-count amount for the status.
         */
        private final SolvavikInfo getSolvavikForStatusUp(DamageCalculator.TargetStatus targetStatus) {
            switch (targetStatus) {
                case attack:
                    return SolvavikInfo.攻撃強化;
                case hp:
                    return SolvavikInfo.HP強化;
                case cure:
                    return SolvavikInfo.回復強化;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Solvavik whose count drives the negative per-count amount for the status.
         */
        private final SolvavikInfo getSolvavikForStatusDown(DamageCalculator.TargetStatus targetStatus) {
            switch (targetStatus) {
                case attack:
                    return SolvavikInfo.攻撃弱化;
                case hp:
                    return SolvavikInfo.HP弱化;
                case cure:
                    return SolvavikInfo.回復弱化;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Percentage sum for the status. Each status calls a different monster method with the
         * same cache, and a null cache throws.
         */
        private final double getSumForStatus(
                PartyMonster mob,
                SolvavikCountCache cache,
                DamageCalculator.TargetStatus targetStatus
        ) {
            switch (targetStatus) {
                case attack:
                    Intrinsics.checkNotNull(cache);
                    return mob.sumEffectValue(cache);
                case hp:
                    Intrinsics.checkNotNull(cache);
                    return mob.sumExtraValue(cache);
                case cure:
                    Intrinsics.checkNotNull(cache);
                    return mob.sumWeightedValue(cache);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Per-state multiplier map with a shared default. Later writes to a state replace earlier
         * ones, so call order decides which value wins, as when the levitate values follow
         * setForAll.
         */
        private static final class MultiplierTable {
            private final double defaultValue;
            /**
             * Only states that have been written have entries. getMultiplier falls back to
             * defaultValue for the rest.
             */
            private Map<SelrelorTable.SelrelorState, Double> values = new LinkedHashMap<>();

            public MultiplierTable(double defaultValue) {
                this.defaultValue = defaultValue;
            }

            /**
             * Only states whose assist and solvavik flags both equal the given ones are written; at
             * most the matching subset of the list changes.
             */
            public final void setForStates(
                    boolean solvavikValid,
                    boolean assistValid,
                    double value,
                    List<SelrelorTable.SelrelorState> allStateList
            ) {
                Intrinsics.checkNotNullParameter(allStateList, "allStateList");
                for (SelrelorTable.SelrelorState selrelorState : allStateList) {
                    if (selrelorState.isAssistValid() == assistValid &&
                            selrelorState.isSolvavikValid() == solvavikValid
                    ) {
                        values.put(selrelorState, value);
                    }
                }
            }

            public final double getMultiplier(SelrelorTable.SelrelorState state) {
                Intrinsics.checkNotNullParameter(state, "state");
                Double d = values.get(state);
                // A state never set returns the default, 1.0 for every table built in applyStatus.
                return d != null ? d.doubleValue() : this.defaultValue;
            }

            /**
             * Writes the value for every listed state. A later setForStates then overrides only
             * its matching subset.
             */
            public final void setForAll(double value, List<SelrelorTable.SelrelorState> allStateList) {
                Intrinsics.checkNotNullParameter(allStateList, "allStateList");
                for (SelrelorTable.SelrelorState selrelorState : allStateList) {
                    values.put(selrelorState, value);
                }
            }
        }
    }

}
