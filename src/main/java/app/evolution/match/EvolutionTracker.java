/*
 * Tracks which stages of each evolution skill chain still qualify while a turn count and a skill
 * type are applied. The first refresh builds one EvolutionEntry per evolution chain from turn,
 * stage and skill-type checks, using the loop-dependent settings. Later refreshes only narrow the
 * stored stage ids, and then removeFinished drops entries left with none. advanceTurn and
 * getEntries work on whatever the last refresh kept.
 */
package app.evolution.match;

import android.content.Context;
import app.evolution.repo.SkillManager;
import app.evolution.rules.SettingsStore;
import app.evolution.rules.TurnStrictness;
import app.evolution.rules.TurnType;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.SkillChain;
import app.skill.logic.MatchMode;
import com.teltatec.damage2.CompareOperator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class EvolutionTracker {
    /**
     * False until the first refresh, which takes the building branch; every later refresh prunes
     * instead.
     */
    private boolean initialized;
    /**
     * When null, the turn comparison is skipped and every stage passes it.
     */
    private final Integer turnCount;
    private final List<EvolutionEntry> entries;
    /**
     * Chooses between the max and min variants of the turn value in the normal and loopTurn modes.
     */
    private final boolean requireAllEffects;
    /**
     * Called as matches(turnCount, stageValue), so the order of arguments matters.
     */
    private final CompareOperator turnInequality;
    private final SettingsStore settings;

    public EvolutionTracker(Context context, Integer num, boolean z, CompareOperator compareOperator) {
        this.turnCount = num;
        this.requireAllEffects = z;
        this.turnInequality = compareOperator;
        this.settings = SettingsStore.factory.get(context);
        this.entries = new ArrayList();
    }

    /**
     * Evolution-skill queries accept every effect set. Otherwise the type must be equal, and then
     * z or a missing turn count decides. Example: same type, z false, turn count 3 gives false;
     * with z true it gives true.
     */
    private final boolean matchesSkillType(EffectSet effects, PuzzleSkill skillType, boolean z) {
        if (skillType == PuzzleSkill.evolutionSkill) {
            return true;
        }
        if (effects.getType() != skillType) {
            return false;
        }
        if (z || effects.getTurnCount() == null) {
            return true;
        }
        return false;
    }

    /**
     * Applies the same chain index to every active stage of every remaining entry.
     */
    public final void advanceTurn(int i) {
        for (EvolutionEntry evolutionEntry : this.entries) {
            Iterator<SkillChain> it = evolutionEntry.getActiveSkills().iterator();
            while (it.hasNext()) {
                it.next().setChainIndex(i);
            }
        }
    }

    /**
     * Removes entries whose clearIds list is empty.
     */
    public final void removeFinished() {
        CollectionsKt.removeAll(this.entries, IsFinishedMatcher.INSTANCE);
    }

    /**
     * Returns the live list, so changes by the caller affect the tracker.
     */
    public final List<EvolutionEntry> getEntries() {
        return this.entries;
    }

    public final SettingsStore getRuleSet() {
        return this.settings;
    }

    public final boolean hasNoEntries() {
        return this.entries.isEmpty();
    }

    /**
     * Pass the same puzzleSkill and z across calls. A null puzzleSkill skips the type filter on
     * the first call, but on later calls it makes every stage fail.
     */
    public final void refresh(PuzzleSkill puzzleSkill, boolean z) {
        boolean zMatchesSkillType2;
        // Each chain's turn type, strictness and AND/OR mode are looked up separately for loop and
        // non-loop evolutions.
        if (!this.initialized) {
            List<SkillChain> listFilterSkills = SkillManager.INSTANCE.filterSkills(PuzzleSkill.evolutionSkill, z, null);
            for (SkillChain skillChain : listFilterSkills) {
                // arrayList holds stages that passed every check; arrayList2 holds stages that
                // passed only the turn check.
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                boolean zIsEvolutionLoop = skillChain.isEvolutionLoop();
                int evolutionMinLoopTurn = skillChain.getEvolutionMinLoopTurn();
                int evolutionMaxLoopTurn = skillChain.getEvolutionMaxLoopTurn();
                TurnType turnTypeFor = this.settings.getTurnTypeFor(zIsEvolutionLoop);
                TurnStrictness strictFor = this.settings.getStrictFor(zIsEvolutionLoop);
                MatchMode andOrFor = this.settings.getAndOrFor(zIsEvolutionLoop);
                Iterator<SkillChain> it = skillChain.getChainList().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    SkillChain next = it.next();
                    // Stages not enabled in the settings are skipped and count as neither pass nor
                    // fail.
                    if (!this.settings.containsStage(zIsEvolutionLoop, next.getPosition())) {
                        continue;
                    }
                    Integer numValueOf = this.turnCount;
                    if (numValueOf != null) {
                        CompareOperator compareOperator = this.turnInequality;
                        int iIntValue = numValueOf.intValue();
                        int i2;
                        // Example: in firstUseTurn mode a stage with cumulative turn 5 is compared
                        // as matches(turnCount, 5).
                        switch (turnTypeFor) {
                            case normal:
                                i2 = this.requireAllEffects ? next.getMaxLevel() : next.getLevelStep();
                                break;
                            case firstUseTurn:
                                i2 = next.getCumulativeTurn();
                                break;
                            case loopTurn:
                                i2 = this.requireAllEffects ? evolutionMaxLoopTurn : evolutionMinLoopTurn;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        zMatchesSkillType2 = compareOperator.matches(iIntValue, i2);
                    } else {
                        zMatchesSkillType2 = true;
                    }
                    // The turn-only list is filled just for ambiguous strictness; otherwise it
                    // stays empty.
                    if (strictFor == TurnStrictness.ambiguous && zMatchesSkillType2) {
                        arrayList2.add(Integer.valueOf(next.getBaseLevel()));
                    }
                    // A stage without skill data keeps the turn result.
                    if (zMatchesSkillType2 && puzzleSkill != null) {
                        Iterator<EffectSet> it2 = next.getSkillData().iterator();
                        while (it2.hasNext()) {
                            // A stage passes when any one of its effect sets matches the skill
                            // type.
                            zMatchesSkillType2 = matchesSkillType(it2.next(), puzzleSkill, z);
                            if (zMatchesSkillType2) {
                                break;
                            }
                        }
                    }
                    // In AND mode, one failing stage discards the whole chain; in OR mode it is
                    // only left out.
                    if (zMatchesSkillType2) {
                        arrayList.add(Integer.valueOf(next.getBaseLevel()));
                    } else if (andOrFor == MatchMode.and) {
                        arrayList.clear();
                        break;
                    }
                }
                // A chain is stored only if some stage passed every check. Strict mode stores
                // those stages; any other strictness stores the turn-only list, which is empty
                // unless strictness is ambiguous.
                if (!arrayList.isEmpty()) {
                    if (strictFor == TurnStrictness.strict) {
                        this.entries.add(new EvolutionEntry(skillChain, arrayList));
                    } else {
                        this.entries.add(new EvolutionEntry(skillChain, arrayList2));
                    }
                }
            }
            this.initialized = true;
            return;
        }
        // Later refreshes only recheck the skill type of stages already kept; turns are not
        // checked again.
        for (EvolutionEntry evolutionEntry : this.entries) {
            SkillChain skill = evolutionEntry.getSkill();
            boolean zIsEvolutionLoop2 = skill.isEvolutionLoop();
            TurnStrictness strictFor2 = this.settings.getStrictFor(zIsEvolutionLoop2);
            MatchMode andOrFor2 = this.settings.getAndOrFor(zIsEvolutionLoop2);
            // A copy of the ids before pruning, kept so it can be restored in ambiguous mode.
            List<Integer> listList = CollectionsKt.toMutableList(evolutionEntry.getClearIds());
            Iterator<SkillChain> it3 = skill.getChainList().iterator();
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                SkillChain next3 = it3.next();
                // Membership is checked against the copy, so removals made earlier in this loop do
                // not hide later stages.
                if (!listList.contains(Integer.valueOf(next3.getBaseLevel()))) {
                    continue;
                }
                Iterator<EffectSet> it4 = next3.getSkillData().iterator();
                boolean z4 = false;
                while (it4.hasNext()) {
                    EffectSet next4 = it4.next();
                    if (puzzleSkill != null && matchesSkillType(next4, puzzleSkill, z)) {
                        z4 = true;
                        break;
                    }
                }
                // Example: ids [1,2,3] in OR mode with stage 2 failing become [1,3]; in AND mode
                // they become empty.
                if (!z4) {
                    if (andOrFor2 == MatchMode.and) {
                        evolutionEntry.getClearIds().clear();
                        break;
                    }
                    CollectionsKt.removeAll(evolutionEntry.getClearIds(), new IdMatcher(next3));
                }
            }
            // Ambiguous mode puts back the full earlier id set as long as at least one id
            // survived, so a partial failure changes nothing there.
            if (!evolutionEntry.getClearIds().isEmpty() && strictFor2 == TurnStrictness.ambiguous) {
                evolutionEntry.setClearIds(listList);
            }
        }
        // Runs after the loop so the entries list is not changed while it is being iterated.
        removeFinished();
    }

    /**
     * Pairs an evolution chain with the base levels of its stages that still qualify; an empty id
     * list marks the entry as finished.
     */
    public static final class EvolutionEntry {
        private List<Integer> clearIds;
        private final SkillChain skill;

        public EvolutionEntry(SkillChain skillChain, List<Integer> list) {
            this.skill = skillChain;
            this.clearIds = list;
        }

        public final List<Integer> getClearIds() {
            return this.clearIds;
        }

        /**
         * Builds a new list each call, in chain order, of the stages whose base level is in
         * clearIds.
         */
        public final List<SkillChain> getActiveSkills() {
            List arrayList = new ArrayList();
            Iterator<SkillChain> it = this.skill.getChainList().iterator();
            while (it.hasNext()) {
                SkillChain next = it.next();
                if (this.clearIds.contains(Integer.valueOf(next.getBaseLevel()))) {
                    arrayList.add(next);
                }
            }
            return arrayList;
        }

        public final SkillChain getSkill() {
            return this.skill;
        }

        public final void setClearIds(List<Integer> list) {
            this.clearIds = list;
        }
    }
}
