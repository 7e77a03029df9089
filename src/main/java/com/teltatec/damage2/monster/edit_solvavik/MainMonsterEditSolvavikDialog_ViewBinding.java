/*
 * Connects a MainMonsterEditSolvavikDialog to its inflated layout. The constructor stores the
 * separator view in the dialog and routes the changeSolvavik0Button and finishButton2 clicks,
 * through debouncing listeners, to onClickChangeSolvavik0Button and onClickFinishButton. unbind
 * clears the field and both listeners and may run only once; a repeat call throws
 * IllegalStateException.
 */
package com.teltatec.damage2.monster.edit_solvavik;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.teltatec.damage2.R;

public final class MainMonsterEditSolvavikDialog_ViewBinding implements Unbinder {
    private MainMonsterEditSolvavikDialog target;
    private View changeSolvavik0View;
    private View finishView;

    @Override
    public void unbind() {
        MainMonsterEditSolvavikDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // After this, getSeparator throws, so the dialog must not touch the separator once its
            // view is destroyed.
            target.separator = null;
            this.changeSolvavik0View.setOnClickListener(null);
            this.changeSolvavik0View = null;
            this.finishView.setOnClickListener(null);
            this.finishView = null;
        }
    }

    public MainMonsterEditSolvavikDialog_ViewBinding(final MainMonsterEditSolvavikDialog target, View source) {
        this.target = target;
        // The separator is looked up as a plain View, so any view type with that id is accepted.
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
        View view = Utils.findRequiredView(source, R.id.changeSolvavik0Button, "method 'onClickChangeSolvavik0Button'");
        this.changeSolvavik0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickChangeSolvavik0Button();
            }
        });
        view = Utils.findRequiredView(source, R.id.finishButton2, "method 'onClickFinishButton'");
        this.finishView = view;
        // A quick double tap on finish reaches onClickFinishButton once, so showTurn is not sent
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickFinishButton();
            }
        });
    }
}
