/*
 * A text view that opens an EditValueDialog when tapped and shows the current display value of its
 * ValueListAdapter. It is disabled with no text while no adapter is set. Before opening, an
 * optional delegate, held only weakly, is asked through onBeforeShow and can veto the opening by
 * calling setOpenCancelFlag(true). A PickerPresenter built from the adapter and this view reports
 * back through onPickerReady, which refreshes the text and notifies the delegate, and through
 * onDismissed, which allows the next opening.
 */
package com.teltatec.damage2.fragment.edit_value_dialog;

import kotlin.jvm.internal.Intrinsics;

import app.listpicker.PickerCallback;
import app.listpicker.PickerDialog;
import app.listpicker.PickerPresenter;
import app.listpicker.ValueListAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.teltatec.damage2.AutoShrinkTextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.common.ExtensionsKt;

public final class EditValueDialogSpinner extends AutoShrinkTextView implements PickerCallback {
  /**
   * Weak, so the spinner does not keep the delegate alive. getDelegate returns null once the
   * delegate has been collected.
   */
  private WeakReference<Delegate> delegateRef;
  /**
   * Guards against opening a second dialog. It is set when a dialog is shown and cleared by
   * onDismissed or setDialogShowing.
   */
  private boolean dialogShowing;
  /**
   * Written by the delegate during onBeforeShow to cancel the pending opening. It is consumed and
   * reset by showDialog.
   */
  private boolean openCancelFlag;

  private static final void handleClick(final EditValueDialogSpinner this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.showDialog();
  }

  private final void showDialog() {
    if (this.dialogShowing) {
      return;
    }
    Context context = this.getContext();
    FragmentActivity activity;
    if (context instanceof AppCompatActivity) {
      activity = (AppCompatActivity) context;
    } else {
      activity = null;
    }
    if (activity == null) {
      return;
    }
    // The flag is cleared before asking the delegate, so only a veto made during this onBeforeShow
    // call can stop the opening.
    this.openCancelFlag = false;
    Delegate delegate = this.getDelegate();
    if (delegate != null) {
      delegate.onBeforeShow(this);
    }

    // The delegate can veto opening the dialog by setting the open-cancel flag.
    if (this.openCancelFlag) {
      this.openCancelFlag = false;
      return;
    }
    ValueListAdapter adapter = this.adapter;
    if (adapter == null) {
      return;
    }
    // The flag is set before showing, so taps that arrive before the dialog is dismissed return at
    // the first check.
    this.dialogShowing = true;
    PickerPresenter presenter = new PickerPresenter(adapter, this);
    EditValueDialog.factory.create(presenter).show(activity.getSupportFragmentManager(), null);
  }

  /**
   * The view is enabled only while an adapter exists. Without one, the text is cleared and taps
   * are ignored.
   */
  private final void refreshText() {
    ValueListAdapter it = this.adapter;
    if (it != null) {
      this.setEnabled(true);
      ValueListAdapter current = this.adapter;
      this.setText((current != null) ? current.getDisplayValue() : null);
    } else {
      this.setText(null);
      this.setEnabled(false);
    }
  }

  @Override
  public void onPickerReady(PickerDialog presenter, ValueListAdapter adapter) {
    Intrinsics.checkNotNullParameter(presenter, "presenter");
    Intrinsics.checkNotNullParameter(adapter, "adapter");

    this.refreshText();

    Delegate delegate = this.getDelegate();
    if (delegate != null) {
      delegate.onSpinnerBound(this);
    }
  }

  /**
   * Called when the picker is dismissed. It allows showDialog to open a new dialog.
   */
  @Override
  public void onDismissed() {
    this.dialogShowing = false;
  }

  public final ValueListAdapter getAdapter() {
    return this.adapter;
  }

  private ValueListAdapter adapter;

  public final void setAdapter(ValueListAdapter value) {
    this.adapter = value;
    this.refreshText();
  }

  public EditValueDialogSpinner(Context context, AttributeSet attr) {
    super(context, attr);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attr, "attr");

    this.setOnClickListener(view -> handleClick(this, view));

  }

  private final Delegate getDelegate() {
    Reference delegateRef = this.delegateRef;
    return (delegateRef != null) ? (Delegate) delegateRef.get() : null;
  }

  public final String getSelectedValue() {
    ValueListAdapter adapter = this.adapter;
    return (adapter != null) ? adapter.getValue() : null;
  }

  public final void setDelegate(Delegate delegate) {
    Intrinsics.checkNotNullParameter(delegate, "delegate");
    this.delegateRef = ExtensionsKt.weakReferenceOf(delegate);
  }

  public final void setDialogShowing(boolean showing) {
    this.dialogShowing = showing;
  }

  public final void setOpenCancelFlag(boolean flag) {
    this.openCancelFlag = flag;
  }

  /**
   * Without an adapter the value is dropped, but the text is still refreshed, which leaves it
   * empty.
   */
  public final void setValue(String value) {
    ValueListAdapter it = this.adapter;
    if (it != null) {
      it.setValue(value);
    }
    this.refreshText();
  }

  public interface Delegate {

    void onBeforeShow(EditValueDialogSpinner spinner);

    void onSpinnerBound(EditValueDialogSpinner spinner);
  }
}
