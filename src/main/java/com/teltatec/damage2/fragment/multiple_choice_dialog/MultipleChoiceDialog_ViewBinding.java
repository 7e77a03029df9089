/*
 * Binds the title text, the separator and the list of a MultipleChoiceDialog from its inflated
 * root, and routes the finish, cancel and clear buttons to the dialog's click methods. A required
 * view missing from the layout makes the constructor throw. The binding keeps the target and the
 * three buttons until unbind clears the fields and the listeners.
 */
package com.teltatec.damage2.fragment.multiple_choice_dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.teltatec.damage2.R;

public final class MultipleChoiceDialog_ViewBinding implements Unbinder {
  private MultipleChoiceDialog target;
  private View finishButton;
  private View cancelButton;
  private View clearButton;

  @Override
  public void unbind() {
    MultipleChoiceDialog target = this.target;
    if (target == null) {
      // Unbinding twice throws, because the first call sets the target to null.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.titleText = null;
      target.titleSeparator = null;
      target.list = null;
      // Listeners are removed so the buttons no longer hold the dialog after unbinding.
      this.finishButton.setOnClickListener(null);
      this.finishButton = null;
      this.cancelButton.setOnClickListener(null);
      this.cancelButton = null;
      this.clearButton.setOnClickListener(null);
      this.clearButton = null;
    }
  }

  public MultipleChoiceDialog_ViewBinding(final MultipleChoiceDialog target, View source) {
    this.target = target;
    target.titleText = (TextView) Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.titleSeparator = Utils.findRequiredView(source, R.id.titleSeparator, "field 'titleSeparator'");
    target.list = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View button = Utils.findRequiredView(source, R.id.finishButton, "method 'onClickFinish'");
    this.finishButton = button;
    // The debouncing listener drops a click that closely follows another, so a double tap does not
    // confirm or dismiss twice.
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFinish();
      }
    });
    button = Utils.findRequiredView(source, R.id.cancelButton, "method 'onClickCancel'");
    this.cancelButton = button;
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    button = Utils.findRequiredView(source, R.id.clearButton, "method 'onClickClear'");
    this.clearButton = button;
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClear();
      }
    });
  }
}
