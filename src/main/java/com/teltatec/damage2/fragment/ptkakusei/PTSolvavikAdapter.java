/*
 * Tallies how many of each solvavik a party has and shows them as a grid of icon and "×n" cells.
 * The fragment first calls clearAll, then calls addMobEffects once per monster. Each call expands
 * every solvavik source of that monster through buildEntries and adds the results into four count
 * maps: nowCounts and beforeCounts for the current and pre-transformation forms, and nowExtra and
 * beforeExtra for skill-boost effects. rebuild merges one mode's counts with the badge entries and
 * that mode's extras into the sorted items list that onBindViewHolder draws. getCountOf reads only
 * the raw counts.
 */
package com.teltatec.damage2.fragment.ptkakusei;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.badge.Badge;

import app.charlist.TransFormCharInfo;

import app.common.ExtensionsKt;
import app.common.SerializableItem;
import app.common.Utils;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * パーティーの覚醒効果一覧のアダプター。
 */
public final class PTSolvavikAdapter extends RecyclerView.Adapter<PTSolvavikAdapter.PTSolvavikViewHolder> {
    /**
     * All four maps go from a Solvavik to an Integer count. The extra maps hold skill-boost
     * effects, which rebuild adds but getCountOf leaves out.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Counts for the current form. It receives slot, leader-skill, assist, assist-list, inherited
     * and equipment entries, but equipment entries are left out when the mob isFixedNow.
     */
    private Map nowCounts;

    /**
     * Counts for the before-transformation mode. Leader-skill effects never reach this map. Slot
     * and inherited entries reach it only for an untransformed mob; a transformed mob contributes
     * its transform info's solvavik list instead.
     */
    private Map beforeCounts;

    /**
     * Skill-boost counts for now mode; only rebuild reads this map.
     */
    private Map nowExtra;

    /**
     * Skill-boost counts for before mode. For an untransformed mob it gets the same boosts as
     * nowExtra; for a transformed mob it gets the boosts checked against the pre-transform list.
     */
    private Map beforeExtra;

