/*
 * Keeps the values of an enhance effect in entries, each keyed by a JewelMode and an optional
 * condition count. addValue reads the mode from the first type parameter and the count from the
 * first variableConditionsCountType parameter, then files the value through addEntry.
 * resolveValues picks the entries that match the subject's type filter, plus its count filter when
 * one is given, and merges their value lists. resolveSkills maps those values to SolvavikInfo
 * entries sorted by sort order, for the solvavik option only. clear empties the value lists but
 * keeps the entries.
 */
package app.evolution.repo;

import app.common.ExtensionsKt;
import app.dialog.SkillSubject;
import app.puzzle.CountType;
import app.puzzle.JewelMode;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class EnhanceSkillEffect implements SkillEffect {
    private final PuzzleSkill effectType;
    /**
     * Each entry is unique per pair of JewelMode and CountType, with a null count counted as its
     * own key; addEntry is the only place that adds entries.
     */
    private final List entries;
    private final SkillOption option;

    public EnhanceSkillEffect(PuzzleSkill puzzleSkill, SkillOption skillOption) {
        Intrinsics.checkNotNullParameter(puzzleSkill, "type");
        Intrinsics.checkNotNullParameter(skillOption, "option");
        this.effectType = puzzleSkill;
        this.option = skillOption;
        this.entries = new ArrayList();
    }

    public static final class EnhanceEntry implements Serializable {
        /**
         * Null when the effect set had no usable variableConditionsCountType value.
         */
        private final CountType conditionCount;
        private final JewelMode enhanceType;
        private final List values;

        public EnhanceEntry(JewelMode jewelMode, CountType countType) {
            Intrinsics.checkNotNullParameter(jewelMode, "type");
            this.enhanceType = jewelMode;
            this.conditionCount = countType;
            this.values = new ArrayList();
        }

        public final CountType getConditionCount() {
            return this.conditionCount;
        }

        public final JewelMode getEnhanceType() {
            return this.enhanceType;
        }

        public final List getValues() {
            return this.values;
        }
    }

    @Override 
    public SkillOption getOption() {
        return this.option;
    }

    @Override 
    public PuzzleSkill getType() {
        return this.effectType;
    }

    @Override 
    public boolean isEmpty() {
        // True when there are no entries or when every entry's value list is empty; clear keeps
        // the entries, so the lists themselves must be checked.
        if (this.entries.isEmpty()) {
            return true;
        }
        List list = this.entries;
        boolean z = true;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                EnhanceEntry entry = (EnhanceEntry) it.next();
                if (!entry.getValues().isEmpty()) {
                    z = false;
                    break;
                }
            }
        }
        return z;
    }

    @Override 
    public List resolveSkills(SkillSubject skillSubject) {
        Object comparatorSkillList;
        Intrinsics.checkNotNullParameter(skillSubject, "skillSubject");

        SkillOption opt = getOption();
        // Only the solvavik option turns values into skills; every other option yields a new empty
        // list.
        if (opt == SkillOption.solvavik) {
            List displays = resolveValues(skillSubject);
            ArrayList resolved = new ArrayList();
            for (String x : (List<String>) displays) {
                // A value that is not an integer reaches findByValue as null. Only values that
                // find a Solvavik are kept.
                Integer solvavikVal = StringsKt.toIntOrNull(x);
                SolvavikInfo solvavik = (SolvavikInfo) ((EnumLookup) SolvavikInfo.Companion).findByValue(solvavikVal);
                if (solvavik != null) {
                    resolved.add(solvavik);
                }
            }
            if (resolved.size() > 1) {
                // Sorted by ascending getSortOrder; a single match needs no sort.
                CollectionsKt.sortWith(resolved, new EnhanceSkillComparator());
            }
            if (TypeIntrinsics.isMutableList(resolved)) {
                comparatorSkillList = resolved;
            } else {
                comparatorSkillList = null;
            }
        } else {
            comparatorSkillList = null;
        }

        Object fin;
        if (comparatorSkillList == null)
            fin = new ArrayList();
        else
            fin = comparatorSkillList;
        return (List) fin;
    }

    private static final class EnhanceSkillComparator implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            return ComparisonsKt.compareValues(((SolvavikInfo) first).getSortOrder(), ((SolvavikInfo) second).getSortOrder());
        }
    }

    @Override 
    public List resolveValues(SkillSubject skillSubject) {
        Intrinsics.checkNotNullParameter(skillSubject, "skillSubject");

        List typeFilter = skillSubject.getValues(SkillOption.type);
        // Without a type filter every JewelMode is accepted.
        if (typeFilter == null) {
            typeFilter = ArraysKt.toList(JewelMode.values());
        }

        List conditionFilter = skillSubject.getValues(SkillOption.variableConditionsCountType);

        ArrayList filtered = new ArrayList();
        // When the subject picks condition counts, an entry must match both its type and its
        // count, and entries with a null count are excluded. For example, filter {C1} keeps an
        // entry for mode J and count C1, but not one for J with no count or with count C2. Without
        // a count filter only the type is checked.
        if (conditionFilter != null) {
            for (Object element : this.entries) {
                EnhanceEntry entry = (EnhanceEntry) element;
                CountType conditionCount;
                if (typeFilter.contains(entry.getEnhanceType())
                        && (conditionCount = entry.getConditionCount()) != null
                        && conditionFilter.contains(conditionCount)) {
                    filtered.add(entry);
                }
            }
        } else {
            for (Object element : this.entries) {
                EnhanceEntry entry = (EnhanceEntry) element;
                if (typeFilter.contains(entry.getEnhanceType())) {
                    filtered.add(entry);
                }
            }
        }

        List result = new ArrayList();
        boolean first = true;

        for (Object x : filtered) {
            EnhanceEntry enhanceEntry = (EnhanceEntry) x;
            if (first) {
                first = false;
                // Copied in with addAll, so result is a new list and not the first entry's own
                // list.
                result.addAll(enhanceEntry.getValues());
            } else {
                // Later entries are merged in entry order with unionLists; if no entry matches,
                // the empty list is returned.
                result = ExtensionsKt.unionLists(result, enhanceEntry.getValues());
            }
        }

        return result;
    }

    @Override
    public void addValue(String value, EffectSet effectSet) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(effectSet, "data");

        // Only the first parameter of each option is looked at
        JewelMode jewelMode = null;

        for (SkillParameter param : (List<SkillParameter>) effectSet.getEffects()) {
            String parsedValue = null;

            if (param.getOption() == SkillOption.type) {
                if (param.getValue() != null) {
                    parsedValue = param.getValue();
                }

                Integer level = null;

                if (parsedValue != null) {
                    level = StringsKt.toIntOrNull(parsedValue);
                }

                // A type parameter whose value is missing or not an integer ends the search with
                // no mode.
                if (level == null) {
                    break;
                }

                for (JewelMode mode : JewelMode.values()) {
                    if (mode.getLevel() == level.intValue()) {
                        jewelMode = mode;
                        break;
                    }
                }

            } else {
                continue;
            }
            // Reached after the first type parameter, so the loop stops whether or not a level
            // matched.
            break;
        }

        // With no mode the value is dropped and no entry is created.
        if (jewelMode == null) {
            return;
        }

        SkillOption conditionOption = SkillOption.variableConditionsCountType;
        Iterator it = effectSet.getEffects().iterator();

        String parsedCount = null;
        CountType countType = null;
        while (true) {
            // Reset on each pass, so a count survives only from the matched parameter; if no
            // parameter matches, the loop ends with null.
            countType = null;
            if (it.hasNext()) {
                SkillParameter param = (SkillParameter) it.next();

                if (param.getOption() == conditionOption) {
                    if (param.getValue() != null) {
                        parsedCount = param.getValue();
                    }

                    Integer level = null;

                    if (parsedCount != null) {
                        level = StringsKt.toIntOrNull(parsedCount);
                    }

                    // A missing or non-integer count leaves countType null, so the value is still
                    // filed, under an entry with no condition count, instead of being dropped.
                    if (level == null) {
                        break;
                    }

                    int levelValue = level;

                    for (CountType candidate : CountType.values()) {
                        if (candidate.getLevel() == levelValue) {
                            countType = candidate;
                            break;
                        }
                    }
                    // Only the first variableConditionsCountType parameter is read, even when its
                    // level matches no CountType.
                    break;
                }
            } else {
                break;
            }
        }

        this.addEntry(value, jewelMode, countType);
    }

    /**
     * Normalizes the value, then adds it with addIfAbsent to the entry that has the same mode and
     * the same count, where null matches only null, or else creates a new entry. For example, "4"
     * added for mode J with count C1 and then for J with no count ends up in two separate entries.
     */
    public final void addEntry(String value, JewelMode enhanceType, CountType conditionCount) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(enhanceType, "enhanceType");
        String normalizedValue = this.normalizeValue(value);
        Object entry = null;

        for (Object element : this.entries) {
            EnhanceEntry it = (EnhanceEntry) element;
            if (it.getEnhanceType() == enhanceType && conditionCount == it.getConditionCount()) {
                entry = element;
                break;
            }
        }

        if ((EnhanceEntry) entry != null) {
            ExtensionsKt.addIfAbsent(((EnhanceEntry) entry).getValues(), normalizedValue);
        } else {
            EnhanceEntry newEntry = new EnhanceEntry(enhanceType, conditionCount);
            newEntry.getValues().add(normalizedValue);
            this.entries.add(newEntry);
        }
    }

    @Override
    public String normalizeValue(String rawValue) {
        return SkillEffect.DefaultImpls.normalizeValue((SkillEffect) this, rawValue);
    }

    @Override
    public void clear() {
        // Empties each entry's value list but keeps the entries, which is why isEmpty checks
        // inside them.
        for (EnhanceEntry entry : (List<EnhanceEntry>) this.entries) {
            entry.getValues().clear();
        }
    }
}
