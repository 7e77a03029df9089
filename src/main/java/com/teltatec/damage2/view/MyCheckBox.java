package com.teltatec.damage2.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check box that tells its delegate about changes made by the user or by toggle. setCheck changes
 * the box only, without telling the delegate.
 */
public class MyCheckBox extends AppCompatCheckBox {
    private Delegate delegate;
    private boolean silent;

    public interface Delegate {
        void onCheckChanged(MyCheckBox checkBox);
    }

    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((button, checked) -> {
            if (!silent && delegate != null) {
                delegate.onCheckChanged(this);
            }
        });
    }

    public final void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public final void setCheck(boolean checked) {
        silent = true;
        setChecked(checked);
        silent = false;
    }
}
