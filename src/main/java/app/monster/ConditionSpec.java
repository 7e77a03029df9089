/*
 * Holds one condition: its ConditionType, an optional text value and three numbers. The text is
 * not parsed up front; each getter reparses it on every call, as comma-separated Attribute titles,
 * as a single integer or through parseIntList, and the caller decides which reading applies. The
 * numbers are exposed one at a time or together through getAllValues.
 */
package app.monster;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.common.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import app.skill.Attribute;

public final class ConditionSpec {

    private final ConditionType conditionType;
    private final double firstValue;
    private final double secondValue;

    private final String stringValue;
    private final double thirdValue;

    /**
     * Only conditionType is null-checked and throws when null; str may be null, and every text
     * getter then returns null.
     */
    public ConditionSpec(ConditionType conditionType, String str, double firstValue, double secondValue, double thirdValue) {
        Intrinsics.checkNotNullParameter(conditionType, "conditionType");
        this.conditionType = conditionType;
        this.stringValue = str;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    /**
     * Always three entries, in first, second, third order.
     */
    public final List<Double> getAllValues() {
        return CollectionsKt.listOf(new Double[]{Double.valueOf(this.firstValue), Double.valueOf(this.secondValue), Double.valueOf(this.thirdValue)});
    }

    public final ConditionType getConditionType() {
        return this.conditionType;
    }

    public final double getFirstValue() {
        return this.firstValue;
    }

    /**
     * Splits on commas without trimming or dropping empty parts and passes each part to
     * Attribute.companion.findByTitle, skipping parts with no match, so "a,,b" yields at most two
     * attributes in their original order; returns null only when there is no text.
     */
    public final List<Attribute> getGods() {
        List<String> parts;
        String str = this.stringValue;
        if (str == null || (parts = StringsKt.split(str, new String[]{","}, false, 0)) == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (String part : parts) {
            Attribute attribute = (Attribute) Attribute.companion.findByTitle(part);
            if (attribute != null) {
                arrayList.add(attribute);
            }
        }
        return arrayList;
    }

    /**
     * Returns null both when there is no text and when the text is not a plain integer, e.g. "12"
     * gives 12 but " 12" or "1.5" give null.
     */
    public final Integer getIntValue() {
        String str = this.stringValue;
        if (str != null) {
            return StringsKt.toIntOrNull(str);
        }
        return null;
    }

    public final List<Integer> getParsedList() {
        String str = this.stringValue;
        if (str != null) {
            return ExtensionsKt.parseIntList(str);
        }
        return null;
    }

    public final double getSecondValue() {
        return this.secondValue;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    public final double getThirdValue() {
        return this.thirdValue;
    }
}
