/*
 * Shows a character menu as a dialog. Each button click or long press is forwarded to a
 * MainMonsterMenuPresenter, and the presenter drives the view back through the MainMonsterMenuView
 * setters to fill in the name and disable buttons. Companion.create3 is the entry point: it builds
 * the dialog, wraps it in a MainMonsterMenuPresenterImpl and injects that with setPresenter before
 * the dialog is shown. onCreateDialog inflates and binds the layout, onActivityCreated starts the
 * presenter, and onDestroyView releases the bindings. Every presenter-bound click handler reads
 * the presenter field and does nothing while it is null.
 */
package com.teltatec.damage2.monster.monster_menu;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.common.ExtensionsKt;
import app.common.ViewDelegate;
import app.selrelor.BattleScreen;
import app.badge.Badge;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltatec.damage2.R;

import java.lang.ref.WeakReference;

import monstermenu.MainMonsterMenuPresenter;
import monstermenu.MainMonsterMenuPresenterImpl;

/**
 * Serves both as the dialog host and as the view half of the menu's view-presenter pair; the
 * presenter field is the link between the two roles.
 */
public final class MainMonsterMenuDialog extends DialogFragment implements monstermenu.MainMonsterMenuView {
    public static final Companion Companion = new Companion(null);

    /**
     * The bound views are public so MainMonsterMenuDialog_ViewBinding can assign them directly;
     * they stay null until onCreateDialog binds the layout and are set back to null by unbind.
     */
    @BindView(R.id.bind_button)
    public Button bindButton;

    @BindView(R.id.change_assist_status_button)
    public Button changeAssistStatusButton;

    @BindView(R.id.name_text)
    public TextView nameText;

    @BindView(R.id.title_text)
    public TextView titleText;

    @BindView(R.id.transform_button)
    public Button transformButton;
    /**
     * Normally set by Companion.create3 before the dialog is shown. If it is still null when
     * onActivityCreated runs, for instance after the system recreates the fragment through its
     * no-argument constructor, the dialog dismisses itself.
     */
    private MainMonsterMenuPresenter presenter;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView uses it to clear the view fields and
     * detach the click listeners.
     */
    private Unbinder unbinder;

    /**
     * Checked accessor: returns the bound view, or throws UninitializedPropertyAccessException
     * when called before binding or after unbind. The other four view getters follow the same
     * pattern.
     */
    public final Button getBindButton() {
        Button button = this.bindButton;
        if (button != null) return button;
        Intrinsics.throwUninitializedPropertyAccessException("bindButton");
        throw null;
    }

    public final Button getChangeAssistStatusButton() {
        Button button = this.changeAssistStatusButton;
        if (button != null) return button;
        Intrinsics.throwUninitializedPropertyAccessException("changeAssistStatusButton");
        throw null;
    }

    public final TextView getNameText() {
        TextView textView = this.nameText;
        if (textView != null) return textView;
        Intrinsics.throwUninitializedPropertyAccessException("nameText");
        throw null;
    }

    public final TextView getTitleText() {
        TextView textView = this.titleText;
        if (textView != null) return textView;
        Intrinsics.throwUninitializedPropertyAccessException("titleText");
        throw null;
    }

    public final Button getTransformButton() {
        Button button = this.transformButton;
        if (button != null) return button;
        Intrinsics.throwUninitializedPropertyAccessException("transformButton");
        throw null;
    }

