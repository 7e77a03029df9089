package com.teltatec.damage2.charSelectFunction;

import app.charselect.CharQueryBuilder.Column;
import app.charselect.CharRow;
import app.common.CommonUtils;
import app.common.ExtensionsKt;
import app.common.SerializableItem;
import app.charlist.TransFormCharInfo;
import app.evolution.repo.SkillManager;
import app.monster.God;
import app.monster.LimitLevel;
import app.monster.MaxLevel;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.SkillChain;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;

import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.SolvavikCountCache.StatKey;
import com.teltatec.damage2.MyApp;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * Builds one character's sort status: a base stat, a multiplier from the selected kakuseis and the
 * best assist, and the kakuseis used. bonusMap is shared state, cleared at the start of
 * createStatus, so calls for different characters must not interleave on one instance.
 */
public final class StatusCalculator {

    public static final Companion Companion = new Companion();

    private final SortParam effectType;
    private final SortSettings manager;
    private final Integer limit;

    /** Mapping from bonus type to per-solvavik values. */
    private final HashMap<BonusType, HashMap<SolvavikInfo, Double>> bonusMap;
    /**
     * Held weakly. Each use re-reads it, and a cleared reference gives a null status, a skipped
     * bonus or a drop power of 1.0.
     */
    private WeakReference<SolvavikCountCache> playerRef;
    private final Map<String, BattleSkill> usedSenzaiNoMap;
    /**
     * Never cleared, so results last as long as the calculator. A hit needs the same solvavik and
     * an exactly equal power.
     */
    private List<DropEntry> dropCache;

    // ------------------------------------------------------------------
    // Factory
    // ------------------------------------------------------------------

    private StatusCalculator(SortParam effectType,
                             SortSettings manager,
                             Integer levelLimit,
                             SolvavikCountCache player,
                             Map<String, BattleSkill> usedSenzaiNoMap) {
        this.effectType = effectType;
        this.manager = manager;
        this.limit = levelLimit;
        this.bonusMap = new HashMap<>();
        this.playerRef = ExtensionsKt.weakReferenceOf(player);
        this.usedSenzaiNoMap = usedSenzaiNoMap;
        this.dropCache = new ArrayList<>();
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Returns a calculator for the manager's sort parameter, or null when
         * nothing is sorted or no context is available.
         */
        public final StatusCalculator create(Context context,
                                             SortSettings manager,
                                             Integer levelLimit,
                                             Map<String, BattleSkill> functionUsedSenzaiNoList) {
            // Callers must handle a null calculator when nothing is sorted.
            if (manager.getSortParam() == SortParam.none) return null;
            if (context == null) return null;
            SolvavikCountCache player = MyApp.getInstance(context).solvavikCountCache;
            SortParam sortParam = manager.getSortParam();
            return new StatusCalculator(sortParam, manager, levelLimit, player, functionUsedSenzaiNoList);
        }
    }

    // ------------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------------

    /**
     * Resets the accumulated bonus map.
     */
    public final void clearBonusMap() {
        bonusMap.clear();
    }

