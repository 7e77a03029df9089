package com.teltatec.damage2;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The pick screens' returns to the main screen: the picked monster for a slot, as ListActivity sends it, and the
 * picked assist, as SkillAddActivity sends it.
 */
public final class ListReturns {
    private ListReturns() {
    }

    public static MainActivity pick(ActivityController<MainActivity> controller, int slot, String no) {
        Intent intent = new Intent();
        intent.putExtra("com.sampledev.paddamagecalc.charSelectList.selectedNo", no);
        intent.putExtra("com.teltatec.damage2.LISTBACK_MOBCLICK", slot);
        controller.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The assist pick's return for a slot (not +297). */
    public static void assist(MainActivity main, int slot, String no) {
        main.openSkillAdd(slot);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("com.sampledev.mainToskillAdd", slot)
                .putExtra("com.sampledev.skilladdbackMobNo", no).putExtra("com.sampledev.skilladdbackIs297", false));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
