/*
 * Connects a ChangeTransFormDialog to its inflated layout: the constructor stores the required
 * RecyclerView in the dialog's listView and routes the finish and cancel buttons to onClickFinish
 * and onClickCancel, and unbind undoes all of it once.
 */
package com.teltatec.damage2.monster.change_transform;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.teltatec.damage2.R;

public final class ChangeTransFormDialog_ViewBinding implements Unbinder {
    private ChangeTransFormDialog target;
    private View finishView;
    private View cancelView;

    @Override
    public void unbind() {
        ChangeTransFormDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first marks the bindings as released, so a second unbind throws the
            // IllegalStateException above.
            this.target = null;
            target.listView = null;
            this.finishView.setOnClickListener(null);
            this.finishView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
        }
    }

    public ChangeTransFormDialog_ViewBinding(final ChangeTransFormDialog target, View source) {
        this.target = target;
        // The quoted text names the member for the error raised when the view is missing or is not
        // a RecyclerView.
        target.listView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.finishButton, "method 'onClickFinish'");
        this.finishView = view;
        // The debouncing listener ignores a rapid repeat click, so a double tap does not reach
        // onClickFinish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickFinish();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onClickCancel'");
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCancel();
            }
        });
    }
}
