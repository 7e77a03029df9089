/*
 * Drives MainActivity's button bar under Robolectric on a fixed screen size. find searches a view
 * tree, tapBar taps a bar button by its title, and readQr types text into the QR read dialog and
 * confirms it. The tests fill slots through ListReturns.pick, then compare the party as QrCodec
 * encodes it before and after each action, so that encoded string stands for the whole party. They
 * cover a QR read that replaces the party and refuses malformed text, the reorder dialog swapping
 * two ticked slots, and a three-team QR text passing unchanged through the party image screen.
 */
package com.teltatec.damage2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import com.teltatec.damage2.fragment.multiple_choice_dialog.MultipleChoiceDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's button bar: QR read, reorder and the party image screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainScreenActionsTest {

    /**
     * Searches depth first: the view itself is tested before its children, and children in index
     * order, so the first match in layout order is returned. Returns null when nothing in the tree
     * matches.
     */
    static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tapBar(MainActivity main, String title) {
        // Looks only inside frameContainer10, the bar fragment's frame, for a Button whose text
        // equals the title exactly. contentEquals compares against the CharSequence the button
        // holds, so it need not be a String.
        Taps.tap(find(main.binding.header.frameContainer10, v -> v instanceof Button && title.contentEquals(((Button) v).getText())));
    }

    /** Types the text into the QR read dialog and confirms it; returns that dialog. */
    private static Dialog readQr(MainActivity main, String text) {
        tapBar(main, "QR読取");
        // The latest dialog must be the one this bar tap just opened, and the cast requires it to
        // be the androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work posted by the confirm run, such as a refusal dialog
        // or redrawn slots, before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void qrReadReplacesThePartyAndRefusesMalformedText() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ListReturns.pick(controller, 0, "1001");
        ListReturns.pick(controller, 1, "1003");
        // The encoding of slots 0 and 1 set to 1001 and 1003 is kept as the party to restore
        // later.
        String party = new QrCodec().encodeData(main.ptState);
        ListReturns.pick(controller, 0, "1002");
        ListReturns.pick(controller, 1, "1006");
        // Proves the second picks changed the encoding, so a match after the read can only come
        // from the QR text.
        assertNotEquals(party, new QrCodec().encodeData(main.ptState));

        readQr(main, party);
        assertEquals(party, new QrCodec().encodeData(main.ptState));
        assertEquals("1001", main.monsterPresenterList.get(0).getCurrent().monsterNo);
        assertEquals("1003", main.monsterPresenterList.get(1).getCurrent().monsterNo);

        // No team section, a mode that is no number, a mode PtMode does not know: refused with a message.
        for (String bad : new String[]{"1,0", "1,x]0}", "1,9]0}"}) {
            // Each bad text opens the input dialog again, so the refusal has to show up as a newer
            // dialog on top of it.
            Dialog input = readQr(main, bad);
            Dialog error = ShadowDialog.getLatestDialog();
            assertNotSame(input, error);
            assertTrue(error.isShowing());
            // The party still encodes as the saved text, so a refused read leaves the party
            // unchanged.
            assertEquals(party, new QrCodec().encodeData(main.ptState));
        }
    }

    @Test
    public void reorderSwapsTheTickedMonsters() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ListReturns.pick(controller, 0, "1001");
        ListReturns.pick(controller, 1, "1003");

        tapBar(main, "並べ替え");
        MultipleChoiceDialog dialog = null;
        // Keeps the last MultipleChoiceDialog among the activity's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MultipleChoiceDialog) dialog = (MultipleChoiceDialog) f;
        }
        assertEquals("並べ替え", dialog.getTitleText().getText().toString());
        RecyclerView list = dialog.getList();
        // A RecyclerView creates its rows only during layout, so the list is measured and laid out
        // by hand in a box large enough for all six rows, one per slot.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(6, list.getChildCount());
        // Ticking rows 0 and 1 and pressing finish swaps those two slots: 1001 and 1003 trade
        // places below.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        dialog.getDialog().findViewById(R.id.finishButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1003", main.monsterPresenterList.get(0).getCurrent().monsterNo);
        assertEquals("1001", main.monsterPresenterList.get(1).getCurrent().monsterNo);
        // After finishing, the dialog is no longer attached to the activity.
        assertFalse(dialog.isAdded());
    }

    /** Three teams read from a QR text reach the party image screen, whose QR text is the same. */
    @Test
    public void aThreeTeamQrTextRoundTripsThroughThePartyImageScreen() {
        String qrKey = "com.sampledev.paddamagecalc.ptshow_ptqrtext_key";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.binding.header.radioOption6.performClick();   // 3人マルチ
        ListReturns.pick(controller, 0, "1001");
        // radioOption2 and radioOption3 switch to the second and third team, so each team gets its
        // own pick: slot 0 on the first two teams and slot 1 on the third.
        main.binding.header.radioOption2.performClick();
        ListReturns.pick(controller, 0, "1003");
        main.binding.header.radioOption3.performClick();
        ListReturns.pick(controller, 1, "1002");
        tapBar(main, "PT編成画像");
        // The party image screen is started for a result, and the QR text travels as a string
        // extra under qrKey.
        String text = shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra(qrKey);

        // A second activity starts empty, reads the same text, and must send the identical text
        // onward, which proves all three teams survived the read.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        readQr(other, text);
        tapBar(other, "PT編成画像");
        Intent request = shadowOf(other).getNextStartedActivityForResult().intent;
        assertEquals(text, request.getStringExtra(qrKey));
        PTShowActivity pt = Robolectric.buildActivity(PTShowActivity.class, request).setup().get();
        String[] nos = new String[3];
        int[] ids = {R.id.fragmentA, R.id.fragmentB, R.id.fragmentC};
        // Fragment C is read under data2 where A and B use data1; team C's monster was picked for
        // slot 1, while the other two teams' monsters went to slot 0.
        String[] keys = {"com.sampledev.pt1setfragment.data1", "com.sampledev.pt1setfragment.data1", "com.sampledev.pt1setfragment.data2"};
        for (int i = 0; i < 3; i++) {
            nos[i] = ((PtSetFragment) pt.getSupportFragmentManager().findFragmentById(ids[i])).getDataArg(keys[i]).getName();
        }
        assertArrayEquals(new String[]{"1001", "1003", "1002"}, nos);
    }
}
