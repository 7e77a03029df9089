/*
 * Binds an LSSubstituteAdapterHolder to the views of one row. The constructor looks up the title
 * label and the two on/off buttons under the given root view, stores them in the holder's fields,
 * and sends clicks on both buttons to the holder's onClickOnOff. unbind reverses this and works
 * only once; a later call throws.
 */
package com.teltatec.damage2.ls;

import android.view.View;

import butterknife.Unbinder;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;
import com.teltatec.damage2.view.OnOffButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LSSubstituteAdapter$LSSubstituteAdapterHolder_ViewBinding implements Unbinder {
    private LSSubstituteAdapter.LSSubstituteAdapterHolder target;
    /**
     * The button views are kept here as well as in the holder, so unbind can still remove their
     * listeners after it has nulled the holder's fields.
     */
    private View lsButtonView;
    private View fsButtonView;

    @Override
    public void unbind() {
        LSSubstituteAdapter.LSSubstituteAdapterHolder lSSubstituteAdapterHolder = this.target;
        if (lSSubstituteAdapterHolder != null) {
            this.target = null;
            lSSubstituteAdapterHolder.titleLabel = null;
            lSSubstituteAdapterHolder.lsOnOffButton = null;
            lSSubstituteAdapterHolder.fsOnOffButton = null;
            this.lsButtonView.setOnClickListener(null);
            this.lsButtonView = null;
            this.fsButtonView.setOnClickListener(null);
            this.fsButtonView = null;
            return;
        }
        // Reached when unbind runs a second time, because the first call set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }

    public LSSubstituteAdapter$LSSubstituteAdapterHolder_ViewBinding(LSSubstituteAdapter.LSSubstituteAdapterHolder lSSubstituteAdapterHolder, View view) {
        this.target = lSSubstituteAdapterHolder;
        lSSubstituteAdapterHolder.titleLabel = (AutoShrinkTextView) Utils.findRequiredViewAsType(view, R.id.title_label, "field 'titleLabel'", AutoShrinkTextView.class);
        // findRequiredView throws if the id is not in the row layout; the description string only
        // names the binding in that error message.
        View view2 = Utils.findRequiredView(view, R.id.ls_onoff_button, "method 'onClickOnOff'");
        lSSubstituteAdapterHolder.lsOnOffButton = (OnOffButton) Utils.castView(view2, R.id.ls_onoff_button, "field 'lsOnOffButton'", OnOffButton.class);
        this.lsButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam checks that the clicked view is an OnOffButton; the shared handler
                // then tells the two buttons apart by their id.
                lSSubstituteAdapterHolder.onClickOnOff((OnOffButton) Utils.castParam(clicked, "doClick", 0, "onClickOnOff", 0, OnOffButton.class));
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.fs_onoff_button, "method 'onClickOnOff'");
        lSSubstituteAdapterHolder.fsOnOffButton = (OnOffButton) Utils.castView(view3, R.id.fs_onoff_button, "field 'fsOnOffButton'", OnOffButton.class);
        this.fsButtonView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                lSSubstituteAdapterHolder.onClickOnOff((OnOffButton) Utils.castParam(clicked, "doClick", 0, "onClickOnOff", 0, OnOffButton.class));
            }
        });
    }
}
