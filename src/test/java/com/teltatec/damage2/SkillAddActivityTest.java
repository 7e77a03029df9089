/*
 * Checks two paths through the assist pick, SkillAddActivity. The first starts MainActivity, fills
 * slot 0 with monster 1001 through a list-return intent and saves assist defaults. It then opens
 * the slot's menu dialog, starts the pick from its skill_add button and picks the one filtered
 * row. The pick's result is fed back to MainActivity, and the test checks that the slot keeps 1001
 * and gains assist 1004 with the saved level and pluses. The second opens the pick on its own and
 * checks that a number typed in full-width digits filters the list to that monster.
 */
package com.teltatec.damage2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.common.DisplayItem;
import app.selrelor.MainMonsterFragment;
import com.teltatec.damage2.monster.monster_menu.MainMonsterMenuDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The assist pick opened from a slot's character menu returns its monster into the slot's assist. */
@RunWith(RobolectricTestRunner.class)
public class SkillAddActivityTest {

    @Test
    public void aPickedAssistFillsTheSlotWithTheSavedDefaults() throws InterruptedException {
        // setup() runs the activity through create, start and resume, so the slot fragments exist
        // before the intent arrives.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Intent base = new Intent();   // slot 0 gets a base monster as the list returns it
        base.putExtra("com.sampledev.paddamagecalc.charSelectList.selectedNo", "1001");
        // Index 0 sends the returned monster to the first slot, the one read back through
        // monsterPresenterList.get(0).
        base.putExtra("com.teltatec.damage2.LISTBACK_MOBCLICK", 0);
        controller.newIntent(base);
        // The assist defaults the user saved in the pick's option dialog: Lv 80, +297 left on.
        main.getSharedPreferences("com.corombo13.asdef", Context.MODE_PRIVATE).edit()
                .putInt("com.corombo13.assavelv", 80).apply();

        // The first slot is the fragment hosted in the header's frameContainer1.
        MainMonsterFragment slot = (MainMonsterFragment) main.getSupportFragmentManager()
                .findFragmentById(main.binding.header.frameContainer1.getId());
        slot.getView().findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainMonsterMenuDialog menu = null;
        for (Fragment f : slot.getChildFragmentManager().getFragments()) {
            if (f instanceof MainMonsterMenuDialog) menu = (MainMonsterMenuDialog) f;
        }
        menu.getDialog().findViewById(R.id.skill_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pick is started by MainActivity, so its intent is taken from the shadow and used to
        // build SkillAddActivity, carrying the slot's extras.
        Intent open = shadowOf(main).getNextStartedActivity();
        SkillAddActivity pick = Robolectric.buildActivity(SkillAddActivity.class, open).setup().get();

        // The second category (tag 1) lists the sample's one assist with gravity.
        pick.findViewById(R.id.menu_item_activehelp).performClick();
        ListView list = pick.findViewById(R.id.list);
        // The click waits until the list holds exactly one row, 1004, so row 0 is that monster and
        // not a row from before the category filter.
        Waits.until(() -> list.getAdapter().getCount() == 1
                && "1004".equals(((DisplayItem) list.getAdapter().getItem(0)).getId()));
        list.performItemClick(null, 0, 0);
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());

        // Passing the same intent that started the pick routes the pick's result to MainActivity's
        // result handling for that request.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        PartyMonster mob = main.monsterPresenterList.get(0).getCurrent();
        assertEquals("1001", mob.monsterNo);
        MonsterData assist = mob.getState();
        assertEquals("1004", assist.getMobNo());
        assertEquals(80, assist.getLevel());
        // The three 99s add up to the saved +297 (99 + 99 + 99): the default is applied to HP,
        // attack and recovery pluses alike.
        assertEquals(99, assist.getHpPlus());
        assertEquals(99, assist.getAttackPlus());
        assertEquals(99, assist.getCurePlus());
    }

    @Test
    public void aNumberTypedInFullWidthDigitsFindsTheAssist() throws InterruptedException {
        // An empty intent means no slot is waiting; only the search filter is checked.
        SkillAddActivity pick = Robolectric.buildActivity(SkillAddActivity.class, new Intent()).setup().get();
        pick.findViewById(R.id.menu_item_activehelp).performClick();
        // A Japanese keyboard types the number as full-width digits.
        ((EditText) pick.findViewById(R.id.searchtext)).setText("１００４");
        ListView list = pick.findViewById(R.id.list);
        // The typed full-width number must match the id "1004" stored in plain digits.
        Waits.until(() -> list.getAdapter().getCount() == 1
                && "1004".equals(((DisplayItem) list.getAdapter().getItem(0)).getId()));
    }
}