    /**
     * Pairs of SolvavikInfo and Integer. rebuild replaces the contents, and getItemCount and
     * onBindViewHolder read them by position.
     */
    private List items;

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Drops the context and every tally on detach, so a reattached adapter shows nothing until
        // addMobEffects and rebuild run again.
        WeakReference contextRef = this.contextRef;
        if (contextRef != null) {
            contextRef.clear();
        }
        clearAll();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * 単体モンスターのエフェクトをアダプターに追加する
     *
     * @param mob    モンスターデータ
     * @param badge  バッジ
     */
    public final void addMobEffects(
        PartyMonster mob, boolean site, boolean lsOnly, boolean info,
        Badge badge, SolvavikCountCache params
    ) {
        // A mob with reset or isSpecialLimit set adds nothing. Throughout this method, only
        // stackable solvavik are counted, and when site is true only those with isSpecialSkill.
        if (!mob.reset && !mob.isSpecialLimit) {
            // The mob counts as transformed when its monsterNo differs from the first number in
            // its transform list. For example, with list ["100","101"] and monsterNo "101" it is
            // transformed. A missing transform, a null list or an empty list all give false.
            TransFormCharInfo transform = mob.getTransform();
            List transFormNoList;
            String firstNo;
            boolean isTransformed;
            if (transform != null && (transFormNoList = transform.getTransFormNoList()) != null
                    && (firstNo = (String) CollectionsKt.getOrNull(transFormNoList, 0)) != null) {
                isTransformed = !Objects.equals(mob.monsterNo, firstNo);
            } else {
                isTransformed = false;
            }

            // A negative selectedSolvavik means all solvavikCount slots are used.
            int count = mob.selectedSolvavik;
            // Example: with selectedSolvavik -1 and solvavikCount 6, all six slots are read; with
            // 0, no slots are read.
            if (count < 0)
                count = mob.solvavikCount;

            List preRequisites = new ArrayList();
            if (count > 0) {
                // array[index - 1] is evaluated inside the try below. A count above nine therefore
                // skips the extra slots, just as a failing findById skips its slot.
                Integer[] array = {mob.getSolvavik1(), mob.getSolvavik2(), mob.getSolvavik3(),
                    mob.getSolvavik4(), mob.getSolvavik5(), mob.getSolvavik6(), mob.getSolvavik7(), mob.getSolvavik8(), mob.getSolvavik9()};
                for (int index = 1; index <= count; index++) {
                    SolvavikInfo item;
                    try {
                        item = SolvavikInfo.Companion.findById(array[index - 1]);
                    } catch (Exception e) {
                        continue;
                    }
                    ExtensionsKt.addToList(preRequisites, item);
                }
            }

            // Set when any expanded entry isInvalidAssistResist. Later it lets equipment effects
            // be counted even when info is false.
            boolean isInvalidAssistResist = false;

            // Slot entries go to beforeCounts only for an untransformed mob. A transformed mob's
            // before counts come from its transform info further down.
            for (Object element : preRequisites) {
                for (SerializableItem entry : (List<SerializableItem>) buildEntries(params, (SolvavikInfo) element, 1)) {
                    SolvavikInfo solvavik = entry.getItem();
                    if (solvavik.isInvalidAssistResist()) {
                        isInvalidAssistResist = true;
                    }

                    if (solvavik.isStackable() && (!site || solvavik.isSpecialSkill())) {
                        ExtensionsKt.addIntToMapValue(this.nowCounts, solvavik, entry.getCount());
                        if (!isTransformed) {
                            ExtensionsKt.addIntToMapValue(this.beforeCounts, solvavik, entry.getCount());
                        }
                    }
                }
            }

            // Leader-skill effects count only in now mode and never in beforeCounts.
            List listOfPairs = mob.getLsEffects();
            if (listOfPairs != null) {
                for (Object element : listOfPairs) {
                    for (SerializableItem entry : (List<SerializableItem>) buildEntries(params, (SolvavikInfo) element, 1)) {
                        SolvavikInfo solvavik = entry.getItem();
                        if (solvavik.isInvalidAssistResist()) {
                            isInvalidAssistResist = true;
                        }

                        if (solvavik.isStackable() && (!site || solvavik.isSpecialSkill())) {
                            ExtensionsKt.addIntToMapValue(this.nowCounts, solvavik, entry.getCount());
                        }
                    }
                }
            }

            // The assist monster's effects are added to both maps whether or not the mob is
            // transformed.
            ArrayList assistList = new ArrayList();
            SolvavikInfo assistMonster = mob.getAssistMonster();
            if (assistMonster != null) {
                ExtensionsKt.addToList(assistList, assistMonster);
            }

            for (Object listItem : assistList) {
                for (SerializableItem entry : (List<SerializableItem>) buildEntries(params, (SolvavikInfo) listItem, 1)) {
                    SolvavikInfo item1 = entry.getItem();
                    if (item1.isInvalidAssistResist()) {
                        isInvalidAssistResist = true;
                    }

                    if (item1.isStackable() && (!site || item1.isSpecialSkill())) {
                        ExtensionsKt.addIntToMapValue(this.nowCounts, item1, entry.getCount());
                        ExtensionsKt.addIntToMapValue(this.beforeCounts, item1, entry.getCount());
                    }
                }
            }

            // The label lets the key scan below jump straight to the next skill.
            skillLoop:
            for (BattleSkill battleSkill : (List<BattleSkill>) mob.members) {
                Pair skillBoostEffect = battleSkill.getSkillBoostEffect();
                if (skillBoostEffect == null)
                    continue;
                SolvavikInfo skillType = battleSkill.getSkillType();
                if (skillType != null) {
                    // Only count the boost when the skill type is one of the monster's effects
                    Iterator effectIterator = PartyMonster.buildEffectMapDefault(mob, false, false, 3, null).keySet().iterator();
                    // Keys are compared by reference, not with equals. Running out of keys
                    // continues skillLoop, so the boost for that skill is dropped.
                    do {
                        if (!effectIterator.hasNext())
                            continue skillLoop;
                    } while (effectIterator.next() != skillType);
                }

                // The boost solvavik is expanded with the boost's d() value as its multiplier.
                for (SerializableItem entry : (List<SerializableItem>) buildEntries(params, (SolvavikInfo) skillBoostEffect.getFirst(), ((Number) skillBoostEffect.getSecond()).intValue())) {
                    SolvavikInfo solvavik = entry.getItem();
                    if (solvavik.isInvalidAssistResist())
                        isInvalidAssistResist = true;

                    if (solvavik.isStackable() && (!site || solvavik.isSpecialSkill())) {
                        ExtensionsKt.addIntToMapValue(this.nowExtra, solvavik, entry.getCount());
                        if (!isTransformed) {
                            ExtensionsKt.addIntToMapValue(this.beforeExtra, solvavik, entry.getCount());
                        }
                    }
                }
            }

            // A null assist list counts as empty. These entries go to both maps and never set
            // isInvalidAssistResist.
            Iterator memberIterator = (mob.getAssistSolvavikList() != null ? mob.getAssistSolvavikList() : new ArrayList()).iterator();

            while (memberIterator.hasNext()) {
                for (SerializableItem entry : (List<SerializableItem>) buildEntries(params, (SolvavikInfo) memberIterator.next(), 1)) {
                    SolvavikInfo solvavik = entry.getItem();
                    int entryCount = entry.getCount();
                    if (solvavik.isStackable() && (!site || solvavik.isSpecialSkill())) {
                        ExtensionsKt.addIntToMapValue(this.nowCounts, solvavik, entryCount);
                        ExtensionsKt.addIntToMapValue(this.beforeCounts, solvavik, entryCount);
                    }
                }
            }

            // For a transformed mob, beforeCounts also gets the solvavik list from its transform
            // info. This is expanded like buildEntries with a multiplier of 1, but the items are
            // wrapped so that entries flagged FALSE can be told apart.
            if (isTransformed) {
                // transformSolvavikList gathers every entry flagged FALSE, meaning the transform
                // solvavik themselves or their prerequisites. The boost check below uses this
                // list.
                TransFormCharInfo transformInfo = mob.getTransform();
                if (transformInfo != null) {
                    List transformSolvavikList = new ArrayList();

                    for (SolvavikInfo transSolvavik : (List<SolvavikInfo>) transformInfo.getSolvavikList()) {
                        List entries = new ArrayList();
                        List prerequisites = transSolvavik.getPrerequisites();
                        List soulComponents = transSolvavik.getSoulComponents(params);
                        // Expands each entry like buildEntries with a multiplier of 1, but without
                        // calling setCount. Each item is tagged with whether it came from a
                        // TRUE-flagged soul component.
                        collect:
                        {
                            if (prerequisites != null) {
                                for (SerializableItem prerequisite : (List<SerializableItem>) prerequisites) {
                                    // Prerequisites replace the solvavik itself and are flagged
                                    // FALSE, so they join transformSolvavikList.
                                    ExtensionsKt.addToList(entries, new Pair(prerequisite, Boolean.FALSE));
                                }
                            } else {
                                if (soulComponents != null) {
                                    Pair firstItem = (Pair) CollectionsKt.firstOrNull(soulComponents);
                                    SerializableItem firstSoulItem;
                                    int firstCount;
                                    if (firstItem != null && (firstSoulItem = (SerializableItem) firstItem.getFirst()) != null) {
                                        firstCount = firstSoulItem.getCount();
                                    } else {
                                        firstCount = 0;
                                    }
                                    if (firstCount > 0) {
                                        ExtensionsKt.addToList(entries, new Pair(new SerializableItem(transSolvavik, 1), Boolean.FALSE));

                                        for (Pair pair : (List<Pair>) soulComponents) {
                                            if ((Boolean) pair.getSecond()) {
                                                // These soul components are counted but flagged
                                                // TRUE, so they stay out of transformSolvavikList.
                                                ExtensionsKt.addToList(entries, new Pair(pair.getFirst(), Boolean.TRUE));
                                            }
                                        }
                                        break collect;
                                    }
                                }

                                // Reached when there are no prerequisites and either no soul
                                // components or a first component count of 0 or less.
                                ExtensionsKt.addToList(entries, new Pair(new SerializableItem(transSolvavik, 1), Boolean.FALSE));
                            }
                        }

                        for (Pair pair : (List<Pair>) entries) {
                            SolvavikInfo solvavik = ((SerializableItem) pair.getFirst()).getItem();
                            int entryCount = ((SerializableItem) pair.getFirst()).getCount();

                            // Only FALSE-flagged items become candidates for the skill-type check.
                            if (!(Boolean) pair.getSecond()) {
                                ExtensionsKt.addToList(transformSolvavikList, solvavik);
                            }

                            // Every qualifying entry goes to beforeCounts alone, because nowCounts
                            // already holds the current-form slots.
                            if (solvavik.isStackable() && (!site || solvavik.isSpecialSkill())) {
                                ExtensionsKt.addIntToMapValue(this.beforeCounts, solvavik, entryCount);
                            }
                        }
                    }

                    // This is the same boost pass for before mode. Here the skill type must appear
                    // among the pre-transform solvavik or the assist effects. The result goes to
                    // beforeExtra only.
                    for (BattleSkill battleSkill : (List<BattleSkill>) mob.members) {
                        Pair skillBoostEffect = battleSkill.getSkillBoostEffect();
                        if (skillBoostEffect == null) {
                            continue;
                        }
                        SolvavikInfo skillType = battleSkill.getSkillType();
                        boolean contains;
                        if (skillType != null) {
                            // The assist effects are appended each time a boost skill with a type
                            // is checked. Repeats in the list do not change the result of
                            // contains.
                            SolvavikInfo assistSolvavik = mob.getAssistMonster();
                            if (assistSolvavik != null) {
                                List assistEffects = new ArrayList();
                                List effectPrereqs = assistSolvavik.getPrerequisites();
                                if (effectPrereqs != null) {
                                    for (SerializableItem prerequisite : (List<SerializableItem>) effectPrereqs) {
                                        ExtensionsKt.addToList(assistEffects, prerequisite);
                                    }
                                } else {
                                    ExtensionsKt.addToList(assistEffects, new SerializableItem(assistSolvavik, 1));
                                }

                                for (SerializableItem assistEffect : (List<SerializableItem>) assistEffects) {
                                    ExtensionsKt.addToList(transformSolvavikList, assistEffect.getItem());
                                }
                            }

                            // contains uses equals here, unlike the reference scan in the now
                            // pass.
                            contains = transformSolvavikList.contains(skillType);
                        } else {
                            // A boost on a skill with no type always counts.
                            contains = true;
                        }
                        if (!contains) {
                            continue;
                        }

                        for (SerializableItem entry : (List<SerializableItem>) buildEntries(params, (SolvavikInfo) skillBoostEffect.getFirst(), ((Number) skillBoostEffect.getSecond()).intValue())) {
                            SolvavikInfo solvavik = entry.getItem();
                            int entryCount = entry.getCount();
                            if (solvavik.isStackable() && (!site || solvavik.isSpecialSkill())) {
                                ExtensionsKt.addIntToMapValue(this.beforeExtra, solvavik, entryCount);
                            }
                        }
                    }
                }
            }

            // Inherited solvavik of a limited mob. The first entry that does not qualify ends the
            // loop, so entries after it are not counted.
            if (mob.isLimited() && mob.solvavikHolder.isEnabled()) {
                // A null selection adds nothing even when the holder is enabled.
                SolvavikInfo inherited = mob.solvavikHolder.getSelectedItem();
                if (inherited != null) {
                    for (SerializableItem entry : (List<SerializableItem>) buildEntries(params, inherited, 1)) {
                        SolvavikInfo itemObj = entry.getItem();
                        if (itemObj.isInvalidAssistResist()) {
                            isInvalidAssistResist = true;
                        }

                        int entryCount = entry.getCount();
                        if (!itemObj.isStackable() || site && !itemObj.isSpecialSkill()) {
                            break;
                        }
                        ExtensionsKt.addIntToMapValue(this.nowCounts, itemObj, entryCount);
                        if (!isTransformed) {
                            ExtensionsKt.addIntToMapValue(this.beforeCounts, itemObj, entryCount);
                        }
                    }
                }
            }

            // Equipment effects are read only when the data is not blank, the monster is equipped,
            // the badge is not disabled, and info or lsOnly is true.
            MonsterData monsterData = mob.getDataState();
            boolean canIncrementNowCount = !monsterData.isBlank();
            if (!monsterData.isEquipped()) {
                canIncrementNowCount = false;
            }
            if (badge.isDisabled()) {
                canIncrementNowCount = false;
            }
            if (!info && !lsOnly) {
                canIncrementNowCount = false;
            }
            int chosenCount;
            // A negative chosen value means all getSolvavikCount slots are used, mirroring
            // selectedSolvavik above.
            if (monsterData.getChosen() < 0) {
                chosenCount = monsterData.getSolvavikCount();
            } else {
                chosenCount = monsterData.getChosen();
            }

            if (canIncrementNowCount && chosenCount > 0) {
                List equipPassiveEffects = new ArrayList();
                // Any failure skips that slot, including an index past the end of getSolvavikIds.
                for (int i = 0; i <= chosenCount - 1; i++) {
                    SolvavikInfo equipSolvavik;
                    try {
                        equipSolvavik = SolvavikInfo.Companion.findById(((Number) monsterData.getSolvavik().get(i)).intValue());
                    } catch (Exception e) {
                        continue;
                    }
                    for (SerializableItem entry : (List<SerializableItem>) buildEntries(params, equipSolvavik, 1)) {
                        if (entry.getItem().isInvalidAssistResist()) {
                            isInvalidAssistResist = true;
                        }
                        // Entries are buffered first so that isInvalidAssistResist, including
                        // flags set by these entries, is final before deciding whether to count
                        // them.
                        equipPassiveEffects.add(entry);
                    }
                }

                // Example: with lsOnly true and info false, the equipment entries count only if
                // some entry of this mob set isInvalidAssistResist; otherwise the whole buffer is
                // discarded.
                if (info || isInvalidAssistResist) {
                    for (SerializableItem entry : (List<SerializableItem>) equipPassiveEffects) {
                        SolvavikInfo itemObj = entry.getItem();
                        int entryCount = entry.getCount();
                        if (itemObj.isStackable() && (!site || itemObj.isSpecialSkill())) {
                            // isFixedNow keeps equipment out of nowCounts only; beforeCounts still
                            // receives it.
                            if (!mob.isFixedNow()) {
                                ExtensionsKt.addIntToMapValue(this.nowCounts, itemObj, entryCount);
                            }

                            ExtensionsKt.addIntToMapValue(this.beforeCounts, itemObj, entryCount);
                        }
                    }
                }
            }
        }
    }

