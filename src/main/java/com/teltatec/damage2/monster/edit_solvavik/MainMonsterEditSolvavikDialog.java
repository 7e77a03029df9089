/*
 * Builds a title-less dialog whose layout comes from onCreateView. It has a main PartsFragment
 * pane and, for equipped data, a sub pane and a visible separator. The lifecycle runs
 * onCreateDialog, then onCreateView, onViewCreated and onActivityCreated: the first strips the
 * title, the second inflates and binds the layout, the third finds or creates the child panes, and
 * the last widens the window. The click handlers read mainFragment and subFragment, which stay
 * null until onViewCreated sets them. Every step depends on the presenter given by setPresenter;
 * without one no pane is created and onActivityCreated dismisses the dialog.
 */
package com.teltatec.damage2.monster.edit_solvavik;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.selrelor.BattleScreen;

import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.R;

import kotlin.Unit;

/**
 * Hosts a main PartsFragment pane and, when the current character has equipment, a sub pane.
 * Finish sends both panes' indexes and the main pane's selected solvavik to the presenter through
 * showTurn.
 */
public final class MainMonsterEditSolvavikDialog extends DialogFragment {

    public static final MainMonsterEditSolvavikDialog.Companion companion = new MainMonsterEditSolvavikDialog.Companion((DefaultConstructorMarker) null);
    @BindView(R.id.separator)
    public View separator;
    /**
     * Not stored in the arguments, so only a dialog made by newInstance, or given setPresenter,
     * has one.
     */
    private BattleScreen presenter;
    private Unbinder unbinder;
    /**
     * Null until onViewCreated finds or creates the pane; subFragment stays null when the data is
     * not equipped.
     */
    private PartsFragment mainFragment;
    private PartsFragment subFragment;

    public final View getSeparator() {
        View separator = this.separator;
        if (separator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("separator");
        }

        return separator;
    }

    public final void setPresenter(BattleScreen presenter) {
        this.presenter = (BattleScreen) presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.presenter == null) {
            this.dismiss();
        }

        Window currentWindow;
        WindowManager.LayoutParams attributes;
        WindowManager.LayoutParams params;
        // params ends up as the dialog window's attributes, or null when the dialog or its window
        // is not there, in which case the size is left unchanged.
        findAttributes:
        {
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    params = window.getAttributes();
                    break findAttributes;
                }
            }

            params = null;
        }

        if ((attributes = params) == null) {
            return;
        }

        // Widen the dialog to 95% of the screen width
        attributes.width = (int) (0.95D * this.getResources().getDisplayMetrics().widthPixels);
        Dialog currentDialog = this.getDialog();
        if (currentDialog != null) {
            currentWindow = currentDialog.getWindow();
        } else {
            currentWindow = null;
        }

        if (currentWindow != null) {
            // Changes to the attributes object reach the window only when they are set back on it.
            currentWindow.setAttributes(attributes);
        }

    }

    @OnClick(R.id.changeSolvavik0Button)
    public final void onClickChangeSolvavik0Button() {
        // Does nothing until onViewCreated has set up the main pane.
        PartsFragment mainFragment = this.mainFragment;
        if (mainFragment != null) {
            mainFragment.resetNowSolvavik();
        }

    }

    @OnClick(R.id.finishButton2)
    public final void onClickFinishButton() {
        PartsFragment main = this.mainFragment;
        // -1 stands for no main pane; the sub index stays null when there is no sub pane.
        int currentSolvavikIndex = main != null ? main.getCurrentSolvavikIndex() : -1;
        PartsFragment sub = this.subFragment;
        Integer currentSolvavikIndex1 = null;
        if (sub != null) {
            currentSolvavikIndex1 = sub.getCurrentSolvavikIndex();
        }

        // The selected solvavik is passed as awakened when awakened, otherwise as limit
        SolvavikInfo limitSolvavik = null;
        SolvavikInfo awakenedSolvavik;
        // Example: with the main pane awakened, showTurn gets null as limit and the selection as
        // awakened; otherwise it gets the selection as limit and null as awakened; with no main
        // pane both are null.
        PartsFragment selectedFrom = this.mainFragment;
        if (selectedFrom != null) {
            boolean awakened = selectedFrom.isAwakened();
            awakenedSolvavik = selectedFrom.getSelectedLimitSolvavik();
            if (!awakened) {
                limitSolvavik = awakenedSolvavik;
                awakenedSolvavik = null;
            }
        } else {
            awakenedSolvavik = null;
        }

        BattleScreen presenter = this.presenter;
        if (presenter != null) {
            presenter.showTurn(currentSolvavikIndex, currentSolvavikIndex1, limitSolvavik, awakenedSolvavik);
        }

        // The dialog closes even when no presenter was set and showTurn was skipped.
        this.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        Dialog ret = dialog;
        // The window feature is requested on the freshly created dialog, before any content is
        // set, which Android requires.
        ret.requestWindowFeature(1);
        return ret;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object) inflater, "inflater");
        // Inflated against the container for its layout parameters but not attached; the fragment
        // attaches the returned view.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_main_monster_edit_solvavik, container, false);
        if (view != null) {
            this.unbinder = ButterKnife.bind(this, view);
        }

        MonsterData data;
        findData:
        {
            BattleScreen presenter = this.presenter;
            if (presenter != null) {
                PartyMonster curChar = presenter.getCurrent();
                if (curChar != null) {
                    data = curChar.getDataState();
                    break findData;
                }
            }

            data = null;
        }

        // The separator is only made visible here; for data that is missing or not equipped it
        // keeps the visibility set in the layout.
        if (data != null ? data.isEquipped() : false) {
            this.getSeparator().setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object) view, "view");
        super.onViewCreated(view, savedInstanceState);
        BattleScreen presenter = this.presenter;
        if (presenter != null) {
            PartyMonster curChar = presenter.getCurrent();
            if (curChar != null) {
                // A pane already in the child fragment manager is reused, so a second
                // PartsFragment is not stacked into the same frame.
                Fragment main = this.getChildFragmentManager().findFragmentById(R.id.mainSolvavikFrame);
                if (main != null) {
                    this.mainFragment = (PartsFragment) main;
                } else {
                    this.mainFragment = PartsFragment.Companion.newInstance(curChar, false);
                    // commit only schedules the transaction, but the field already holds the new
                    // pane, so the click handlers can use it at once.
                    this.getChildFragmentManager().beginTransaction().replace(R.id.mainSolvavikFrame, (Fragment) this.mainFragment).commit();
                }

                Fragment sub = this.getChildFragmentManager().findFragmentById(R.id.subSolvavikFrame);
                // result is non-null only when a sub pane was found. A new sub pane is created
                // only when none exists and the data is equipped, unlike the main pane, which
                // every current character gets.
                Unit result;
                if (sub != null) {
                    this.subFragment = (PartsFragment) sub;
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }

                if (result == null && curChar.getDataState().isEquipped()) {
                    this.subFragment = PartsFragment.Companion.newInstance(curChar, true);
                    this.getChildFragmentManager().beginTransaction().replace(R.id.subSolvavikFrame, (Fragment) this.subFragment).commit();
                }
            }
        }

    }

    public static final class Companion {

        public final MainMonsterEditSolvavikDialog newInstance(BattleScreen presenter) {
            Intrinsics.checkNotNullParameter((Object) presenter, "presenter");
            MainMonsterEditSolvavikDialog ret = new MainMonsterEditSolvavikDialog();
            // The presenter lives only in the field; the Bundle set as arguments is empty.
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
