/*
 * Builds the choice-list entries for one party monster's appendSolvavik effects. collectSources
 * looks up the monster's skill chain and wraps each matching effect in a CreateSource, together
 * with the mode, the team and a position derived from the slot count. createSkillItems then turns
 * each source into a SkillItem whose texts come from buildLabel. Each stage returns null rather
 * than an empty list when there is nothing to show, so callers must check for null. All work goes
 * through the static Companion instance, and the outer class declares no instance methods.
 */
package app.skill3;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.lorrania.EffectTextBuilder;
import app.evolution.repo.SkillManager;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.SkillChain;
import app.common.ExtensionsKt;

import android.content.Context;

import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.PtMode;
import com.teltatec.damage2.PtTeam;

import java.util.ArrayList;
import java.util.List;

public abstract class SkillListBuilder {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null, never an empty list, when the monster data is empty, has no skill info, or
         * has no appendSolvavik effect. Each appendSolvavik effect becomes its own source.
         */
        private final List collectSources(PartyMonster mob, PtMode ptMode, PtTeam ptAbc) {
            MonsterData base = mob.getDataState();
            // An empty monster state stops the lookup before the skill manager is consulted.
            if (base.isEmpty()) {
                return null;
            }
            // Skill data is looked up by the monster number, not by the PartyMonster instance.
            SkillChain skillInfo = SkillManager.INSTANCE.getSkillInfo(base.getMobNo());
            if (skillInfo == null) {
                return null;
            }
            List sources = new ArrayList();
            for (EffectSet skillData : (List<EffectSet>) skillInfo.getSkillData()) {
                if (skillData.getType() == PuzzleSkill.appendSolvavik) {
                    // The position is the slot count minus one: a slot count of 3 gives position
                    // 2, and a slot count of 0 gives -1. All sources of one monster get the same
                    // position.
                    ExtensionsKt.addToList(sources, new CreateSource(mob, mob.getSlotCount() - 1, ptMode, ptAbc, skillData));
                }
            }
            if (sources.isEmpty()) {
                return null;
            }
            return sources;
        }

        /**
         * Returns a pair of the full label and the assist tag. The first part is the effect
         * description, a newline and the tag; the second part is the tag alone. For example, a
         * monster that is not type one or type six, outside multi3 mode, limited, with slot count
         * 2 and name Foo gets the tag (A2:Fooのアシスト).
         */
        private final kotlin.Pair buildLabel(Context context, CreateSource source) {
            PartyMonster mob = source.getMob();
            StringBuilder textBuilder = ExtensionsKt.toStringBuilder("");
            EffectTextBuilder.Companion companion = EffectTextBuilder.Companion;
            // The description is built from a one-element list holding only this source's effect,
            // so each item describes just its own effect.
            List listOf = CollectionsKt.listOf(source.getSkillData());
            StringBuilder stringBuilder = textBuilder.append(companion.buildDescription(context, listOf)).append("\n");
            PtTeam ptAbc = source.getPtAbc();
            // Uses the raw slot count, unlike the position in collectSources, which subtracts one.
            int slot = mob.getSlotCount();
            // "L" and "F" carry no slot number; the other labels do
            String label = mob.isTypeOne() ? "L" : mob.isTypeSix() ? "F" : (source.getPtMode() == PtMode.multi3 ? ptAbc.name() : mob.isLimited() ? "A" : "B") + slot;
            String label2 = "(" + label + ":" + mob.monsterName;
            StringBuilder stringBuilder2 = ExtensionsKt.toStringBuilder("");
            stringBuilder2.append(label2);
            stringBuilder2.append("のアシスト");
            stringBuilder2.append(")");
            kotlin.Pair mobLists = new kotlin.Pair(stringBuilder.append(stringBuilder2).toString(), stringBuilder2.toString());
            return mobLists;
        }

        /**
         * Returns one SkillItem per appendSolvavik effect. It returns null instead of an empty list
         * when there is nothing to show.
         */
        public final List createSkillItems(Context context, PartyMonster mob, PtMode ptMode, PtTeam ptAbc) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(mob, "mob");
            Intrinsics.checkNotNullParameter(ptMode, "ptMode");
            Intrinsics.checkNotNullParameter(ptAbc, "ptAbc");
            List collectSources = collectSources(mob, ptMode, ptAbc);
            if (collectSources == null) {
                return null;
            }
            List items = new ArrayList();
            for (CreateSource source : (List<CreateSource>) collectSources) {
                // The first part of the pair becomes the item's label, and the second becomes its
                // name text, which the view holder shows as the title. The awakened flag is taken
                // from isLimited.
                kotlin.Pair index = buildLabel(context, source);
                String label2 = (String) index.getFirst();
                ExtensionsKt.addToList(items, new SkillItem(source.getSkillData(), source.getCharPosition(), source.getMob().isLimited(), label2, (String) index.getSecond()));
            }
            if (items.isEmpty()) {
                return null;
            }
            return items;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Immutable holder that carries one effect, with its monster, position, mode and team, from
     * collectSources to createSkillItems. equals and hashCode cover all five fields.
     */
    private static final class CreateSource {
        private final PartyMonster mob;
        private final int charPosition;
        private final PtMode ptMode;
        private final PtTeam ptAbc;
        private final EffectSet skillData;

        public CreateSource(PartyMonster mob, int charPosition, PtMode ptMode, PtTeam ptAbc, EffectSet skillData) {
            Intrinsics.checkNotNullParameter(mob, "mob");
            Intrinsics.checkNotNullParameter(ptMode, "ptMode");
            Intrinsics.checkNotNullParameter(ptAbc, "ptAbc");
            Intrinsics.checkNotNullParameter(skillData, "skillData");
            this.mob = mob;
            this.charPosition = charPosition;
            this.ptMode = ptMode;
            this.ptAbc = ptAbc;
            this.skillData = skillData;
        }

        public final int getCharPosition() {
            return this.charPosition;
        }

        public final PartyMonster getMob() {
            return this.mob;
        }

        public final PtTeam getPtAbc() {
            return this.ptAbc;
        }

        public final PtMode getPtMode() {
            return this.ptMode;
        }

        public final EffectSet getSkillData() {
            return this.skillData;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CreateSource)) {
                return false;
            }
            CreateSource createSource = (CreateSource) other;
            if (!Intrinsics.areEqual(this.mob, createSource.mob)) {
                return false;
            }
            if (this.charPosition != createSource.charPosition) {
                return false;
            }
            if (this.ptMode != createSource.ptMode) {
                return false;
            }
            if (this.ptAbc != createSource.ptAbc) {
                return false;
            }
            if (!Intrinsics.areEqual(this.skillData, createSource.skillData)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = this.mob.hashCode();
            int result = Integer.hashCode(this.charPosition);
            int result2 = this.ptMode.hashCode();
            int result3 = this.ptAbc.hashCode();
            // Combines the field hashes with the multiplier 31 in declaration order, over the same
            // fields that equals compares.
            return (((((((hashCode * 31) + result) * 31) + result2) * 31) + result3) * 31) + this.skillData.hashCode();
        }

        public String toString() {
            String str = "CreateSource(mob=" + this.mob + ", charPosition=" + this.charPosition + ", ptMode=" + this.ptMode + ", ptAbc=" + this.ptAbc + ", skillData=" + this.skillData + ")";
            return str;
        }
    }
}
