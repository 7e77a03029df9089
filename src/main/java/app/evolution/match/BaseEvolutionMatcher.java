/*
 * Finds which skill chains satisfy a SkillSubject's conditions for one skill type, returns their
 * base levels, and updates the clear ids of an EvolutionTracker's entries. findMatchIds checks the
 * subject with canEvolve, filters chains through SkillManager and refreshes the tracker. It then
 * tests each chain with matchesEffects, which passes a chain when any one effect of the skill type
 * meets every condition. Each condition goes first to matchValidSubject, then to matchRange for
 * text conditions, and then to built-in ConditionGroup, TextCondition and NumberCondition checks.
 * A loopTurnForSearch condition switches the tracker update to a summed-turn check, and both
 * tracker paths finish with removeFinished.
 */
package app.evolution.match;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.teltatec.damage2.CompareOperator;
import app.common.ExtensionsKt;
import app.dialog.SkillSubject;
import app.evolution.repo.SkillManager;
import app.evolution.rules.TurnStrictness;
import app.selector.Condition;
import app.selector.ConditionGroup;
import app.selector.NumberCondition;
import app.selector.TextCondition;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.SkillChain;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import app.skill.logic.MatchMode;

/**
 * Subclasses specialise matching by overriding matchValidSubject. A non-null answer from it
 * decides a condition outright, while null lets the generic checks in matchesEffects run.
 */
public class BaseEvolutionMatcher implements TypeProvider {
    /** * 進化ハンドラーをあつかう種別 */
    @NotNull
    private final PuzzleSkill skillType;
    /** * 進化ハンドラー要求情報 */
    @NotNull
    private final SkillSubject subject;
    /**
     * When false, matchesEffects skips every effect that carries a turn count. The flag is also
     * passed to SkillManager.filterSkills and EvolutionTracker.refresh.
     */
    private final boolean ownOnly;

