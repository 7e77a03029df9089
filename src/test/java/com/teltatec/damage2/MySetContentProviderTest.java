/*
 * Writes limit-awakening rows through limitSolvavikUri with the application's resolver and reads
 * them back. It checks that a second insert for the same monster number replaces the earlier row
 * instead of adding another, so three inserts for two numbers leave two rows.
 */
package com.teltatec.damage2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The user's data in myset.db, written and read through the provider the manifest registers. */
@RunWith(RobolectricTestRunner.class)
public class MySetContentProviderTest {

    /**
     * Builds the two columns the query reads back: "No" is the monster number and "limitkakusei"
     * is the level.
     */
    private static ContentValues limit(int no, int level) {
        ContentValues values = new ContentValues();
        values.put("No", no);
        values.put("limitkakusei", level);
        return values;
    }

    @Test
    public void limitAwakeningRowReadsBackAndANewOneForTheSameMonsterReplacesIt() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.insert(MySetContentProvider.limitSolvavikUri, limit(1001, 1));
        resolver.insert(MySetContentProvider.limitSolvavikUri, limit(1002, 1));
        // Same No as the first insert with a new level: afterwards 1001 must hold 0, not 1.
        resolver.insert(MySetContentProvider.limitSolvavikUri, limit(1001, 0));
        try (Cursor c = resolver.query(MySetContentProvider.limitSolvavikUri, null, null, null, null)) {
            assertEquals(2, c.getCount());
            boolean found = false;
            while (c.moveToNext()) {
                if (c.getInt(c.getColumnIndexOrThrow("No")) == 1001) {
                    assertEquals(0, c.getInt(c.getColumnIndexOrThrow("limitkakusei")));
                    found = true;
                }
            }
            // Fails if no 1001 row was seen at all, which the per-row check inside the loop could
            // not catch.
            assertTrue(found);
        }
    }
}
