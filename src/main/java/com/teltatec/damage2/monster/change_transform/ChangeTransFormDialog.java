/*
 * Shows a non-cancelable dialog with a RecyclerView and finish and cancel buttons, driven by a
 * ChangeTransFormPresenter that Companion.newInstance builds from a BattleScreen. setPresenter
 * stores the presenter and registers this dialog with it through attachView. onCreateDialog
 * inflates the layout and binds listView and the buttons, and onActivityCreated then asks the
 * presenter to loadData. showAdapter is the ChangeTransFormView callback, and it puts whatever
 * adapter it receives into the list. Finish calls onFinish on the presenter before dismissing,
 * cancel only dismisses, and onDestroyView detaches the adapter before releasing the bindings.
 */
package com.teltatec.damage2.monster.change_transform;

import com.teltatec.damage2.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.selrelor.BattleScreen;
import app.charlist.CharListAdapter;

import transform.ChangeTransFormPresenter;
import transform.ChangeTransFormPresenterImpl;
import transform.ChangeTransFormView;

public final class ChangeTransFormDialog extends DialogFragment implements ChangeTransFormView {
    public static final ChangeTransFormDialog.Companion companion = new ChangeTransFormDialog.Companion((DefaultConstructorMarker)null);

    /**
     * Filled by the binding made in onCreateDialog and set back to null by unbind, so it is only
     * usable between those two points.
     */
    @BindView(R.id.list)
    public RecyclerView listView;
    /**
     * Only set through setPresenter; a dialog the framework recreates without newInstance has
     * none, and onActivityCreated then dismisses it.
     */
    private ChangeTransFormPresenter presenter;
    private Unbinder unbinder;

    /**
     * Reads the bound list, throwing UninitializedPropertyAccessException instead of returning
     * null when binding has not happened or was cleared.
     */
    public final RecyclerView getListView() {
        RecyclerView listView = this.listView;
        if (listView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listView");
        }

        return listView;
    }

    public void setPresenter(ChangeTransFormPresenter presenter) {
        Intrinsics.checkNotNullParameter((Object) presenter, "presenter");
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void showAdapter(CharListAdapter adapter) {
        Intrinsics.checkNotNullParameter((Object) adapter, "adapter");
        this.getListView().setHasFixedSize(true);
        // Each call installs a new vertical LinearLayoutManager, so calling showAdapter again
        // replaces both the manager and the adapter.
        this.getListView().setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.getContext())));
        this.getListView().setAdapter((RecyclerView.Adapter)adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ChangeTransFormPresenter presenter;
        Context context;
        // Loading needs both the presenter and a Context; if either is missing the dialog closes
        // instead of showing an empty list.
        if ((presenter = this.presenter) == null) {
            this.dismiss();
        } else if ((context = this.getContext()) == null) {
            this.dismiss();
        } else {
            presenter.loadData(context);
        }

    }

    @OnClick(R.id.cancelButton)
    public final void onClickCancel() {
        this.dismiss();
    }

    @OnClick(R.id.finishButton)
    public final void onClickFinish() {
        ChangeTransFormPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onFinish();
        }

        // Closes even when no presenter was set, in which case finish behaves like cancel.
        this.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_change_transform, null, false);
        if (view != null) {
            this.unbinder = ButterKnife.bind(this, view);
        }

        AlertDialog ret = (new android.app.AlertDialog.Builder(this.getContext())).setCustomTitle((View) null).setView(view).create();
        Intrinsics.checkNotNull(ret);
        return (Dialog) ret;
    }

    @Override
    public void onDestroyView() {
        // Runs before unbind, because getListView throws once the binding has nulled listView.
        this.getListView().setAdapter((RecyclerView.Adapter) null);
        super.onDestroyView();
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    public static final class Companion {
        public final ChangeTransFormDialog newInstance(BattleScreen monsterPresenter) {
            Intrinsics.checkNotNullParameter((Object) monsterPresenter, "monsterPresenter");
            ChangeTransFormDialog ret = new ChangeTransFormDialog();
            ChangeTransFormPresenter presenter = (ChangeTransFormPresenter) (new ChangeTransFormPresenterImpl(monsterPresenter));
            ret.setPresenter(presenter);
            // Back presses and outside taps cannot close it, so the dialog ends only through
            // finish, cancel or the dismissals in onActivityCreated.
            ret.setCancelable(false);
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
