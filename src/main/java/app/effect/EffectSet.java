/*
 * Holds a coded list of SkillEffect entries, plus extras and rendered text, and rewrites each
 * entry's power options as integer hundredths meant for searching. updateEffects decides per entry
 * type which path to take. joinValues copies every power value. expandIntRange spreads the first
 * and last power across each integer of an IntCondition range, and falls back to joinValues for
 * short ranges. load passes the entries to a DescriptionBuilder and keeps its text, while clear
 * empties the entries in place and restores the default code.
 */
package app.effect;

import android.content.Context;

import app.common.ExtensionsKt;
import app.selravex.DescriptionBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class EffectSet implements Serializable {

    private int code;

    /**
     * Holds SkillEffect objects. clear needs this list to be mutable, and getItems returns it
     * directly rather than a copy.
     */
    private List items;

    /**
     * Starts as an immutable empty list that only setExtras replaces; clear leaves it as it is.
     */
    private List extras;

    /**
     * Empty until load runs, and clear does not reset it.
     */
    private String text;

    public EffectSet(int i, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "dataList");
        this.code = i;
        this.items = list;
        this.extras = CollectionsKt.emptyList();
        this.text = "";
    }

    /**
     * Rewrites IntCondition as every integer from its first to its last value, then gives
     * AttackPower and CurePower one hundredths value per integer, using only the two end entries
     * of each list. Example: IntCondition 3 and 7 with AttackPower 1.5 and 3.5 gives IntCondition
     * 3 through 7 and attackPowerFloatIntForSearch 150,200,250,300,350.
     */
    private final void expandIntRange(SkillEffect skillEffect) {
        List values = skillEffect.getValues(SkillOption.IntCondition);
        // Nothing is written when the entry has no IntCondition.
        if (values == null) {
            return;
        }
        if (values.size() < 2) {
            joinValues(skillEffect);
            return;
        }
        int intValue = ((Number) values.get(0)).intValue();
        int intValue2 = ((Number) values.get(values.size() - 1)).intValue();
        int abs = Math.abs(intValue2 - intValue);
        // A range of one step or less, such as 4 to 5, needs no interpolation, so the values are
        // copied as they stand.
        if (abs <= 1) {
            joinValues(skillEffect);
            return;
        }
        // 始点から終点までの整数を列挙
        StringBuilder stringBuilder = ExtensionsKt.toStringBuilder("");
        // The step is +1 or -1, so a descending range such as 7 to 3 lists 7, 6, 5, 4, 3 with both
        // ends included.
        int i = intValue < intValue2 ? 1 : -1;
        boolean inRange;
        if (i < 0) {
            inRange = intValue >= intValue2;
        } else {
            inRange = intValue <= intValue2;
        }
        while (inRange) {
            ExtensionsKt.appendSeparatorIfNotEmpty(stringBuilder);
            String valueOf = String.valueOf(intValue);
            stringBuilder.append(valueOf);
            intValue += i;
            inRange = i < 0 ? intValue >= intValue2 : intValue <= intValue2;
        }
        SkillOptionValue findSetting = skillEffect.findSetting(SkillOption.IntCondition);
        if (findSetting != null) {
            String stringBuilder2 = stringBuilder.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringBuilder2, "toString(...)");
            findSetting.setValue(stringBuilder2);
        }

        // HpPower is not interpolated here, so on this path hpPowerFloatIntForSearch keeps
        // whatever value it had before.
        List<SkillOption> skillOptionArrayList = CollectionsKt.listOf(new SkillOption[]{SkillOption.AttackPower, SkillOption.CurePower});
        List skillOptionArrayList2 = CollectionsKt.listOf(new SkillOption[]{SkillOption.attackPowerFloatIntForSearch, SkillOption.curePowerFloatIntForSearch});
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(skillOptionArrayList, 10));
        Iterator it = skillOptionArrayList.iterator();
        while (it.hasNext()) {
            arrayList.add(skillEffect.getValueList((SkillOption) it.next()));
        }
        int size = skillOptionArrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list = (List) arrayList.get(i2);
            // A power with fewer than two entries is skipped, and its search option keeps its
            // earlier value.
            if (list != null && list.size() >= 2) {
                List arrayList2 = new ArrayList();
                List<String> arrayList4 = CollectionsKt.listOf(new String[]{(String) list.get(0), (String) list.get(list.size() - 1)});
                for (String str : arrayList4) {
                    // 100倍した整数に変換
                    StringBuilder stringBuilder3 = ExtensionsKt.toStringBuilder(str);
                    stringBuilder3.append("00");
                    int indexOf = stringBuilder3.indexOf(".");
                    if (indexOf >= 0) {
                        // Keeps two digits after the point, drops the rest, then removes the
                        // point: 1.5 becomes 1.500, then 1.50, then 150. A value of 1.234 gives
                        // 123, which truncates rather than rounds.
                        StringBuilder delete = stringBuilder3.delete(indexOf + 3, StringsKt.getLastIndex(stringBuilder3) + 1);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(delete, "delete(...)");
                        StringBuilder deleteCharAt = stringBuilder3.deleteCharAt(indexOf);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deleteCharAt, "deleteCharAt(...)");
                    }
                    String stringBuilder4 = stringBuilder3.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringBuilder4, "toString(...)");
                    // Strings that still are not integers, such as ones containing letters, are
                    // dropped from the list.
                    Integer m = StringsKt.toIntOrNull(stringBuilder4);
                    if (m != null) {
                        arrayList2.add(m);
                    }
                }
                // Both ends must parse; otherwise the search option is not written.
                if (arrayList2.size() >= 2) {
                    // 両端の値の間を段数で等分して補間
                    int intValue3 = ((Number) arrayList2.get(0)).intValue();
                    int intValue4 = ((Number) CollectionsKt.last(arrayList2)).intValue();
                    // Integer division truncates, so steps can fall short. For example, 100 to 200
                    // over 3 steps gives 100,133,166,200, because the exact end is appended last.
                    int i3 = (intValue4 - intValue3) / abs;
                    StringBuilder stringBuilder5 = ExtensionsKt.toStringBuilder("");
                    stringBuilder5.append(String.valueOf(intValue3));
                    // abs-1 middle values plus the two ends give abs+1 values, one for each
                    // integer written to IntCondition.
                    int i4 = abs - 1;
                    for (int i5 = 0; i5 < i4; i5++) {
                        intValue3 += i3;
                        stringBuilder5.append("," + intValue3);
                    }
                    stringBuilder5.append("," + intValue4);
                    skillEffect.setOption((SkillOption) skillOptionArrayList2.get(i2), stringBuilder5.toString());
                }
            }
        }
    }

    /**
     * Converts every HpPower, AttackPower and CurePower entry to hundredths and writes them,
     * joined, to the matching search option; for example, HpPower 1.2 and 2 becomes 120 and 200.
     * An absent power leaves its option untouched, but a power whose entries all fail to parse
     * stores an empty string.
     */
    private final void joinValues(SkillEffect skillEffect) {
        List<SkillOption> skillOptionArrayList = CollectionsKt.listOf(new SkillOption[]{SkillOption.HpPower, SkillOption.AttackPower, SkillOption.CurePower});
        List<SkillOption> skillOptionArrayList2 = CollectionsKt.listOf(new SkillOption[]{SkillOption.hpPowerFloatIntForSearch, SkillOption.attackPowerFloatIntForSearch, SkillOption.curePowerFloatIntForSearch});
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(skillOptionArrayList, 10));
        Iterator it = skillOptionArrayList.iterator();
        while (it.hasNext()) {
            arrayList.add(skillEffect.getValueList((SkillOption) it.next()));
        }
        int size = skillOptionArrayList.size();
        // Index i pairs each power with the search option at the same position in the second list.
        for (int i = 0; i < size; i++) {
            List list = (List) arrayList.get(i);
            if (list != null) {
                List arrayList2 = new ArrayList();
                for (String str : (List<String>) list) {
                    // 100倍した整数に変換
                    StringBuilder stringBuilder = ExtensionsKt.toStringBuilder(str);
                    stringBuilder.append("00");
                    int indexOf = stringBuilder.indexOf(".");
                    if (indexOf >= 0) {
                        StringBuilder delete = stringBuilder.delete(indexOf + 3, StringsKt.getLastIndex(stringBuilder) + 1);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(delete, "delete(...)");
                        StringBuilder deleteCharAt = stringBuilder.deleteCharAt(indexOf);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deleteCharAt, "deleteCharAt(...)");
                    }
                    String stringBuilder2 = stringBuilder.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringBuilder2, "toString(...)");
                    Integer m = StringsKt.toIntOrNull(stringBuilder2);
                    if (m != null) {
                        arrayList2.add(m);
                    }
                }
                StringBuilder stringBuilder3 = ExtensionsKt.toStringBuilder("");
                int size2 = arrayList2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ExtensionsKt.appendSeparatorIfNotEmpty(stringBuilder3);
                    stringBuilder3.append(String.valueOf(((Number) arrayList2.get(i2)).intValue()));
                }
                skillEffect.setOption((SkillOption) skillOptionArrayList2.get(i), stringBuilder3.toString());
            }
        }
    }

    /**
     * SecondHit, counter and autoCure entries are left untouched, and HpLimit always copies its
     * values. Other types interpolate only when Floor is above 0; a missing Floor counts as 0, so
     * those entries copy too.
     */
    public final void updateEffects() {
        for (SkillEffect skillEffect : (List<SkillEffect>) this.items) {
            switch (skillEffect.getType()) {
                case SecondHit:
                case counter:
                case autoCure:
                    continue;
                default:
                    switch (skillEffect.getType()) {
                        case HpLimit:
                            joinValues(skillEffect);
                            continue;
                        default:
                            if (skillEffect.getIntOrZero(SkillOption.Floor) > 0) {
                                expandIntRange(skillEffect);
                                continue;
                            } else {
                                joinValues(skillEffect);
                                continue;
                            }
                    }
            }
        }
    }

    public final void load(Context context, DescriptionBuilder descriptionBuilder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptionBuilder, "creator");
        // The builder produces the text from the entries and this set only copies the result, so
        // any later change to the items needs another load.
        descriptionBuilder.build(context, this.items);
        String stringBuilder = descriptionBuilder.getText().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringBuilder, "toString(...)");
        this.text = stringBuilder;
    }

    public final void clear() {
        // The list is emptied in place, so any caller holding it from getItems sees it empty too;
        // extras and text are kept.
        this.code = DEFAULT_CODE;
        this.items.clear();
    }

    public final List getItems() {
        return this.items;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getText() {
        return this.text;
    }

    public final List getExtras() {
        return this.extras;
    }

    /**
     * True when any entry has a ForcePowerOn integer above 0; an empty list gives false.
     */
    public final boolean hasForcePowerOn() {
        boolean found;
        Iterable<SkillEffect> iterable = this.items;
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            found = false;
        } else {
            found = false;
            for (SkillEffect skillEffect : iterable) {
                if (skillEffect.hasOptionValue(SkillOption.ForcePowerOn)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    public final void setExtras(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.extras = list;
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Code that create assigns and clear restores.
     */
    private static final int DEFAULT_CODE = -98765;

    /**
     * Companion.create() for callers that name the class only.
     */
    public static EffectSet empty() {
        return Companion.create();
    }

    public static final int getDefaultCode() {
        return DEFAULT_CODE;
    }

    public static final class Companion {
        private Companion() {
        }

        public final EffectSet create() {
            // Each call builds its own mutable ArrayList, so clear can empty it without touching
            // other sets.
            return new EffectSet(EffectSet.getDefaultCode(), new ArrayList());
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
