/*
 * Binds a SimpleMultipleChoiceDialogAdapter.ViewHolder to its row view: the label, the check box,
 * the on/off button and the root layout. Taps on the check box go to the holder's onClick, and
 * taps on the on/off button go to onClickOnOffButton. unbind clears the holder's fields and both
 * listeners, and throws if called a second time.
 */
package com.teltatec.damage2.fragment.multiple_choice_dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

public final class SimpleMultipleChoiceDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimpleMultipleChoiceDialogAdapter.ViewHolder target;
  private View checkBoxView;
  private View onOffButtonView;

  @Override
  public void unbind() {
    SimpleMultipleChoiceDialogAdapter.ViewHolder target = this.target;
    if (target == null) {
      // The target is nulled on the first call, so a second unbind ends up here.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.textView = null;
      target.checkBox = null;
      target.onOffButton = null;
      target.root = null;
      this.checkBoxView.setOnClickListener(null);
      this.checkBoxView = null;
      this.onOffButtonView.setOnClickListener(null);
      this.onOffButtonView = null;
    }
  }

  public SimpleMultipleChoiceDialogAdapter$ViewHolder_ViewBinding(final SimpleMultipleChoiceDialogAdapter.ViewHolder target, View source) {
    this.target = target;
    target.textView = (TextView) Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // The check box is both a bound field and a click source, so the same view is kept for
    // removing its listener later.
    View view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onClick'");
    // castView throws if the view with this id is not a CheckBox, which keeps layout and field
    // types in step.
    target.checkBox = (CheckBox) Utils.castView(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    this.checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonOnOff, "field 'onOffButton' and method 'onClickOnOffButton'");
    target.onOffButton = (AutoShrinkTextView) Utils.castView(view, R.id.buttonOnOff, "field 'onOffButton'", AutoShrinkTextView.class);
    this.onOffButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOnOffButton();
      }
    });
    target.root = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'root'", LinearLayout.class);
  }
}
