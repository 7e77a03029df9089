/*
 * Connects a DropPalletFragment to its views. It looks up an optional rest mode selector and two
 * required spinner views, stores the selector and the rest spinner in the fragment's fields, and
 * attaches debounced click listeners that forward each click to the fragment's handler. unbind
 * undoes all of this and may run only once per binding.
 */
package com.teltatec.damage2.fragment.drop_pallet;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public final class DropPalletFragment_ViewBinding implements Unbinder {
    private DropPalletFragment target;
    private View nailDropSpinnerView;
    private View restSpinnerView;

    public DropPalletFragment_ViewBinding(final DropPalletFragment dropPalletFragment, View view) {
        this.target = dropPalletFragment;
        // This lookup is optional, so the field stays null when the layout has no
        // rest_mode_selector; the fragment must handle that case.
        dropPalletFragment.restModeSelector = (RadioGroup) Utils.findOptionalViewAsType(view, R.id.rest_mode_selector, "field 'restModeSelector'", RadioGroup.class);
        View restSpinner = Utils.findRequiredView(view, R.id.rest_spinner, "method 'onClickRestSpinner'");
        dropPalletFragment.restSpinner = (AutoShrinkTextView) Utils.castView(restSpinner, R.id.rest_spinner, "field 'restSpinner'", AutoShrinkTextView.class);
        this.restSpinnerView = restSpinner;
        restSpinner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // castParam throws if the clicked view is not an AutoShrinkTextView, so the
                // layout's rest_spinner and nail_drop_spinner views must have that type.
                dropPalletFragment.onClickRestSpinner((AutoShrinkTextView) Utils.castParam(clickedView, "doClick", 0, "onClickRestSpinner", 0, AutoShrinkTextView.class));
            }
        });
        // The nail drop view is not stored in any fragment field; it is kept here only so unbind
        // can detach its listener.
        View nailDropSpinner = Utils.findRequiredView(view, R.id.nail_drop_spinner, "method 'onClickNailDropSpinner'");
        this.nailDropSpinnerView = nailDropSpinner;
        nailDropSpinner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                dropPalletFragment.onClickNailDropSpinner((AutoShrinkTextView) Utils.castParam(clickedView, "doClick", 0, "onClickNailDropSpinner", 0, AutoShrinkTextView.class));
            }
        });
    }

    @Override
    public void unbind() {
        DropPalletFragment dropPalletFragment = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing null
        // views to setOnClickListener.
        if (dropPalletFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        dropPalletFragment.restModeSelector = null;
        dropPalletFragment.restSpinner = null;
        this.restSpinnerView.setOnClickListener(null);
        this.restSpinnerView = null;
        this.nailDropSpinnerView.setOnClickListener(null);
        this.nailDropSpinnerView = null;
    }
}
