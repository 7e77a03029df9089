/*
 * Finds the skill chains that contain at least one breath-type effect set passing every filter
 * selected on a SkillSubject, and returns their base levels. The constructor reads all filters
 * from the subject once, so later changes to the subject are not seen. collectMatchingIds asks
 * SkillManager for candidate chains and tests each with matchesData. It then refreshes the
 * EvolutionTracker and re-tests the active chains of each tracker entry, storing per-entry ids
 * under the rule set's and/or mode and turn strictness. Finally it calls removeFinished on the
 * tracker.
 */
package app.evolution.match;

import app.dialog.SkillSubject;
import app.evolution.repo.SkillManager;
import app.puzzle.DamageType;
import app.puzzle.Element;
import app.puzzle.TargetScope2;
import app.selector.ConditionGroup;
import app.selector.TextCondition;
import app.skill.Attribute;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.SkillChain;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import app.skill.logic.MatchMode;
import app.evolution.rules.TurnStrictness;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

public final class SkillMatcher implements TypeProvider {

    private final SkillSubject subject;
    private final boolean evolution;
    private final PuzzleSkill skillType;
    /**
     * An empty list, including one standing in for a null selection, means the damage type is not
     * filtered; the other list fields follow the same rule.
     */
    private final List<DamageType> types;
    private final List<TargetScope2> targetRanges;
    /**
     * A null condition field means that filter is not applied.
     */
    private final TextCondition attackPower;
    private final TextCondition minAttackPower;
    private final List<Element> elements;
    private final TextCondition intValue;
    private final TextCondition countOfAttacks;
    private final ConditionGroup ptElement;
    private final ConditionGroup enemyCondition;
    private final TextCondition percentValue;
    private final TextCondition conditionOfHpForEffect;

    /**
     * The skill type is fixed to breath whatever subject is passed. Each getCondition result is
     * cast to the class expected for its option, so the subject must hold that class for the
     * option or construction throws ClassCastException.
     */
    public SkillMatcher(SkillSubject subject, boolean evolution) {
        this.subject = subject;
        this.evolution = evolution;
        this.skillType = PuzzleSkill.breath;
        List<DamageType> e10 = getSubject().getSelectedItems(SkillOption.type);
        this.types = e10 == null ? Collections.emptyList() : e10;
        List<TargetScope2> e11 = getSubject().getSelectedItems(SkillOption.targetRange);
        this.targetRanges = e11 == null ? Collections.emptyList() : e11;
        this.attackPower = (TextCondition)getSubject().getCondition((SkillOption.attackPower));
        this.minAttackPower = (TextCondition)getSubject().getCondition((SkillOption.minAttackPower));
        List<Element> e12 = getSubject().getSelectedItems(SkillOption.element);
        this.elements = e12 == null ? Collections.emptyList() : e12;
        this.intValue = (TextCondition)getSubject().getCondition((SkillOption.intValue));
        this.countOfAttacks = (TextCondition)getSubject().getCondition((SkillOption.countOfAttacks));
        this.ptElement = (ConditionGroup) getSubject().getCondition((SkillOption.ptElement));
        this.enemyCondition = (ConditionGroup) getSubject().getCondition((SkillOption.enemyCondition));
        this.percentValue = (TextCondition)getSubject().getCondition((SkillOption.percentValue));
        this.conditionOfHpForEffect = (TextCondition)getSubject().getCondition((SkillOption.conditionOfHpForEffect));
    }

