package com.teltatec.damage2;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.ScreenLayoutBinding;
import app.evolution.repo.SkillManager;
import app.selrelor.MainMonsterFragment;
import com.teltatec.damage2.monster.monster_menu.MainMonsterMenuDialog;
import select.SelectFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity starts from the manifest and shows its main layout with the six party slots. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsThePartySlotsAndTheButtonBar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.binding.getRoot().isShown());
        ScreenLayoutBinding header = activity.binding.header;
        assertTrue(header.getRoot().isShown());
        FragmentManager fm = activity.getSupportFragmentManager();
        int[] slotIds = {header.frameContainer1.getId(), header.frameContainer2.getId(), header.frameContainer3.getId(),
                header.frameContainer4.getId(), header.frameContainer5.getId(), header.frameContainer6.getId()};
        for (int id : slotIds) {
            assertTrue(fm.findFragmentById(id) instanceof MainMonsterFragment);
        }
        assertEquals(6, activity.ptState.getMonsters().size());
        assertTrue(fm.findFragmentById(header.frameContainer10.getId()) instanceof SelectFragment);
    }

    /** The skill data loads from the start; a saved party read from MySet before the load ends gets its skills when
     * it ends, and its monster, stored without an assist, counts in the totals. */
    /** The totals and the last slot's stats are drawn readable; the last slot's menu button is scrolled to and opens the menu. */
    @Test
    public void theTotalsReadAndTheLastSlotIsScrolledToAndTapped() {
        MainActivity main = ListReturns.pick(Robolectric.buildActivity(MainActivity.class).setup(), 5, "1001");
        float readable = 12 * main.getResources().getDisplayMetrics().scaledDensity;
        ScreenLayoutBinding header = main.binding.header;
        for (TextView total : new TextView[]{header.valueText1, header.valueText2, header.valueText3}) {
            Taps.reach(total);
            assertTrue(total.getTextSize() >= readable);
        }
        assertTrue(Long.parseLong(header.valueText1.getText().toString()) > 0);
        MainMonsterFragment last = (MainMonsterFragment) main.getSupportFragmentManager().findFragmentById(header.frameContainer6.getId());
        TextView hp = last.getView().findViewById(R.id.textView4);
        Taps.reach(hp);
        assertTrue(hp.getTextSize() >= readable);
        Taps.tap(last.getView().findViewById(R.id.button));
        assertTrue(last.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainMonsterMenuDialog));
    }

    @Test
    public void aPartyReadAtStartGetsItsSkillsWhenTheDataIsLoaded() throws Exception {
        // A fresh process: no skill data (another test in this JVM may have loaded it).
        SkillManager.INSTANCE.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.until(() -> SkillManager.INSTANCE.getLoaderIfReady() != null);

        // Here the start's load always ends first; to read the party before the data, the data is dropped and
        // loaded again after it. The saved row has no assist (no skill2no1).
        SkillManager.INSTANCE.reset();
        activity.binding.header.actionButton1.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("No1", "1005").putExtra("mob1lv", 99));
        TextView caption = activity.binding.header.captionText4;
        assertEquals(View.GONE, caption.getVisibility());
        SkillManager.INSTANCE.ensureInit(activity);
        Waits.until(() -> caption.getVisibility() == View.VISIBLE);

        PartyMonster mob = activity.monsterPresenterList.get(0).getCurrent();
        assertNotNull(mob.getSkillEffects());
        assertFalse(mob.isBlocked());
        assertTrue(activity.ptState.getTotalHp() > 0);
    }
}
