/*
 * A dialog showing a title and a list, filled by an InfoPresenter. The factory's create stores the
 * presenter on a new fragment, and onCreateView inflates the binding. onActivityCreated widens the
 * window, wires the close button, attaches the fragment as the view and calls show, which calls
 * back setTitle and setAdapter. The presenter lives only in a field, not in the arguments, so an
 * instance built any other way, such as one restored by the system, has none and dismisses itself.
 */
package app.ui.infodialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.binding.ListPanelBinding;
import com.teltatec.damage2.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

public final class InfoDialogFragment extends DialogFragment
        implements InfoView {

    public static final InfoDialogFactory FACTORY = new InfoDialogFactory(null);
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private ListPanelBinding binding;
    /**
     * Set only by InfoDialogFactory.create.
     */
    private InfoPresenter presenter;

    /**
     * checkNotNull throws when called outside the view's lifetime, for example after
     * onDestroyView.
     */
    public final ListPanelBinding getBinding() {
        ListPanelBinding bindings = binding;
        Intrinsics.checkNotNull(bindings);
        return bindings;
    }

    @Override
    public void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        getBinding().title.setText(title);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        getBinding().list.setAdapter(adapter);
    }

    @Override
    public int getTheme() {
        return R.style.dialog_theme;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        InfoPresenter localPresenter = this.presenter;

        // Without a presenter there is nothing to show, so the dialog closes at once.
        if (localPresenter == null) {
            dismiss();
            return;
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // Full screen width. The changed attribute object takes effect when it is
                    // passed back to setAttributes below.
                    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    Dialog currentDialog = getDialog();
                    window = null;
                    if (currentDialog != null) {
                        window = currentDialog.getWindow();
                    }

                    if (window != null) {
                        window.setAttributes(attributes);
                    }
                }
            }
        }

        final InfoDialogFragment _this = this;
        getBinding().button.setOnClickListener(view -> onCloseClicked(_this, view));

        // Attach must come before show: show pushes the title and adapter to the attached view and
        // does nothing when no view is attached.
        localPresenter.attachView(this);
        localPresenter.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = ListPanelBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is no longer referenced; getBinding
        // throws until onCreateView runs again.
        this.binding = null;
    }

    private static final void onCloseClicked(InfoDialogFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    public static final class InfoDialogFactory {
        private InfoDialogFactory() {
        }

        public InfoDialogFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final InfoDialogFragment create(InfoPresenter presenter) {
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
            infoDialogFragment.presenter = presenter;
            // The arguments bundle stays empty; the presenter is not stored there.
            infoDialogFragment.setArguments(new Bundle());
            return infoDialogFragment;
        }
    }
}
