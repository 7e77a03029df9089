/*
 * canSatisfy checks a single monster row. It reads up to nine slot values from the cursor and
 * copies the requested counts into a working map. It then subtracts the minus-skill pairs and
 * tries to cover what remains with, in turn, the slots, the synchro value, skibPlusPlusCount and
 * finally the limit slots. buildRequirements expands one slot into the items it contributes. In
 * the main path, and mode succeeds when the summed coverage reaches the remaining total, while or
 * mode succeeds as soon as one requested key is covered. Callers read the three result maps
 * through the getters once the scan is done.
 */
package app.skill.logic;

import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.SolvavikCountCache;

import app.common.ExtensionsKt;
import app.common.SerializableItem;

import app.database.ColumnCursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import data.mobap.MobapKey;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.monster.MonsterTable;

/**
 * Decides, one monster row at a time, whether its awakening slots can cover the awakening counts
 * in needSolvavikList. Successful matches are recorded in foundBy, flowSources and flowBoosts,
 * which build up across calls.
 */
public final class SkillValidator {
    /**
     * Requested count for each SolvavikInfo. It is never changed here, because each call works on
     * a mutable copy.
     */
    private final Map needSolvavikList;
    /**
     * When false, canSatisfy returns false before the limitSolvavik column is read.
     */
    private final boolean limitSearch;
    /**
     * Turns on the synchro step in the main path only; the skibOnly path reads the synchro value
     * whether or not this is set.
     */
    private final boolean includeSynchro;
    private final MatchMode andOr;
    /**
     * Maps a row no value to the limit slot that completed the match.
     */
    private final Map foundBy = new LinkedHashMap();
    /**
     * Maps a tfFlow entry, or a row no value, to the synchro type or boost type credited for it.
     */
    private final Map flowSources = new LinkedHashMap();
    /**
     * Maps a row no value or tfFlow entry to skillBoostPlusPlus whenever skibPlusPlusCount was
     * used for that row.
     */
    private final Map flowBoosts = new LinkedHashMap();
    private boolean hasOtherSolvavik = false;
    /**
     * Sum of all requested counts, taken before any minus-skill reduction.
     */
    private final int totalCount;

    public SkillValidator(Map needSolvavikList, boolean limitSearch, boolean includeSynchro, MatchMode matchMode) {
        Intrinsics.checkNotNullParameter(needSolvavikList, "needSolvavikList");
        Intrinsics.checkNotNullParameter(matchMode, "solvavikAndOr");
        this.needSolvavikList = needSolvavikList;
        this.limitSearch = limitSearch;
        this.includeSynchro = includeSynchro;
        this.andOr = matchMode;
        int total = 0;
        // totalCount is the sum of every requested count. hasOtherSolvavik turns true as soon as
        // any key other than スキブ is requested.
        for (Map.Entry entry : (Set<Map.Entry>) needSolvavikList.entrySet()) {
            if (entry.getKey() != SolvavikInfo.スキブ) {
                hasOtherSolvavik = true;
            }
            total += ((Number) entry.getValue()).intValue();
        }
        this.totalCount = total;
    }

