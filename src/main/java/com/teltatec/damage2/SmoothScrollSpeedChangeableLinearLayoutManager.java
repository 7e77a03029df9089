/*
 * A LinearLayoutManager whose smooth scrolls run at one of two speeds, chosen on each call by how
 * far the target lies from the visible items. A target inside the visible range, or within
 * nearThreshold positions of it, uses nearSpeed, and a farther target uses farSpeed. Each speed is
 * divided by the screen's densityDpi to give the milliseconds per pixel that LinearSmoothScroller
 * asks for, so a larger value means a slower scroll.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollSpeedChangeableLinearLayoutManager extends LinearLayoutManager {
    private float nearSpeed = 200f;
    private float farSpeed = 25f;
    private int nearThreshold = 4;

    public SmoothScrollSpeedChangeableLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int firstVisible = findFirstVisibleItemPosition();
        int lastVisible = findLastVisibleItemPosition();

        // 表示範囲に近い位置へのスクロールなら nearSpeed を使う
        final boolean[] useNear = new boolean[1];

        // Example: if the first visible position is 10, a target of 7 is 3 away, which is within
        // the threshold of 4, so nearSpeed is used. A target of 2 is 8 away, so farSpeed is used.
        if (position < firstVisible) {
            int distanceToFirst = firstVisible - position;
            useNear[0] = distanceToFirst <= nearThreshold;
        } else if (position > lastVisible) {
            int distanceToLast = position - lastVisible;
            useNear[0] = distanceToLast <= nearThreshold;
        } else {
            useNear[0] = true;
        }
        Context context = null;
        if (recyclerView != null) {
            context = recyclerView.getContext();
        }
        RecyclerView.SmoothScroller smoothScroller =
                new LinearSmoothScroller(context) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Without display metrics, farSpeed is returned as it is, without dividing
                        // by density.
                        if (displayMetrics == null) {
                            return farSpeed;
                        }
                        if (useNear[0]) {
                            // At 480 dpi, near is 200/480, about 0.42 ms per pixel, and far is
                            // 25/480, about 0.05 ms per pixel. Short scrolls therefore move about
                            // eight times slower.
                            return nearSpeed / displayMetrics.densityDpi;
                        } else {
                            return farSpeed / displayMetrics.densityDpi;
                        }
                    }
                };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public final void setNearThreshold(int nearThreshold) {
        this.nearThreshold = nearThreshold;
    }

    public final float getFarSpeed() {
        return farSpeed;
    }
    public final float getNearSpeed() {
        return nearSpeed;
    }
}