    /**
     * Creates and populates a {@link SortInfoSaver} for the given character
     * based on the current sort parameter. When sorting by skill turn, delegates
     * to {@link #computeSkillTurn}; otherwise accumulates solvavik bonuses and
     * builds the full best status.
     *
     * @param charItem       The character item to analyze.
     * @param isPartyEnabled When {@code false}, the synchro solvavik is not applied.
     */
    public final SortInfoSaver createStatus(Context context, CharRow charItem, Boolean isPartyEnabled) {
        // Skill-turn sorting needs no solvavik or assist data, so it returns before the bonus map
        // is touched.
        switch (this.effectType) {
            case skillTurn:
                return computeSkillTurn(charItem);
        }

        // Accumulate solvavik bonuses and build the best status map
        this.clearBonusMap();
        // In assist mode the base is a stored power setting, not the character's stat, and the
        // assist search below is skipped.
        boolean isAssist = manager.isSolvavikPowerForAssist();
        SolvavikCountCache player = this.playerRef.get();
        if (player == null) return null;

        int defaultId = charItem.getInt(Column.maxlv);
        int maxId = charItem.getInt(Column.maxlv2);

        // Only a character whose maxlv2 exceeds maxlv uses the manager's limit type. Others always
        // read the normal-max column.
        boolean escapeKaihou = maxId > defaultId;

        MaxLevel limitType = this.manager.getLimitType();
        if (!escapeKaihou) limitType = MaxLevel.normalMax;

        Column baseCol = this.effectType.getBaseStatusColumn(limitType);
        // A sort parameter with no status column for this limit type yields no status.
        if (baseCol == null) return null;

        double base;
        if (isAssist) {
            SortSettings.PowerStatusKind statusKind = SortSettings.PowerStatusKind.Companion.fromSortParam(this.effectType);
            // Falls back to 1.0 when no power-status kind matches the sort parameter.
            base = statusKind != null ? statusKind.load(context) : 1.0;
        } else {
            base = charItem.getInt(baseCol);
        }

        boolean setting = charItem.getBoolean(Column.isSenzaiExpansion);
        TransFormCharInfo transInfo = charItem.getFlowInfo();
        // The transformation info, when present, overrides the row's own expansion flag.
        if (transInfo != null) setting = transInfo.isSenzaiExpansion();
        // kind is 8 only when both the manager and the character allow senzai expansion, else 6.
        int kind = this.manager.isSenzaiExpansion() && setting ? 8 : 6;
        String charId = charItem.getString(Column.no);
        if (charId == null) charId = "";

        BattleSkill currentSenzai = this.usedSenzaiNoMap.get(charId);
        // An already used senzai subtracts its kind, and count is half the rest, rounded down.
        // Kind 8 minus 2 gives 6, so count is 3, and 7 also gives 3. A result of 0 or less skips
        // the assist search.
        int _count = currentSenzai != null ? kind - currentSenzai.getKind() : kind;
        int count = _count / 2;
        BattleSkill bestSkill = null;
        Double bestPower = null;

        // ---- Assist power calculation -----------------------------------------
        if (!isAssist) {
            // Gather the character's own god types for killer matching
            List<God> typeList = new ArrayList<>();
            TransFormCharInfo transFormInfo = charItem.getFlowInfo();
            List<God> serializedList;
            if (transFormInfo != null && (serializedList = transFormInfo.getTypes()) != null) {
                typeList.addAll(serializedList);

            } else {
                Column[] typeColumns = {Column.type1, Column.type2, Column.type3};

                for (int _i = 0; _i < 3; _i++) {
                    Column col = typeColumns[_i];
                    String god = charItem.getString(col);
                    God type = God.companion.findByKeyName(god);
                    if (type == null) continue;
                    typeList.add(type);
                }
            }

            if (count > 0) {
                for (BattleSkill assist : manager.getSelectedAssists()) {
                    boolean isAcceptedSkill = false;

                    // Basic killers only count when one of the character's types matches
                    if (assist.isBasicKiller()) {
                        nestedLoop:
                        for (God type : typeList) {
                            List<?> killTargets = type.getKillTargets();
                            // A basic killer counts only if one of the character's types lists its
                            // code as a kill target.
                            if (killTargets == null || !killTargets.contains(assist.getCode()))
                                continue;

                            isAcceptedSkill = true;
                            break nestedLoop;
                        }
                        if (!isAcceptedSkill) continue;
                    }

                    LimitLevel requiredLevel = assist.getLimitLevel();
                    if (requiredLevel != null) {
                        // The limit type's own level cap is used first, then the row's maxlv, then
                        // 1.
                        Integer maxLevelValue = limitType.getOptionalLimit();
                        if (maxLevelValue == null)
                            maxLevelValue = charItem.getInteger(Column.maxlv);
                        if (maxLevelValue == null) maxLevelValue = 1;
                        if (requiredLevel.getLimitValue() > maxLevelValue) {
                            continue;
                        }
                    }

                    StatKey powerStat = assist.getPower();
                    if (powerStat != null) {
                        double powerValue = player.getStatValue(powerStat);
                        double sum;
                        if (assist.hasKillTarget()) {
                            // Kill-target skills multiply once per count. Power 1.5 with count 3
                            // gives 3.375.
                            sum = Math.pow(powerValue, count);
                        } else {
                            double total = 0.0;
                            for (int _i = 0; _i < count; _i++) {
                                total += powerValue;
                            }
                            // Other skills add percentages. Power 10 with count 3 gives (30 + 100)
                            // / 100 = 1.3.
                            sum = (total + 100.0) / 100.0;
                        }

                        // Written as !(sum <= bestPower), so a NaN sum also replaces. On a tie the
                        // earlier skill is kept.
                        if (bestPower == null || !(sum <= bestPower)) {
                            bestPower = sum;
                            bestSkill = assist;
                            if (assist.hasKillTarget()) break; // a multiplicative skill ends the search
                        }
                    }
                }
            }
        }

        // Resolve final assist contribution and decide how to apply it
        double adjustedBase;
        if (bestSkill != null && bestPower != null && !bestSkill.hasKillTarget()) {
            // Non-multiplicative skills: fold directly into base stat
            adjustedBase = CommonUtils.roundToMicro(bestPower * base);
            // Cleared so applyBonus does not apply the same assist again as a multiplier.
            bestPower = null;
        } else {
            adjustedBase = base;
        }

        // Plus values are added after the assist, so the assist does not scale them. A plusValue
        // of 2 with a per-plus stat of 10 adds 20.
        if (this.manager.getPlusValue() > 0 && !isAssist) {
            double plusValue = this.manager.getPlusValue();
            double plusStat = switch (this.manager.getSortParam()) {
                // skillTurn has already returned above. Both cases are listed so the switch covers
                // every value.
                case none, skillTurn -> 0.0;

                case hp -> player.getStatInt(StatKey.hpPlusValue);
                case attack -> player.getStatInt(StatKey.attackPlusValue);
                case cure -> player.getStatInt(StatKey.curePlusValue);
            };
            adjustedBase += plusValue * plusStat;
        }

        // The saver keeps the chosen assist and the count it was computed with.
        SortInfoSaver bestMap = new SortInfoSaver(player, this.manager, bestSkill, count);

        // ---- Apply equipped kakuseis ------------------------------------------
        Column[] solvavikColumns = {
                Column.solvavik1, Column.solvavik2, Column.solvavik3,
                Column.solvavik4, Column.solvavik5, Column.solvavik6,
                Column.solvavik7, Column.solvavik8, Column.solvavik9
        };

        // Kakuseis appended by the character's skill replace the solvavik columns
        List<SolvavikInfo> appendedKakuseis = null;
        SkillManager skillManager = SkillManager.INSTANCE;
        SkillChain skillInfo = skillManager.getSkillInfo(charId);
        if (skillInfo != null) {
            EffectSet skill = skillInfo.getSkillData().stream().filter(data ->
                    data.getType() == PuzzleSkill.appendSolvavik
            ).findFirst().orElse(null);
            if (skill != null) {
                SkillOption option = SkillOption.solvavik;
                SkillParameter param = skill.getEffects()
                        .stream().filter(p -> p.getOption() == option)
                        .findFirst().orElse(null);

                List<SolvavikInfo> result;
                if (param != null) {
                    List<Integer> ids = param.valueAsIntList();
                    result = new ArrayList<>();
                    for (Number number : ids) {
                        int id = number.intValue();
                        SolvavikInfo founded = Arrays.stream(SolvavikInfo.values())
                                .filter(k -> k.getId() == id)
                                .findFirst().orElse(null);
                        // Ids with no matching solvavik are dropped without notice.
                        if (founded != null) result.add(founded);
                    }
                } else {
                    // An appendSolvavik effect with no solvavik option leaves appendedKakuseis null,
                    // so the solvavik columns are read instead.
                    result = null;
                }
                appendedKakuseis = result;
            }
        }

        // Solvavik bonuses use the raw base, not adjustedBase, so baseMultiply never scales the
        // assist or the plus values.
        if (appendedKakuseis != null) {
            for (SolvavikInfo solvavik : appendedKakuseis)
                applyIfEnabled(this, base, solvavik);

        } else {
            for (int _i = 0; _i < 9; _i++) {
                Column solvavikCol = solvavikColumns[_i];
                int solvavikId = charItem.getInt(solvavikCol);
                SolvavikInfo solvavik = SolvavikInfo.Companion.findByIdOrNull(solvavikId);
                // Empty or unknown ids in a column are skipped.
                if (solvavik == null) continue;
                applyIfEnabled(this, base, solvavik);
            }
        }

        // Synchro solvavik (only when enabled in settings and not explicitly blocked)
        if (this.manager.isSynchroSolvavik() && !Boolean.FALSE.equals(isPartyEnabled)) {
            String _id = charItem.getString(Column.synchroSolvavikId);
            SolvavikInfo synchro = SolvavikInfo.Companion.fromName(_id);
            // The saver records the synchro solvavik only when its bonus was actually added.
            if (synchro != null && applyIfEnabled(this, base, synchro)) {
                bestMap.setAutoSecondary(synchro);
            }
        }

        // Null when limited kakuseis are off, which makes parseLimitSolvavik return null.
        String limitList = this.manager.isLimitSolvavik() ? charItem.getString(Column.limitkakusei) : null;

        // Compute the primary status without any limited solvavik
        this.applyBonus(adjustedBase, base, bestMap, null, bestPower);

        // Compute a separate status for each limited solvavik option
        List<SolvavikInfo> solvavikList = parseLimitSolvavik(limitList);
        if (solvavikList != null) {
            for (SolvavikInfo solvavik : solvavikList)
                this.applyBonus(adjustedBase, base, bestMap, solvavik, bestPower);
            // updateBest runs only when limited options were tried.
            bestMap.updateBest();
        }

        charItem.setCharFunction(bestMap);
        return bestMap;
    }

