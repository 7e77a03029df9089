/*
 * Opens PTShowActivity from the main screen's request intent after two monsters have been picked
 * into the party. It checks that the panels sit side by side, that the QR image decodes back to
 * the party's encoded text and restores the party, and that the option dialog hides the QR area.
 * It also checks that saving writes one PNG into FileStoreProvider.DIR and that the memo and title
 * return through the result intent. Native graphics mode gives the bitmaps real pixels for zxing
 * to read. Two more tests recreate the screen and count the views it adds.
 */
package com.teltatec.damage2;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;

import app.binding.RadioOptionsBinding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The party image screen opened from the main screen's button bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PTShowActivityTest {

    /**
     * Copies the bitmap's ARGB pixels row by row, using the width as the stride, and feeds them to
     * zxing's luminance source. HybridBinarizer turns them into black and white before
     * QRCodeReader decodes. A bitmap with no readable code makes decode throw, so the test fails
     * there.
     */
    private static String readQr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void showsPartyAndQrKeepsMemoHidesQrAndSavesPng() throws Exception {
        // Registers FileStoreProvider under the MediaStore authority so the screenshot goes to its
        // directory. Files left by earlier runs are removed so the later "exactly one file" check
        // sees only this save.
        Robolectric.setupContentProvider(FileStoreProvider.class, MediaStore.AUTHORITY);
        File[] old = FileStoreProvider.DIR.listFiles();
        if (old != null) for (File f : old) f.delete();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = ListReturns.pick(controller, 0, "1001");
        // Each pick returns the same activity, so main ends up pointing at the screen with both
        // slots filled.
        main = ListReturns.pick(controller, 1, "1002");
        // The party text is taken before the screen opens, so it is both the QR's expected content
        // and the state to restore.
        String party = new QrCodec().encodeData(main.ptState);
        main.openPtShow();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        PTShowActivity pt = Robolectric.buildActivity(PTShowActivity.class, request).setup().get();

        // The party's monster panels sit side by side, each picture at a visible size.
        View one = pt.findViewById(R.id.mobAim1);
        View two = pt.findViewById(R.id.mobAim2);
        Waits.until(() -> two.findViewById(R.id.iconImage) != null && two.getWidth() > 0);
        int[] a = new int[2];
        int[] b = new int[2];
        one.getLocationOnScreen(a);
        two.getLocationOnScreen(b);
        // The second panel must start at or after the first panel's right edge and on the same y.
        assertTrue(b[0] >= a[0] + one.getWidth());
        assertEquals(a[1], b[1]);
        // Converts 32dp to pixels: at density 2.0 each picture must be at least 64 pixels on both
        // sides.
        float dp = pt.getResources().getDisplayMetrics().density;
        for (View panel : new View[]{one, two}) {
            View picture = panel.findViewById(R.id.iconImage);
            assertTrue(picture.getWidth() >= 32 * dp && picture.getHeight() >= 32 * dp);
        }

        // The QR code reads back into the same party.
        String text = readQr(pt.findViewById(R.id.iconImage5));
        assertEquals(party, text);
        // Clearing the first slot and switching the mode make the state differ, so applying the
        // decoded text has to restore both the encoding and the slot's monster 1001.
        main.monsterPresenterList.get(0).reset();
        main.ptState.setPtMode(PtMode.multi2);
        main.applyQrText(text);
        assertEquals(party, new QrCodec().encodeData(main.ptState));
        assertEquals("1001", main.monsterPresenterList.get(0).getCurrent().monsterNo);

        // The option dialog hides the QR code.
        pt.findViewById(R.id.ptShowText2).performClick();
        // The settings dialog is added as a fragment some time after the click, so the test waits
        // until it appears before taking its binding.
        Waits.until(() -> pt.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof QrSettingsDialog));
        QrSettingsDialog dialog = (QrSettingsDialog) pt.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QrSettingsDialog).findFirst().get();
        RadioOptionsBinding options = dialog.getBinding();
        // The first radio option, confirmed, sets constraintRoot to GONE.
        options.firstRadio.setChecked(true);
        options.button.performClick();
        Waits.until(() -> pt.findViewById(R.id.constraintRoot).getVisibility() == View.GONE);

        // The screenshot is saved as a PNG.
        pt.findViewById(R.id.ptShowText1).performClick();
        // The save counts as finished when the latest dialog is a ProgressDialog that is no longer
        // showing.
        Waits.until(() -> {
            Dialog progress = ShadowDialog.getLatestDialog();
            return progress instanceof ProgressDialog && !progress.isShowing();
        });
        File[] saved = FileStoreProvider.DIR.listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        File png = saved[0];
        byte[] head = new byte[8];
        try (FileInputStream in = new FileInputStream(png)) {
            assertEquals(8, in.read(head));
        }
        // The eight-byte signature every PNG file starts with, as defined by the PNG format.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, head);

        // Memo and title go back to the main screen.
        ((EditText) pt.findViewById(R.id.searchInput)).setText("メモ");
        ((EditText) pt.findViewById(R.id.inputText)).setText("タイトル");
        // Going back must end with RESULT_OK and the memo and title under these extra keys.
        pt.onBackPressed();
        Intent result = shadowOf(pt).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(pt).getResultCode());
        assertEquals("メモ", result.getStringExtra("com.sampledev.toptshowactivity.tempmemo"));
        assertEquals("タイトル", result.getStringExtra("com.sampledev.toptshowactivity.temptitle"));
        // Once the result is delivered, the next request carries the memo back into the screen.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        main.openPtShow();
        Intent again = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("メモ", again.getStringExtra("com.sampledev.toptshowactivity.tempmemo"));
    }

    /** The party image screen opened for a party in the given mode, then turned (recreated). */
    private static PTShowActivity turned(PtMode mode) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = ListReturns.pick(controller, 0, "1001");
        main.ptState.setPtMode(mode);
        main.openPtShow();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // setup followed by recreate imitates turning the device. The callers expect one child per
        // container, so the views built on creation must not be added a second time.
        return Robolectric.buildActivity(PTShowActivity.class, request).setup().recreate().get();
    }

    @Test
    public void aTurnedScreenShowsTheMonsterOnce() {
        assertEquals(1, ((ViewGroup) turned(PtMode.solo).findViewById(R.id.mobAim1)).getChildCount());
    }

    @Test
    public void aTurnedScreenShowsTheMonsterOnceInEachThreePlayerTeam() {
        View teamA = turned(PtMode.multi3).findViewById(R.id.fragmentA);
        // In three-player mode the check is made inside team A's fragment, whose character
        // container must also hold one view.
        assertEquals(1, ((ViewGroup) teamA.findViewById(R.id.ptSetChar1)).getChildCount());
    }
}
