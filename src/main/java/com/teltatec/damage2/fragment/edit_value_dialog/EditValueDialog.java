/*
 * Shows an editable value in a dialog with a title, a text input and a list, all driven by a
 * PickerDialog presenter that the Factory stores in a field. Once the activity exists,
 * onActivityCreated sizes the window, wires the two buttons and the text watcher, and then
 * attaches the dialog to the presenter, which fills it through setTitle, setAdapter and setValue.
 * Each text edit is passed back to the presenter as the editing value. Submitting hides the
 * keyboard, calls the presenter's show() and dismisses the dialog. Every dismissal then tells the
 * presenter to dismiss. The presenter is not kept in the arguments, so a dialog that the fragment
 * manager recreates has no presenter and closes itself.
 */
package com.teltatec.damage2.fragment.edit_value_dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.binding.EditFormBinding;

import app.listpicker.PickerDialog;
import app.listpicker.PickerView;
import app.listpicker.ValueListAdapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.common.ExtensionsKt;

public final class EditValueDialog extends DialogFragment implements PickerView, TextWatcher {
  /**
   * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
   * exists.
   */
  private EditFormBinding binding;
  public static final Factory factory;

  private PickerDialog presenter;

  /**
   * Throws a NullPointerException when called outside the view's lifetime, for example after
   * onDestroyView.
   */
  public final EditFormBinding getBinding() {
    EditFormBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    return binding;
  }

  @Override
  public void setAdapter(ValueListAdapter adapter) {
    Intrinsics.checkNotNullParameter(adapter, "adapter");
    this.getBinding().recyclerList.setAdapter(adapter);
  }

  @Override
  public void setTitle(String title) {
    Intrinsics.checkNotNullParameter(title, "title");

    this.getBinding().textTitle.setText(title);
  }

  /**
   * If this runs after the text watcher is registered, setText fires afterTextChanged, so the new
   * text is also passed back to the presenter as the editing value.
   */
  @Override
  public void setValue(String value) {
    this.getBinding().editInput.setText(value);
  }

  private final void onClickCancel() {
    this.dismiss();
  }

  /**
   * The keyboard is hidden through the input field before dismissing, while the field is still
   * attached. The presenter's show() runs before this dialog's own dismiss.
   */
  private final void onClickFinish() {
    EditText editText = this.getBinding().editInput;
    Intrinsics.checkNotNullExpressionValue(editText, "editText");
    ExtensionsKt.hideKeyboard(editText);
    PickerDialog it = this.presenter;
    if (it != null) {
      it.show();
    }
    this.dismiss();
  }

  /**
   * For example, the text "12" is passed on as "12", while an empty field and a null editable are
   * both passed on as null.
   */
  @Override
  public void afterTextChanged(Editable editable) {
    String value;
    // An empty input is passed on as null.
    normalize: {
      if (editable != null) {
        value = editable.toString();
      } else {
        value = null;
      }

      if (!Intrinsics.areEqual(value, "")) {
        break normalize;
      }

      value = null;
    }

    PickerDialog presenter = this.presenter;
    if (presenter != null) {
      presenter.setEditingValue(value);
    }

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // With no presenter, as after the fragment is recreated from saved state, the dialog cannot be
    // filled, so it closes at once.
    if (this.presenter == null) {
      this.dismiss();
    } else {
      WindowManager.LayoutParams wmParams;
      findParams: {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
          Window dialogWindow = dialog.getWindow();
          if (dialogWindow != null) {
            wmParams = dialogWindow.getAttributes();
            break findParams;
          }
        }

        wmParams = null;
      }

      // Without window attributes the method returns early, leaving the buttons, the text watcher
      // and the presenter all unwired.
      if (wmParams == null) {
        return;
      }

      // The dialog takes 95% of the screen width.
      wmParams.width = (int) (this.getResources().getDisplayMetrics().widthPixels * 0.95);
      // The width only takes effect once the changed attributes are set back on the window. For
      // example, a 1080 px wide screen gives 1080 × 0.95 = 1026 px after truncation.
      Dialog currentDialog = this.getDialog();
      if (currentDialog != null) {
        Window window = currentDialog.getWindow();
        if (window != null) {
          window.setAttributes(wmParams);
        }
      }

      EditFormBinding binding = this.getBinding();
      binding.buttonCancel.setOnClickListener(view -> {
        onClickCancel();
      });
      binding.buttonSubmit.setOnClickListener(view -> {
        onClickFinish();
      });
      // The watcher is registered before attachView, so any value the presenter sets during
      // attaching is reported back through afterTextChanged.
      binding.editInput.addTextChangedListener(this);
      PickerDialog presenter = this.presenter;
      if (presenter != null) {
        presenter.attachView(this);
      }
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
    // Window features must be requested before the dialog's content is set, which is why this
    // happens here and not later.
    dialog.requestWindowFeature(1);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    this.binding = EditFormBinding.inflate(inflater, container, false);

    ConstraintLayout root = this.getBinding().getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // The RecyclerView releases the adapter before the binding is dropped. After this, getBinding
    // throws until the view is inflated again.
    this.getBinding().recyclerList.setAdapter(null);
    this.binding = null;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    super.onDismiss(dialog);

    // Runs on every dismissal, whether from Cancel, from Submit or from the system, so the
    // presenter is always told the dialog is gone.
    PickerDialog it = this.presenter;
    if (it != null) {
      it.dismiss();
    }

  }

  static {
    final EditValueDialog.Factory instance = new EditValueDialog.Factory((DefaultConstructorMarker) null);
    factory = instance;
  }

  public static final class Factory {
    private Factory() {
    }

    /**
     * The presenter is set directly on the new instance, and the arguments bundle stays empty.
     * Only dialogs built here start with a presenter.
     */
    public final EditValueDialog create(PickerDialog presenter) {
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      EditValueDialog dialog = new EditValueDialog();
      dialog.presenter = presenter;
      dialog.setArguments(new Bundle());
      return dialog;
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }
}
