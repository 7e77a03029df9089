/*
 * Holds the character list's sort options as one Serializable object. They cover the chosen
 * SortParam, level cap and plus value, on/off flags, the selected solvavik and assist skills, and
 * the evolution-stage lists and turn priorities. loadFrom copies the current state of a
 * SortManageFragment's selectors and lists into the fields. clear puts every field back to the
 * values the field initializers use. The nested PowerStatusKind keeps one number per status kind
 * in shared preferences, with a default and an app-provided maximum.
 */
package com.teltatec.damage2.charSelectFunction;

import static app.common.ExtensionsKt.getCheckedIndex;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.evolution.rules.EvolutionStage;
import app.evolution.rules.TurnType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.TypeIntrinsics;

import android.content.Context;

import app.monster.MaxLevel;

import app.skill.logic.ListItem;
import app.skill.logic.SelectionConfig;

import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.MyApp;
import com.teltatec.damage2.R;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SortSettings implements Serializable {
    @NonNull
    private SortParam sortParam = SortParam.none;

    /**
     * Defaults to true here and in clear, but loadFrom sets it to false whenever its selector is
     * absent.
     */
    private boolean limitSolvavik = true;

    private boolean synchroSolvavik = true;

    /**
     * loadFrom replaces this only when the selector index maps to a MaxLevel; otherwise the
     * previous value stays.
     */
    @NonNull
    private MaxLevel limitType = MaxLevel.limitOver2;

    /**
     * After loadFrom this is 0, 99 or 297, chosen by the plus selector index.
     */
    private int plusValue = 99;

    private boolean sortUpper = false;

    private boolean senzaiExpansion = true;

    private boolean plusLimit = true;

    private boolean skillLv = true;

    private boolean skillLvSelected = true;

    /**
     * False by default through Java's field initialization, and set back to false explicitly by
     * clear.
     */
    private boolean levelLimit;

    /**
     * Filled from the fragment's getBreakedPartsCount; 1 by default and after clear.
     */
    private int skillLimit = 1;

    /**
     * Filled from the fragment's getKasokuStage; 1 by default and after clear.
     */
    private int synchroLimit = 1;

    /**
     * Defaults to false; loadFrom only updates it when both selection lists could be read.
     */
    private boolean solvavikPowerForAssist;

    @NonNull
    private TurnType firstEvolutionPriority = TurnType.normal;
    @NonNull
    private TurnType secondEvolutionPriority = TurnType.normal;
    private boolean evolutionSkillTurnDecide = true;
    private boolean evolutionSkillStageLimit = true;

    /**
     * Final list that loadFrom and clear empty and refill in place, so its getter always hands out
     * this same instance.
     */
    @NonNull
    private final List<SolvavikInfo> selectedItems = new ArrayList<>();

    @NonNull
    private final List<BattleSkill> selectedAssists = new ArrayList<>();

    /**
     * Starts with every EvolutionStage; loadFrom replaces it with the adapter's default selection
     * list.
     */
    @NonNull
    private List<EvolutionStage> firstSortList = ArraysKt.toMutableList(EvolutionStage.values());
    @NonNull
    private List<EvolutionStage> secondSortList = ArraysKt.toMutableList(EvolutionStage.values());

    @NonNull
    public SortParam getSortParam() {
        return sortParam;
    }

    public boolean isLimitSolvavik() {
        return limitSolvavik;
    }

    public boolean isSynchroSolvavik() {
        return synchroSolvavik;
    }

    @NonNull
    public MaxLevel getLimitType() {
        return limitType;
    }

    public int getPlusValue() {
        return plusValue;
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller alter these settings.
     */
    @NonNull
    public List<SolvavikInfo> getSelectedItems() {
        return selectedItems;
    }

    public boolean isSolvavikPowerForAssist() {
        return solvavikPowerForAssist;
    }

    @NonNull
    public List<BattleSkill> getSelectedAssists() {
        return selectedAssists;
    }

    public boolean isSortUpper() {
        return sortUpper;
    }

    public boolean isSenzaiExpansion() {
        return senzaiExpansion;
    }

    public boolean isPlusLimit() {
        return plusLimit;
    }

    public boolean isSkillLv() {
        return skillLv;
    }

    public boolean isSkillLvSelected() {
        return skillLvSelected;
    }

    public boolean isLevelLimit() {
        return levelLimit;
    }

    public int getSkillLimit() {
        return skillLimit;
    }

    public int getSynchroLimit() {
        return synchroLimit;
    }

    @NonNull
    public List<EvolutionStage> getFirstSortList() {
        return firstSortList;
    }

    @NonNull
    public List<EvolutionStage> getSecondSortList() {
        return secondSortList;
    }

    @NonNull
    public TurnType getFirstEvolutionPriority() {
        return firstEvolutionPriority;
    }

    @NonNull
    public TurnType getSecondEvolutionPriority() {
        return secondEvolutionPriority;
    }

    public boolean isEvolutionSkillTurnDecide() {
        return evolutionSkillTurnDecide;
    }


    public boolean isEvolutionSkillStageLimit() {
        return evolutionSkillStageLimit;
    }

    /**
     * Reads the fragment in a fixed order. sortParam and limitType change only when the lookup
     * finds a match. selectedItems is always cleared. It is refilled, and the later fields
     * (assists, stage lists, turn priorities and the last three flags) are updated, only when the
     * whole chain of fragment references, params and data lists is non-null. Otherwise those later
     * fields keep their earlier values.
     */
    public void loadFrom(@NonNull SortManageFragment manageFragment) {
        // A missing selector passes null, which fromId treats as no match.
        final SortParam sortParam = SortParam.Companion.fromId(
                manageFragment.sortParamSelector != null ? manageFragment.sortParamSelector.getCheckedRadioButtonId() : null
        );
        if (sortParam != null) {
            this.sortParam = sortParam;
        }
        // A missing selector passes -1 as the level index.
        final MaxLevel limitType = MaxLevel.companion.findByLevelIndex(
                manageFragment.limitOnSelector != null ? getCheckedIndex(manageFragment.limitOnSelector) : -1
        );
        if (limitType != null) {
            this.limitType = limitType;
        }
        this.limitSolvavik = manageFragment.limitSolvavikSelector != null && manageFragment.limitSolvavikSelector.getCheckedRadioButtonId() == R.id.afterAwakening;
        final Integer plusType = manageFragment.plusSelector != null ? getCheckedIndex(manageFragment.plusSelector) : null;
        // Example: index 2 sets 297; index 0, any other index, or a missing selector falls to the
        // else branch and gives 0.
        if (plusType != null && plusType == 1) {
            this.plusValue = 99;
        } else if (plusType != null && plusType == 2) {
            this.plusValue = 297;
        } else {
            this.plusValue = 0;
        }
        this.sortUpper = manageFragment.sortUpperSelector != null && manageFragment.sortUpperSelector.getCheckedRadioButtonId() == R.id.upper;
        this.senzaiExpansion = manageFragment.senzaiExpansionSelector != null && manageFragment.senzaiExpansionSelector.getCheckedRadioButtonId() == R.id.senzaiExpansion;
        this.plusLimit = manageFragment.isHpLimitBothOn();
        // Index 1 means on here and for synchroSolvavik. These binding selectors are read without a
        // null check.
        this.skillLv = getCheckedIndex(SortManageFragmentKt.getSkillLvSelector(manageFragment.getBinding())) == 1;
        // These four values come from fragment helper methods rather than from a checked index.
        this.skillLvSelected = manageFragment.isSelrelorSecondOn();
        this.levelLimit = manageFragment.isCombo7powerSecondOn();
        this.skillLimit = manageFragment.getBreakedPartsCount();
        this.synchroLimit = manageFragment.getKasokuStage();
        this.synchroSolvavik = getCheckedIndex(SortManageFragmentKt.getSynchroSolvavikSelector(manageFragment.getBinding())) == 1;
        // Cleared before the reference chain is checked, so a missing list fragment leaves the
        // selection empty rather than stale.
        this.selectedItems.clear();
        // The list fragment may no longer exist; Reference.get then returns null and nothing is
        // added.
        final Reference<ImageButtonListFragment> attackListRef = manageFragment.getCompanionRef();
        if (attackListRef != null) {
            final ImageButtonListFragment list = attackListRef.get();
            if (list != null) {
                final SelectionConfig params = list.getParams();
                if (params != null) {
                    final List<ListItem> dataList = params.getDataList();
                    if (dataList != null) {
                        for (final ListItem i : dataList) {
                            if (!i.isSelected()) {
                                continue;
                            }
                            // Only selected rows whose data is a SolvavikInfo are kept. Rows
                            // holding any other type are skipped silently.
                            Object d = i.getData();
                            if (!(d instanceof SolvavikInfo)) {
                                d = null;
                            }
                            final SolvavikInfo e = (SolvavikInfo) d;
                            if (e == null) {
                                continue;
                            }
                            this.selectedItems.add(e);
                        }
                        // Assists are cleared only inside this branch, so they survive a call
                        // where the solvavik list could not be read.
                        this.selectedAssists.clear();
                        // Same null-checked chain as above, this time for the assist list.
                        final Reference<ImageButtonListFragment> skillListRef = manageFragment.getAttackListRef();
                        if (skillListRef != null) {
                            final ImageButtonListFragment list2 = skillListRef.get();
                            if (list2 != null) {
                                final SelectionConfig params2 = list2.getParams();
                                if (params2 != null) {
                                    final List<ListItem> dataList2 = params2.getDataList();
                                    if (dataList2 != null) {
                                        for (final ListItem j : dataList2) {
                                            if (!j.isSelected()) {
                                                continue;
                                            }
                                            // Same filter as the solvavik list: only selected rows
                                            // whose data is a BattleSkill are added.
                                            Object d2 = j.getData();
                                            if (!(d2 instanceof BattleSkill)) {
                                                d2 = null;
                                            }
                                            final BattleSkill s = (BattleSkill) d2;
                                            if (s == null) {
                                                continue;
                                            }
                                            this.selectedAssists.add(s);
                                        }
                                        // A list that TypeIntrinsics does not report as mutable is
                                        // dropped and an empty ArrayList takes its place. In that
                                        // case firstSortList ends up empty rather than holding
                                        // every stage; an accepted list is stored as is.
                                        List<EvolutionStage> s2 = (List) manageFragment.getNormalContainsStageSelectAdapter().getParams().getDefaultSelectList();
                                        if (!TypeIntrinsics.isMutableList(s2)) {
                                            s2 = null;
                                        }
                                        if (s2 == null) {
                                            s2 = new ArrayList<>();
                                        }
                                        this.firstSortList = s2;
                                        // Same handling for the loop-stage list, which feeds
                                        // secondSortList.
                                        List<EvolutionStage> s3 = (List) manageFragment.getLoopContainsStageSelectAdapter().getParams().getDefaultSelectList();
                                        if (!TypeIntrinsics.isMutableList(s3)) {
                                            s3 = null;
                                        }
                                        if (s3 == null) {
                                            s3 = new ArrayList<>();
                                        }
                                        this.secondSortList = s3;
                                        // Only the first entry of the default selection is used.
                                        // An empty list or a non-TurnType entry falls back to
                                        // TurnType.normal.
                                        Object p2 = CollectionsKt.getOrNull(manageFragment.getNormalTurnTypeSelectAdapter().getParams().getDefaultSelectList(), 0);
                                        if (!(p2 instanceof TurnType)) {
                                            p2 = null;
                                        }
                                        TurnType firstEvolutionPriority;
                                        TurnType turnType;
                                        if ((firstEvolutionPriority = (TurnType) p2) == null) {
                                            firstEvolutionPriority = TurnType.normal;
                                        }
                                        this.firstEvolutionPriority = firstEvolutionPriority;
                                        // Same rule applied to the loop turn-type selection.
                                        Object p3 = CollectionsKt.getOrNull(manageFragment.getLoopTurnTypeSelectAdapter().getParams().getDefaultSelectList(), 0);
                                        if (!(p3 instanceof TurnType)) {
                                            p3 = null;
                                        }
                                        if ((turnType = (TurnType) p3) == null) {
                                            turnType = TurnType.normal;
                                        }
                                        this.secondEvolutionPriority = turnType;
                                        // For these two selectors index 0 means on, unlike skillLv
                                        // and synchroSolvavik, where index 1 does.
                                        this.evolutionSkillTurnDecide = getCheckedIndex(SortManageFragmentKt.getEvolutionSkillTurnDecidePrioritySelector(manageFragment.getBinding())) == 0;
                                        this.evolutionSkillStageLimit = getCheckedIndex(SortManageFragmentKt.getEvolutionSkillStageLimitSelector(manageFragment.getBinding())) == 0;
                                        // Any index above 0 turns this option on, unlike the
                                        // checks for exactly 0 or 1 above.
                                        this.solvavikPowerForAssist = getCheckedIndex(SortManageFragmentKt.getSolvavikPowerForAssistModeOptionOnOffSelector(manageFragment.getBinding())) > 0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores every field to its initializer value. The two selection lists keep their instances
     * and are emptied, while the stage lists are replaced by new lists of all EvolutionStage
     * values.
     */
    public void clear() {
        this.sortParam = SortParam.none;
        this.selectedItems.clear();
        this.selectedAssists.clear();
        this.limitSolvavik = true;
        this.synchroSolvavik = true;
        this.limitType = MaxLevel.limitOver2;
        this.plusValue = 99;
        this.sortUpper = false;
        this.senzaiExpansion = true;
        this.plusLimit = true;
        this.skillLv = true;
        this.firstSortList = ArraysKt.toMutableList(EvolutionStage.values());
        this.secondSortList = ArraysKt.toMutableList(EvolutionStage.values());
        this.firstEvolutionPriority = TurnType.normal;
        this.secondEvolutionPriority = TurnType.normal;
        this.evolutionSkillTurnDecide = true;
        this.evolutionSkillStageLimit = true;
        this.skillLvSelected = true;
        this.levelLimit = false;
        this.skillLimit = 1;
        this.synchroLimit = 1;
        this.solvavikPowerForAssist = false;
    }

    /**
     * One stored number per status kind, mapped from the three status SortParams.
     */
    public enum PowerStatusKind {
        hp, attack, cure;

        /**
         * Name of the shared preferences file holding all three values; getPrefKey supplies the
         * key inside it.
         */
        private static final String prefKey = "com.corombo13.pdc.sortmanage.kpfamsvParams.sp.key";

        @NonNull
        public static final PowerStatusKindLookup Companion = new PowerStatusKindLookup(null);

        public static final class PowerStatusKindLookup {
            private PowerStatusKindLookup() {
            }

            public PowerStatusKindLookup(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * null, none and skillTurn all give null, which makes SolvavikComparePreset.create
             * return null too.
             */
            @Nullable
            public PowerStatusKind fromSortParam(@Nullable SortParam bean) {
                if (bean == null) {
                    return null;
                }
                switch (bean) {
                    case none:
                    case skillTurn:
                        return null;
                    case hp:
                        return PowerStatusKind.hp;
                    case attack:
                        return PowerStatusKind.attack;
                    case cure:
                        return PowerStatusKind.cure;
                }
                throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Fallback used by load when nothing has been saved for the kind.
         */
        public long getDefaultValue() {
            switch (this) {
                case hp:
                    return 10000L;
                case attack:
                    return 4000L;
                case cure:
                    return 500L;
            }
            throw new NoWhenBranchMatchedException();
        }

        /**
         * The upper limit comes from the app initializer, with one StatKey per kind, not from
         * preferences.
         */
        public long getMaxValue(@NonNull Context context) {
            Objects.requireNonNull(context);
            final SolvavikCountCache.StatKey statKey;
            switch (this) {
                case hp:
                    statKey = SolvavikCountCache.StatKey.sortSolvavikPowerForAssistStatusHpMaxValue;
                    break;
                case attack:
                    statKey = SolvavikCountCache.StatKey.sortSolvavikPowerForAssistStatusAttackMaxValue;
                    break;
                case cure:
                    statKey = SolvavikCountCache.StatKey.sortSolvavikPowerForAssistStatusCureMaxValue;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return MyApp.getInstance(context).appInitializer.getLongValue(statKey);
        }

        /**
         * Key for this kind inside the prefKey file. Changing one of these strings makes load
         * ignore values already saved under the old key.
         */
        @NonNull
        public String getPrefKey() {
            switch (this) {
                case hp:
                    return "com.corombo13.pdc.sortmanage.kpfamsvParams.hp";
                case attack:
                    return "com.corombo13.pdc.sortmanage.kpfamsvParams.attack";
                case cure:
                    return "com.corombo13.pdc.sortmanage.kpfamsvParams.cure";
            }
            throw new NoWhenBranchMatchedException();
        }

        public long load(@NonNull Context context) {
            Objects.requireNonNull(context);
            // Mode 0 is Context.MODE_PRIVATE. Example: with nothing saved, cure loads 500.
            return context.getSharedPreferences(prefKey, 0).getLong(getPrefKey(), getDefaultValue());
        }

        public void save(@NonNull Context context, long j) {
            Objects.requireNonNull(context);
            // apply commits to the in-memory preferences at once and writes to disk in the
            // background without reporting failure, so a following load sees the new value.
            context.getSharedPreferences(prefKey, 0).edit().putLong(getPrefKey(), j).apply();
        }
    }
}
