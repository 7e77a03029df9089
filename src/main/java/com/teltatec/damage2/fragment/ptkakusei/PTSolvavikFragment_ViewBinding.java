/*
 * Binds the fragment's list and mode buttons, ButterKnife style. The constructor looks up each
 * required view, stores it in the fragment's public fields, and routes clicks on either button to
 * onModeChanged. unbind nulls those fields and removes the listeners. It may run only once: a
 * second call throws IllegalStateException because target is already null.
 */
package com.teltatec.damage2.fragment.ptkakusei;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.teltatec.damage2.R;

public final class PTSolvavikFragment_ViewBinding implements Unbinder {
    private PTSolvavikFragment target;
    /**
     * The buttons are kept so unbind can remove their listeners after the fragment's fields are
     * cleared.
     */
    private View nowView;
    private View beforeView;

    public PTSolvavikFragment_ViewBinding(final PTSolvavikFragment target, View source) {
        this.target = target;
        target.list = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);

        // findRequiredView throws if the id is missing from the layout; the message names the
        // field and method for that case.
        View view = Utils.findRequiredView(source, R.id.nowPtSolvavikModeButton, "field 'nowPtSolvavikModeButton' and method 'onModeChanged'");
        target.nowPtSolvavikModeButton = (RadioButton) Utils.castView(view, R.id.nowPtSolvavikModeButton, "field 'nowPtSolvavikModeButton'", RadioButton.class);
        nowView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // triggers one rebuild.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // castParam throws if the clicked view is not a RadioButton.
                target.onModeChanged((RadioButton) Utils.castParam(p, "doClick", 0, "onModeChanged", 0, RadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.allBeforeTransFormPtSolvavikModeButton, "field 'allBeforeTransFormPtSolvavikModeButton' and method 'onModeChanged'");
        target.allBeforeTransFormPtSolvavikModeButton = (RadioButton) Utils.castView(view, R.id.allBeforeTransFormPtSolvavikModeButton, "field 'allBeforeTransFormPtSolvavikModeButton'", RadioButton.class);
        beforeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onModeChanged((RadioButton) Utils.castParam(p, "doClick", 0, "onModeChanged", 0, RadioButton.class));
            }
        });
    }

    @Override
    public void unbind() {
        PTSolvavikFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.list = null;
        target.nowPtSolvavikModeButton = null;
        target.allBeforeTransFormPtSolvavikModeButton = null;

        // Removing the listeners stops a late click from calling onModeChanged on a fragment whose
        // views are gone.
        nowView.setOnClickListener(null);
        nowView = null;

        beforeView.setOnClickListener(null);
        beforeView = null;
    }
}