    /**
     * @param skillType 進化ハンドラーをあつかう種別
     * @param subject 進化ハンドラー要求情報
     */
    public BaseEvolutionMatcher(@NotNull PuzzleSkill skillType, @NotNull SkillSubject subject, boolean ownOnly) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillType, "skillType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subject, "subject");
        this.skillType = skillType;
        this.subject = subject;
        this.ownOnly = ownOnly;
    }

    /**
     * Returns true as soon as one effect of skillType passes all conditions, checked in list
     * order, with the first failure ending that effect. allMatch is reset to true for each effect
     * and the inner loop breaks on false, so it is true on entry to every condition. A branch that
     * leaves it untouched therefore counts as a pass, and an empty condition list passes any
     * eligible effect.
     */
    private boolean matchesEffects(SkillChain chain, List<? extends Condition> conditions) {
        for (EffectSet effect : chain.getSkillData()) {
            if (effect.getType() != getSkillType()) continue;
            // Effects that have a turn count are considered only when ownOnly is set.
            if (!isOwnOnly() && effect.getTurnCount() != null) continue;

            boolean allMatch = true;
            for (Condition condition : conditions) {
                // A non-null result from the subclass hook settles this condition and skips the
                // generic checks below.
                Boolean matchResult = matchValidSubject(condition, effect);

                if (matchResult != null) {
                    allMatch = matchResult;
                } else {
                    ConditionGroup group = condition instanceof ConditionGroup ? (ConditionGroup) condition : null;
                    if (group != null) {
                        // The group passes only if the effect has a parameter for the group's
                        // option, that parameter reads as an int list, and the group's MatchMode
                        // accepts the item values against it. A missing parameter or a non-list
                        // value fails.
                        SkillParameter p = effect.getParameter(condition.getOption());
                        if (p != null) {
                            List<Integer> temp = p.valueAsIntList();
                            if (temp != null) {
                                List<Integer> values = (List) group.getItemValues();

                                if (group.getCurrentCondition().matches(values, temp)) {
                                    allMatch = true;
                                } else {
                                    allMatch = false;
                                }
                            } else {
                                allMatch = false;
                            }
                        } else {
                            allMatch = false;
                        }
                    } else {
                        TextCondition textCondition = condition instanceof TextCondition ? (TextCondition) condition : null;
                        if (textCondition != null) {
                            // matchRange gets the first say on text conditions; only a null answer
                            // falls through to the numeric comparison.
                            Boolean rangeResult = matchRange(textCondition, effect);
                            if (rangeResult != null) {
                                allMatch = rangeResult;
                            } else {
                                Double expected = textCondition.getDoubleValue();
                                SkillParameter param = effect.getParameter(textCondition.getOption());
                                Double actual = param != null ? param.valueAsDouble() : null;
                                Double[] valueConditions = {expected, actual};

                                // The condition fails when either the expected value or the
                                // effect's parameter for the option is missing as a double.
                                // Otherwise the comparison operator is applied to expected and
                                // actual, in that order.
                                boolean inRange = true;
                                for (Double value : valueConditions) {
                                    if (value == null) {
                                        inRange = false;
                                        break;
                                    }
                                }
                                if (inRange) {
                                    for (Object value : ArraysKt.filterNotNull(valueConditions)) {
                                        Boolean v = value instanceof Boolean ? (Boolean) value : null;
                                        if (v != null && !v) {
                                            inRange = false;
                                            break;
                                        }
                                    }
                                }
                                if (inRange) {
                                    CompareOperator comparison = textCondition.getComparison();
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(expected);
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(actual);
                                    inRange = comparison.matches(expected, actual);
                                }
                                // A passing comparison leaves allMatch at its entry value, which
                                // is true.
                                if (!inRange) {
                                    allMatch = false;
                                }
                            }
                        } else {
                            NumberCondition numberCondition = condition instanceof NumberCondition ? (NumberCondition) condition : null;
                            if (numberCondition != null) {
                                // A NumberCondition compares the turns needed for count uses of
                                // the effect with the chain's level step plus the condition's
                                // position. A null count leaves the condition passing, while a
                                // missing or non-int turn parameter fails it.
                                Integer count = numberCondition.getValue();
                                if (count != null) {
                                    SkillParameter turnParam = effect.getParameter(SkillOption.turn);
                                    if (turnParam != null) {
                                        Integer turnValue = turnParam.valueAsInt();
                                        if (turnValue != null) {
                                            int tc = turnValue;
                                            // minTurn, when present as an int, replaces turn as
                                            // the per-use turn count.
                                            SkillParameter minTurnParam = effect.getParameter(SkillOption.minTurn);
                                            if (minTurnParam != null) {
                                                Integer minTurnValue = minTurnParam.valueAsInt();
                                                if (minTurnValue != null) {
                                                    tc = minTurnValue;
                                                }
                                            }
                                            int needTurn = tc * count;  // 必要ターン数
                                            int turnLevelStep = chain.getLevelStep() + numberCondition.getPosition(); // 要求ターン数

                                            // ターン減少効果を考慮する必要があるなら再計算
                                            if (count >= 2) {
                                                // For each use beyond the first, every haste effect
                                                // in the chain lowers the requirement by its minTurn
                                                // (or turn), and every unHaste raises it by its
                                                // turn. Haste effects with neither value are
                                                // skipped. Example: turn 5, count 3, level step 10,
                                                // position 2 and one haste of 2 give needTurn 15 and
                                                // turnLevelStep 12 - 2*2 = 8, so 15 >= 8 passes.
                                                int diff = count - 1;
                                                int hasteCorr = 0;
                                                for (EffectSet effects : chain.getSkillData()) {
                                                    switch (effects.getType()) {
                                                        case haste: {
                                                            SkillParameter minTurn = effects.getParameter(SkillOption.minTurn);
                                                            Integer num;
                                                            int value;
                                                            if (minTurn != null && (num = minTurn.valueAsInt()) != null) {
                                                                value = num;
                                                            } else {
                                                                SkillParameter turn = effects.getParameter(SkillOption.turn);
                                                                if (turn == null) {
                                                                    continue;
                                                                }
                                                                num = turn.valueAsInt();
                                                                if (num == null) {
                                                                    continue;
                                                                }
                                                                value = num;
                                                            }
                                                            hasteCorr -= value * diff;
                                                            break;
                                                        }

                                                        case unHaste: {
                                                            SkillParameter turn = effects.getParameter(SkillOption.turn);
                                                            Integer num;
                                                            if (turn == null || (num = turn.valueAsInt()) == null) {
                                                                break;
                                                            }
                                                            hasteCorr += num * diff;
                                                            break;
                                                        }

                                                        default:
                                                            break;
                                                    }
                                                }
                                                turnLevelStep += hasteCorr;
                                            }

                                            // The check passes when the needed turns reach the
                                            // adjusted requirement; equality counts as a pass.
                                            if (needTurn >= turnLevelStep) {
                                                allMatch = true;
                                            } else {
                                                allMatch = false;
                                            }
                                        } else {
                                            allMatch = false;
                                        }
                                    } else {
                                        allMatch = false;
                                    }
                                }
                            }
                        }
                    }
                }

                // ANDの場合、一つでも不一致ならfalse
                if (!allMatch) {
                    break;
                }
            }
            // いずれか一つでも一致すれば、スキルがマッチしたと判断
            if (allMatch) {
                return true;
            }
        }
        return false;
    }

    @NotNull
    @Override
    public PuzzleSkill getSkillType() {
        return skillType;
    }

    /**
     * Returns TypeProvider.ConditionEvaluator's verdict for a text condition. Null means it has no
     * rule, and the numeric comparison in matchesEffects applies.
     */
    public Boolean matchRange(@NotNull TextCondition condition, @NotNull EffectSet data) {
        return TypeProvider.ConditionEvaluator.matchCondition(this, condition, data);
    }

    /**
     * Delegates to TypeProvider.ConditionEvaluator.matchesSkillType. When this is false,
     * findMatchIds returns null without touching the tracker.
     */
    public boolean canEvolve(@NotNull SkillSubject subject) {
        return TypeProvider.ConditionEvaluator.matchesSkillType(this, subject);
    }

    /**
     * subject の種別を確認し、スキルチェーンを絞り込んで条件に一致するものの ID を返す。
     * 種別が対象外なら null を返す。
     */
    @Nullable
    public List<Integer> findMatchIds(
        @Nullable List<? extends SkillChain> chains,
        @NotNull EvolutionTracker evolutionMatchIdManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evolutionMatchIdManager, "evolutionMatchIdManager");
        if (!canEvolve(getSubject())) {
            return null;
        }

        List<Integer> result = new ArrayList<>();
        // The chain filter and the manager refresh both depend on skillType and ownOnly.
        // filterSkills takes skill ids; a chain's base level is its skill id.
        List<Number> chainIds = chains == null ? null : new ArrayList<>();
        // When chains is null, chainIds stays null and filterSkills receives null.
        if (chains != null) for (SkillChain c : chains) chainIds.add(c.getBaseLevel());
        List<SkillChain> evoChains = SkillManager.INSTANCE.filterSkills(getSkillType(), isOwnOnly(), chainIds);

        evolutionMatchIdManager.refresh(getSkillType(), isOwnOnly());
        List<Condition> conditions = getSubject().getConditions();
        // With no conditions, every filtered chain's base level is returned. The tracker has been
        // refreshed, but on this path its entries are neither updated nor pruned by
        // removeFinished.
        if (conditions == null) {
            Collection baseLevels = new ArrayList(CollectionsKt.collectionSizeOrDefault(evoChains, 10));
            for (Object item : (Iterable) evoChains) {
                baseLevels.add(((SkillChain) item).getBaseLevel());
            }
            return CollectionsKt.toMutableList(baseLevels);
        }
        Iterator<SkillChain> chainIterator = evoChains.iterator();

        while (chainIterator.hasNext()) {
            SkillChain chain = chainIterator.next();
            // result keeps the order of the filtered chains and is fixed here; the tracker updates
            // below do not change it.
            boolean r = this.matchesEffects(chain, conditions);
            if (r) {
                result.add(chain.getBaseLevel());
            }
        }

        Condition loopCondition = null;
        // Only the first condition on loopTurnForSearch is used, and its presence selects which
        // tracker update runs.
        for (Condition condition : conditions) {
            if (condition.getOption() == SkillOption.loopTurnForSearch) {
                loopCondition = condition;
                break;
            }
        }
        if (loopCondition == null) {
            // Without a loop condition, each entry's rule set picks the AND/OR mode and the turn
            // strictness according to whether the entry's skill is an evolution loop.
            for (EvolutionTracker.EvolutionEntry match : evolutionMatchIdManager.getEntries()) {
                boolean isLoopSubject = match.getSkill().isEvolutionLoop();
                MatchMode cond = evolutionMatchIdManager.getRuleSet().getAndOrFor(isLoopSubject);
                TurnStrictness turnOption = evolutionMatchIdManager.getRuleSet().getStrictFor(isLoopSubject);
                List<Integer> ids = new ArrayList<>();

                // OR collects every active chain that matches. AND collects until the first
                // failing chain, then empties the list and stops. Example: under AND, chain A
                // matching and chain B not matching leave ids empty.
                for (SkillChain subChain : match.getActiveSkills()) {
                    if (matchesEffects(subChain, conditions)) {
                        ids.add(subChain.getBaseLevel());
                        continue;
                    }

                    if (cond == MatchMode.and){
                        ids.clear();
                        break;
                    }
                }
                // New clear ids replace the old ones whenever the list is empty or the strictness
                // is not ambiguous. Under ambiguous, a non-empty list leaves the entry's clear ids
                // as they were.
                if (ids.isEmpty() || turnOption != TurnStrictness.ambiguous) {
                    match.setClearIds(ids);
                }
            }
            // Pruning runs only after every entry has been updated.
            evolutionMatchIdManager.removeFinished();
            return result;
        }

        for (EvolutionTracker.EvolutionEntry match : evolutionMatchIdManager.getEntries()) {
            // With a loop condition, each entry either stays valid or has its clear ids emptied in
            // place.
            SkillChain baseLevelChain = match.getSkill();
            boolean isSoloOrLoop = baseLevelChain.isEvolutionLoop();

            boolean isValid = false;
            if (!isSoloOrLoop) {
                // A non-loop skill is judged only on the last chain of its chain list, against all
                // conditions including the loop condition. An empty chain list leaves it invalid.
                SkillChain firstChain = (SkillChain) CollectionsKt.lastOrNull(baseLevelChain.getChainList());
                if (firstChain != null) {
                    isValid = matchesEffects(firstChain, conditions);
                }
            } else {
                // A loop skill is matched sub-chain by sub-chain without the loop condition, which
                // is checked instead against the summed turns below.
                List<Condition> listCondition = new ArrayList<>();
                for (Condition condition : conditions) {
                    if (condition.getOption() != SkillOption.loopTurnForSearch) {
                        listCondition.add(condition);
                    }
                }

                int loopTurn = 0;
                // For each matching sub-chain, each effect of this skill type adds its turn, or
                // its minTurn when present, to loopTurn; effects without an int turn add nothing.
                // Example: matching sub-chains whose effects have turn 4, and turn 6 with minTurn
                // 3, give loopTurn 7.
                for (SkillChain subChain : baseLevelChain.getChainList()) {
                    if (matchesEffects(subChain, listCondition)) {
                        Iterable skillData = subChain.getSkillData();
                        List ownEffects = new ArrayList();
                        Iterator effectIterator = skillData.iterator();
                        while (effectIterator.hasNext()) {
                            Object element = effectIterator.next();
                            EffectSet effectSet = (EffectSet) element;
                            if (effectSet.getType() == getSkillType()) {
                                ownEffects.add(element);
                            }
                        }
                        for (Object element : (Iterable) ownEffects) {
                            EffectSet turnEffect = (EffectSet) element;
                            SkillParameter skillParameter = turnEffect.getParameter(SkillOption.turn);
                            if (skillParameter != null) {
                                Integer num = skillParameter.valueAsInt();
                                if (num != null) {
                                    int turn = num.intValue();
                                    SkillParameter data = turnEffect.getParameter(SkillOption.minTurn);
                                    if (data != null) {
                                        Integer minTurn = data.valueAsInt();
                                        if (minTurn != null) {
                                            turn = minTurn.intValue();
                                        }
                                    }
                                    loopTurn += turn;
                                }
                            }
                        }
                    }
                }

                // A zero total leaves the entry invalid, so its clear ids are emptied.
                if (loopTurn > 0) {
                    // ループ分のターン数をまとめた判定用のチェーン
                    SkillChain loopChain = SkillChain.Companion.create(-555555, baseLevelChain.getMaxLevel(), baseLevelChain.getMaxLevel(), new ArrayList());
                    EffectSet effect = new EffectSet(getSkillType());
                    effect.putEffect(SkillOption.turn, String.valueOf(loopTurn));
                    ExtensionsKt.addToList(loopChain.getSkillData(), effect);

                    int haste = 0;
                    int unHaste = 0;

                    // Unlike loopTurn, the haste and unHaste totals are taken from every
                    // sub-chain, matching or not. Haste prefers minTurn over turn, unHaste uses
                    // turn only, and effects without an int value add nothing.
                    for (SkillChain subChain : baseLevelChain.getChainList()) {
                        for (EffectSet data : subChain.getSkillData()) {
                            switch (data.getType()) {
                                case haste: {
                                    int value = 0;
                                    SkillParameter d = data.getParameter(SkillOption.minTurn);
                                    Integer num;
                                    if (d != null && (num = d.valueAsInt()) != null) {
                                        value = num.intValue();
                                    } else {
                                        SkillParameter turn = data.getParameter(SkillOption.turn);
                                        if (turn == null || (num = turn.valueAsInt()) == null) {
                                            continue;
                                        }
                                        value = num.intValue();
                                    }
                                    haste += value;
                                    break;
                                }
                                case unHaste: {
                                    SkillParameter turn = data.getParameter(SkillOption.turn);
                                    Integer num;
                                    if (turn == null || (num = turn.valueAsInt()) == null) {
                                        break;
                                    }
                                    unHaste += num.intValue();
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    }

                    // Each total is attached as its own effect only when positive, so the
                    // NumberCondition check on the synthetic chain can read it as haste or
                    // unHaste.
                    if (haste > 0) {
                        EffectSet hastEffect = new EffectSet(PuzzleSkill.haste);
                        hastEffect.putEffect(SkillOption.turn, String.valueOf(haste));
                        ExtensionsKt.addToList(loopChain.getSkillData(), hastEffect);
                    }
                    if (unHaste > 0) {
                        EffectSet hastEffect = new EffectSet(PuzzleSkill.unHaste);
                        hastEffect.putEffect(SkillOption.turn, String.valueOf(unHaste));
                        ExtensionsKt.addToList(loopChain.getSkillData(), hastEffect);
                    }
                    // Only the loop condition is applied here.
                    isValid = matchesEffects(loopChain, CollectionsKt.listOf(loopCondition));
                }
            }
            // The list returned by getClearIds is emptied in place; valid entries keep theirs
            // unchanged.
            if (!isValid) {
                match.getClearIds().clear();
            }
        }
        evolutionMatchIdManager.removeFinished();

        return result;
    }

    @NotNull
    public SkillSubject getSubject() {
        return subject;
    }

    public boolean isOwnOnly() {
        return ownOnly;
    }

    /**
     * Base hook that always returns null, handing every condition to the generic checks.
     * Subclasses return true or false for the options they decide.
     */
    public Boolean matchValidSubject(@NotNull Condition validSubject, @NotNull EffectSet data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validSubject, "validSubject");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        return null;
    }
}
