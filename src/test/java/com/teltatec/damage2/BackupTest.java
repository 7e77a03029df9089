package com.teltatec.damage2;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Backup and restore of the saved parties, with the document the user picked. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    private static int count(MainActivity main, String name) {
        try (Cursor c = main.getContentResolver().query(MySetContentProvider.mySetUri, null, "name = ?", new String[]{name}, null)) {
            return c.getCount();
        }
    }

    private static void waitForProgressEnd() throws InterruptedException {
        Waits.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return !(d instanceof ProgressDialog) || !d.isShowing();
        });
    }

    /** Taps the bar's button, confirms its dialog and hands back the file picked in the document picker. */
    private static void pick(MainActivity main, String button, Uri uri) {
        ShadowDialog.reset();
        MainScreenActionsTest.tapBar(main, button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static String restore(MainActivity main, Uri uri) throws InterruptedException {
        // The progress dialog comes first; the result is the androidx dialog of showSimpleDialog.
        pick(main, "復元", uri);
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) result.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void backupRestoresADeletedPartyAndRefusesOtherFiles() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ContentValues values = new ContentValues();
        values.put("name", "残すパーティ");
        main.getContentResolver().insert(MySetContentProvider.mySetUri, values);

        File file = File.createTempFile("myset", ".backup");
        Uri uri = Uri.fromFile(file);
        pick(main, "バックアップ", uri);
        Waits.until(() -> file.length() > 0);
        waitForProgressEnd();
        // A backup that worked ends with the progress dialog: no error dialog follows it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The file is encrypted: no SQLite header in it.
        assertTrue(!new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("SQLite format 3"));

        main.getContentResolver().delete(MySetContentProvider.mySetUri, "name = ?", new String[]{"残すパーティ"});
        assertEquals(0, count(main, "残すパーティ"));
        assertEquals("復元完了", restore(main, uri));
        assertEquals(1, count(main, "残すパーティ"));

        // A file that is not a backup is refused and the data stays as it was.
        File other = File.createTempFile("other", ".txt");
        Files.write(other.toPath(), "not a backup, just text".getBytes("UTF-8"));
        assertEquals("エラー", restore(main, Uri.fromFile(other)));
        assertEquals(1, count(main, "残すパーティ"));
    }
}
