/*
 * Checks that MainActivity keeps its party and that the header's HP limit, team and mode choices
 * drive the slots and totals. The helpers find a visible TextView by its exact text, the first
 * RecyclerView in a tree, and the total-HP text. The tests fill slots through ListReturns.pick and
 * compare total-HP strings across a recreate, a second launch, and switches of HP limit, team and
 * mode. The last test opens ListActivity again from another slot and checks that the running list
 * comes back with its search text.
 */
package com.teltatec.damage2;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ScreenLayoutBinding;
import app.evolution.repo.SkillManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen keeps its party, the header picks team, mode and HP limit, and a kept list is reused. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenStateTest {

    private static boolean shows(View view, String text) {
        // A match needs exactly equal text and a view that is shown, so a hidden view carrying the
        // same name does not count.
        return MainScreenActionsTest.find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) != null;
    }

    private static RecyclerView list(View view) {
        // Returns the first RecyclerView in depth-first order.
        return (RecyclerView) MainScreenActionsTest.find(view, v -> v instanceof RecyclerView);
    }

    private static String totalHp(MainActivity main) {
        // valueText1 holds the total HP as text, compared as a string, for example "0" for an
        // empty team.
        return main.binding.header.valueText1.getText().toString();
    }

    @Test
    public void aRecreateKeepsThePartyAndASecondLaunchFillsTheHeader() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the skill data loader before picking, so the HP recorded below is taken with
        // the data present.
        Waits.until(() -> SkillManager.INSTANCE.getLoaderIfReady() != null);
        String hp = totalHp(ListReturns.pick(controller, 0, "1001"));
        assertNotEquals("0", hp);

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = controller.get();
        assertEquals("1001", main.monsterPresenterList.get(0).getCurrent().monsterNo);
        // After the recreate, the first slot's frame still shows the picked monster's name,
        // 紅蓮の竜騎士, and the total HP matches the value taken before.
        assertTrue(shows(main.binding.header.frameContainer1, "紅蓮の竜騎士"));
        assertEquals(hp, totalHp(main));

        // Back, then the app launched again: the skill data is loaded already.
        controller.pause().stop().destroy();
        // The new launch starts with an empty party, so its total HP is "0", yet the header
        // thumbnail already has a drawable.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", totalHp(second));
        assertNotNull(second.binding.header.thumbnailImage.getDrawable());
    }

    @Test
    public void theHeaderSwitchesTeamAndModeAndTheSlotsAndTotalsFollow() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = ListReturns.pick(controller, 0, "1001");
        ScreenLayoutBinding header = main.binding.header;
        String hpA = totalHp(main);
        // Team B's button stays disabled until a multi mode is chosen.
        assertFalse(header.radioOption2.isEnabled());

        // The HP limit spinner: 50% left gives half the total HP.
        header.dialogSpinner1.performClick();
        RecyclerView steps = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        steps.measure(0, 0);
        steps.layout(0, 0, 1000, 3000);
        // Adapter position 5 is the 50% step. For a total HP of "3001", 3001 / 2.0 = 1500.5 and
        // Math.round gives 1501, so valueText14 must read "1501".
        steps.findViewHolderForAdapterPosition(5).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(header.dialogSpinner1.getText().toString().startsWith("50%"));
        assertEquals(String.valueOf(Math.round(Long.parseLong(hpA) / 2.0)), header.valueText14.getText().toString());

        header.radioOption6.performClick();   // 3人マルチ
        header.radioOption3.performClick();   // Cチーム
        assertEquals(PtMode.multi3, main.ptState.getPtMode());
        // Team C is still empty, so slot 0 is a reset monster and the total falls to "0".
        assertTrue(main.monsterPresenterList.get(0).getCurrent().reset);
        assertEquals("0", totalHp(main));
        ListReturns.pick(controller, 0, "1003");
        String hpC = totalHp(main);
        // Each team keeps its own monster and total: going back to A restores 1001 and hpA, and
        // going to C restores 1003 and hpC.
        header.radioOption1.performClick();   // Aチーム
        assertEquals("1001", main.monsterPresenterList.get(0).getCurrent().monsterNo);
        assertEquals(hpA, totalHp(main));
        header.radioOption3.performClick();
        assertEquals("1003", main.monsterPresenterList.get(0).getCurrent().monsterNo);
        assertEquals(hpC, totalHp(main));

        // 2人マルチ starts on team A; team B is each slot's other monster.
        header.radioOption5.performClick();
        assertTrue(header.radioOption1.isChecked());
        // In two-player mode the third team's button is disabled.
        assertFalse(header.radioOption3.isEnabled());
        assertEquals("1001", main.monsterPresenterList.get(0).getCurrent().monsterNo);
        header.radioOption2.performClick();
        assertTrue(main.monsterPresenterList.get(0).getCurrent().reset);
    }

    @Test
    public void aKeptListComesBackWithItsSearch() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<ListActivity> list = Robolectric.buildActivity(ListActivity.class,
                ListActivityTest.openFromSlot(main.get(), 0)).setup();
        EditText search = list.get().findViewById(R.id.editText);
        search.setText("紅蓮");

        Intent again = ListActivityTest.openFromSlot(main.get(), 1);
        // Opening the list from slot 1 asks to bring an existing list to the front rather than
        // start a new one.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        list.newIntent(again);   // the running list is brought to the front, as the flag asks
        // The search field found before the second intent still holds the typed text, so the same
        // list instance was reused.
        assertEquals("紅蓮", search.getText().toString());
    }
}