    // Each entry pairs a required item with whether it only came from a soul component.
    private static final List buildRequirements(
        SolvavikCountCache solvavikCountCache,
        Map remainingCountMap,
        SkillValidator validator,
        SolvavikInfo solvavik
    ) {
        // Precedence: prerequisites win outright when the first one has a positive count.
        // Otherwise soul components are used when the first one has a positive count. Otherwise
        // the slot counts once for itself.
        List requirements = new ArrayList();
        List prerequisites = solvavik.getPrerequisites();
        List soulComponents = solvavik.getSoulComponents(solvavikCountCache);
        int solvavikRemaining = 0;
        if (prerequisites != null) {
            SerializableItem firstPrereq = (SerializableItem) CollectionsKt.firstOrNull(prerequisites);
            // Only the first prerequisite's count is tested; when that count is 0, or the list is
            // empty, the prerequisites are ignored.
            if ((firstPrereq != null ? firstPrereq.getCount() : 0) > 0) {
                Iterable prereqList = prerequisites;
                Collection requirementList = new ArrayList(CollectionsKt.collectionSizeOrDefault(prereqList, 10));
                for (SerializableItem item : (Iterable<SerializableItem>) prereqList) {
                    requirementList.add(new Pair(item, Boolean.FALSE));
                }
                requirements.addAll(requirementList);
                return requirements;
            }
        }

        if (soulComponents != null) {
            Pair firstComponent = (Pair) CollectionsKt.firstOrNull(soulComponents);
            SerializableItem firstItem;
            int componentCount;
            if (firstComponent != null && (firstItem = (SerializableItem) firstComponent.getFirst()) != null) {
                componentCount = firstItem.getCount();
            } else {
                componentCount = 0;
            }
            if (componentCount > 0) {
                // Still-needed count for the slot's own type in the working map. A key that is
                // absent counts as 0.
                Integer remaining = (Integer) remainingCountMap.get(solvavik);
                if (remaining != null) {
                    solvavikRemaining = remaining;
                }
                Collection componentResult;
                // In or mode the result is the slot itself with count 1 plus every soul component,
                // whatever each component's own flag is.
                if (validator.andOr == MatchMode.or) {
                    ExtensionsKt.addToList(requirements, new Pair(new SerializableItem(solvavik, 1), Boolean.FALSE));
                    Iterable componentList = soulComponents;
                    Collection componentRequirements = new ArrayList(CollectionsKt.collectionSizeOrDefault(componentList, 10));
                    for (Pair component : (Iterable<Pair>) componentList) {
                        componentRequirements.add(new Pair(component.getFirst(), Boolean.TRUE));
                    }
                    componentResult = componentRequirements;
                } else {
                    // In and mode, when the slot's own type is still needed, the result is the
                    // slot plus only those components flagged true. For example, a need of 2 with
                    // components (A,true) and (B,false) gives the slot and A. When the slot's own
                    // type is not needed, every component is returned without the slot.
                    if (solvavikRemaining > 0) {
                        ExtensionsKt.addToList(requirements, new Pair(new SerializableItem(solvavik, 1), Boolean.FALSE));
                        for (Pair component : (List<Pair>) soulComponents) {
                            if ((Boolean) component.getSecond()) {
                                ExtensionsKt.addToList(requirements, new Pair(component.getFirst(), Boolean.TRUE));
                            }
                        }
                        return requirements;
                    }

                    Iterable componentListSecond = soulComponents;
                    Collection componentRequirementsSecond = new ArrayList(CollectionsKt.collectionSizeOrDefault(componentListSecond, 10));
                    for (Pair component : (Iterable<Pair>) componentListSecond) {
                        componentRequirementsSecond.add(new Pair(component.getFirst(), Boolean.TRUE));
                    }
                    componentResult = componentRequirementsSecond;
                }

                requirements.addAll(componentResult);
                return requirements;
            }
        }

        // Fallback when neither list has a positive first count: the slot contributes itself once.
        ExtensionsKt.addToList(requirements, new Pair(new SerializableItem(solvavik, 1), Boolean.FALSE));
        return requirements;
    }