    /**
     * Always sets the label, but changes the enabled state and text colour only when z is false; a
     * true value leaves the button as the layout or an earlier call left it.
     */
    @Override
    public void setBindButtonState(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "text");
        Button bindButton = getBindButton();
        bindButton.setText(str);
        if (z) return;
        // Disabled buttons are shown with the greyed-out text colour
        bindButton.setEnabled(z);
        ExtensionsKt.setTextColorRes(bindButton, R.color.hpFull);
    }

    /**
     * Acts only on false, disabling the assist button and recolouring its text; true leaves the
     * button unchanged.
     */
    @Override
    public void setChangeAssistStatusEnabled(boolean z) {
        if (z) return;
        Button changeAssistStatusButton = getChangeAssistStatusButton();
        changeAssistStatusButton.setEnabled(false);
        ExtensionsKt.setTextColorRes(changeAssistStatusButton, R.color.hpFull);
    }

    @Override
    public void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        getNameText().setText(str);
    }

    /**
     * Called by Companion.create3 through the MainMonsterMenuView contract. The presenter must be
     * set before onActivityCreated, otherwise it is never started.
     */
    @Override
    public void setPresenter(MainMonsterMenuPresenter mainMonsterMenuPresenter) {
        Intrinsics.checkNotNullParameter(mainMonsterMenuPresenter, "presenter");
        this.presenter = mainMonsterMenuPresenter;
    }

    /**
     * Same one-way pattern as setChangeAssistStatusEnabled: false disables and recolours the
     * transform button, and true changes nothing.
     */
    @Override
    public void setTransformButtonEnabled(boolean z) {
        if (z) return;
        Button transformButton = getTransformButton();
        transformButton.setEnabled(false);
        ExtensionsKt.setTextColorRes(transformButton, R.color.hpFull);
    }

    /**
     * Runs after onCreateDialog has bound the views, so the setters the presenter calls during
     * start find their fields assigned. The second null check keeps start from running on a dialog
     * that has just been told to dismiss.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (this.presenter == null) {
            dismiss();
        }

        MainMonsterMenuPresenter presenter = this.presenter;
        if (presenter == null) return;
        presenter.start();
    }

    /**
     * The view binding routes each id's click to one of these handlers. Each handler forwards to
     * the matching presenter method and silently drops the click when no presenter is set.
     */
    @butterknife.OnClick(R.id.bind_button)
    public final void onClickBindButton() {
        MainMonsterMenuPresenter presenter = this.presenter;
        if (presenter == null) return;
        presenter.onClickBind();
    }

    /**
     * Cancel does not go through the presenter; it closes the dialog directly.
     */
    @butterknife.OnClick(R.id.cancel_button)
    public final void onClickCancel() {
        dismiss();
    }

    @butterknife.OnClick(R.id.change_assist_status_button)
    public final void onClickChangeAssistStatusButton() {
        MainMonsterMenuPresenter presenter = this.presenter;
        if (presenter == null) return;
        presenter.onClickChangeAssistStatus();
    }

    @butterknife.OnClick(R.id.change_element)
    public final void onClickChangeElementButton() {
        MainMonsterMenuPresenter presenter = this.presenter;
        if (presenter == null) return;
        presenter.onClickChangeElement();
    }

    @butterknife.OnClick(R.id.check_skill)
    public final void onClickCheckSkillButton() {
        MainMonsterMenuPresenter presenter = this.presenter;
        if (presenter == null) return;
        presenter.onClickCheckSkill();
    }

    @butterknife.OnClick(R.id.solvavik_change)
    public final void onClickSolvavikChangeButton() {
        MainMonsterMenuPresenter presenter = this.presenter;
        if (presenter == null) return;
        presenter.onClickSolvavikChange();
    }

    @butterknife.OnClick(R.id.plus_change)
    public final void onClickPlusChangeButton() {
        MainMonsterMenuPresenter presenter = this.presenter;
        if (presenter == null) return;
        presenter.onClickPlusChange();
    }

    @butterknife.OnClick(R.id.skill_add)
    public final void onClickSkillAdd() {
        MainMonsterMenuPresenter presenter = this.presenter;
        if (presenter == null) return;
        presenter.onClickSkillAdd();
    }

    @butterknife.OnClick(R.id.transform_button)
    public final void onClickTransFormButton() {
        MainMonsterMenuPresenter presenter = this.presenter;
        if (presenter == null) return;
        presenter.onClickTransform();
    }

    /**
     * Builds the dialog content here instead of in onCreateView. The layout is inflated with no
     * parent and bound so the view fields and click handlers are live. Binding has to come before
     * getTitleText, which throws while titleText is null.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Context context = getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_main_monster_menu, null, false);
        if (inflate != null) {
            this.unbinder = ButterKnife.bind(this, inflate);
        }
        getTitleText().setText("キャラクターメニュー");
        // The inflated layout becomes the whole body of the AlertDialog, with no custom title
        // view; the fixed title text lives inside the layout itself.
        AlertDialog create = (new AlertDialog.Builder(getContext())).setCustomTitle(null).setView(inflate).create();
        Intrinsics.checkNotNull(create);

        return create;
    }

    /**
     * Releases the bindings created in onCreateDialog. unbind nulls the view fields, so the
     * getters throw from this point on. The null check covers a dialog whose layout was never
     * bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Unbinder unbinder = this.unbinder;
        if (unbinder == null) return;
        unbinder.unbind();
    }

    /**
     * Returning true marks the long press as consumed, so Android does not also deliver a normal
     * click for the same touch. true is returned even when there is no presenter.
     */
    @butterknife.OnLongClick(R.id.plus_change)
    public final boolean onLongClickPlusChangeButton() {
        MainMonsterMenuPresenter presenter = this.presenter;
        if (presenter == null) return true;
        presenter.onLongClickPlusChange();
        return true;
    }

    @butterknife.OnLongClick(R.id.skill_add)
    public final boolean onLongClickSkillAdd() {
        MainMonsterMenuPresenter presenter = this.presenter;
        if (presenter == null) return true;
        presenter.onLongClickSkillAdd();
        return true;
    }


    /**
     * Factory holder reached through the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes the badge from the ViewDelegate held in the weak reference. It falls back to
         * Badge.Companion.getDefault() when the reference has been cleared or the delegate returns
         * no badge. The new presenter receives this dialog as its view, plus the battle screen,
         * the same weak reference and the chosen badge. An empty arguments bundle is attached
         * before the dialog is returned.
         */
        public final MainMonsterMenuDialog create3(BattleScreen battleScreen, WeakReference weakReference) {
            Intrinsics.checkNotNullParameter(battleScreen, "presenter");
            Intrinsics.checkNotNullParameter(weakReference, "mainListenerRef");
            MainMonsterMenuDialog mainMonsterMenuDialog = new MainMonsterMenuDialog();
            ViewDelegate viewDelegate = (ViewDelegate) weakReference.get();
            Badge badge;
            if (viewDelegate == null || (badge = viewDelegate.getBadge()) == null) {
                badge = Badge.Companion.getDefault();
            }
            mainMonsterMenuDialog.setPresenter(new MainMonsterMenuPresenterImpl(mainMonsterMenuDialog, battleScreen, weakReference, badge));
            mainMonsterMenuDialog.setArguments(new Bundle());

            return mainMonsterMenuDialog;
        }

        /**
         * The static Companion field calls this with null; it only delegates to the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
