/*
 * Routes setImageResource to the shared BitmapCache, which loads the resource into this view in
 * place of the ImageView implementation.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.common.BitmapCache;

public class CacheImageView extends ImageView {
    public CacheImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        BitmapCache.getInstance().loadInto(this, resId);
    }
}
