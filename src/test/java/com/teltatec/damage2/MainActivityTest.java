package com.teltatec.damage2;

import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.ScreenLayoutBinding;
import app.selrelor.MainMonsterFragment;
import select.SelectFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M1: MainActivity starts from the manifest and shows its main layout with the six party slots. */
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
}
