/*
 * Holds an effect's LsType and its settings as raw strings keyed by SkillOption, and parses them
 * only when asked. Every getter starts from the stored string. The list getters split it on commas
 * and drop parts that do not parse. The single-value getters return null when the option is
 * missing or not a number, except getIntOrZero, which returns 0.
 */
package app.selravex;

import app.effect.SkillEffect;
import app.effect.SkillOption;
import app.effect.SkillOptionValue;
import com.teltatec.damage2.ls.LsType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ItemParams {
    /**
     * Insertion-ordered map of unparsed values, filled only in the constructor.
     */
    private final Map<SkillOption, String> values;
    private final LsType lsType;

    public ItemParams(SkillEffect skillEffect) {
        Intrinsics.checkNotNullParameter(skillEffect, "item");
        this.lsType = skillEffect.getType();
        this.values = new LinkedHashMap<>();
        // If an option appears twice, the later value replaces the earlier one, while the entry
        // keeps the position of the first.
        for (SkillOptionValue next : (List<SkillOptionValue>) skillEffect.getSettings()) {
            this.values.put(next.getOption(), next.getValue());
        }
    }

    /**
     * Only a strictly positive integer counts: "0", "-1", "abc" or a missing option all give
     * false.
     */
    public final boolean hasValue(SkillOption op) {
        Intrinsics.checkNotNullParameter(op, "op");
        return getIntOrZero(op) > 0;
    }

    public final List<Double> getDoubleList(SkillOption op) {
        Intrinsics.checkNotNullParameter(op, "op");
        String str = this.values.get(op);
        if (str == null) {
            return null;
        }
        // Parts that fail to parse are skipped, e.g. "1.5,x,2" gives [1.5, 2.0].
        List<String> parts = StringsKt.split(str, new String[]{","}, false, 0);
        if (parts == null) {
            return null;
        }
        ArrayList<Double> arrayList = new ArrayList<>();
        Iterator<String> iterator = parts.iterator();
        while (iterator.hasNext()) {
            Double number = StringsKt.toDoubleOrNull(iterator.next());
            if (number != null) {
                arrayList.add(number);
            }
        }
        return arrayList;
    }

    public final Integer getInt(SkillOption op) {
        Intrinsics.checkNotNullParameter(op, "op");
        String str = this.values.get(op);
        if (str == null) {
            return null;
        }
        // The string is not trimmed, so "1.5" or " 3" both give null.
        return StringsKt.toIntOrNull(str);
    }

    public final int getIntOrZero(SkillOption op) {
        Intrinsics.checkNotNullParameter(op, "op");
        // A missing or unparsable value becomes 0, which callers such as hasValue then treat as
        // absent.
        Integer i = getInt(op);
        if (i != null) {
            return i.intValue();
        }
        return 0;
    }

    public final List<Integer> getIntList(SkillOption op) {
        Intrinsics.checkNotNullParameter(op, "op");
        String str = this.values.get(op);
        if (str == null) {
            return null;
        }
        List<String> parts = StringsKt.split(str, new String[]{","}, false, 0);
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (String next : parts) {
            // Kotlin's toIntOrNull rejects surrounding spaces, so "3, 4" gives [3] because " 4" is
            // dropped.
            Integer number = StringsKt.toIntOrNull(next);
            if (number != null) {
                arrayList.add(number);
            }
        }
        return arrayList;
    }

    public final LsType getType() {
        return this.lsType;
    }

    public final String getRaw(SkillOption op) {
        Intrinsics.checkNotNullParameter(op, "op");
        // Returns null both when the option was never set and when it was set to null.
        return this.values.get(op);
    }

    public final List<String> getSplitList(SkillOption op) {
        Intrinsics.checkNotNullParameter(op, "op");
        String str = this.values.get(op);
        if (str == null) {
            return null;
        }
        // Unparsable parts are kept as they are, e.g. "3,x" gives ["3", "x"].
        return StringsKt.split(str, new String[]{","}, false, 0);
    }
}
