/*
 * Shows the slot list in a dialog the user cannot cancel, and on finish applies the chosen flags
 * and announces completion. The two stores must be set through newInstance before the fragment is
 * shown. onCreateDialog inflates and binds the layout, then onActivityCreated reads the stores,
 * builds the adapter and fills the list, dismissing at once if the context or either store is
 * gone. The stores live in weak fields rather than the arguments Bundle, so an instance recreated
 * by the system finds them null and dismisses itself.
 */
package com.teltatec.damage2.ls;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltatec.damage2.R;

import effect.FinishEvent;
import app.effect.EffectStore;
import app.effect.PowerSlot;

import java.lang.ref.WeakReference;

import app.common.ExtensionsKt;

public final class LSSubstituteDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);

    @BindView(R.id.finish_button)
    public Button finishButton;
    /**
     * Weak, so the dialog does not keep the stores alive; a collected store makes
     * onActivityCreated dismiss.
     */
    private WeakReference<EffectStore> fsManagerRef;
    private WeakReference<EffectStore> lsManagerRef;

    @BindView(R.id.list)
    public RecyclerView list;
    private LSSubstituteAdapter adapter;

    @OnClick({R.id.finish_button})
    public final void onClickFinishButton() {
        // With no adapter, no list was shown, so the dialog closes without applying flags or
        // posting the event.
        LSSubstituteAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            dismiss();
            return;
        }
        for (PowerSlot item : currentAdapter.getItems()) {
            // Every slot's flags are applied before FinishEvent is posted on the default EventBus.
            item.applyFlags();
        }
        EventBus.getDefault().post(new FinishEvent());
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ls_substitute, null, false);
        ButterKnife.bind(this, inflate);
        // Non-cancelable, so back presses and outside touches do not close the dialog.
        setCancelable(false);
        AlertDialog create = new AlertDialog.Builder(getContext()).setCustomTitle(null).setView(inflate).create();
        Intrinsics.checkNotNull(create);
        return create;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context context = getContext();
        if (context == null) {
            dismiss();
            return;
        }
        // Each missing dependency dismisses the dialog instead of showing an empty list.
        EffectStore lsManager = this.lsManagerRef != null ? (EffectStore) this.lsManagerRef.get() : null;
        if (lsManager == null) {
            dismiss();
            return;
        }
        EffectStore fsManager = this.fsManagerRef != null ? (EffectStore) this.fsManagerRef.get() : null;
        if (fsManager == null) {
            dismiss();
            return;
        }
        // Slots are built from both stores once, here.
        this.adapter = new LSSubstituteAdapter(context, lsManager, fsManager);
        RecyclerView recyclerView = this.list;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        // Matches the vertical orientation of the LinearLayoutManager.
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        RecyclerView recyclerView2 = this.list;
        if (recyclerView2 != null) {
            recyclerView2.addItemDecoration(divider);
        }
        RecyclerView recyclerView3 = this.list;
        if (recyclerView3 != null) {
            recyclerView3.setHasFixedSize(true);
        }
        RecyclerView recyclerView4 = this.list;
        if (recyclerView4 != null) {
            recyclerView4.setAdapter(this.adapter);
        }
    }

    @Override
    public void onDestroyView() {
        RecyclerView recyclerView = this.list;
        if (recyclerView != null) {
            // Detaching the adapter triggers its onDetachedFromRecyclerView, which clears its weak
            // context.
            recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }

    public final void setFsManagerRef(WeakReference<EffectStore> weakReference) {
        this.fsManagerRef = weakReference;
    }

    public final void setLsManagerRef(WeakReference<EffectStore> weakReference) {
        this.lsManagerRef = weakReference;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * An empty arguments Bundle is set; the stores travel only in the weak fields.
         */
        public final LSSubstituteDialogFragment newInstance(EffectStore lsManager, EffectStore fsManager) {
            Intrinsics.checkNotNullParameter(lsManager, "lsManager");
            Intrinsics.checkNotNullParameter(fsManager, "fsManager");
            LSSubstituteDialogFragment substituteDFragment = new LSSubstituteDialogFragment();
            substituteDFragment.setLsManagerRef(ExtensionsKt.weakReferenceOf(lsManager));
            substituteDFragment.setFsManagerRef(ExtensionsKt.weakReferenceOf(fsManager));
            substituteDFragment.setArguments(new Bundle());
            return substituteDFragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
