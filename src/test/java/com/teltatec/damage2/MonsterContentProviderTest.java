/*
 * Reads the master data through the content provider, using the application's ContentResolver
 * under Robolectric. The query helper passes a selection and sends null selectionArgs when no
 * arguments are given. The tests show that the raw and content URIs run the selection itself as
 * SQL, that the monster list URIs filter rows by the selection, and that an unknown path returns a
 * null cursor.
 */
package com.teltatec.damage2;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The master data in moblist.db, read through the provider the manifest registers. */
@RunWith(RobolectricTestRunner.class)
public class MonsterContentProviderTest {

    private Cursor query(android.net.Uri uri, String selection, String... args) {
        return RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, null, selection, args.length == 0 ? null : args, null);
    }

    @Test
    public void rawQueryRunsTheSelectionAsSql() {
        // Under RAWQUERY_URI the selection is a whole SELECT statement, and the count must be
        // positive.
        try (Cursor c = query(MonsterContentProvider.RAWQUERY_URI, "SELECT count(*) FROM monsterlist")) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getInt(0) > 0);
        }
        // CONTENT_URI also runs its selection as SQL, with "1" bound to the placeholder, and
        // yields exactly one row.
        try (Cursor c = query(MonsterContentProvider.CONTENT_URI, "SELECT s_name FROM mseries WHERE s_id = ?", "1")) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void monsterListFiltersWithItsSelection() {
        try (Cursor all = query(MonsterContentProvider.MonsterListUri, null);
             Cursor one = query(MonsterContentProvider.monsterListUri, "No = ?", "1001")) {
            // With a null selection the list URI returns every row, so the full list outnumbers
            // the single row for No 1001.
            assertTrue(all.getCount() > one.getCount());
            assertEquals(1, one.getCount());
        }
    }

    @Test
    public void unknownPathGivesNoCursor() {
        // A path the provider does not match returns null instead of a cursor.
        assertNull(query(android.net.Uri.parse("content://com.sampledev.MonsterContentProvider/other"), null));
    }
}
