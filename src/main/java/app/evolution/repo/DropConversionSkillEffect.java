/*
 * Keeps the values of a drop-conversion effect in entries, each keyed by a conversion mode and an
 * optional shape. addValue reads the mode and the shape from the first matching parameters of an
 * effect set and files the value through addEntry. resolveValues picks the entries that match the
 * subject's type filter, plus its shape filter where that applies, and merges their value lists.
 * resolveSkills turns those values into Position objects for the positionStartPoint option. clear
 * empties the value lists but keeps the entries, so isEmpty inspects them one by one.
 */
package app.evolution.repo;

import app.common.ExtensionsKt;
import app.dialog.SkillSubject;
import app.puzzle.ConvertMode;
import app.puzzle.Position;
import app.puzzle.ShapeKind;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DropConversionSkillEffect implements SkillEffect {
    private final PuzzleSkill effectType;
    /**
     * Each entry is unique per pair of ConvertMode and ShapeKind, with a null shape counted as its
     * own key; addEntry is the only place that adds entries and it keeps that rule.
     */
    private final List entries;
    private final SkillOption option;

    public DropConversionSkillEffect(SkillOption skillOption) {
        Intrinsics.checkNotNullParameter(skillOption, "option");
        this.option = skillOption;
        this.effectType = PuzzleSkill.dropConversion;
        this.entries = new ArrayList();
    }

    /**
     * Bucket of values for one conversion mode and an optional shape; shapeFlag is null when the
     * effect set had no usable shape parameter.
     */
    public static final class DropConversionEntry implements Serializable {
        private final ConvertMode conversionType;
        private final ShapeKind shapeFlag;
        private final List values;

        public DropConversionEntry(ConvertMode convertMode, ShapeKind shapeKind) {
            Intrinsics.checkNotNullParameter(convertMode, "conversionType");
            this.conversionType = convertMode;
            this.shapeFlag = shapeKind;
            this.values = new ArrayList();
        }

        public final ShapeKind getShapeFlag() {
            return this.shapeFlag;
        }

        public final ConvertMode getConversionType() {
            return this.conversionType;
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
        // True when there are no entries or when every entry's value list is empty. Because clear
        // keeps the entries, counting them alone would not be enough.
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
                DropConversionEntry entry = (DropConversionEntry) it.next();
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
        List skillList;
        Intrinsics.checkNotNullParameter(skillSubject, "skillSubject");
        SkillOption opt = getOption();
        // Only positionStartPoint yields skills, by parsing the resolved values with
        // Position.companion.parseList; every other option gives a new empty list.
        if (opt == SkillOption.positionStartPoint) {
            List positions = Position.companion.parseList(resolveValues(skillSubject));
            skillList = TypeIntrinsics.isMutableList(positions) ? positions : null;
        } else {
            skillList = null;
        }
        return skillList == null ? new ArrayList() : skillList;
    }

    @Override 
    public List resolveValues(SkillSubject skillSubject) {
        Intrinsics.checkNotNullParameter(skillSubject, "skillSubject");
        List convertTypeFilter = skillSubject.getValues(SkillOption.type);
        // Without a type filter every ConvertMode is accepted.
        if (convertTypeFilter == null) {
            convertTypeFilter = ArraysKt.toList(ConvertMode.values());
        }
        List shapeFilter = skillSubject.getValues(SkillOption.dropShapeConversionType);
        ArrayList selection = new ArrayList();
        // Shape filtering applies only when the subject chose shapes and this effect is not the
        // otherDropShapeString option. An entry must then have a non-null shape in the filter:
        // with filter {S}, an entry for mode M and shape S is kept, but an entry for M with no
        // shape is dropped.
        if (shapeFilter != null && getOption() != SkillOption.otherDropShapeString) {
            for (Object element : this.entries) {
                DropConversionEntry entry = (DropConversionEntry) element;
                ShapeKind shapeType;
                if (convertTypeFilter.contains(entry.getConversionType())
                        && (shapeType = entry.getShapeFlag()) != null
                        && shapeFilter.contains(shapeType)) {
                    selection.add(entry);
                }
            }
        } else {
            for (Object element : this.entries) {
                DropConversionEntry entry = (DropConversionEntry) element;
                if (convertTypeFilter.contains(entry.getConversionType())) {
                    selection.add(entry);
                }
            }
        }
        List result = new ArrayList();
        boolean isFirst = true;
        Iterator it = selection.iterator();
        while (it.hasNext()) {
            DropConversionEntry entry2 = (DropConversionEntry) it.next();
            if (isFirst) {
                isFirst = false;
                // The first entry's values are copied into the new list with addAll rather than
                // assigned, so result is not that entry's own list.
                result.addAll(entry2.getValues());
            } else {
                // Later entries are merged in entry order with unionLists; if nothing matches, the
                // empty list comes back.
                result = ExtensionsKt.unionLists(result, entry2.getValues());
            }
        }
        return result;
    }

    @Override 
    public void addValue(String value, EffectSet effectSet) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(effectSet, "data");

        // Only the first parameter of each option is looked at
        ConvertMode convertType = null;
        for (SkillParameter param : (List<SkillParameter>) effectSet.getEffects()) {
            if (param.getOption() != SkillOption.type) {
                continue;
            }
            String paramValue = param.getValue();
            Integer parseIntOrNull = paramValue != null ? StringsKt.toIntOrNull(paramValue) : null;
            if (parseIntOrNull != null) {
                int intValue = parseIntOrNull.intValue();
                for (ConvertMode convertMode : ConvertMode.values()) {
                    if (convertMode.getLevel() == intValue) {
                        convertType = convertMode;
                        break;
                    }
                }
            }
            // Stops after the first type parameter even when its value fails to parse or match,
            // which leaves convertType null.
            break;
        }
        // Without a conversion mode the value is dropped and no entry is created.
        if (convertType == null) {
            return;
        }

        ShapeKind shapeFlag = null;
        SkillOption dropShapeConversionType = SkillOption.dropShapeConversionType;
        for (SkillParameter param : (List<SkillParameter>) effectSet.getEffects()) {
            if (param.getOption() != dropShapeConversionType) {
                continue;
            }
            String paramValue = param.getValue();
            Integer parseIntOrNull = paramValue != null ? StringsKt.toIntOrNull(paramValue) : null;
            if (parseIntOrNull != null) {
                int intValue = parseIntOrNull.intValue();
                for (ShapeKind next : ShapeKind.values()) {
                    if (next.getLevel() == intValue) {
                        shapeFlag = next;
                        break;
                    }
                }
            }
            // The shape works the same way: the first dropShapeConversionType parameter decides,
            // and an unusable value leaves shapeFlag null.
            break;
        }

        // If any otherDropShapeString parameter is present, it overrides the parsed shape with
        // otherShapeFlagForSearch.
        addEntry(value, convertType, effectSet.findEffect(SkillOption.otherDropShapeString) != null ? ShapeKind.otherShapeFlagForSearch : shapeFlag);
    }

    /**
     * Normalizes the value, then adds it with addIfAbsent to the entry that has the same mode and
     * the same shape, where null matches only null, or else creates that entry. For example,
     * adding "5" twice for mode M with no shape leaves one entry, while adding it for M with shape
     * S makes a second entry.
     */
    public final void addEntry(String value, ConvertMode convertType, ShapeKind shapeType) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(convertType, "conversionType");
        String normalizedValue = normalizeValue(value);
        Object entry = null;
        Iterator it = this.entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object obj = it.next();
            if (((DropConversionEntry) obj).getConversionType() == convertType && shapeType == ((DropConversionEntry) obj).getShapeFlag()) {
                entry = obj;
                break;
            }
        }
        if (entry != null) {
            ExtensionsKt.addIfAbsent(((DropConversionEntry) entry).getValues(), normalizedValue);
        } else {
            DropConversionEntry entry2 = new DropConversionEntry(convertType, shapeType);
            entry2.getValues().add(normalizedValue);
            this.entries.add(entry2);
        }
    }

    @Override 
    public String normalizeValue(String rawValue) {
        return SkillEffect.DefaultImpls.normalizeValue(this, rawValue);
    }

    @Override 
    public void clear() {
        // Empties each entry's values but keeps the entries, so later adds reuse the same keys.
        for (DropConversionEntry entry : (List<DropConversionEntry>) this.entries) {
            entry.getValues().clear();
        }
    }
}