    /**
     * Tries the chain's effect sets in order, and a failed check moves on to the next one with
     * continue. The first set that gets past every check returns true, and false is returned when
     * none does. The one exception is an attack-power condition without a numeric value, which
     * returns false at once without trying later sets.
     */
    private final boolean matchesData(SkillChain chain) {
        effectLoop:
        for (EffectSet effectSet : chain.getSkillData()) {
            // Effect sets of another skill type are skipped, and outside evolution mode so is any
            // set that has a turn count.
            if (effectSet.getType() != getSkillType() || (!isEvolution() && effectSet.getTurnCount() != null)) {
                continue;
            }
            if (!this.types.isEmpty()) {
                DamageType effectTypes = null;
                // Only the first type parameter is read. A non-integer value, or a level that
                // matches no DamageType, leaves effectTypes null, and the effect set is then
                // rejected.
                for (SkillParameter skillParameter : effectSet.getEffects()) {
                    if (skillParameter.getOption() != SkillOption.type) {
                        continue;
                    }
                    String value = skillParameter.getValue();
                    Integer typeLevel = value != null ? StringsKt.toIntOrNull(value) : null;
                    if (typeLevel != null) {
                        for (DamageType candidate : DamageType.values()) {
                            if (candidate.getLevel() == typeLevel.intValue()) {
                                effectTypes = candidate;
                                break;
                            }
                        }
                    }
                    break;
                }
                if (effectTypes == null || !this.types.contains(effectTypes)) {
                    continue;
                }
            }
            TextCondition conditionOfHp = this.conditionOfHpForEffect;
            if (conditionOfHp != null) {
                Boolean hpResult = evaluateHpCondition(conditionOfHp, effectSet);
                // Only an explicit FALSE rejects the effect set; a null result from the evaluator
                // lets it pass.
                if (hpResult != null && !hpResult) {
                    continue;
                }
            }
            if (!this.targetRanges.isEmpty()) {
                TargetScope2 targetScope = null;
                // The target range is resolved the same way as the type, from the first
                // targetRange parameter only, and an unresolved range rejects the set.
                for (SkillParameter skillParameter : effectSet.getEffects()) {
                    if (skillParameter.getOption() != SkillOption.targetRange) {
                        continue;
                    }
                    String value = skillParameter.getValue();
                    Integer range = value != null ? StringsKt.toIntOrNull(value) : null;
                    if (range != null) {
                        for (TargetScope2 candidate : TargetScope2.values()) {
                            if (candidate.getLevel() == range.intValue()) {
                                targetScope = candidate;
                                break;
                            }
                        }
                    }
                    break;
                }
                if (targetScope == null || !this.targetRanges.contains(targetScope)) {
                    continue;
                }
            }
            TextCondition attack = this.attackPower;
            if (attack != null) {
                Double value = attack.getDoubleValue();
                if (value == null) {
                    // This return ends the search for the whole chain, not just for this effect
                    // set.
                    return false;
                }
                double expected = value;
                SkillParameter p = effectSet.findEffect(SkillOption.attackPower);
                if (p == null) {
                    continue;
                }
                Double actual = p.valueAsDouble();
                if (actual == null) {
                    continue;
                }
                double actualValue = actual;
                // The condition value is the bound and the effect value is tested against it. For
                // example, greater with 100 accepts an effect power of 120 because 100 <= 120, and
                // also accepts exactly 100. The break exits the switch to continue with the next
                // filter, while continue drops the effect set.
                switch (attack.getComparison()) {
                    case equal:
                        if (expected == actualValue) {
                            break;
                        }
                        continue;
                    case greater:
                        if (expected <= actualValue) {
                            break;
                        }
                        continue;
                    case less:
                        if (expected >= actualValue) {
                            break;
                        }
                        continue;
                    default:
                        // Reached only if the comparison enum has a constant not listed here.
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            TextCondition minAttack = this.minAttackPower;
            if (minAttack != null) {
                // This filter needs the effect's damage type, and a set whose type cannot be
                // resolved is rejected even when no type filter is selected.
                Double value2 = minAttack.getDoubleValue();
                if (value2 == null) {
                    continue;
                }
                DamageType types = null;
                for (SkillParameter skillParameter : effectSet.getEffects()) {
                    if (skillParameter.getOption() != SkillOption.type) {
                        continue;
                    }
                    String value = skillParameter.getValue();
                    Integer intValue2 = value != null ? StringsKt.toIntOrNull(value) : null;
                    if (intValue2 != null) {
                        for (DamageType candidate : DamageType.values()) {
                            if (candidate.getLevel() == intValue2.intValue()) {
                                types = candidate;
                                break;
                            }
                        }
                    }
                    break;
                }
                if (types == null) {
                    continue;
                }
                // grudge and random attacks are compared by their minimum attack power
                SkillOption option;
                switch (types) {
                    case grudge:
                    case random:
                        // For these two types the minimum-power parameter is compared; every other
                        // type uses the ordinary attackPower parameter.
                        option = SkillOption.minAttackPower;
                        break;
                    default:
                        option = SkillOption.attackPower;
                        break;
                }
                SkillParameter powerParameter = effectSet.findEffect(option);
                if (powerParameter == null) {
                    continue;
                }
                Double actual2 = powerParameter.valueAsDouble();
                // The condition value goes first and the effect value second, matching the order
                // used by the other comparison calls in this class.
                if (actual2 == null || !minAttack.getComparison().matches(value2, actual2)) {
                    continue;
                }
            }
            if (!this.elements.isEmpty()) {
                Element element = null;
                for (SkillParameter skillParameter : effectSet.getEffects()) {
                    if (skillParameter.getOption() != SkillOption.element) {
                        continue;
                    }
                    String value = skillParameter.getValue();
                    Integer elementLevel = value != null ? StringsKt.toIntOrNull(value) : null;
                    if (elementLevel != null) {
                        for (Element candidate : Element.values()) {
                            if (candidate.getLevel() == elementLevel.intValue()) {
                                element = candidate;
                                break;
                            }
                        }
                    }
                    break;
                }
                // An effect set without a resolvable element counts as Element.main, so selecting
                // main also matches sets that carry no element at all.
                if (element == null) {
                    element = Element.main;
                }
                if (!this.elements.contains(element)) {
                    continue;
                }
            }
            // pt element check
            ConditionGroup ptElementCondition = this.ptElement;
            if (ptElementCondition != null) {
                SkillParameter ptParam = null;
                for (SkillParameter skillParameter : effectSet.getEffects()) {
                    if (skillParameter.getOption() == SkillOption.ptElement) {
                        ptParam = skillParameter;
                        break;
                    }
                }
                List<Element> jobElements = null;
                if (ptParam != null) {
                    jobElements = new ArrayList<>();
                    // Each listed level becomes the first Element with that level; unknown levels
                    // are dropped.
                    for (int level : ptParam.valueAsIntList()) {
                        for (Element candidate : Element.values()) {
                            if (candidate.getLevel() == level) {
                                jobElements.add(candidate);
                                break;
                            }
                        }
                    }
                }
                if (jobElements == null) {
                    // When a pt element condition is set, an effect set lacking the parameter is
                    // always rejected, whatever the filter holds.
                    continue; // No ptElement data in skill, skip this effect
                }

                List<Element> filter = (List) ptElementCondition.getItemsOrEmpty();
                switch (ptElementCondition.getCurrentCondition()) {
                    // In and mode every selected element must be present, so an empty selection
                    // passes. In or mode at least one must be present, so an empty selection
                    // fails. Any other mode applies no restriction.
                    case and: // AND
                        for (Element element : filter) {
                            if (!jobElements.contains(element)) {
                                // The labelled continue is needed because a plain continue here
                                // would only advance the inner loop over the filter.
                                continue effectLoop;
                            }
                        }
                        break;
                    case or: { // OR
                        boolean anyMatch = false;
                        for (Element element : filter) {
                            if (jobElements.contains(element)) {
                                anyMatch = true;
                                break;
                            }
                        }
                        if (!anyMatch) {
                            continue effectLoop;
                        }
                        break;
                    }
                    default:
                        break;
                }

            }
            // enemyCondition check
            List<Attribute> enemyConditionList = null;
            SkillParameter enemyCondParam = null;
            for (SkillParameter skillParameter : effectSet.getEffects()) {
                if (skillParameter.getOption() == SkillOption.enemyCondition) {
                    enemyCondParam = skillParameter;
                    break;
                }
            }
            if (enemyCondParam != null) {
                enemyConditionList = new ArrayList<>();
                for (int level : enemyCondParam.valueAsIntList()) {
                    for (Attribute candidate : Attribute.values()) {
                        if (candidate.getLevel() == level) {
                            enemyConditionList.add(candidate);
                            break;
                        }
                    }
                }
            }
            if (this.enemyCondition != null && enemyConditionList != null) {
                List<Attribute> enemyFilter = (List) this.enemyCondition.getItemsOrEmpty();
                if (!this.enemyCondition.getCurrentCondition().matches(enemyFilter, enemyConditionList)) {
                    continue;
                }
            }
            TextCondition numericValue = this.intValue;
            if (numericValue != null) {
                // Unlike the attack-power filter, a missing number here only rejects this effect
                // set.
                Integer expected3 = numericValue.getIntValue();
                if (expected3 == null) {
                    continue;
                }
                int expectedValue = expected3;
                SkillParameter actualParam = effectSet.findEffect((SkillOption.intValue));
                if (actualParam == null) {
                    continue;
                }
                Integer actual3 = actualParam.valueAsInt();
                if (actual3 == null) {
                    continue;
                }
                int actualValue3 = actual3;
                // Same rule as the attack-power switch, on integers: equal needs identity, greater
                // needs the effect value to be at least the condition value, and less needs it to
                // be at most the condition value.
                switch (numericValue.getComparison()) {
                    case equal:
                        if (expectedValue == actualValue3) {
                            break;
                        }
                        continue;
                    case greater:
                        if (expectedValue <= actualValue3) {
                            break;
                        }
                        continue;
                    case less:
                        if (expectedValue >= actualValue3) {
                            break;
                        }
                        continue;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            TextCondition attackCount = this.countOfAttacks;
            if (attackCount != null) {
                Integer expected4 = attackCount.getIntValue();
                if (expected4 == null) {
                    continue;
                }
                int expectedCount = expected4;
                SkillParameter countParameter = effectSet.findEffect((SkillOption.countOfAttacks));
                Integer actual4 = countParameter != null ? countParameter.valueAsInt() : null;
                // a missing count means a single attack
                int actualCount = actual4 != null ? actual4 : 1;
                // With greater and an expected 2, an effect without a count has 1, and 2 <= 1
                // fails, so the set is dropped; less with 2 would accept it.
                switch (this.countOfAttacks.getComparison()) {
                    case equal:
                        if (expectedCount == actualCount) {
                            break;
                        }
                        continue;
                    case greater:
                        if (expectedCount <= actualCount) {
                            break;
                        }
                        continue;
                    case less:
                        if (expectedCount >= actualCount) {
                            break;
                        }
                        continue;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            TextCondition ratio = this.percentValue;
            if (ratio == null) {
                // With no percent filter, passing all earlier checks is enough for the chain to
                // match.
                return true;
            }
            Double expected5 = ratio.getDoubleValue();
            if (expected5 == null) {
                continue;
            }
            SkillParameter ratioParameter = effectSet.findEffect(SkillOption.percentValue);
            if (ratioParameter == null) {
                continue;
            }
            Double actual5 = ratioParameter.valueAsDouble();
            // This is the last filter, so a set that fails it falls through to the next effect
            // set.
            if (actual5 != null && ratio.getComparison().matches(expected5, actual5)) {
                return true;
            }
        }
        // Reached when the chain has no effect sets or every set was rejected.
        return false;
    }

    @Override
    public PuzzleSkill getSkillType() {
        return this.skillType;
    }

    /**
     * Delegates to the shared evaluator with this matcher as the type provider. matchesData treats
     * a null result as no objection.
     */
    public Boolean evaluateHpCondition(TextCondition condition, EffectSet effectSet) {
        return TypeProvider.ConditionEvaluator.matchCondition(this, condition, effectSet);
    }

    public boolean isApplicable(SkillSubject subject) {
        return TypeProvider.ConditionEvaluator.matchesSkillType(this, subject);
    }

    /**
     * Returns null, not an empty list, when the subject does not apply to this skill type, and in
     * that case the tracker is neither refreshed nor changed. Otherwise the result holds the base
     * level of each matching chain from SkillManager's filtered list, in the order that list
     * gives.
     */
    public List<Integer> collectMatchingIds(List<Integer> ids, EvolutionTracker evolutionMatchIdManager) {
        if (!isApplicable(getSubject())) {
            return null;
        }
        List<Integer> matchingIds = new ArrayList<>();
        for (SkillChain skillChain : SkillManager.INSTANCE.filterSkills(getSkillType(), isEvolution(),ids)) {
            if (matchesData(skillChain)) {
                matchingIds.add(Integer.valueOf(skillChain.getBaseLevel()));
            }
        }
        // The tracker is refreshed for this skill type and mode before its entries are read, so
        // the loop sees entries for the current query.
        evolutionMatchIdManager.refresh(this.getSkillType(), this.isEvolution());
        for (EvolutionTracker.EvolutionEntry entry : evolutionMatchIdManager.getEntries()) {
            boolean eLoop = entry.getSkill().isEvolutionLoop();
            // Each entry's and/or mode and turn strictness are chosen by whether that entry's
            // skill is an evolution loop.
            MatchMode matchMode = evolutionMatchIdManager.getRuleSet().getAndOrFor(eLoop);
            TurnStrictness ts = evolutionMatchIdManager.getRuleSet().getStrictFor(eLoop);
            List<Integer> ids2 = new ArrayList<>();
            for (SkillChain skillChain2 : entry.getActiveSkills()) {
                if (matchesData(skillChain2)) {
                    ids2.add(Integer.valueOf(skillChain2.getBaseLevel()));
                } else if (matchMode == MatchMode.and) {
                    // In and mode a single non-matching active chain empties the entry's ids and
                    // stops testing that entry.
                    ids2.clear();
                    break;
                }
            }
            // Ids are stored unless the list is non-empty and strictness is ambiguous. So an empty
            // result is always written, while a non-empty one is written only when strictness is
            // not ambiguous.
            if (ids2.isEmpty() || ts != TurnStrictness.ambiguous) {
                entry.setClearIds(ids2);
            }
        }
        // Called once, after every entry has been processed.
        evolutionMatchIdManager.removeFinished();
        return matchingIds;
    }

    public SkillSubject getSubject() {
        return this.subject;
    }

    public boolean isEvolution() {
        return this.evolution;
    }
}