    // ------------------------------------------------------------------
    // Private helpers
    // ------------------------------------------------------------------

    /**
     * Builds a status holding only the character's skill turn.
     */
    private SortInfoSaver computeSkillTurn(CharRow charItem) {
        String no = charItem.getString(Column.no);
        String charId = no == null ? "" : no;
        SortInfoSaver saver = SortInfoSaver.Companion.createDefault();
        // The level limit applies only when enabled in the manager.
        Integer levelLimit = manager.isLevelLimit() ? limit : null;
        Integer skillTurn = SkillManager.INSTANCE.getTurnForSort(charId, manager, levelLimit);
        int turn;
        if (skillTurn != null) {
            turn = skillTurn;
        } else {
            // Marks a missing turn so the check below can replace it.
            turn = -9845;
        }
        // A missing skill turn gets an extreme value depending on the sort order
        if (turn == -9845) {
            // 99999 when ascending and -99999 when descending both place the character at the end.
            if (manager.isSortUpper()) {
                turn = 99999;
            } else {
                turn = -99999;
            }
        }
        // A multiplier of 1.0 leaves the turn as the status value.
        saver.addEntry(turn, 1.0, CollectionsKt.emptyList(), null);
        charItem.setCharFunction(saver);
        return saver;
    }

    /**
     * Adds the solvavik's bonus when it, or one of its parts, is selected.
     *
     * @return whether the bonus was added
     */
    private static boolean applyIfEnabled(StatusCalculator calculator, double base, SolvavikInfo solvavik) {
        // A solvavik with parts counts when any one part is selected. Otherwise it must itself be
        // selected.
        List<SerializableItem> parts = solvavik.getPrerequisites();
        if (parts != null) {
            boolean selected = false;
            for (SerializableItem part : parts) {
                if (calculator.manager.getSelectedItems().contains(part.getSolvavik())) {
                    selected = true;
                    break;
                }
            }
            if (!selected) return false;
        } else if (!calculator.manager.getSelectedItems().contains(solvavik)) {
            return false;
        }
        calculator.addSolvavikBonus(solvavik, base);
        return true;
    }

