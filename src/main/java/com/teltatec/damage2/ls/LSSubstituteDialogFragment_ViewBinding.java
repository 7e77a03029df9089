/*
 * Binds LSSubstituteDialogFragment to its dialog layout. The constructor finds the list and the
 * finish button, assigns them to the fragment's fields and sends finish clicks to
 * onClickFinishButton. unbind clears those fields and the button's listener and works only once;
 * another call throws IllegalStateException.
 */
package com.teltatec.damage2.ls;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltatec.damage2.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LSSubstituteDialogFragment_ViewBinding implements Unbinder {
    private LSSubstituteDialogFragment target;
    /**
     * Kept so unbind can remove the listener after it has nulled the fragment's finishButton.
     */
    private View finishButtonView;

    @Override
    public void unbind() {
        LSSubstituteDialogFragment dialogFragment = this.target;
        if (dialogFragment != null) {
            this.target = null;
            dialogFragment.list = null;
            dialogFragment.finishButton = null;
            this.finishButtonView.setOnClickListener(null);
            this.finishButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    public LSSubstituteDialogFragment_ViewBinding(LSSubstituteDialogFragment dialogFragment, View view) {
        this.target = dialogFragment;
        dialogFragment.list = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        View view2 = Utils.findRequiredView(view, R.id.finish_button, "method 'onClickFinishButton'");
        dialogFragment.finishButton = (Button) Utils.castView(view2, R.id.finish_button, "field 'finishButton'", Button.class);
        this.finishButtonView = view2;
        // ButterKnife's debouncing listener drops clicks that arrive before the previous one has
        // been handled.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dialogFragment.onClickFinishButton();
            }
        });
    }
}
