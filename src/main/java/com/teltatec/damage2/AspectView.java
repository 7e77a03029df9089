/*
 * FrameLayout that forces its size into a width:height ratio, taken from layout attributes or from
 * setAspectRatio. It measures its children against that size and passes a weakly held listener to
 * ListenerDispatch after each measure.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import callback.ListenerDispatch;

import java.lang.ref.WeakReference;

import app.common.ExtensionsKt;
import app.common.ResourceIds;

public class AspectView extends FrameLayout {
    private int aspectMode = 0;
    private float widthRatio = 1.0f;
    private float heightRatio = 1.0f;
    /**
     * Held through a WeakReference, so setting a listener does not keep it reachable; it stays
     * null until setListener is called.
     */
    private WeakReference listener = null;

    /**
     * The new ratio is stored at once, but it only takes effect when the posted relayout runs from
     * the view's message queue, not during this call.
     */
    public void setAspectRatio(float width, float height) {
        this.widthRatio = width;
        this.heightRatio = height;
        post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AspectView.this.requestLayout();
                AspectView.this.invalidate();
            }
        });
    }

    public AspectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.attrIdGroup19, 0, 0);
        try {
            // Indices 2, 0 and 1 give the mode, the height ratio and the width ratio, with
            // defaults 0, 1.0 and 1.0. The array is recycled even if a read throws.
            this.aspectMode = a.getInt(2, 0);
            this.heightRatio = a.getFloat(0, 1.0f);
            this.widthRatio = a.getFloat(1, 1.0f);
        } finally {
            a.recycle();
        }
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth;
        int viewHeight;
        // Mode 0 derives the width from the height, any other mode the height from the width
        if (this.aspectMode == 0) {
            viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            // Example: a height of 900 with ratio 16:9 gives 900 / 9 * 16 = 1600, and the int cast
            // truncates any fraction.
            viewWidth = (int) ((viewHeight / this.heightRatio) * this.widthRatio);
        } else {
            viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            viewHeight = (int) ((viewWidth / this.widthRatio) * this.heightRatio);
        }
        setMeasuredDimension(viewWidth, viewHeight);
        int widthModeSpec = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightModeSpec = View.MeasureSpec.getMode(heightMeasureSpec);
        // The rebuilt specs keep the incoming modes but carry the ratio sizes, so the superclass
        // measures the children against them.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(viewWidth, widthModeSpec), View.MeasureSpec.makeMeasureSpec(viewHeight, heightModeSpec));
        WeakReference weakReference = this.listener;
        if (weakReference != null) {
            ListenerDispatch.dispatch(weakReference.get());
        }
    }

    public void setListener(Listener l) {
        this.listener = ExtensionsKt.weakReferenceOf(l);
    }

    interface Listener {
    }
}
