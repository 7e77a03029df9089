/*
 * Holds one puzzle skill effect's values for one option in a ValueStore keyed by conversion kind,
 * and returns them filtered by the kinds a SkillSubject selects. addValue asks the subclass's
 * parseType for the kind and stores the normalized value under that kind. resolveValues merges the
 * stored lists for the selected kinds and falls back to the subclass's allValues when no type is
 * chosen. resolveSkills maps those values to SolvavikInfo entries for the solvavik option. onReset
 * runs at construction and again after each clear, so a subclass can seed default values.
 */
package app.evolution.repo;

import app.common.ExtensionsKt;
import app.dialog.SkillSubject;
import app.puzzle.ConversionKind;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class BaseSkillEffect implements SkillEffect {
    /**
     * Owned by this effect for its whole life; clear empties it and onReset may refill it.
     */
    private ValueStore store;
    private final SkillOption option;
    private final PuzzleSkill effectType;

    public BaseSkillEffect(PuzzleSkill type, SkillOption option) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(option, "option");
        this.effectType = type;
        this.option = option;
        this.store = new ValueStore();
        // Called last, after store and option are set, so an override may use getOption and
        // getStore; a subclass's own instance fields are not yet assigned at this point.
        onReset();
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
        return this.store.isEmpty();
    }

    @Override 
    public List resolveSkills(SkillSubject skillSubject) {
        List skillList;
        Intrinsics.checkNotNullParameter(skillSubject, "skillSubject");
        SkillOption opt = getOption();
        // Only the solvavik option turns values into skills; every other option yields a new empty
        // list.
        if (opt == SkillOption.solvavik) {
            List<String> vals = resolveValues(skillSubject);
            ArrayList resolved = new ArrayList();
            for (String val : vals) {
                // A value that is not an integer reaches findByValue as null. Only values that
                // find a Solvavik are kept.
                Integer solvavikVal = StringsKt.toIntOrNull(val);
                SolvavikInfo solvavik = (SolvavikInfo) ((EnumLookup) SolvavikInfo.Companion).findByValue(solvavikVal);
                if (solvavik != null) {
                    resolved.add(solvavik);
                }
            }
            // Orders the skills by ascending getSortOrder; a single match needs no sort.
            if (resolved.size() > 1) {
                CollectionsKt.sortWith(resolved, new SkillOrderComparator());
            }
            skillList = TypeIntrinsics.isMutableList(resolved) ? resolved : null;
        } else {
            skillList = null;
        }
        return skillList == null ? new ArrayList() : skillList;
    }

    private static final class SkillOrderComparator implements Comparator {
        @Override 
        public final int compare(Object first, Object second) {
            return ComparisonsKt.compareValues(((SolvavikInfo) first).getSortOrder(), ((SolvavikInfo) second).getSortOrder());
        }
    }

    @Override 
    public List resolveValues(SkillSubject skillSubject) {
        Intrinsics.checkNotNullParameter(skillSubject, "skillSubject");
        // A null filter means the subject picked no type, so every kind from allValues is
        // searched.
        List typeFilter = skillSubject.getValues(SkillOption.type);
        if (typeFilter == null) {
            typeFilter = allValues();
        }
        List result = new ArrayList();
        boolean isFirst = true;
        // Kinds with nothing stored are skipped, and if none has values the fresh empty list comes
        // back. Otherwise the lists are merged in filter order with unionLists.
        for (Object kind : typeFilter) {
            List values = this.store.get((ConversionKind) kind);
            if (values == null) {
                continue;
            }
            if (isFirst) {
                isFirst = false;
                result = values;
            } else {
                result = ExtensionsKt.unionLists(result, values);
            }
        }
        return result;
    }

    @Override 
    public void addValue(String value, EffectSet effectSet) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(effectSet, "data");
        Enum type = parseType(effectSet);
        // A null kind means the effect set has no usable type, and the value is dropped without
        // error.
        if (type != null) {
            this.store.add((ConversionKind) type, normalizeValue(value));
        }
    }

    public void onReset() {
    }

    @Override 
    public String normalizeValue(String rawValue) {
        return SkillEffect.DefaultImpls.normalizeValue(this, rawValue);
    }

    @Override 
    public void clear() {
        // Emptying first and then calling onReset restores any defaults a subclass seeds, so
        // isEmpty is not always true after clear.
        this.store.clear();
        onReset();
    }

    public final ValueStore getStore() {
        return this.store;
    }

    public abstract List allValues();

    public abstract Enum parseType(EffectSet effectSet);
}
