/*
 * Queries the badge table through the content provider's raw query URI and groups the rows by id
 * into one value map per badge. It then builds one Badge per group after the scan, so a Badge is
 * never made from half of its rows. After construction the registry only answers lookups from its
 * map.
 */
package app.badge;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.teltatec.damage2.MonsterContentProvider;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The badges of the master database, read once from its badge table (id, key, value) when the
 * registry is made. Rows whose key names no BadgeKey are skipped. The empty badge (id 0) is
 * always known and comes first.
 */
public final class BadgeRegistry {
    /**
     * Keyed by badge id. Insertion order is kept, so getBadges lists the empty badge first and
     * then the ids in the order the query returned them.
     */
    private final Map<Integer, Badge> badges = new LinkedHashMap<>();

    public BadgeRegistry(Context context) {
        Badge empty = Badge.empty();
        // Put before any database rows. A database row with id 0 later replaces this entry's value
        // but keeps its first position, since re-putting a key does not move it in a
        // LinkedHashMap.
        this.badges.put(empty.getId(), empty);
        // Values are gathered per id before any Badge is built. When one id has the same key
        // twice, the later row's value wins.
        Map<Integer, EnumMap<BadgeKey, String>> rows = new LinkedHashMap<>();
        try {
            Cursor cursor = context.getApplicationContext().getContentResolver().query(MonsterContentProvider.RAWQUERY_URI, null, "select id, key, value from badge order by id", null, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        BadgeKey key = findKey(cursor.getString(1));
                        // Rows with an unknown key or a null id are dropped one by one without
                        // ending the scan.
                        if (key == null || cursor.isNull(0)) {
                            continue;
                        }
                        EnumMap<BadgeKey, String> values = rows.get(cursor.getInt(0));
                        if (values == null) {
                            values = new EnumMap<>(BadgeKey.class);
                            rows.put(cursor.getInt(0), values);
                        }
                        values.put(key, cursor.getString(2));
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        for (Map.Entry<Integer, EnumMap<BadgeKey, String>> row : rows.entrySet()) {
            this.badges.put(row.getKey(), new Badge(row.getKey(), row.getValue()));
        }
    }

    private static BadgeKey findKey(String name) {
        for (BadgeKey key : BadgeKey.values()) {
            if (key.name().equals(name)) {
                return key;
            }
        }
        return null;
    }

    public final List<Badge> getBadges() {
        // Returns a new list each call, so changing it leaves the registry untouched.
        return new ArrayList<>(this.badges.values());
    }

    /**
     * Null for an id the database does not know.
     */
    public final Badge find(int id) {
        return this.badges.get(id);
    }

    public final Badge findBadge(Integer id) {
        // A null id yields null rather than throwing.
        return id != null ? find(id) : null;
    }
}
