package com.teltatec.damage2;

import android.app.Dialog;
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

import app.skill3.SkillItem;
import com.teltatec.damage2.fragment.multiple_choice_dialog.MultipleChoiceDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M4: the main screen's button bar: QR read and reorder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainScreenActionsTest {

    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tapBar(MainActivity main, String title) {
        Taps.tap(find(main.binding.header.frameContainer10, v -> v instanceof Button && title.contentEquals(((Button) v).getText())));
    }

    /** Types the text into the QR read dialog and confirms it; returns that dialog. */
    private static Dialog readQr(MainActivity main, String text) {
        tapBar(main, "QR読取");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void qrReadReplacesThePartyAndRefusesMalformedText() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ListReturns.pick(controller, 0, "1001");
        ListReturns.pick(controller, 1, "1003");
        String party = new QrCodec().encodeData(main.ptState);
        ListReturns.pick(controller, 0, "1002");
        ListReturns.pick(controller, 1, "1006");
        assertNotEquals(party, new QrCodec().encodeData(main.ptState));

        readQr(main, party);
        assertEquals(party, new QrCodec().encodeData(main.ptState));
        assertEquals("1001", main.monsterPresenterList.get(0).getCurrent().monsterNo);
        assertEquals("1003", main.monsterPresenterList.get(1).getCurrent().monsterNo);

        // No team section, a mode that is no number, a mode PtMode does not know: refused with a message.
        for (String bad : new String[]{"1,0", "1,x]0}", "1,9]0}"}) {
            Dialog input = readQr(main, bad);
            Dialog error = ShadowDialog.getLatestDialog();
            assertNotSame(input, error);
            assertTrue(error.isShowing());
            assertEquals(party, new QrCodec().encodeData(main.ptState));
        }
    }

    @Test
    public void reorderConfirmsTheSlotChoiceAndRefreshesTheParty() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ListReturns.pick(controller, 0, "1001");
        SkillItem slot = main.ptState.slots().get(0);
        assertFalse(slot.isSelected());

        tapBar(main, "並べ替え");
        MultipleChoiceDialog dialog = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MultipleChoiceDialog) dialog = (MultipleChoiceDialog) f;
        }
        assertEquals("並べ替え", dialog.getTitleText().getText().toString());
        RecyclerView list = dialog.getList();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(main.ptState.slots().size(), list.getChildCount());
        list.getChildAt(0).performClick();
        dialog.getDialog().findViewById(R.id.finishButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The choice is applied to the party's slot and saved, so it no longer counts as a change.
        assertTrue(slot.isSelected());
        assertFalse(slot.isChanged());
        assertFalse(dialog.isAdded());
    }
}
