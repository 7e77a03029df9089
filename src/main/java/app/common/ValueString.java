/*
 * Lenient number views over a raw string supplied by a subclass. The single-value getters return
 * null when the whole text does not parse, and getIntList splits on commas and drops bad parts, so
 * "1,a,3" gives [1, 3].
 */
package app.common;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public abstract class ValueString {
    public abstract String getRawString();

    public final Double getDoubleValue() {
        return StringsKt.toDoubleOrNull(getRawString());
    }

    public final List getIntList() {
        List arrayList = new ArrayList();
        for (String part : (List<String>) StringsKt.split(getRawString(), new String[]{","}, false, 0)) {
            Integer intOrNull = StringsKt.toIntOrNull(part);
            if (intOrNull != null) {
                arrayList.add(Integer.valueOf(intOrNull.intValue()));
            }
        }
        return arrayList;
    }

    public final Long getLongValue() {
        return StringsKt.toLongOrNull(getRawString());
    }
}
