package com.teltatec.damage2;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tap as a user makes it: the view is scrolled into its window, seen there at a tappable size, then clicked. */
public final class Taps {
    private Taps() {
    }

    public static void tap(View view) {
        reach(view);
        assertTrue("disabled: " + name(view), view.isEnabled());
        assertTrue("no listener: " + name(view), view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the view's scroll parents until it is on screen; fails when it is hidden, off the window or too small to tap. */
    public static void reach(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown: " + name(view), view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        float min = 16 * view.getResources().getDisplayMetrics().density;
        assertTrue("off screen: " + name(view), view.getGlobalVisibleRect(seen));
        assertTrue("too small to tap: " + name(view) + " " + seen, seen.width() >= min && seen.height() >= min);
    }

    private static String name(View view) {
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
    }
}