    /**
     * Returns whether this row can meet the request. Result maps are written on some paths,
     * including the skibOnly boost path, which writes flowBoosts even when it then returns false.
     */
    public final boolean canSatisfy(ColumnCursor c, int skibCount, int skibPlusPlusCount, boolean ignoreSkib, boolean skibOnly, SolvavikCountCache solvavikCountCache) {
        boolean result = true;
        Intrinsics.checkNotNullParameter(c, "c");
        // The part of skibCount not supplied by skibPlusPlusCount. For example, skibCount 5 and
        // skibPlusPlusCount 2 give 3; the value is negative when skibPlusPlusCount is larger.
        int skibNeedLimit = skibCount - skibPlusPlusCount;
        Iterable solvavikColumns = CollectionsKt.listOf(new MonsterTable.MonsterColumn[]{MonsterTable.MonsterColumn.solvavik1, MonsterTable.MonsterColumn.solvavik2,
                MonsterTable.MonsterColumn.solvavik3, MonsterTable.MonsterColumn.solvavik4, MonsterTable.MonsterColumn.solvavik5, MonsterTable.MonsterColumn.solvavik6, MonsterTable.MonsterColumn.solvavik7,
                MonsterTable.MonsterColumn.solvavik8, MonsterTable.MonsterColumn.solvavik9});
        ArrayList availableSolvavik = new ArrayList();
        for (MonsterTable.MonsterColumn column : (Iterable<MonsterTable.MonsterColumn>) solvavikColumns) {
            // Values that match no Solvavik are skipped, so availableSolvavik can hold fewer than
            // nine entries.
            SolvavikInfo solvavik = (SolvavikInfo) ((EnumLookup) SolvavikInfo.Companion).findByValue(c.readIntOrNull(column));
            if (solvavik != null) {
                availableSolvavik.add(solvavik);
            }
        }

        // Working copy, so the reductions below never change needSolvavikList between rows.
        Map remainingCountMap = MapsKt.toMutableMap(this.needSolvavikList);
        int remainingTotal = this.totalCount;

        // For each requested key that has a minus-skill pair (type, weight), the number of slots
        // holding that type times the weight is subtracted from the key's need and from
        // remainingTotal. For example, two such slots with weight 3 lower both by 6.
        for (SolvavikInfo key : (Set<SolvavikInfo>) remainingCountMap.keySet()) {
            Pair minusPair = key.getMinusSkillPair();
            if (minusPair == null) {
                continue;
            }
            int ownedCount;
            if (availableSolvavik.isEmpty()) {
                ownedCount = 0;
            } else {
                Iterator ownedIterator = availableSolvavik.iterator();
                ownedCount = 0;
                while (ownedIterator.hasNext()) {
                    // ownedCount counts the slots equal to the pair's type. With at most nine
                    // slots, the overflow check cannot fire.
                    if ((SolvavikInfo) ownedIterator.next() == minusPair.getFirst() && ++ownedCount < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
            int reduction = -(ownedCount * ((Number) minusPair.getSecond()).intValue());
            ExtensionsKt.addIntToMapValue(remainingCountMap, key, reduction);
            remainingTotal += reduction;
        }

        Number skibRemoved;
        int needRequired;
        // With ignoreSkib, the スキブ need is removed from the working map and subtracted from the
        // total, so later steps see no スキブ key at all.
        if (ignoreSkib && (skibRemoved = (Integer) remainingCountMap.remove(SolvavikInfo.スキブ)) != null) {
            needRequired = skibRemoved.intValue();
        } else {
            needRequired = 0;
        }

        int requiredTotal = remainingTotal - needRequired;
        // Nothing is left to cover, for example when minus skills cancelled every need, so the row
        // matches.
        if (requiredTotal <= 0) {
            return true;
        }
        // checkNotNull throws if the boost's skill type is null.
        SolvavikInfo skillBoostPlusPlusValue = BattleSkill.skillBoostPlusPlus.getSkillType();
        Intrinsics.checkNotNull(skillBoostPlusPlusValue);
        // The skibOnly path measures only the スキブ need, against slots, requirements and the
        // synchro value. It ignores andOr and returns true when the working map has no スキブ key.
        if (skibOnly) {
            SolvavikInfo solvavikSkib = SolvavikInfo.スキブ;
            Integer skibNeed = (Integer) remainingCountMap.get(solvavikSkib);
            if (skibNeed != null) {
                // Need left after crediting skibNeedLimit; for example, a need of 6 with a limit
                // of 3 leaves 3.
                int adjustedRemaining = skibNeed.intValue() - skibNeedLimit;
                if (adjustedRemaining <= 0) {
                    return true;
                }
                List required = new ArrayList();
                ExtensionsKt.addToList(required, new SerializableItem(solvavikSkib, 1));
                // required holds スキブ itself with count 1, followed by its full requirement list
                // from the cache.
                List subReqs = solvavikSkib.getAllRequirements(solvavikCountCache);
                if (subReqs != null) {
                    required.addAll((Collection) subReqs);
                }

                Iterator availableIterator = availableSolvavik.iterator();
                boolean containedSkillBoost = false;
                // Each slot lowers the need by the count of every required item of its type, and
                // the scan stops as soon as the need reaches 0. containedSkillBoost records
                // whether any normal slot is the boost type.
                while (availableIterator.hasNext()) {
                    SolvavikInfo available = (SolvavikInfo) availableIterator.next();
                    for (SerializableItem reqItem : (List<SerializableItem>) required) {
                        if (available == reqItem.getSolvavik()) {
                            adjustedRemaining -= reqItem.getCount();
                        }
                    }
                    if (available == skillBoostPlusPlusValue) {
                        containedSkillBoost = true;
                    }
                    if (adjustedRemaining <= 0) {
                        return true;
                    }
                }

                boolean satisfied = adjustedRemaining <= 0;
                if (satisfied) {
                    return true;
                }

                // The synchro value is credited the same way. When it completes the need, each
                // comma-separated tfFlow entry is mapped to it in flowSources.
                SolvavikInfo synchroSolvavik = (SolvavikInfo) SolvavikInfo.Companion.fromName(c.readStringByName(MobapKey.synchroSolvavikId.getKey()));
                boolean synchroContainsSkillBoost;
                if (synchroSolvavik != null) {
                    for (SerializableItem reqItem : (List<SerializableItem>) required) {
                        if (synchroSolvavik == reqItem.getSolvavik()) {
                            adjustedRemaining -= reqItem.getCount();
                        }
                    }
                    synchroContainsSkillBoost = synchroSolvavik == skillBoostPlusPlusValue;
                    satisfied = adjustedRemaining <= 0;
                    if (satisfied) {
                        String flowValue = c.readStringOrNull(MonsterTable.MonsterColumn.tfFlow);
                        if (flowValue != null) {
                            for (String flowItem : (List<String>) StringsKt.split(flowValue, new String[]{","}, false, 0)) {
                                this.flowSources.put(flowItem, synchroSolvavik);
                            }
                        }
                    }
                } else {
                    synchroContainsSkillBoost = false;
                }

                // While still short, skibPlusPlusCount may cover the rest: 2 left with a count of
                // 2 passes, but 3 left fails. tfFlow entries go into flowBoosts either way, and
                // into flowSources too when only the synchro value is the boost type.
                if (!satisfied && skibPlusPlusCount > 0) {
                    if (adjustedRemaining - skibPlusPlusCount > 0) {
                        result = false;
                    }
                    String flowValue = c.readStringOrNull(MonsterTable.MonsterColumn.tfFlow);
                    if (flowValue != null) {
                        for (String flowItem : (List<String>) StringsKt.split(flowValue, new String[]{","}, false, 0)) {
                            this.flowBoosts.put(flowItem, BattleSkill.skillBoostPlusPlus);
                            if (!containedSkillBoost && synchroContainsSkillBoost) {
                                this.flowSources.put(flowItem, skillBoostPlusPlusValue);
                            }
                        }
                    }
                    satisfied = result;
                }
                return satisfied;
            }
            // No スキブ key in the working map means this mode has nothing to check.
            return true;
        }

        SolvavikInfo solvavikSkib = SolvavikInfo.スキブ;
        Integer remainingSkibCount = (Integer) remainingCountMap.get(solvavikSkib);
        int satisfiedTotal;
        // In the main path, up to skibNeedLimit of the スキブ need is credited first. For example, a
        // limit of 3 against a need of 5 leaves 2 and starts satisfiedTotal at 3. No success check
        // runs at this step.
        if (skibNeedLimit > 0 && remainingSkibCount != null) {
            satisfiedTotal = Math.min(skibNeedLimit, remainingSkibCount.intValue());
            ExtensionsKt.addIntToMapValue(remainingCountMap, solvavikSkib, -satisfiedTotal);
        } else {
            satisfiedTotal = 0;
        }

        // Each slot's expanded requirements lower the matching needs by min(count, need). In or
        // mode, the first key brought to 0 or below returns true; in and mode, satisfiedTotal
        // reaching requiredTotal does. hasNormalBoost is set when a requirement of the boost type
        // is not flagged as a dependency.
        Iterator solvavikIterator = availableSolvavik.iterator();
        boolean hasNormalBoost = false;
        while (solvavikIterator.hasNext()) {
            for (Pair reqEntry : (List<Pair>) buildRequirements(solvavikCountCache, remainingCountMap, this, (SolvavikInfo) solvavikIterator.next())) {
                SolvavikInfo reqSolvavik = ((SerializableItem) reqEntry.getFirst()).getSolvavik();
                int reqCount = ((SerializableItem) reqEntry.getFirst()).getCount();
                boolean reqIsDependency = (Boolean) reqEntry.getSecond();
                if (reqSolvavik == skillBoostPlusPlusValue && !reqIsDependency) {
                    hasNormalBoost = true;
                }
                // Keys that were never requested are skipped. In or mode, a key whose need is
                // already 0 or below, for example after the minus-skill step, returns true on its
                // first match.
                Integer remainingCount = (Integer) remainingCountMap.get(reqSolvavik);
                if (remainingCount != null) {
                    int needed = remainingCount;
                    int satisfied = Math.min(reqCount, needed);
                    satisfiedTotal += satisfied;
                    int updatedRemaining = needed - satisfied;
                    if (this.andOr == MatchMode.or && updatedRemaining <= 0) {
                        return true;
                    }
                    remainingCountMap.put(reqSolvavik, updatedRemaining);
                    if (this.andOr == MatchMode.and && satisfiedTotal >= requiredTotal) {
                        return true;
                    }
                }
            }
        }

        boolean synchroHasBoost;
        // The synchro value is expanded in the same way, with at most one candidate. On success,
        // every tfFlow entry is credited to it in flowSources before returning.
        if (includeSynchro) {
            String synchroSolvavikId = c.readStringByName(MobapKey.synchroSolvavikId.getKey());
            List synchroCandidates = new ArrayList();
            SolvavikInfo synchroSolvavik = (SolvavikInfo) SolvavikInfo.Companion.fromName(synchroSolvavikId);
            if (synchroSolvavik != null) {
                ExtensionsKt.addToList(synchroCandidates, synchroSolvavik);
            }
            synchroHasBoost = false;
            for (SolvavikInfo candidate : (List<SolvavikInfo>) synchroCandidates) {
                for (Pair reqEntry : (List<Pair>) buildRequirements(solvavikCountCache, remainingCountMap, this, candidate)) {
                    SolvavikInfo reqSolvavik = ((SerializableItem) reqEntry.getFirst()).getSolvavik();
                    int reqCount = ((SerializableItem) reqEntry.getFirst()).getCount();
                    boolean reqIsDependency = (Boolean) reqEntry.getSecond();
                    if (reqSolvavik == skillBoostPlusPlusValue && !reqIsDependency) {
                        synchroHasBoost = true;
                    }
                    Integer remainingCount = (Integer) remainingCountMap.get(reqSolvavik);
                    if (remainingCount != null) {
                        int needed = remainingCount;
                        int satisfied = Math.min(reqCount, needed);
                        satisfiedTotal += satisfied;
                        int updatedRemaining = needed - satisfied;
                        // Unlike the slot loop, the map is updated before the decision, and both
                        // modes go through the same recording step.
                        boolean reached = this.andOr == MatchMode.or && updatedRemaining <= 0;
                        remainingCountMap.put(reqSolvavik, updatedRemaining);
                        if (this.andOr == MatchMode.and && satisfiedTotal >= requiredTotal) {
                            reached = true;
                        }
                        if (reached) {
                            String flowValue = c.readStringOrNull(MonsterTable.MonsterColumn.tfFlow);
                            if (flowValue != null) {
                                for (String flowItem : (List<String>) StringsKt.split(flowValue, new String[]{","}, false, 0)) {
                                    this.flowSources.put(flowItem, candidate);
                                }
                            }
                            return true;
                        }
                    }
                }
            }
        } else {
            synchroHasBoost = false;
        }

        // If スキブ is still needed and some source gave the boost, skibPlusPlusCount covers up to
        // that need. The row no value goes into flowBoosts. When only the synchro value gave the
        // boost, its tfFlow entries, or the row no value when tfFlow is null, go into flowSources.
        Integer remainingSkibCountAfter = (Integer) remainingCountMap.get(SolvavikInfo.スキブ);
        int remainingSkib = remainingSkibCountAfter != null ? remainingSkibCountAfter : 0;
        if (remainingSkib > 0 && skibPlusPlusCount > 0 && (hasNormalBoost || synchroHasBoost)) {
            MonsterTable.MonsterColumn noColumn = MonsterTable.MonsterColumn.no;
            String noValue = c.readStringOrNull(noColumn);
            if (noValue != null) {
                this.flowBoosts.put(noValue, BattleSkill.skillBoostPlusPlus);
            }

            if (!hasNormalBoost && synchroHasBoost) {
                List flowItems = new ArrayList();
                String flowValue = c.readStringOrNull(MonsterTable.MonsterColumn.tfFlow);
                if (flowValue != null) {
                    for (String flowItem : (List<String>) StringsKt.split(flowValue, new String[]{","}, false, 0)) {
                        ExtensionsKt.addToList(flowItems, flowItem);
                    }
                } else {
                    String noStr = c.readString(noColumn);
                    if (noStr != null) {
                        ExtensionsKt.addToList(flowItems, noStr);
                    }
                }
                for (String entry : (List<String>) flowItems) {
                    this.flowSources.put(entry, skillBoostPlusPlusValue);
                }
            }

            // For example, 4 left with skibPlusPlusCount 3 leaves 1 and adds 3 to satisfiedTotal.
            int remainingSkibCut = Math.min(remainingSkib, skibPlusPlusCount);
            satisfiedTotal += remainingSkibCut;
            int updatedSkibCount = remainingSkib - remainingSkibCut;
            if (this.andOr == MatchMode.or && updatedSkibCount <= 0) {
                return true;
            }
            Integer updatedSkib = updatedSkibCount;
            remainingCountMap.put(SolvavikInfo.スキブ, updatedSkib);
            if (this.andOr == MatchMode.and && satisfiedTotal >= requiredTotal) {
                return true;
            }
        }

        boolean syncHasSkillBoost = hasNormalBoost || synchroHasBoost;
        // Without limitSearch, no further source is tried.
        if (!this.limitSearch) {
            return false;
        }

        ArrayList limitSolvavikList = new ArrayList();
        String limitSolvavikValue = c.readStringOrNull(MonsterTable.MonsterColumn.limitSolvavik);
        if (limitSolvavikValue != null) {
            // limitSolvavik holds comma-separated numeric values. Non-numbers and unknown values
            // are dropped.
            for (String enumStr : (List<String>) StringsKt.split(limitSolvavikValue, new String[]{","}, false, 0)) {
                Integer idxNumber = StringsKt.toIntOrNull(enumStr);
                if (idxNumber != null) {
                    SolvavikInfo byValue = (SolvavikInfo) ((EnumLookup) SolvavikInfo.Companion).findByValue(idxNumber);
                    if (byValue == null) {
                        continue;
                    }
                    limitSolvavikList.add(byValue);
                }
            }
        }

        // Case where the boost is requested but no slot or synchro value carries it, and スキブ is
        // the only positive need left. Limit slots are tried first for a direct スキブ count large
        // enough. Then, if skibPlusPlusCount alone can cover the rest, each limit slot is checked
        // for the boost type in its prerequisites, or in itself.
        if (skibPlusPlusCount > 0 && !syncHasSkillBoost) {
            Map positiveCounts = new LinkedHashMap();
            for (Map.Entry param : (Set<Map.Entry>) remainingCountMap.entrySet()) {
                if (((Number) param.getValue()).intValue() > 0) {
                    positiveCounts.put(param.getKey(), param.getValue());
                }
            }

            Integer skibLeftCount = (Integer) positiveCounts.get(SolvavikInfo.スキブ);
            if (skibLeftCount != null && positiveCounts.size() == 1) {
                for (SolvavikInfo initialSlotSolvavik : (ArrayList<SolvavikInfo>) limitSolvavikList) {
                    for (Pair reqItem : (List<Pair>) buildRequirements(solvavikCountCache, remainingCountMap, this, initialSlotSolvavik)) {
                        SolvavikInfo initialSlotSolvavikType = ((SerializableItem) reqItem.getFirst()).getSolvavik();
                        int initialSlotCount = ((SerializableItem) reqItem.getFirst()).getCount();
                        // A limit slot whose requirements include スキブ with a count at least equal
                        // to the need completes it; for example, a need of 2 and a count of 2
                        // pass.
                        if (initialSlotSolvavikType == SolvavikInfo.スキブ && skibLeftCount.intValue() <= initialSlotCount) {
                            String noValue = c.readStringOrNull(MonsterTable.MonsterColumn.no);
                            if (noValue != null) {
                                this.foundBy.put(noValue, initialSlotSolvavik);
                                return true;
                            }
                        }
                    }
                }

                if (skibLeftCount.intValue() > skibPlusPlusCount) {
                    return false;
                }

                for (SolvavikInfo limitSlotSolvavik : (ArrayList<SolvavikInfo>) limitSolvavikList) {
                    List slotReqs = new ArrayList();
                    List slotPrereqs = limitSlotSolvavik.getPrerequisites();
                    boolean usedPrereqs = false;
                    if (slotPrereqs != null) {
                        SerializableItem firstPrereq = (SerializableItem) CollectionsKt.firstOrNull(slotPrereqs);
                        if ((firstPrereq != null ? firstPrereq.getCount() : 0) > 0) {
                            // Prerequisites are used only when the first has a positive count, the
                            // same test buildRequirements applies.
                            slotReqs.addAll((Collection) slotPrereqs);
                            usedPrereqs = true;
                        }
                    }
                    if (!usedPrereqs) {
                        ExtensionsKt.addToList(slotReqs, new SerializableItem(limitSlotSolvavik, 1));
                    }

                    for (SerializableItem slotReq : (List<SerializableItem>) slotReqs) {
                        if (slotReq.getSolvavik() == skillBoostPlusPlusValue) {
                            String noValue = c.readStringOrNull(MonsterTable.MonsterColumn.no);
                            if (noValue != null) {
                                this.foundBy.put(noValue, limitSlotSolvavik);
                                this.flowBoosts.put(noValue, BattleSkill.skillBoostPlusPlus);
                                return true;
                            }
                        }
                    }
                }
            }
        }

        // Each limit slot is expanded and judged on its own, since the working map is not reduced
        // here. In and mode it succeeds when satisfiedTotal plus this slot's contribution reaches
        // requiredTotal. In or mode it succeeds when one requirement's count covers its key's
        // remaining need.
        Iterator slotList = limitSolvavikList.iterator();
        while (slotList.hasNext()) {
            SolvavikInfo targetSolvavik = (SolvavikInfo) slotList.next();
            List reqList = buildRequirements(solvavikCountCache, remainingCountMap, this, targetSolvavik);
            List reqSolvavikList = new ArrayList();
            int slotTotalCount = 0;
            for (Pair reqEntry : (List<Pair>) reqList) {
                SolvavikInfo reqSolvavikType = ((SerializableItem) reqEntry.getFirst()).getSolvavik();
                int reqSolvavikCount = ((SerializableItem) reqEntry.getFirst()).getCount();
                if (!(Boolean) reqEntry.getSecond()) {
                    ExtensionsKt.addToList(reqSolvavikList, reqSolvavikType);
                }
                Integer remainingCount = (Integer) remainingCountMap.get(reqSolvavikType);
                if (remainingCount != null) {
                    int remainingCountValue = remainingCount;
                    slotTotalCount += Math.min(reqSolvavikCount, remainingCountValue);
                    if (this.andOr == MatchMode.and ? satisfiedTotal + slotTotalCount >= requiredTotal : reqSolvavikCount >= remainingCountValue) {
                        // A success is recorded in foundBy only when the row has a no value;
                        // otherwise the scan moves on to the next requirement.
                        String noValue = c.readStringOrNull(MonsterTable.MonsterColumn.no);
                        if (noValue != null) {
                            this.foundBy.put(noValue, targetSolvavik);
                            return true;
                        }
                    }
                }
            }

            // In and mode, a limit slot that directly yields the boost type may also add min(スキブ
            // need, skibPlusPlusCount), with a negative need treated as 0. For example,
            // requiredTotal 10, satisfiedTotal 6, a slot contribution of 2, 3 スキブ left and
            // skibPlusPlusCount 2 give exactly 10, so the row passes.
            if (!syncHasSkillBoost && skibPlusPlusCount != 0 && this.andOr != MatchMode.or && reqSolvavikList.contains(skillBoostPlusPlusValue)) {
                Integer skibLeft = (Integer) remainingCountMap.get(SolvavikInfo.スキブ);
                if (skibLeft != null) {
                    int skibLeftValue = skibLeft;
                    if (skibLeftValue < 0) {
                        skibLeftValue = 0;
                    }
                    if (slotTotalCount + satisfiedTotal + Math.min(skibLeftValue, skibPlusPlusCount) >= requiredTotal) {
                        String noValue = c.readStringOrNull(MonsterTable.MonsterColumn.no);
                        if (noValue != null) {
                            this.foundBy.put(noValue, targetSolvavik);
                            this.flowBoosts.put(noValue, BattleSkill.skillBoostPlusPlus);
                            return true;
                        }
                    }
                }
            }
        }

        // In or mode, when skibPlusPlusCount can cover the remaining スキブ need, the first limit
        // slot that lists the boost type is recorded as the match.
        if (!syncHasSkillBoost && skibPlusPlusCount > 0 && this.andOr == MatchMode.or) {
            Integer skibLeft = (Integer) remainingCountMap.get(SolvavikInfo.スキブ);
            if (skibLeft != null) {
                if (skibPlusPlusCount < skibLeft.intValue()) {
                    return false;
                }
                // First limit slot whose requirements include the skill boost
                SolvavikInfo skillBoostSlot = null;
                for (SolvavikInfo targetLimitSlotSolvavik : (ArrayList<SolvavikInfo>) limitSolvavikList) {
                    List slotSolvavikList = new ArrayList();
                    // Here a non-null prerequisite list is used as it is, without the
                    // positive-count test applied above.
                    List slotReqList = targetLimitSlotSolvavik.getPrerequisites();
                    if (slotReqList != null) {
                        for (SerializableItem slotReq : (List<SerializableItem>) slotReqList) {
                            ExtensionsKt.addToList(slotSolvavikList, slotReq.getSolvavik());
                        }
                    } else {
                        ExtensionsKt.addToList(slotSolvavikList, targetLimitSlotSolvavik);
                    }
                    if (slotSolvavikList.contains(skillBoostPlusPlusValue)) {
                        skillBoostSlot = targetLimitSlotSolvavik;
                        break;
                    }
                }

                if (skillBoostSlot == null) {
                    return false;
                }

                String noValue = c.readStringOrNull(MonsterTable.MonsterColumn.no);
                if (noValue != null) {
                    this.foundBy.put(noValue, skillBoostSlot);
                    this.flowBoosts.put(noValue, BattleSkill.skillBoostPlusPlus);
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the internal map itself, so it reflects every canSatisfy call made so far; the same
     * holds for the two getters below.
     */
    public final Map getFoundBy() {
        return this.foundBy;
    }

    public final Map getFlowBoosts() {
        return this.flowBoosts;
    }

    public final Map getFlowSources() {
        return this.flowSources;
    }

    /**
     * Fixed after construction; canSatisfy does not read it.
     */
    public final boolean hasOtherSolvavik() {
        return this.hasOtherSolvavik;
    }
}