    /**
     * addMobEffects only ever adds to the maps, so this must run before a new batch of monsters or
     * the counts pile up. The fragment's updateMonsters calls it first.
     */
    public final void clearAll() {
        this.nowCounts.clear();
        this.beforeCounts.clear();
        this.items.clear();
        this.nowExtra.clear();
        this.beforeExtra.clear();
    }

    /**
     * Builds the displayed items for one mode. The badge entries and that mode's extras are added
     * to the MapsKt.toMutableMap result of the mode's counts, not to the map field.
     */
    public final void rebuild(PTSolvavikFragment.SolvavikMode mode, Badge badge) {
        this.items.clear();
        Map modeForCount;
        switch (mode) {
            case now:
                modeForCount = this.nowCounts;
                break;
            case beforeTransForm:
                modeForCount = this.beforeCounts;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Working on a copy keeps the stored maps free of badge and extra counts, so switching
        // modes repeatedly does not add them again. Example: nowCounts {A:2}, badge A×1 and
        // nowExtra {A:3} give (A, 6) on every rebuild.
        Map copied = MapsKt.toMutableMap(modeForCount);

        List badgeEffects;
        // A null badge, or one with null entries, adds nothing.
        if (badge != null) {
            badgeEffects = badge.getEntries();
        } else {
            badgeEffects = null;
        }

        if (badgeEffects != null) {
            for (SerializableItem midEffectEntry : (List<SerializableItem>) badgeEffects) {
                ExtensionsKt.addIntToMapValue(copied, midEffectEntry.getItem(), midEffectEntry.getCount());
            }
        }

        // Any mode other than now uses beforeExtra here; the switch above has already thrown for
        // an unknown mode.
        Map extra = mode == PTSolvavikFragment.SolvavikMode.now ? this.nowExtra : this.beforeExtra;
        for (Iterator iterator = extra.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ExtensionsKt.addIntToMapValue(copied, entry.getKey(), ((Number) entry.getValue()).intValue());
        }

        for (SolvavikInfo solvavik : (Set<SolvavikInfo>) copied.keySet()) {
            Integer count = (Integer) copied.get(solvavik);
            if (count != null) {
                this.items.add(new Pair(solvavik, count));
            }
        }

        // Keys come out in LinkedHashMap insertion order; sorting then reorders them.
        List items = this.items;
        // Items are ordered with SolvavikComparator, by each solvavik's getSortOrder.
        if (items.size() > 1) {
            CollectionsKt.sortWith(items, new SolvavikComparator());
        }

        // Redraws the whole grid, because the item list is rebuilt from scratch.
        notifyDataSetChanged();
    }

    /**
     * A solvavik with no entry counts as 0.
     */
    public final int getCountOf(SolvavikInfo solvavik, PTSolvavikFragment.SolvavikMode mode) {
        // The result leaves out badge entries and skill-boost extras, so it can be lower than the
        // number on the matching cell. Example: stored 2 plus a badge entry of 1 shows "×3" but
        // returns 2.
        Integer count;

        switch (mode) {
            case now:
                count = (Integer) this.nowCounts.get(solvavik);
                break;
            case beforeTransForm:
                count = (Integer) this.beforeCounts.get(solvavik);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return count != null ? count : 0;
    }

    /**
     * Expands one solvavik into counted entries, each count times count. If prerequisites exist,
     * they replace the solvavik itself: a prerequisite of 2 with count 3 gives 6. Otherwise, when
     * the first soul component's count is above 0, the result is the solvavik with count, plus
     * every component flagged TRUE multiplied. In all other cases the result is just the solvavik
     * with count.
     */
    private static final List buildEntries(SolvavikCountCache params, SolvavikInfo solvavikLocal, int count) {
        // Each call builds a new result list, but the prerequisite and soul-component items it
        // holds are the ones the getters returned, scaled with setCount.
        ArrayList result = new ArrayList();
        List prerequisites = solvavikLocal.getPrerequisites();
        List soulComponents = solvavikLocal.getSoulComponents(params);
        // Prerequisites take precedence; soul components are ignored whenever prerequisites is
        // non-null, even if it is empty, in which case the result is empty.
        if (prerequisites != null) {
            for (SerializableItem entry : (List<SerializableItem>) prerequisites) {
                entry.setCount(entry.getCount() * count);
                ExtensionsKt.addToList(result, entry);
            }
        } else {
            if (soulComponents != null) {
                Pair first = (Pair) CollectionsKt.firstOrNull(soulComponents);
                SerializableItem firstItem;
                int firstCount;
                if (first != null && (firstItem = (SerializableItem) first.getFirst()) != null) {
                    firstCount = firstItem.getCount();
                } else {
                    firstCount = 0;
                }

                // Example: with count 3 and components [(X×2, true), (Y×1, false)], the result is
                // [self×3, X×6]; Y is left out. If the first component's count is 0, only self×3
                // is returned.
                if (firstCount > 0) {
                    ExtensionsKt.addToList(result, new SerializableItem(solvavikLocal, count));
                    for (Pair compareEntryCompare : (List<Pair>) soulComponents) {
                        if ((Boolean) compareEntryCompare.getSecond()) {
                            SerializableItem serializableItem = (SerializableItem) compareEntryCompare.getFirst();
                            serializableItem.setCount(serializableItem.getCount() * count);
                            ExtensionsKt.addToList(result, compareEntryCompare.getFirst());
                        }
                    }

                    return result;
                }
            }

            ExtensionsKt.addToList(result, new SerializableItem(solvavikLocal, count));
        }

        return result;
    }

    @Override
    public void onBindViewHolder(PTSolvavikViewHolder holder, int position) {
        Pair mobList = (Pair) this.items.get(position);
        // Logs the whole pair each time a cell is bound.
        Utils.log("PTSolvavikAdapter: " + mobList);
        SolvavikInfo solvavikItem = (SolvavikInfo) mobList.getFirst();
        // Passes false to getIconRes for every cell.
        holder.getIcon().setImageResource(solvavikItem.getIconRes(false));
        // Example: a pair with count 4 shows "×4".
        String label = "×" + ((Number) mobList.getSecond()).intValue();
        holder.getLabel().setText(label);
    }

    @Override
    public PTSolvavikViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null or cleared context reference, null is passed to LayoutInflater.from.
        View view = LayoutInflater.from(this.contextRef != null ? (Context) this.contextRef.get() : null).inflate(R.layout.item_pt_solvavik, parent, false);
        // One fifth of the parent's measured height, so five rows fill the list. Example: a parent
        // 1000 px tall gives 200 px cells; before the parent is measured the height is 0.
        int adapterHeight = parent.getMeasuredHeight() / 5;
        Utils.log("itemHeight: " + adapterHeight);

        ViewGroup.LayoutParams param = view.getLayoutParams();

        param.height = adapterHeight;
        view.setLayoutParams(param);
        return new PTSolvavikViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public PTSolvavikAdapter(Context context) {
        // A null context leaves contextRef null, and later lookups guard against that.
        WeakReference weakReference = context != null ? ExtensionsKt.weakReferenceOf(context) : null;
        this.contextRef = weakReference;
        this.nowCounts = new LinkedHashMap();
        this.beforeCounts = new LinkedHashMap();
        this.nowExtra = new LinkedHashMap();
        this.beforeExtra = new LinkedHashMap();
        this.items = new ArrayList();
    }

    /**
     * Looks up the icon and label views once per cell so binding does not search the view tree
     * again.
     */
    public static final class PTSolvavikViewHolder extends RecyclerView.ViewHolder {
        private final CacheImageView icon;
        private final AutoShrinkTextView label;

        public final CacheImageView getIcon() {
            return this.icon;
        }

        public final AutoShrinkTextView getLabel() {
            return this.label;
        }

        public PTSolvavikViewHolder(View v) {
            super(v);
            this.icon = (CacheImageView) ExtensionsKt.findById(v, R.id.iconView);
            this.label = (AutoShrinkTextView) ExtensionsKt.findById(v, R.id.textView);
        }
    }
}
