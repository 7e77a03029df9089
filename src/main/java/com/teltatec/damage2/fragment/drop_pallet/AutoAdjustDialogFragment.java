/*
 * Shows a dialog with a radio group that turns the single column auto-adjust option
 * (columnAutoAdjust0) on or off and stores the choice through ColumnAutoAdjustPrefs.
 * onCreateDialog inflates the binding and wraps its root in an untitled AlertDialog.
 * onActivityCreated then checks the radio that matches the cached setting and attaches the
 * listeners. Each selection change saves "1" or "0" at once, and the action button only dismisses
 * the dialog. The binding exists only between onCreateDialog and onDestroyView, so getBinding must
 * be called inside that window.
 */
package com.teltatec.damage2.fragment.drop_pallet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.binding.RadioOptionsBinding3;

import com.teltatec.damage2.R;

import app.common.ExtensionsKt;
import app.common.Utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AutoAdjustDialogFragment extends DialogFragment {
    private RadioOptionsBinding3 _binding;
    public static final AutoAdjustDialogFactory FACTORY = new AutoAdjustDialogFactory(null);

    private static final void onCloseClicked(AutoAdjustDialogFragment this$0, View view) {
        this$0.dismiss();
    }

    /**
     * The option counts as enabled only when the checked id is the "on" button; any other id saves
     * false, including -1, which RadioGroup reports when the check is cleared.
     */
    private static final void onRadioChanged(RadioGroup radioGroup, int checkedId) {
        Utils.log("test checkedIndex -> " + ExtensionsKt.getCheckedIndex(radioGroup));
        boolean autoAdjust = checkedId == R.id.square_auto_adjust_column_0_on;
        ColumnAutoAdjustPrefs columnAutoAdjustPrefs = ColumnAutoAdjustPrefs.INSTANCE;
        Context context = radioGroup.getContext();
        columnAutoAdjustPrefs.save(context, ColumnAutoAdjustPrefs.ColumnOption.columnAutoAdjust0, autoAdjust);
    }

    /**
     * Intrinsics.checkNotNull throws if this is called before onCreateDialog has inflated the
     * binding or after onDestroyView has cleared it.
     */
    public final RadioOptionsBinding3 getBinding() {
        RadioOptionsBinding3 radioOptionsBinding3 = this._binding;
        Intrinsics.checkNotNull(radioOptionsBinding3);
        return radioOptionsBinding3;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ColumnAutoAdjustPrefs columnAutoAdjustPrefs = ColumnAutoAdjustPrefs.INSTANCE;
        ColumnAutoAdjustPrefs.ColumnOption columnOption = ColumnAutoAdjustPrefs.ColumnOption.columnAutoAdjust0;
        // isAutoAdjustEnabled reads only the in-memory cache, so unless ColumnAutoAdjustPrefs.load
        // ran earlier this reflects the option default "0", which gives index 0. An enabled option
        // gives index 1, so the group's child order must match this mapping.
        int i = columnAutoAdjustPrefs.isAutoAdjustEnabled(columnOption) ? 1 : 0;
        RadioGroup squareAutoAdjustColumn0OnOffSelector = getBinding().radioGroup;
        ExtensionsKt.checkRadioAt(squareAutoAdjustColumn0OnOffSelector, i);
        // The listener is attached after the initial checkRadioAt, so showing the stored state
        // does not write it back to preferences.
        getBinding().radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            onRadioChanged(radioGroup, checkedId);
        });
        getBinding().buttonAction.setOnClickListener(view -> {
            onCloseClicked(this, view);
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The view is inflated with no parent because the AlertDialog becomes its container
        // through setView.
        this._binding = RadioOptionsBinding3.inflate(LayoutInflater.from(getContext()), null, false);
        ConstraintLayout root = getBinding().getRoot();
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setCustomTitle(null).setView(root).create();
        Intrinsics.checkNotNull(alertDialog);
        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    public static final class AutoAdjustDialogFactory {
        private AutoAdjustDialogFactory() {
        }

        public AutoAdjustDialogFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Arguments are set to an empty Bundle; the fragment reads no arguments.
         */
        public final AutoAdjustDialogFragment newInstance() {
            AutoAdjustDialogFragment autoAdjustDialogFragment = new AutoAdjustDialogFragment();
            autoAdjustDialogFragment.setArguments(new Bundle());
            return autoAdjustDialogFragment;
        }
    }
}
