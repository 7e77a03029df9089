package monster;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.teltatec.damage2.MonsterContentProvider;

/**
 * Opens the monsterlist row of one monster number through MonsterContentProvider's raw query.
 */
public final class MonsterCursorLoader {
    public static final MonsterCursorLoader instance = new MonsterCursorLoader();

    private MonsterCursorLoader() {
    }

    /**
     * Returns a cursor already moved to the row whose No equals no, or null when the context or
     * number is missing, the query fails or no row matches. The caller closes the cursor.
     */
    public final Cursor load(Context context, String no) {
        if (context == null || no == null) {
            return null;
        }
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(MonsterContentProvider.RAWQUERY_URI, null,
                    "select * from monsterlist where No = ?", new String[]{no}, null);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
        if (cursor == null) {
            return null;
        }
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }
}
