/*
 * Decides position conditions for the effects the factory routes here, changeDamageLimit and
 * ownElementChange, by comparing the effect's target positions with the positions a ConditionGroup
 * asks for. matchValidSubject reads the effect's position parameter as Targets and works out
 * whether the effect covers the whole team or every sub. It then resolves shortcuts for conditions
 * naming all or allSub. What remains is compared member by member when grouping targets are
 * involved, and otherwise by the group's MatchMode. Any other option, or a condition that is not a
 * ConditionGroup, yields null, so BaseEvolutionMatcher's generic checks apply.
 */
package app.evolution.match;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import app.common.IdProvider;
import app.dialog.SkillSubject;
import app.puzzle.Target;
import app.selector.Condition;
import app.selector.ConditionGroup;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import app.skill.logic.MatchMode;

public class DamageLimitMatcher extends BaseEvolutionMatcher {
    /**
     * @param skillType 進化ハンドラーをあつかう種別
     * @param subject   進化ハンドラー要求情報
     */
    public DamageLimitMatcher(@NotNull PuzzleSkill skillType, @NotNull SkillSubject subject, boolean ownOnly) {
        super(skillType, subject, ownOnly);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillType, "skillType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subject, "subject");
    }

    @Override
    public Boolean matchValidSubject(@NotNull Condition validSubject, @NotNull EffectSet data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validSubject, "validSubject");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // Only the position option is decided here; any other option falls through to the null
        // return at the end.
        SkillOption option = validSubject.getOption();
        switch (option) {
            case position: {
                SkillOption position = SkillOption.position;
                // The first parameter with the position option is used.
                Iterator paramIterator = ((Iterable) data.getEffects()).iterator();
                SkillParameter param = null;
                while (paramIterator.hasNext()) {
                    SkillParameter candidate = (SkillParameter) paramIterator.next();
                    if (candidate.getOption() == position) {
                        param = candidate;
                        break;
                    }
                }
                List<Target> targetByEffect = null;
                if (param != null) {
                    // Each int is mapped to the Target whose getLevel equals it; ints with no such
                    // Target are dropped.
                    List<Integer> temp = param.valueAsIntList();
                    Collection destination = new ArrayList();
                    for (Object item : temp) {
                        int level = ((Number) item).intValue();
                        Target found = null;
                        for (Target target : Target.values()) {
                            if (target.getLevel() == level) {
                                found = target;
                                break;
                            }
                        }
                        if (found != null) {
                            destination.add(found);
                        }
                    }
                    targetByEffect = (List) destination;
                }
                List<Target> targets = targetByEffect;

                // Without a position parameter, an ownElementChange effect is treated as targeting
                // only own. Any other type returns null, leaving the base matcher to judge the
                // condition.
                if (targets == null) {
                    if (data.getType() == PuzzleSkill.ownElementChange) {
                        targets = CollectionsKt.listOf(Target.own);
                    } else {
                        break;
                    }
                }

                // majiExpressionResult is true when the effect names leader, sub1 to sub4 and
                // friend individually, or names all. Example: [leader, sub1, sub2, sub3, sub4,
                // friend] gives true, and [leader, allSub, friend] gives false.
                List<Target> destSubTeamResource = CollectionsKt.mutableListOf(new Target[]{
                        Target.leader,
                        Target.sub1,
                        Target.sub2,
                        Target.sub3,
                        Target.sub4,
                        Target.friend,
                });
                boolean majiExpressionResult = true;
                for (Target target : destSubTeamResource) {
                    if (!targets.contains(target)) {
                        majiExpressionResult = false;
                        break;
                    }
                }
                // 個別指定ではなくまとめて指定されているものがあれば true
                if (targets.contains(Target.all)) majiExpressionResult = true;

                //全サブ単体指定
                List<Target> destSubTeamResult = Target.allSub.getMembers();
                kotlin.jvm.internal.Intrinsics.checkNotNull(destSubTeamResult);
                boolean destSubTeamExpressionResult = true;
                for (Target target : destSubTeamResult) {
                    if (!targets.contains(target)) {
                        destSubTeamExpressionResult = false;
                        break;
                    }
                }
                if (targets.contains(Target.allSub)) {
                    destSubTeamExpressionResult = true;
                }

                // Position conditions that are not groups return null.
                ConditionGroup condition = !(validSubject instanceof ConditionGroup)?
                        null : (ConditionGroup) validSubject;
                if (condition == null) {
                    break;
                }

                // 条件側で指定されたターゲット
                List<Target> conditionTargets;
                Collection conditionDestination = new ArrayList();
                // Condition item values are mapped with Target.companion.findByValue, not by level
                // as the effect values are; unknown values are dropped.
                for (Object item : (Iterable) condition.getItemValues()) {
                    int index = ((Number) item).intValue();
                    Target target = Target.companion.findByValue(index);
                    if (target != null) {
                        conditionDestination.add(target);
                    }
                }
                conditionTargets = CollectionsKt.toMutableList(conditionDestination);

                final boolean containsAllSub = conditionTargets.contains(Target.allSub);
                // Under AND with allSub requested, sub1 to sub4 need not be listed individually
                // for the condition to count as naming the whole team.
                boolean isAllConditionAndAllSubTarget = containsAllSub &&
                        (condition.getCurrentCondition() == MatchMode.and);

                // isConditionTargetFill is true when the condition names all six positions, with
                // the subs exempt as above, or names all.
                boolean isConditionTargetFill = true;
                for (Target target : destSubTeamResource) {
                    switch (target) {
                        case sub1:
                        case sub2:
                        case sub3:
                        case sub4: {
                            if (isAllConditionAndAllSubTarget) continue; else break;
                        }
                        default: {
                            break;
                        }
                    }
                    if (!conditionTargets.contains(target)) {
                        isConditionTargetFill = false;
                        break;
                    }
                }
                if (conditionTargets.contains(Target.all)) {
                    isConditionTargetFill = true;
                }
                // A whole-team AND condition is decided purely by whether the effect covers the
                // whole team.
                if (isConditionTargetFill && condition.getCurrentCondition() == MatchMode.and) {
                    return majiExpressionResult;
                }
                // A whole-team OR condition passes on a whole-team effect. Otherwise all is
                // removed and the remaining targets are checked below.
                if (isConditionTargetFill && condition.getCurrentCondition() == MatchMode.or) {
                    if (majiExpressionResult) {
                        return true;
                    } else {
                        CollectionsKt.removeAll(conditionTargets,
                                AllTargetPredicate.INSTANCE);
                    }
                }

                // allSub under AND fails for an effect that covers the whole team and for one that
                // does not cover all subs. Otherwise allSub is removed, and the condition passes
                // if nothing else was asked. Example: condition [allSub] with effect targets
                // [allSub] returns true.
                if (conditionTargets.contains(Target.allSub) && condition.getCurrentCondition() == MatchMode.and) {
                    if (majiExpressionResult) {
                        return false;
                    }

                    if (destSubTeamExpressionResult) {
                        CollectionsKt.removeAll(conditionTargets,
                                AllSubAndPredicate.INSTANCE);

                        if (conditionTargets.isEmpty()) {
                            return true;
                        }
                    } else {
                        return false;
                    }
                } else if (conditionTargets.contains(Target.allSub) && condition.getCurrentCondition() == MatchMode.or) {
                    if (majiExpressionResult) {
                        return false;
                    }

                    if (destSubTeamExpressionResult) {
                        return true;
                    } else {
                        CollectionsKt.removeAll(conditionTargets,
                                AllSubOrPredicate.INSTANCE);
                    }
                }

                // A condition left with no targets fails.
                if (conditionTargets.isEmpty()) {
                    return false;
                }

                //ここに来るときは条件のKeyが設定されている
                Collection collection = conditionTargets;
                // Grouping targets anywhere, in the remaining condition or in the effect, switch
                // to the member-by-member check. Otherwise MatchMode.matches compares the two
                // lists directly.
                boolean hasConditionGroup = false;
                if (!collection.isEmpty()) {
                    Iterator conditionIterator = collection.iterator();
                    while (conditionIterator.hasNext()) {
                        if (((Target) conditionIterator.next()).hasGroup()) {
                            hasConditionGroup = true;
                            break;
                        }
                    }
                }

                boolean hasGroup = hasConditionGroup;
                if (!hasGroup) {
                    Collection targetCollection = targets;
                    if (!targetCollection.isEmpty()) {
                        Iterator targetIterator = targetCollection.iterator();
                        while (targetIterator.hasNext()) {
                            if (((Target) targetIterator.next()).hasGroup()) {
                                hasGroup = true;
                                break;
                            }
                        }
                    }
                }

                if (hasGroup) {
                    boolean hasKey;
                    MatchMode currentCondition = condition.getCurrentCondition();
                    switch (currentCondition) {
                        case and: {
                            hasKey = true;
                            break;
                        }
                        case or: {
                            hasKey = false;
                            break;
                        }
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // memberTargets holds the expanded members of every effect target that has a
                    // member list.
                    ArrayList memberTargets = new ArrayList();
                    Iterator targetIterator = targets.iterator();
                    while (targetIterator.hasNext()) {
                        List<Target> members = ((Target) targetIterator.next()).getMembers();
                        if (members != null) {
                            memberTargets.addAll(members);
                        }
                    }
                    Iterator conditionIterator = conditionTargets.iterator();
                    while (conditionIterator.hasNext()) {
                        // A condition target counts as present when the effect names it, when one
                        // of the effect's groups contains it, or when every one of its own members
                        // is present in either of those ways.
                        Target conditionTarget = (Target) conditionIterator.next();

                        List<Target> conditionMembers = conditionTarget.getMembers();

                        // 含まれている場合true
                        hasKey = targets.contains(conditionTarget) || memberTargets.contains(conditionTarget);
                        if (!hasKey && conditionMembers != null) {
                            hasKey = true;
                            Iterator memberIterator = conditionMembers.iterator();
                            while (memberIterator.hasNext()) {
                                Target member = (Target) memberIterator.next();
                                if (!targets.contains(member) && !memberTargets.contains(member)) {
                                    hasKey = false;
                                    break;
                                }
                            }
                        }

                        boolean decided;
                        // AND stops at the first absent target and OR at the first present one.
                        // Because the list is non-empty here, the returned hasKey, the verdict for
                        // the last target checked, is the overall AND or OR result.
                        switch (condition.getCurrentCondition()) {
                            case and:
                                decided = !hasKey;
                                break;
                            case or: {
                                decided = hasKey;
                                break;
                            }
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        if (decided) {
                            break;
                        }
                    }
                    return hasKey;
                }
                // Without grouping targets, the condition's MatchMode compares the condition
                // targets with the effect targets.
                return condition.getCurrentCondition().matches(conditionTargets, targets);
            }
            default:
                break;
        }
        return null;
    }
}
