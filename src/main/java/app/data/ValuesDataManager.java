package app.data;

import app.common.ExtensionsKt;
import app.effect.SkillOption;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.ls.LsType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The values one option takes over the loaded leader skills of one type, for the LS search.
 * Comma lists are split, and each value is kept once in the order first seen.
 */
public final class ValuesDataManager implements Serializable {
    private final LsType lsType;
    private final SkillOption optionType;
    private final List<String> values = new ArrayList<>();

    public ValuesDataManager(LsType lsType, SkillOption optionType) {
        Intrinsics.checkNotNullParameter(lsType, "lsType");
        Intrinsics.checkNotNullParameter(optionType, "optionType");
        this.lsType = lsType;
        this.optionType = optionType;
    }

    public final void add(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        for (String part : value.split(",")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty()) {
                ExtensionsKt.addIfAbsent(values, trimmed);
            }
        }
    }

    public final LsType getLsType() {
        return lsType;
    }

    public final SkillOption getOptionType() {
        return optionType;
    }

    public final boolean isEmpty() {
        return values.isEmpty();
    }

    public final void clear() {
        values.clear();
    }

    /**
     * Awakening id lists come back as the awakenings (in their sort order, unknown ids left out);
     * every other option as its texts. The values do not depend on the asking subject (an LS
     * search SubjectList).
     */
    public final List getValues(Object subject) {
        if (optionType != SkillOption.solvavikIdListText) {
            return new ArrayList<>(values);
        }
        List<SolvavikInfo> solvaviks = new ArrayList<>();
        for (String value : values) {
            SolvavikInfo solvavik = (SolvavikInfo) ((EnumLookup) SolvavikInfo.Companion).findByValue(StringsKt.toIntOrNull(value));
            if (solvavik != null) {
                solvaviks.add(solvavik);
            }
        }
        Collections.sort(solvaviks, (first, second) -> Integer.compare(first.getSortOrder(), second.getSortOrder()));
        return solvaviks;
    }
}
