/*
 * Edits the level and a plus-maxed flag of the current character held by a BattleScreen.
 * onCreateDialog inflates the layout and binds the title, the level field, the OnOffButton and two
 * buttons. onActivityCreated fills them from presenter.getCurrent().getDataState(), or dismisses
 * when the presenter, the character or the data is missing. The positive button parses the level
 * and sends it with the toggle state to presenter.setCount, and onDestroyView releases the
 * bindings.
 */
package com.teltatec.damage2.monster.edit_assist_param;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.selrelor.BattleScreen;

import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.view.OnOffButton;
import com.teltatec.damage2.R;

public final class EditAssistParamDialog extends DialogFragment {

    public static final EditAssistParamDialog.Companion companion = new EditAssistParamDialog.Companion((DefaultConstructorMarker)null);
    @BindView(R.id.editTextLv)
    public EditText lvEditText;
    @BindView(R.id.plusOnOffButton)
    public OnOffButton plusOnOffButton;
    /**
     * Only set through setPresenter and not kept in the arguments, so a recreated dialog has none
     * and closes itself in onActivityCreated.
     */
    private BattleScreen presenter;
    @BindView(R.id.titleText)
    public TextView titleText;
    private Unbinder unbinder;

    /**
     * Like the other getters, throws UninitializedPropertyAccessException rather than returning
     * null when the view is not bound.
     */
    public final EditText getLvEditText() {
        EditText lvEditText = this.lvEditText;
        if (lvEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lvEditText");
        }

        return lvEditText;
    }

    public final OnOffButton getPlusOnOffButton() {
        OnOffButton plusOnOffButton = this.plusOnOffButton;
        if (plusOnOffButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("plusOnOffButton");
        }

        return plusOnOffButton;
    }

    public final TextView getTitleText() {
        TextView titleText = this.titleText;
        if (titleText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleText");
        }

        return titleText;
    }

    public final void setPresenter(BattleScreen presenter) {
        this.presenter = (BattleScreen) presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BattleScreen presenter;
        PartyMonster curChar;
        MonsterData data;
        // Each link of the chain is checked in turn, and the first null one sends the dialog to
        // dismiss.
        if ((presenter = this.presenter) != null && (curChar = presenter.getCurrent()) != null && (data = curChar.getDataState()) != null) {
            this.getTitleText().setText((CharSequence)"継承(アシスト)キャラ パラメータ変更");
            this.getLvEditText().setText((CharSequence)String.valueOf(data.getLevel()));
            // The toggle is only ever turned on here; for data that is not plus-maxed it keeps the
            // state the layout gives it.
            if (data.isPlusMaxed()) {
                this.getPlusOnOffButton().turnOn();
            }
        } else {
            this.dismiss();
        }

    }

    @OnClick(R.id.cancel_button)
    public final void onClickCancel() {
        this.dismiss();
    }

    @OnClick(R.id.positiveButton)
    public final void onClickPositiveButton() {
        BattleScreen presenter = this.presenter;
        // With no presenter the click does nothing and the dialog stays open.
        if (presenter != null) {
            // Unparsable level input falls back to 0
            Integer count = StringsKt.toIntOrNull(this.getLvEditText().getText().toString());
            // Examples: "12" sends 12, and "" or "1x" sends 0. "-5" sends -5, since no range check
            // is made. A number beyond the Int range also parses to null and sends 0.
            presenter.setCount(count != null ? count.intValue() : 0, this.getPlusOnOffButton().isOn());
            this.dismiss();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_edit_assist_param, null, false);
        if (view != null) {
            this.unbinder = ButterKnife.bind(this, view);
        }

        // The dialog holds the inflated view with no custom title; if inflation returned null, the
        // dialog is still built, without any binding.
        AlertDialog ret = (new android.app.AlertDialog.Builder(this.getContext())).setCustomTitle((View)null).setView(view).create();
        Intrinsics.checkNotNull(ret);
        return (Dialog)ret;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    public static final class Companion {

        public final EditAssistParamDialog newInstance(BattleScreen presenter) {
            Intrinsics.checkNotNullParameter((Object) presenter, "presenter");
            // setCancelable is not called, so a back press can close the dialog without setCount.
            EditAssistParamDialog ret = new EditAssistParamDialog();
            ret.setPresenter((BattleScreen)presenter);
            ret.setArguments(new Bundle());
            return ret;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