    private StatKey getStatusOf(SolvavikInfo solvavik) {
        return solvavik != null ? solvavik.getPowerParam(effectType, manager) : null;
    }

    /**
     * Records the selected parts of the solvavik in the bonus map.
     */
    private void addSolvavikBonus(SolvavikInfo solvavik, double base) {
        // Only the selected parts are recorded. Each part repeats its count times.
        List<SerializableItem> entries = new ArrayList<>();
        List<SerializableItem> parts = solvavik.getPrerequisites();
        if (parts != null) {
            for (SerializableItem part : parts) {
                if (!manager.getSelectedItems().contains(part.getSolvavik())) {
                    continue;
                }
                ExtensionsKt.addToList(entries, part);
            }
        } else {
            if (!manager.getSelectedItems().contains(solvavik)) {
                return;
            }
            ExtensionsKt.addToList(entries, new SerializableItem(solvavik, 1));
        }
        if (entries.isEmpty()) {
            return;
        }
        for (SerializableItem entry : entries) {
            SolvavikInfo target = entry.getSolvavik();
            int times = entry.getCount();
            StatKey stat = getStatusOf(target);
            if (stat == null) {
                // A part with no stat key or calc type ends the whole call, so later parts are not
                // recorded.
                return;
            }
            BonusType type = target.getCalcType();
            if (type == null) {
                return;
            }
            SolvavikCountCache player = playerRef.get();
            if (player == null) {
                break;
            }
            double value = player.getStatValue(stat);
            // breakParts power is raised to the skill limit. 1.2 with limit 2 gives 1.44.
            if (target == SolvavikInfo.breakParts && manager.getSkillLimit() > 1) {
                value = Math.pow(value, manager.getSkillLimit());
            }
            boolean additive;
            double step;
            // Multiplicative types stack by product, so 1.5 twice gives 2.25. Base types stack by
            // sum.
            switch (type) {
                case normal:
                case killer:
                case dungeonInYou:
                case zirikiAssistResonance:
                case hp:
                case drop:
                    step = value;
                    additive = false;
                    break;
                case baseMultiply:
                    // Turns a rate into an absolute share, so 0.1 on base 1000 gives 100. It then
                    // adds like basePlus.
                    value = CommonUtils.roundToMicro(value * base);
                    // falls through
                case basePlus:
                case baseMinus:
                    additive = true;
                    step = value;
                    break;
                case team:
                    additive = true;
                    step = value;
                    // team stores 1 + value first and adds value per repeat, so 0.2 twice gives
                    // 1.4.
                    value = 1.0 + value;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (bonusMap.get(type) == null) {
                bonusMap.put(type, new HashMap<>());
            }
            for (int i = 0; i < times; i++) {
                HashMap<SolvavikInfo, Double> map = bonusMap.get(type);
                Double current = map != null ? map.get(target) : null;
                Double updated;
                if (current != null) {
                    // A non-stackable solvavik keeps its first value however often it repeats.
                    if (!target.isStackable()) {
                        break;
                    }
                    updated = additive ? current + step : current * step;
                } else {
                    updated = value;
                }
                bonusMap.get(type).put(target, updated);
            }
        }
    }

    /**
     * Reverts what {@link #addSolvavikBonus} recorded for the solvavik.
     */
    private void removeSolvavikBonus(SolvavikInfo solvavik, double base) {
        // Must mirror addSolvavikBonus step for step, with the same base, or the map keeps stray
        // values.
        List<SerializableItem> entries = new ArrayList<>();
        List<SerializableItem> parts = solvavik.getPrerequisites();
        if (parts != null) {
            for (SerializableItem part : parts) {
                if (!manager.getSelectedItems().contains(part.getSolvavik())) {
                    continue;
                }
                ExtensionsKt.addToList(entries, part);
            }
        } else {
            if (!manager.getSelectedItems().contains(solvavik)) {
                return;
            }
            ExtensionsKt.addToList(entries, new SerializableItem(solvavik, 1));
        }
        if (entries.isEmpty()) {
            return;
        }
        for (SerializableItem entry : entries) {
            SolvavikInfo target = entry.getSolvavik();
            int times = entry.getCount();
            StatKey stat = getStatusOf(target);
            if (stat == null) {
                return;
            }
            BonusType type = target.getCalcType();
            if (type == null) {
                return;
            }
            SolvavikCountCache player = playerRef.get();
            if (player == null) {
                break;
            }
            double value = player.getStatValue(stat);
            if (target == SolvavikInfo.breakParts && manager.getSkillLimit() > 1) {
                value = Math.pow(value, manager.getSkillLimit());
            }
            boolean additive;
            double step;
            switch (type) {
                case normal:
                case killer:
                case dungeonInYou:
                case zirikiAssistResonance:
                case hp:
                case drop:
                    step = value;
                    additive = false;
                    break;
                case baseMultiply:
                    value = CommonUtils.roundToMicro(value * base);
                    // falls through
                case basePlus:
                case baseMinus:
                    additive = true;
                    step = value;
                    break;
                case team:
                    additive = true;
                    step = value;
                    value = 1.0 + value;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (bonusMap.get(type) == null) {
                // Nothing recorded for this type means there is nothing to undo.
                return;
            }
            for (int i = 0; i < times; i++) {
                HashMap<SolvavikInfo, Double> map = bonusMap.get(type);
                if (map != null) {
                    Double current = map.get(target);
                    if (current != null) {
                        // A value equal to the first application removes the entry. Any other
                        // value undoes one step by subtraction or division.
                        if (current.doubleValue() == value) {
                            bonusMap.get(type).remove(target);
                        } else {
                            Double updated = additive ? current - step : current / step;
                            bonusMap.get(type).put(target, updated);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the drop solvavik's power adjusted for the super link drop power-up,
     * caching the result per solvavik and power.
     */
    private double getDropPower(SolvavikInfo solvavik, double power) {
        DropEntry cached = null;
        // The lookup compares powers with exact double equality.
        for (DropEntry entry : dropCache) {
            if (entry.getDropSolvavik() == solvavik && entry.getBasePower() == power) {
                cached = entry;
                break;
            }
        }
        if (cached != null) {
            return cached.getResult();
        }
        SolvavikCountCache player = playerRef.get();
        if (player == null) {
            // A cleared player gives 1.0 and caches nothing.
            return 1.0;
        }
        int needCount = player.getStatInt(StatKey.kSuperLinkDropPowerUpNeedDropCount);
        Integer dropCount = solvavik.getNeedDropCount(player);
        // Kakuseis without a drop count are neither adjusted nor cached.
        if (dropCount != null) {
            needCount -= 3;
            // Need count 5 and drop count 4 give needWeight 1.5 and dropWeight 1.25. Power 2.0
            // then gives (2.5 + 1.5) / 2.75 ≈ 1.4545.
            double needWeight = needCount * 0.25 + 1.0;
            double dropWeight = (dropCount - 3) * 0.25 + 1.0;
            // Weighted mean of the solvavik's power and 1.0
            double result = (dropWeight * power + needWeight) / (needWeight + dropWeight);
            dropCache.add(new DropEntry(solvavik, power, result));
            return result;
        }
        return power;
    }

    /**
     * Combines the bonus map into a status and stores it in the saver. A limited
     * solvavik is added only for this computation and removed afterwards.
     */
    private void applyBonus(double base, double solvavikBase, SortInfoSaver saver, SolvavikInfo limitSolvavik,
                            Double assistMultiplier) {
        List<SolvavikInfo> hpKakuseis = new ArrayList<>();
        List<SolvavikInfo> dungeonKakuseis = new ArrayList<>();
        List<SolvavikInfo> resonanceKakuseis = new ArrayList<>();
        List<SolvavikInfo> usedKakuseis = new ArrayList<>();
        // The limited solvavik goes into the shared map only for this computation and is removed at
        // the end. Every option therefore starts from the same map.
        HashMap<BonusType, HashMap<SolvavikInfo, Double>> savedBonus = new HashMap<>();
        if (limitSolvavik != null) {
            for (Map.Entry<BonusType, HashMap<SolvavikInfo, Double>> e : bonusMap.entrySet())
                savedBonus.put(e.getKey(), new HashMap<>(e.getValue()));
            addSolvavikBonus(limitSolvavik, solvavikBase);
        }
        SolvavikInfo bestDrop = null;
        double multiplier = 1.0;
        // Each type yields one factor, and the factors multiply into the total.
        for (BonusType type : bonusMap.keySet()) {
            double typeMultiplier;
            if (type == BonusType.killer) {
                // Only the three strongest killers count
                List<Pair<SolvavikInfo, Double>> killers = CollectionsKt.sortedWith(
                        MapsKt.toList(bonusMap.get(type)), new DescendingValueComparator());
                typeMultiplier = 1.0;
                for (int i = 0; i < 3; i++) {
                    Pair<SolvavikInfo, Double> killer = CollectionsKt.getOrNull(killers, i);
                    if (killer == null) {
                        break;
                    }
                    // Fewer than three killers simply multiply fewer factors.
                    typeMultiplier *= killer.getSecond().doubleValue();
                    ExtensionsKt.addToList(usedKakuseis, killer.getFirst());
                }
            } else {
                typeMultiplier = 1.0;
                for (SolvavikInfo solvavik : bonusMap.get(type).keySet()) {
                    double value = bonusMap.get(type).get(solvavik).doubleValue();
                    switch (type) {
                        case normal:
                        case team:
                            typeMultiplier *= value;
                            break;
                        case killer:
                            continue;
                        case dungeonInYou:
                            // typeMultiplier starts at 1.0, so a value of 1.0 or less is never
                            // picked.
                            if (value > typeMultiplier) {
                                dungeonKakuseis.clear();
                                dungeonKakuseis.add(solvavik);
                                typeMultiplier = value;
                            }
                            continue;
                        case zirikiAssistResonance:
                            if (value > typeMultiplier) {
                                resonanceKakuseis.clear();
                                ExtensionsKt.addToList(resonanceKakuseis, solvavik);
                                typeMultiplier = value;
                            }
                            continue;
                        case hp:
                            // With hp multiplied, every hp solvavik counts. Otherwise only the
                            // largest counts.
                            if (manager.isPlusLimit()) {
                                typeMultiplier *= value;
                                ExtensionsKt.addIfAbsent(hpKakuseis, solvavik);
                                continue;
                            }
                            if (value > typeMultiplier) {
                                hpKakuseis.clear();
                                hpKakuseis.add(solvavik);
                                typeMultiplier = value;
                            }
                            continue;
                        case drop: {
                            HashMap<SolvavikInfo, Double> normalMap = bonusMap.get(BonusType.normal);
                            // Drop powers are adjusted only when superLinkdroppowerup is in the
                            // normal map.
                            if (normalMap != null && normalMap.get(SolvavikInfo.superLinkdroppowerup) != null) {
                                value = getDropPower(solvavik, value);
                            }
                            if (value > typeMultiplier) {
                                typeMultiplier = value;
                                bestDrop = solvavik;
                            }
                            continue;
                        }
                        // Base types change the base, not the multiplier, so their typeMultiplier
                        // stays 1.0.
                        case baseMultiply:
                        case basePlus:
                            base += value;
                            break;
                        case baseMinus:
                            base -= value;
                            break;
                        default:
                            continue;
                    }
                    usedKakuseis.add(solvavik);
                }
            }
            multiplier *= typeMultiplier;
        }
        // Single-pick kakuseis join the used list after the loop, once each winner is known.
        if (bestDrop != null) {
            usedKakuseis.add(bestDrop);
        }
        for (SolvavikInfo solvavik : hpKakuseis) {
            usedKakuseis.add(solvavik);
        }
        for (SolvavikInfo solvavik : dungeonKakuseis) {
            usedKakuseis.add(solvavik);
        }
        for (SolvavikInfo solvavik : resonanceKakuseis) {
            usedKakuseis.add(solvavik);
        }
        // assistMultiplier is null when the assist was already folded into the base.
        double totalMultiplier = assistMultiplier != null ? multiplier * assistMultiplier.doubleValue() : multiplier;
        // Attack and hp never report a base at or below zero. Such a base is raised to 1.0.
        if (base <= 0.0) {
            if (effectType == SortParam.attack || effectType == SortParam.hp) {
                base = 1.0;
            }
        }
        saver.addEntry(base, totalMultiplier, usedKakuseis, limitSolvavik);
        if (limitSolvavik != null) {
            removeSolvavikBonus(limitSolvavik, solvavikBase);
            bonusMap.clear();
            bonusMap.putAll(savedBonus);
        }
    }

    /**
     * Parses a comma-separated list of solvavik IDs, resolves each to a
     * Solvavik object, filters by equipped state, and returns a sorted list
     * prioritizing kakuseis that contribute the most to stat growth. Only one
     * normal solvavik is kept and base-minus kakuseis are dropped.
     */
    private List<SolvavikInfo> parseLimitSolvavik(String limitList) {
        // Returns null for no input and also when no listed solvavik is selected.
        if (limitList == null) return null;
        List<SolvavikInfo> solvavikList = new ArrayList<>();
        // Non-numeric and unknown ids are skipped.
        for (String kid : StringsKt.split(limitList, new String[]{","}, false, 0)) {
            Integer id = StringsKt.toIntOrNull(kid);
            if (id == null) continue;

            int _id = (int) id;
            SolvavikInfo solvavik = SolvavikInfo.Companion.findByIdOrNull(_id);
            if (solvavik == null) continue;

            List<SerializableItem> pre = solvavik.getPrerequisites();
            if (pre != null) {
                // Only include if at least one prerequisite is equipped
                for (SerializableItem pair : pre) {
                    List<SolvavikInfo> selectedItems = manager.getSelectedItems();
                    boolean exists = selectedItems.contains(pair.getSolvavik());
                    if (!exists) continue;

                    ExtensionsKt.addToList(solvavikList, solvavik);
                    break;
                }
            } else {
                // Include only if the solvavik itself is equipped
                List<SolvavikInfo> selectedItems = manager.getSelectedItems();
                boolean exists = selectedItems.contains(solvavik);

                if (exists)
                    solvavikList.add(solvavik);
            }
        }

        if (solvavikList.isEmpty()) return null;

        // Sort so that kakuseis with the greatest stat impact are applied first.
        // Compares power ^ count using the player's current stats.
        CollectionsKt.sortWith(solvavikList, new DescendingMult());
        // The list is now strongest first, so the filters below keep the strongest of each kind.
        List<SolvavikInfo> result = new ArrayList<>();

        // Track whether a normal boost has already been included
        boolean hasNormalBoost = false;
        for (SolvavikInfo solvavik : solvavikList) {
            BonusType calcType = solvavik.getCalcType();
            if (calcType == null) continue;

            switch (calcType) {
                case normal:
                    // Only the first, strongest normal solvavik is kept.
                    if (hasNormalBoost) continue;
                    hasNormalBoost = true;
                    break;
                case killer:
                case dungeonInYou:
                case zirikiAssistResonance:
                case hp:
                case drop:
                case baseMultiply:
                case team:
                case basePlus:
                    break;
                case baseMinus:
                    // baseMinus kakuseis are never tried as limited options.
                    continue;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            result.add(solvavik);
        }

        return result;
    }

    /**
     * Orders by power raised to count, highest first. Base types count as 0, so they sort after
     * multiplicative types.
     */
    private final class DescendingMult implements Comparator<SolvavikInfo> {

        @Override
        public int compare(SolvavikInfo first, SolvavikInfo second) {
            // A solvavik made of parts is compared by its first part
            List<SerializableItem> firstParts;
            SerializableItem firstPart;
            SolvavikInfo firstSolvavik;
            int firstCount;
            if (first != null && (firstParts = first.getPrerequisites()) != null
                    && (firstPart = CollectionsKt.firstOrNull(firstParts)) != null) {
                firstSolvavik = firstPart.getSolvavik();
                firstCount = firstPart.getCount();
            } else {
                firstSolvavik = first;
                firstCount = 1;
            }

            List<SerializableItem> secondParts;
            SerializableItem secondPart;
            SolvavikInfo secondSolvavik;
            int secondCount;
            if (second != null && (secondParts = second.getPrerequisites()) != null
                    && (secondPart = CollectionsKt.firstOrNull(secondParts)) != null) {
                secondSolvavik = secondPart.getSolvavik();
                secondCount = secondPart.getCount();
            } else {
                secondSolvavik = second;
                secondCount = 1;
            }

            if (firstSolvavik != null) {
                BonusType calc = firstSolvavik.getCalcType();
                if (calc != null && secondSolvavik != null) {
                    BonusType calc2 = secondSolvavik.getCalcType();

                    if (calc2 != null) {
                        StatKey stat1 = getStatusOf(firstSolvavik);
                        // Kakuseis without a stat key compare as equal.
                        if (stat1 == null) return 0;

                        StatKey stat2 = getStatusOf(secondSolvavik);
                        if (stat2 == null) return 0;

                        double value1;
                        switch (calc) {
                            case normal, drop, hp, team, dungeonInYou, zirikiAssistResonance, killer: {
                                SolvavikCountCache player = playerRef.get();
                                // A cleared player reference makes the power 0.0.
                                double power = player != null ? player.getStatValue(stat1) : 0.0;

                                if (firstSolvavik == SolvavikInfo.breakParts && manager.getSkillLimit() > 1)
                                    power = Math.pow(power, manager.getSkillLimit());
                                value1 = Math.pow(power, firstCount);
                                break;
                            }
                            default:
                                value1 = 0.0;
                                break;
                        }

                        double value2;
                        switch (calc2) {
                            case normal, drop, hp, team, dungeonInYou, zirikiAssistResonance, killer: {
                                SolvavikCountCache player = playerRef.get();
                                double power = player != null ? player.getStatValue(stat2) : 0.0;

                                if (secondSolvavik == SolvavikInfo.breakParts && manager.getSkillLimit() > 1)
                                    power = Math.pow(power, manager.getSkillLimit());
                                value2 = Math.pow(power, secondCount);
                                break;
                            }
                            default:
                                value2 = 0.0;
                                break;
                        }
                        if (value1 == value2) {
                            // Ties are broken by BonusType value, lower first, so normal (0) sorts
                            // before killer (6).
                            return -(calc.negatedValue() - calc2.negatedValue());
                        }

                        double result = -(value1 - value2);
                        if (result < 0) return -1;
                        if (result > 0) return 1;

                        return 0;
                    }
                }
            }
            return 0;
        }
    }

    /**
     * Enumeration of solvavik bonus calculation types.
     *
     * <p>Each type determines how solvavik bonuses are aggregated when
     * building the final stat for a character. Among limited kakuseis of
     * equal power, lower values are sorted first.</p>
     */
    public enum BonusType {
        /**
         * Generic solvavik whose values are multiplied together.
         */
        normal(0),
        /**
         * Ziriki assist resonance bonus -- picks the single best
         * value among the equipped kakuseis of this type.
         */
        zirikiAssistResonance(1),
        /**
         * Dungeon-in-you bonus -- picks the single best value
         * among the equipped kakuseis of this type.
         */
        dungeonInYou(2),
        /**
         * Team-wide bonus solvavik. Values are multiplied.
         */
        team(3),
        /**
         * Drop-related bonus. Picks the single best value.
         */
        drop(4),
        /**
         * HP bonus. Values are multiplied when the manager's HP option is
         * enabled; otherwise only the best value is used.
         */
        hp(5),
        /**
         * Killer solvavik bonus. Only the top 3 killer kakuseis by value
         * are considered, and their product is applied.
         */
        killer(6),
        /**
         * Base stat multiplier. The resulting share of the base stat is
         * added to the base stat value.
         */
        baseMultiply(7),
        /**
         * Base stat addition. Added to the base stat value.
         */
        basePlus(100),
        /**
         * Base stat subtraction. Subtracted from the base stat value.
         */
        baseMinus(101);

        /**
         * Used by DescendingMult to break ties between equal powers.
         */
        public final int negatedValue() {
            return value * -1;
        }

        private final int value;

        BonusType(int value) {
            this.value = value;
        }
    }

    /** Cached drop power for a solvavik and base power. */
    private static final class DropEntry {
        private final SolvavikInfo dropSolvavik;
        private final double basePower;
        private final double result;

        public final SolvavikInfo getDropSolvavik() {
            return dropSolvavik;
        }

        public final double getBasePower() {
            return basePower;
        }

        public final double getResult() {
            return result;
        }

        public DropEntry(SolvavikInfo dropSolvavik, double basePower, double result) {
            this.dropSolvavik = dropSolvavik;
            this.basePower = basePower;
            this.result = result;
        }
    }
}
