/*
 * Drives the saved-party screen end to end under Robolectric. The request intent that the main
 * screen starts for result is used to build MySetActivity. Rows are then registered through the
 * insert dialog, filtered with the search box, and renamed, overwritten and deleted through the
 * save menu. Finally one row is selected and its result is fed back to the main screen. Each step
 * works on the rows the earlier steps left, so the steps can't be reordered on their own.
 */
package com.teltatec.damage2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saved parties, from the main screen's MySet button and back. */
@RunWith(RobolectricTestRunner.class)
public class MySetActivityTest {

    /**
     * Counts stored parties that match a SQL selection by querying mySetUri, with the "?"
     * placeholders bound from args. Try-with-resources closes each cursor, so the many repeated
     * counts don't leave cursors open.
     */
    private static int count(Activity activity, String selection, String... args) {
        try (Cursor c = activity.getContentResolver().query(MySetContentProvider.mySetUri, null, selection, args, null)) {
            return c.getCount();
        }
    }

    /**
     * Returns -1 while the list has no adapter, so a wait for 0 or 1 rows can't pass before the
     * list is first filled.
     */
    private static int rows(MySetActivity my) {
        ListView list = my.findViewById(R.id.list);
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /**
     * Opens the insert dialog, types the name into its EditText and confirms with the negative
     * button, which is the one that stores the row. It then idles the main looper so the posted
     * insert and list refresh finish before the caller counts.
     */
    private static void register(MySetActivity my, String name) {
        Taps.tap(my.findViewById(R.id.insert));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for at least one laid-out child, because getChildAt(0) is null until the list has
     * drawn its rows.
     */
    private static void selectFirstRow(MySetActivity my) throws InterruptedException {
        ListView list = my.findViewById(R.id.list);
        Waits.until(() -> list.getChildCount() > 0);
        Taps.tap(list.getChildAt(0).findViewById(R.id.clickArea));
    }

    @Test
    public void registerSearchRenameOverwriteDeleteAndSelect() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Encodes the starting party as QR text, so the last assertion can show that selecting a
        // stored party restores exactly this state.
        String before = new QrCodec().encodeData(main.ptState);
        main.openMySet();
        // This intent both builds MySetActivity and, at the end, routes its result back through
        // receiveResult.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        MySetActivity my = Robolectric.buildActivity(MySetActivity.class, request).setup().get();

        register(my, "火パーティ");
        register(my, "");
        assertEquals(1, count(my, "name = ?", "火パーティ"));
        // An empty name is stored as the placeholder the list shows for unnamed parties.
        assertEquals(1, count(my, "name = ?", "PT名未登録"));
        // Two rows leave the buttons and the banner their room.
        Waits.until(() -> ((ListView) my.findViewById(R.id.list)).getChildCount() == 2);
        // Brings the select button into reach, then requires the banner to have a non-zero height
        // with two rows shown.
        Taps.reach(my.findViewById(R.id.select));
        assertTrue(my.findViewById(R.id.myset_ad_view).getHeight() > 0);
        // A row shows the party's six cells side by side, each seen at a readable size.
        RecyclerView cells = ((ListView) my.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.a_mobs_recycler);
        // Each of the six cells must share the first cell's top and start at or after the right
        // edge of the cell before it, so no two cells overlap or wrap to a new line.
        assertEquals(6, cells.getChildCount());
        for (int i = 0; i < 6; i++) {
            Taps.reach(cells.getChildAt(i));
            assertEquals(cells.getChildAt(0).getTop(), cells.getChildAt(i).getTop());
            if (i > 0) assertTrue(cells.getChildAt(i).getLeft() >= cells.getChildAt(i - 1).getRight());
        }

        EditText search = my.findViewById(R.id.searchEdit);
        // "火" matches only the first registered name, "該当なし" matches none, and "火" again brings
        // the one row back, which shows the filter is re-applied on each edit.
        search.setText("火");
        Waits.until(() -> rows(my) == 1);
        search.setText("該当なし");
        Waits.until(() -> rows(my) == 0);
        search.setText("火");
        Waits.until(() -> rows(my) == 1);

        // Selecting the row makes it the target of the save menu, whose ConfirmButton renames it
        // from "火パーティ" to "水パーティ".
        selectFirstRow(my);
        Taps.tap(my.findViewById(R.id.save));
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) menu.findViewById(R.id.menuName)).setText("水パーティ");
        menu.findViewById(R.id.ConfirmButton).performClick();
        assertEquals(1, count(my, "name = ?", "水パーティ"));

        // Overwrite (long press) stores the current party under the typed name.
        Taps.tap(my.findViewById(R.id.save));
        ((EditText) menu.findViewById(R.id.menuName)).setText("上書きパーティ");
        menu.findViewById(R.id.menuRename).performLongClick();
        assertEquals(1, count(my, "name = ?", "上書きパーティ"));
        // The overwrite replaces the renamed row instead of adding a row beside it, so the old
        // name no longer matches.
        assertEquals(0, count(my, "name = ?", "水パーティ"));

        Taps.tap(my.findViewById(R.id.save));
        // A long press on the delete entry removes the row that is still selected.
        menu.findViewById(R.id.menuDelete).performLongClick();
        assertEquals(0, count(my, "name = ?", "上書きパーティ"));

        // Selecting a stored party restores it on the main screen.
        search.setText("未登録");
        // "未登録" matches only the placeholder row stored by the empty registration.
        Waits.until(() -> rows(my) == 1);
        selectFirstRow(my);
        // Changing the mode makes the main state differ from before, so the final equality can
        // only hold if the selection restores the stored party.
        main.ptState.setPtMode(PtMode.multi2);
        assertNotEquals(before, new QrCodec().encodeData(main.ptState));
        Taps.tap(my.findViewById(R.id.select));
        // The screen's result intent is delivered to the main screen by hand with RESULT_OK.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(my).getResultIntent());
        assertEquals(before, new QrCodec().encodeData(main.ptState));
    }
}
