/*
 * Holds one monster's mobap values keyed by MobapKey and decodes them on demand into typed
 * results; load fills the map through MobAppendDataDao and the getters read it afterwards.
 */
package data.mobap;

import android.content.Context;

import app.common.ExtensionsKt;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MobapData implements Serializable {
    /**
     * Raw string values; load swaps in a new map rather than merging into this one.
     */
    private Map values = new LinkedHashMap();

    public final RecarnationType getEvolutionType() {
        Object obj = this.values.get(MobapKey.evolutionType);
        if (obj == null) {
            return null;
        }
        // A stored value that is not an integer yields null instead of an exception.
        Integer parseIntOrNull = StringsKt.toIntOrNull((String) obj);
        if (parseIntOrNull != null) {
            return (RecarnationType) ((EnumLookup) RecarnationType.companion).findByValue(parseIntOrNull);
        }
        return null;
    }

    public final List<Integer> getSeriesIds() {
        List<Integer> parseIntList;
        Object obj = this.values.get(MobapKey.seriesId);
        // Falls back to an empty list when the key is absent or parseIntList gives null, so
        // callers never receive null.
        return (obj == null || (parseIntList = ExtensionsKt.parseIntList((String) obj)) == null) ? CollectionsKt.emptyList() : parseIntList;
    }

    public final SolvavikInfo getSynchroSolvavikId() {
        return SolvavikInfo.Companion.fromName((String) this.values.get(MobapKey.synchroSolvavikId));
    }

    public final void clear() {
        this.values.clear();
    }

    public final void load(Context context, String no) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null number clears the current values; otherwise they are replaced by the query
        // result, which is empty when no row matches.
        if (no == null) {
            clear();
        } else {
            this.values = MobAppendDataDao.Companion.queryByNo(context, no);
        }
    }
}
