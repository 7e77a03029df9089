/*
 * Parses a comma-separated list of Rate entries, silently skipping any that Rate.parse rejects,
 * and combines the flagged ones into one multiplier.
 */
package app.common;

import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class RateList implements Serializable {
    private final ArrayList items = new ArrayList();
    private final String separator = ",";

    public RateList(String str) {
        // A null string leaves the list empty.
        if (str != null) {
            for (String splits : (List<String>) StringsKt.split(str, new String[]{","}, false, 0)) {
                Rate rate = Rate.Companion.parse(splits);
                if (rate != null) {
                    items.add(rate);
                }
            }
        }
    }

    /**
     * The index must be between 0 and getCount() - 1; ArrayList throws otherwise.
     */
    public final Rate getAt(int index) {
        Object obj = this.items.get(index);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Rate) obj;
    }

    public final double getCombinedMultiplier() {
        double multiplier = 1.0d;
        for (Rate rate : (ArrayList<Rate>) this.items) {
            if (!rate.isFlag()) {
                continue;
            }
            // Each flagged rate acts as a percentage cut: rates 30 and 50 give (1 - 0.3) * (1 -
            // 0.5) = 0.35. With none flagged the result stays 1.0, and a value above 100 makes it
            // negative.
            multiplier *= 1 - (rate.getValue() / 100);
        }
        return multiplier;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final boolean isEmpty() {
        return this.items.size() == 0;
    }
}
