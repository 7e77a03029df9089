/*
 * A dialog that lists the current party monster's assist and base entries through InfoAdapter.
 * Factory.newInstance fills the item list and clears shouldDismiss before the dialog is shown.
 * onActivityCreated widens the window, wires the close button, attaches the adapter and registers
 * on EventBus. onDestroyView undoes the registration and drops the binding. Skill-reload events
 * rebind every row, so entries waiting on skill data get filled in.
 */
package app.detail;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionListBinding;
import app.selrelor.BattleScreen;
import app.evolution.repo.SkillDataManagerReloaded;

import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class InfoDialogFragment extends DialogFragment {
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);
    private ActionListBinding binding;
    private InfoAdapter adapter;
    /**
     * Filled only by newInstance and passed to InfoAdapter as its backing list.
     */
    private final List items;
    // Only newInstance clears this; any other instance dismisses itself.
    private boolean shouldDismiss = true;

    public InfoDialogFragment() {
        this.items = new ArrayList();
    }

    private static final void onCloseClicked(InfoDialogFragment fragment, View view) {
        fragment.dismiss();
    }

    public final ActionListBinding getBinding() {
        ActionListBinding actionListBinding = this.binding;
        // Null before onCreateView and after onDestroyView; the callers here use it only between
        // those two points.
        return actionListBinding;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_theme;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment the framework recreates through the no-arg constructor has an empty list and
        // this flag still set, so it closes immediately.
        if (this.shouldDismiss) {
            dismiss();
            return;
        }
        setCancelable(true);
        Dialog dialog = getDialog();
        WindowManager.LayoutParams lp = null;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            lp = window.getAttributes();
        }
        if (lp != null) {
            // -1 is WindowManager.LayoutParams.MATCH_PARENT. setAttributes below is what makes the
            // window apply the new width.
            lp.width = -1;
            Dialog dialog2 = getDialog();
            Window window2 = dialog2 != null ? dialog2.getWindow() : null;
            if (window2 != null) {
                window2.setAttributes(lp);
            }
            // The close button, adapter and EventBus registration are set up only when the window
            // attributes exist.
            getBinding().actionButton.setOnClickListener(view -> onCloseClicked(this, view));
            Context context = getContext();
            this.adapter = new InfoAdapter(context, this.items);
            getBinding().list.setAdapter(this.adapter);
            // Paired with unregister in onDestroyView.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ActionListBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Detaching the adapter before dropping the binding lets the RecyclerView release its
        // holders.
        getBinding().list.setAdapter(null);
        this.binding = null;
    }

    @Subscribe
    public final void onSkillDataReloaded(SkillDataManagerReloaded notify) {
        RecyclerView.Adapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Items come in order: the assist entry (TRUE) if the data state is non-empty and has a
         * number, then the base entry (FALSE) if monsterNo is set. That gives zero to two rows,
         * and the argument bundle stays empty.
         */
        public final InfoDialogFragment newInstance(BattleScreen monsterPresenter) {
            InfoDialogFragment fragment = new InfoDialogFragment();
            Bundle args = new Bundle();
            // Cleared here so that onActivityCreated goes on to set the dialog up.
            InfoDialogFragment.setShouldDismiss(fragment, false);
            PartyMonster current = monsterPresenter.getCurrent();
            MonsterData state = current.getDataState();
            if (!state.isEmpty() && state.getMobNo() != null) {
                InfoDialogFragment.getItems(fragment).add(new kotlin.Pair(state.getMobNo(), Boolean.TRUE));
            }
            String monsterNo = current.monsterNo;
            if (monsterNo != null) {
                InfoDialogFragment.getItems(fragment).add(new kotlin.Pair(monsterNo, Boolean.FALSE));
            }
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final List getItems(InfoDialogFragment fragment) {
        return fragment.items;
    }

    public static final void setShouldDismiss(InfoDialogFragment fragment, boolean shouldDismiss) {
        fragment.shouldDismiss = shouldDismiss;
    }
}
