/*
 * Models a skill and the chain it can be linked into: a name, a level range and step, and a list
 * of EffectSet entries. The first EffectSet decides whether the skill is an evolution skill and
 * whether it loops. setChain appends the members' effect sets to this one and marks each member's
 * stage, cumulative turn and lock. For a looping evolution skill it also stores loop turn counts
 * in the first effect set, which the loop-turn getters read back.
 */
package app.skill;

import android.content.Context;

import app.lorrania.EffectTextBuilder;
import app.evolution.rules.EvolutionStage;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SkillChain {
    private final String name;
    private final int baseLevel;
    private final int maxLevel;
    private final int levelStep;
    private final List<EffectSet> skillData;
    private int chainIndex;
    /**
     * Null until setChain runs; getChainList turns null into an empty list.
     */
    private List<SkillChain> chainList;
    /**
     * Set to 1 by setChain on the members it locks; otherwise it stays null.
     */
    private Integer lockedTurns;
    private EvolutionStage position;
    /**
     * For a chain member after index 0, setChain sets this to the sum of levelStep over members 1
     * up to this one. The first member keeps its own value.
     */
    private int cumulativeTurn;
    public static final app.skill.SkillChain.Companion Companion = new app.skill.SkillChain.Companion((DefaultConstructorMarker)null);

    /**
     * Returns a new chain built from a copy of each effect set, with its name rebuilt through the
     * Context constructor. The chain list, index, stage, lock and cumulative turn are not carried
     * over.
     */
    public final app.skill.SkillChain rebuild(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List list = (List)(new ArrayList());
        Iterator iterator = this.skillData.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            EffectSet data = (EffectSet)element;
            list.add(data.copy());
        }

        return new app.skill.SkillChain(context, this.baseLevel, this.maxLevel, this.levelStep, list);
    }

    public final String getName() {
        return this.name;
    }

    public final List<SkillChain> getChainList() {
        List chains = this.chainList;
        if (chains == null) {
            chains = CollectionsKt.emptyList();
        }

        return chains;
    }

    public final int getCumulativeTurn() {
        return this.cumulativeTurn;
    }

    public final int getEvolutionMaxLoopTurn() {
        // Reads only the first effect set. An empty list, a non-evolution type, a missing option
        // or a non-integer value all give 0.
        EffectSet first = (EffectSet) CollectionsKt.firstOrNull(this.skillData);
        if (first == null) {
            return 0;
        } else {
            EffectSet params = first;
            if (params.getType() != PuzzleSkill.evolutionSkill) {
                return 0;
            } else {
                SkillParameter param = params.findEffect(SkillOption.evolutionLoopMaxLvTurn);
                int turn;
                if (param != null) {
                    Integer value = param.valueAsInt();
                    if (value != null) {
                        turn = value.intValue();
                        return turn;
                    }
                }

                turn = 0;
                return turn;
            }
        }
    }

    public final int getEvolutionMinLoopTurn() {
        // Follows the same rules as the max getter, but reads the evolutionLoopMinLvTurn option.
        EffectSet first = (EffectSet) CollectionsKt.firstOrNull(this.skillData);
        if (first == null) {
            return 0;
        } else {
            EffectSet params = first;
            if (params.getType() != PuzzleSkill.evolutionSkill) {
                return 0;
            } else {
                SkillParameter param = params.findEffect(SkillOption.evolutionLoopMinLvTurn);
                int turn;
                if (param != null) {
                    Integer value = param.valueAsInt();
                    if (value != null) {
                        turn = value.intValue();
                        return turn;
                    }
                }

                turn = 0;
                return turn;
            }
        }
    }

    public final int getChainIndex() {
        return this.chainIndex;
    }

    public final EvolutionStage getPosition() {
        return this.position;
    }

    public final int getLevelStep() {
        return this.levelStep;
    }

    public final int getMaxLevel() {
        return this.maxLevel;
    }

    public final List<EffectSet> getSkillData() {
        return this.skillData;
    }

    public final int getBaseLevel() {
        return this.baseLevel;
    }

    public final boolean isEvolutionLoop() {
        EffectSet first = (EffectSet) CollectionsKt.firstOrNull(this.skillData);
        if (first == null) {
            return false;
        } else {
            EffectSet params = first;
            if (params.getType() != PuzzleSkill.evolutionSkill) {
                return false;
            } else {
                // The presence of the flag option alone marks a loop, whatever its value.
                return params.hasEffect(SkillOption.evolutionLoopFlag);
            }
        }
    }

    public final boolean isEvolutionSkill() {
        EffectSet first = (EffectSet) CollectionsKt.firstOrNull(this.skillData);
        PuzzleSkill type = first != null ? first.getType() : null;
        return type == PuzzleSkill.evolutionSkill;
    }

    // Collects the effects of every chain member and marks each member's stage and cumulative turn
    public final void setChain(List dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.chainList = dataList;
        // Checked before any member's effect sets are appended, so it reflects this chain's own
        // first effect set.
        boolean pastFinal = this.isEvolutionLoop();
        int finalIndex = dataList.size() - 1;
        int nextCumulativeTurn = 0;
        int baseTurn = 0;
        List chains = dataList;
        int i = 0;
        int size = ((Collection)dataList).size();

        while(i < size) {
            int index = i++;
            app.skill.SkillChain chain = (app.skill.SkillChain)chains.get(index);
            Iterator iterator = chain.skillData.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                EffectSet it = (EffectSet)element;
                this.skillData.add(it);
            }

            // Without a loop, every member except the final one is locked; a looping chain locks
            // none.
            if (!pastFinal && index != finalIndex) {
                chain.lockedTurns = 1;
            }

            // Index 0 is tested first, so a one-member chain marks its only member as first rather
            // than last and leaves its cumulative turn untouched.
            if (index == 0) {
                chain.position = EvolutionStage.first;
            } else {
                if (index == finalIndex) {
                    chain.position = EvolutionStage.last;
                } else {
                    chain.position = EvolutionStage.middle;
                }
                // Example: for members with levelStep 2, 3 and 4, the first keeps its cumulative
                // turn, the others get 3 and 7, and baseTurn ends at 7.
                baseTurn += chain.levelStep;
                nextCumulativeTurn += chain.levelStep;
                chain.cumulativeTurn = nextCumulativeTurn;
            }
        }

        // pastFinal being true already proves skillData has a first element, so first() can't
        // throw here. Example: with baseTurn 7, levelStep 5 and maxLevel 10, the max-level option
        // gets "12" and the min-level option gets "17". putEffect overwrites any earlier values.
        if (pastFinal) {
            int maxTurn = this.levelStep + baseTurn;
            int finalTurn = this.maxLevel + baseTurn;
            EffectSet it = (EffectSet) CollectionsKt.first(this.skillData);
            it.putEffect(SkillOption.evolutionLoopMaxLvTurn, String.valueOf(maxTurn));
            it.putEffect(SkillOption.evolutionLoopMinLvTurn, String.valueOf(finalTurn));
        }

    }

    public final void setChainIndex(int chainIndex) {
        this.chainIndex = chainIndex;
    }

    private SkillChain(String name, int baseLevel, int maxLevel, int levelStep, List skillData) {
        this.name = name;
        this.baseLevel = baseLevel;
        this.maxLevel = maxLevel;
        this.levelStep = levelStep;
        this.skillData = skillData;
        // Every new chain starts at the first stage until setChain marks it otherwise.
        this.position = EvolutionStage.first;
    }

    public SkillChain(String name, int baseLevel, int maxLevel, int levelStep, List skillData, DefaultConstructorMarker marker) {
        this(name, baseLevel, maxLevel, levelStep, skillData);
    }

    public SkillChain(Context context, int baseLevel, int maxLevel, int levelStep, List skillData) {
        // The name is built from the effect data with the given Context before delegating to the
        // private constructor.
        this(EffectTextBuilder.Companion.buildDescription(context, skillData), baseLevel, maxLevel, levelStep, skillData);
    }

    public static final class Companion {
        public final app.skill.SkillChain create(int baseLevel, int maxLevel, int levelStep, List skillData) {
            Intrinsics.checkNotNullParameter(skillData, "skillData");
            // Creates a chain with an empty name and needs no Context, unlike rebuild.
            return new app.skill.SkillChain("", baseLevel, maxLevel, levelStep, skillData, (DefaultConstructorMarker)null);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
