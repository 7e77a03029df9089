package com.teltatec.damage2;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** The character list's return to the main screen: the picked monster for a slot, as ListActivity sends it. */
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
}
