/*
 * Shows a cancel-only-by-button dialog with an optional title and a list of choices, driven by a
 * ChoicePresenter that the Factory stores in a field. onCreateView inflates the layout and binds
 * its views and click handlers through ButterKnife. onActivityCreated sizes the window and then
 * attaches the dialog to the presenter, which supplies the title and the adapter. Clear resets the
 * selection and leaves the dialog open, Finish confirms and closes it, and Cancel closes the
 * presenter and the dialog. If the presenter or the context is missing when the activity is
 * created, the dialog dismisses itself.
 */
package com.teltatec.damage2.fragment.multiple_choice_dialog;

import com.teltatec.damage2.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.choice.BaseItemAdapter;
import app.choice.ChoicePresenter;
import app.choice.ChoiceView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public final class MultipleChoiceDialog extends DialogFragment implements ChoiceView {
  @BindView(R.id.list)
  public RecyclerView list;
  @BindView(R.id.titleSeparator)
  public View titleSeparator;
  @BindView(R.id.titleText)
  public TextView titleText;
  private Unbinder unbinder;
  public static final Factory factory;

  private ChoicePresenter presenter;

  /**
   * Each view getter throws UninitializedPropertyAccessException while its field is null, that is,
   * before binding or after unbinding.
   */
  public final RecyclerView getList() {
    RecyclerView list = this.list;
    if (list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list");
    }

    return list;
  }

  public final View getTitleSeparator() {
    View titleSeparator = this.titleSeparator;
    if (titleSeparator == null) {
      Intrinsics.throwUninitializedPropertyAccessException("titleSeparator");
    }

    return titleSeparator;
  }

  public final TextView getTitleText() {
    TextView titleText = this.titleText;
    if (titleText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("titleText");
    }

    return titleText;
  }

  @Override
  public Context getViewContext() {
    Context context = this.getContext();
    Intrinsics.checkNotNull(context);
    return context;
  }

  /**
   * The title text and its separator become visible only when the presenter sets a title.
   */
  @Override
  public void setTitle(String title) {
    Intrinsics.checkNotNullParameter(title, "title");

    this.getTitleText().setVisibility(View.VISIBLE);
    this.getTitleSeparator().setVisibility(View.VISIBLE);
    this.getTitleText().setText(title);
  }

  @Override
  public void setAdapter(BaseItemAdapter adapter) {
    Intrinsics.checkNotNullParameter(adapter, "adapter");

    this.getList().setAdapter(adapter);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The presenter is held only in a field, so a dialog recreated by the fragment manager has
    // none and closes itself.
    if (this.presenter == null || this.getContext() == null) {
      this.dismiss();
      return;
    }
    WindowManager.LayoutParams wmParams;
    findParams:
    {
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
    if (wmParams == null) {
      return;
    }
    // The dialog takes 95% of the screen width.
    DisplayMetrics metrics = this.getResources().getDisplayMetrics();
    wmParams.width = (int) ((double) metrics.widthPixels * 0.95);
    // The new width applies only after the changed attributes are set back on the window. For
    // example, a screen width of 720 px gives 684 px.
    Dialog currentDialog = this.getDialog();
    if (currentDialog != null) {
      Window window = currentDialog.getWindow();
      if (window != null) {
        window.setAttributes(wmParams);
      }
    }
    ChoicePresenter presenter = this.presenter;
    if (presenter != null) {
      presenter.attachView(this);
    }
  }

  /**
   * Tells the presenter to close before dismissing, so nothing is confirmed.
   */
  @OnClick
  public final void onClickCancel() {
    ChoicePresenter it = this.presenter;
    if (it != null) {
      it.close();
    }
    this.dismiss();
  }

  /**
   * Resets the selection through the presenter and leaves the dialog open so the user can pick
   * again.
   */
  @OnClick
  public final void onClickClear() {
    ChoicePresenter it = this.presenter;
    if (it != null) {
      it.clearSelection();
    }
  }

  /**
   * Confirms the current selection through the presenter, then closes the dialog.
   */
  @OnClick
  public final void onClickFinish() {
    ChoicePresenter it = this.presenter;
    if (it != null) {
      it.confirm();
    }
    this.dismiss();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
    dialog.requestWindowFeature(1);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    // The layout is inflated with no parent, so the container is ignored. Fields and click
    // handlers are bound only when inflation returns a view.
    View view = this.getLayoutInflater().inflate(R.layout.dialog_multiple_choice, null);
    if (view != null) {
      this.unbinder = ButterKnife.bind(this, view);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    this.getList().setAdapter(null);
    super.onDestroyView();
    Unbinder unbinder = this.unbinder;
    if (unbinder != null) {
      unbinder.unbind();
    }

  }

  static {
    Factory instance = new Factory((DefaultConstructorMarker) null);
    factory = instance;
  }

  public static final class Factory {
    public final MultipleChoiceDialog create(ChoicePresenter presenter) {
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      MultipleChoiceDialog dialog = new MultipleChoiceDialog();
      dialog.presenter = presenter;
      // Non-cancelable, so the back key and touches outside do not dismiss the dialog. Only the
      // buttons close it, and each of them goes through the presenter.
      dialog.setCancelable(false);
      return dialog;
    }

    private Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }
}
