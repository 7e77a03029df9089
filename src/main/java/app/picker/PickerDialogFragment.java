/*
 * Shows a selection picker as a dialog and hands all selection logic to a SelectionPresenter.
 * newInstance stores the presenter in a plain field, and onCreateDialog inflates the
 * FramedListBinding into an AlertDialog. onActivityCreated then wires the cancel, clear and finish
 * buttons and calls presenter.attachView, which calls back the PickerView methods to install the
 * adapters and the title. The binding exists only between onCreateDialog and onDestroyView. The
 * presenter is not kept in the arguments, so a fragment recreated by the system has no presenter
 * and dismisses itself.
 */
package app.picker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.binding.FramedListBinding;

import app.ui.recyclerext.AttachableAdapter;
import app.ui.recyclerext.RecyclerViewExtKt;

import ui.select.SelectGridAdapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class PickerDialogFragment extends DialogFragment implements PickerView {
	public static final Companion companion = new Companion(null);

	private FramedListBinding binding;

	/**
	 * Set only through newInstance; when it is null the dialog cannot work and closes as soon as
	 * it is created.
	 */
	private SelectionPresenter presenter;

	public final FramedListBinding getBinding() {
		FramedListBinding framedListBinding = binding;

		// Throws NullPointerException when called before onCreateDialog or after onDestroyView.
		return Objects.requireNonNull(framedListBinding);
	}

	public static final void assignPresenter(PickerDialogFragment fragment, SelectionPresenter presenter) {
		fragment.presenter = presenter;
	}

	@Override
	public void setSingleSelectAdapter(SelectGridAdapter adapter) {
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		this.getBinding().secondListView.setAdapter(adapter);
	}

	@Override
	public void setCategoryAdapter(AttachableAdapter adapter) {
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		RecyclerView list = this.getBinding().listView;
		Intrinsics.checkNotNullExpressionValue(list, "list");
		RecyclerViewExtKt.attachAdapter(list, adapter);
	}

	@Override
	public void setTitle(String title) {
		Intrinsics.checkNotNullParameter(title, "title");
		this.getBinding().messageText.setText(title);
	}

	private static final void handleCancelClick(PickerDialogFragment fragment, View view) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.onClickCancel();
	}

	private static final void handleFinishClick(PickerDialogFragment fragment, View view) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.onClickFinish();
	}

	private static final void handleClearClick(PickerDialogFragment fragment, View view) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.onClickClear();
	}

	private final void onClickCancel() {
		// Closes without telling the presenter, so no result is delivered.
		this.dismiss();
	}

	private final void onClickClear() {
		// Clearing leaves the dialog open.
		if (presenter != null) {
			presenter.clear();
		}
	}

	private final void onClickFinish() {
		if (presenter != null) {
			// Results are delivered before the dialog closes; without a presenter the dialog still
			// closes.
			presenter.confirm();
		}

		this.dismiss();
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		SelectionPresenter presenter = this.presenter;
		// This covers a fragment rebuilt by the system through its no-argument constructor, which
		// leaves the presenter unset.
		if (presenter == null) {
			this.dismiss();
		} else {
			FramedListBinding binding = this.getBinding();
			binding.firstButton.setOnClickListener((view) -> handleCancelClick(this, view));
			binding.thirdButton.setOnClickListener((view) -> handleFinishClick(this, view));
			binding.secondButton.setOnClickListener((view) -> handleClearClick(this, view));
			// Called last, so the buttons already respond before the presenter fills the view.
			presenter.attachView(this);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle bundle) {
		// Inflated with no parent, because the AlertDialog supplies the container through setView.
		binding = FramedListBinding.inflate(LayoutInflater.from(this.getContext()), null, false);
		ConstraintLayout root = this.getBinding().getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
		AlertDialog alertDialog = (new AlertDialog.Builder(this.getContext()))
			.setCustomTitle(null)
			.setView(root)
			.create();

		return Objects.requireNonNull(alertDialog);
	}

	@Override
	public void onDestroyView() {
		FramedListBinding binding = this.getBinding();
		// Removes the list's adapter while the view still exists, so RecyclerView runs the
		// adapter's detach callback; the binding is dropped only after super returns.
		binding.listView.setAdapter(null);
		super.onDestroyView();
		this.binding = null;
	}

	@Override
	public void showProgress() {
		// Only shows the frame layout; nothing in this class hides it again.
		this.getBinding().frameLayout.setVisibility(View.VISIBLE);
	}

	public static final class Companion {
		private Companion() {
		}

		public final PickerDialogFragment newInstance(SelectionPresenter presenter) {
			Intrinsics.checkNotNullParameter(presenter, "presenter");
			PickerDialogFragment fragment = new PickerDialogFragment();
			assignPresenter(fragment, presenter);
			// An empty Bundle; the presenter is passed only through the field set above.
			fragment.setArguments(new Bundle());
			return fragment;
		}


		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
