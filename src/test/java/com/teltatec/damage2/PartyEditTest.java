/*
 * Checks three behaviours of the first slot. A monster delivered by ListReturns.pick fills the
 * slot and raises the total HP. MonsterPresenter.applyStatChange ignores hp-plus values out of
 * range. selectStatus opens the character menu, which the test looks for in both the slot's child
 * fragment manager and the activity's.
 */
package com.teltatec.damage2;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.selrelor.MainMonsterFragment;
import app.selrelor.StatPointWatcher;
import com.teltatec.damage2.monster.monster_menu.MainMonsterMenuDialog;
import presenter.MonsterPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A slot's monster is changed as the list returns it, its plus values are edited and the menu opens. */
@RunWith(RobolectricTestRunner.class)
public class PartyEditTest {

    @Test
    public void aPickedMonsterFillsTheSlotAndTheTotalsFollow() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idles so startup work is done before the empty party's HP is read as the baseline.
        shadowOf(Looper.getMainLooper()).idle();
        long hpBefore = controller.get().ptState.getTotalHp();

        MainActivity activity = ListReturns.pick(controller, 0, "1001");
        PartyMonster mob = activity.monsterPresenterList.get(0).getCurrent();
        assertEquals("1001", mob.monsterNo);
        assertTrue(activity.ptState.getTotalHp() > hpBefore);
    }

    @Test
    public void plusValuesOutOfRangeAreRefused() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = ListReturns.pick(controller, 0, "1001");
        MonsterPresenter presenter = activity.monsterPresenterList.get(0);

        // 50 is taken; then 100 and -1 are ignored, so the value stays 50 and the total HP doesn't
        // move.
        presenter.applyStatChange(StatPointWatcher.StatField.hpPlus, 50);
        assertEquals(50, presenter.getCurrent().levelCapHp);
        long hp = activity.ptState.getTotalHp();
        presenter.applyStatChange(StatPointWatcher.StatField.hpPlus, 100);
        presenter.applyStatChange(StatPointWatcher.StatField.hpPlus, -1);
        assertEquals(50, presenter.getCurrent().levelCapHp);
        assertEquals(hp, activity.ptState.getTotalHp());
    }

    @Test
    public void theMenuButtonOpensTheCharacterMenu() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = ListReturns.pick(controller, 0, "1001");
        MainMonsterFragment slot = (MainMonsterFragment) activity.getSupportFragmentManager()
                .findFragmentById(activity.binding.header.frameContainer1.getId());
        // selectStatus is called directly instead of tapping, and the idle that follows commits
        // the dialog's fragment transaction.
        activity.monsterPresenterList.get(0).selectStatus(slot);
        shadowOf(Looper.getMainLooper()).idle();

        boolean shown = false;
        // The result is ORed over both managers, so the test passes whichever one hosts the menu.
        for (Fragment f : slot.getChildFragmentManager().getFragments()) shown |= f instanceof MainMonsterMenuDialog;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) shown |= f instanceof MainMonsterMenuDialog;
        assertTrue(shown);
    }
}
