/*
 * A dialog with a list and three buttons that leaves all data work to a Presenter. Factory.create
 * stores the presenter on a new fragment and calls bindView, so the presenter can later call
 * setTitle and setAdapter on it. Android then runs onCreateDialog, onCreateView (which inflates
 * the binding) and onActivityCreated. onActivityCreated sizes the window, sets up the list and
 * buttons, and finally calls presenter.attach. The buttons map to cancel (dismiss), clear
 * (presenter.clear) and finish (presenter.finish, then dismiss). onDestroyView detaches the
 * adapter and drops the binding.
 */
package enhance;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.binding.ButtonBarBinding;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PartyDialogFragment extends DialogFragment implements DialogView {
    /**
     * Shared factory; build dialogs with Companion.create so the presenter is wired both ways.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that span.
     */
    private ButtonBarBinding binding;
    /**
     * Set only by setPresenter, which Factory.create calls, and not stored in the arguments
     * Bundle. A fragment created any other way has none and dismisses itself in onActivityCreated.
     */
    private Presenter presenter;

    public static final void setPresenter(PartyDialogFragment fragment, Presenter presenter) {
        fragment.presenter = presenter;
    }

    private static final void onCancelClicked(PartyDialogFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onClickCancel();
    }

    private static final void onClearClicked(PartyDialogFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onClickClear();
    }

    private static final void onFinishClicked(PartyDialogFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onClickFinish();
    }

    public final ButtonBarBinding getBinding() {
        ButtonBarBinding result = this.binding;
        Intrinsics.checkNotNull(result);
        return result;
    }

    @Override
    public void setTitle(String text) {
        Intrinsics.checkNotNullParameter(text, "title");
        getBinding().emptyText.setText(text);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        getBinding().itemList.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.presenter == null) {
            dismiss();
        } else {
            ButtonBarBinding buttonBarBinding = getBinding();
            Dialog dialog = getDialog();
            Window window = null;
            WindowManager.LayoutParams attributes = null;
            Window window2;
            if (dialog != null && (window2 = dialog.getWindow()) != null) {
                attributes = window2.getAttributes();
            } else {
                attributes = null;
            }
            // Without a dialog window, setup stops here: the window is not resized, no list setup
            // or button listeners are set, and attach is not called.
            if (attributes == null) {
                return;
            }
            Intrinsics.checkNotNull(attributes);
            // 95% of the screen width, truncated to int: a 1080 px wide screen gives 1026 px.
            attributes.width = (int) (((double) getResources().getDisplayMetrics().widthPixels) * 0.95d);
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                window = dialog2.getWindow();
            }
            if (window != null) {
                // Writing the params back to the window applies the new width.
                window.setAttributes(attributes);
            }
            buttonBarBinding.itemList.setHasFixedSize(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            buttonBarBinding.itemList.setLayoutManager(layoutManager);
            // Orientation 1 is vertical, matching the default LinearLayoutManager set just above.
            buttonBarBinding.itemList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), 1));
            buttonBarBinding.firstButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onCancelClicked(PartyDialogFragment.this, view);
                }
            });
            buttonBarBinding.secondButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onClearClicked(PartyDialogFragment.this, view);
                }
            });
            buttonBarBinding.thirdButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onFinishClicked(PartyDialogFragment.this, view);
                }
            });
            // attach comes last, so any setTitle or setAdapter call made from it finds the binding
            // and list already set up.
            Context context = getContext();
            if (context != null) {
                Presenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.attach(context);
                }
            }
        }
    }

    public final void onClickCancel() {
        dismiss();
    }

    public final void onClickClear() {
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.clear();
        }
    }

    /**
     * The presenter's finish runs before dismiss; with no presenter the dialog still closes.
     */
    public final void onClickFinish() {
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.finish();
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before the dialog's
        // content is set.
        dialog.requestWindowFeature(1);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; DialogFragment places the returned root inside the dialog.
        this.binding = ButtonBarBinding.inflate(inflater, null, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the adapter to null makes the RecyclerView call the old adapter's
        // onDetachedFromRecyclerView, which unregisters it from the event bus. This has to run
        // before binding is nulled, because getBinding would then throw.
        getBinding().itemList.setAdapter(null);
        this.binding = null;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Returns a fragment that already holds its presenter, and whose presenter has already
         * received the fragment as its DialogView.
         */
        public final PartyDialogFragment create(Presenter presenter) {
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            PartyDialogFragment fragment = new PartyDialogFragment();
            fragment.setArguments(new Bundle());
            PartyDialogFragment.setPresenter(fragment, presenter);
            presenter.bindView(fragment);
            return fragment;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
