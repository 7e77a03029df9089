/*
 * Reads every entry from SharedPreferences and returns those whose key is in an optional key set,
 * as a new ordered map.
 */
package preferences;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PreferenceReader {
    private final SharedPreferences prefs;
    private final Set<String> keys;

    public PreferenceReader(final SharedPreferences prefs, final Set<String> keys) {
        super();
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        this.keys = keys;
    }

    public final Map<String, Object> readAll() {
        Map all = this.prefs.getAll();
        Intrinsics.checkNotNullExpressionValue(all, "prefs.all");
        final Map objectMap = new LinkedHashMap();
        final Iterator values = all.entrySet().iterator();
        while (values.hasNext()) {
            final Map.Entry entry = (Map.Entry) values.next();
            final String key = (String) entry.getKey();
            final Set<String> keys = this.keys;
            // A null key set keeps every entry; a key listed in the set but absent from the
            // preferences does not appear in the result.
            if (keys != null ? keys.contains(key) : true) {
                objectMap.put(entry.getKey(), entry.getValue());
            }
        }
        // The second pass sizes its map with MapsKt.mapCapacity for the number of entries that
        // passed the key filter.
        final Map result = new LinkedHashMap(MapsKt.mapCapacity(objectMap.size()));
        final Iterator values1 = objectMap.entrySet().iterator();
        while (values1.hasNext()) {
            final Map.Entry element = (Map.Entry) values1.next();
            final Object key2 = element.getKey();
            Object value = element.getValue();
            // Set values are passed through CollectionsKt.toSet before being returned. All other values are
            // returned unchanged, in the order that getAll gives.
            if (element.getValue() instanceof Set) {
                final Object value2 = element.getValue();
                value = CollectionsKt.toSet((Iterable)((Set)value2));
            }
            result.put(key2, value);
        }
        return (Map<String, Object>)result;
    }
}
