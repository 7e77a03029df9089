/*
 * Fills the holder's six view fields from the root view by id and routes check-state changes of
 * the less, greater and equal buttons to onInequalitiesChanged. The three button views are also
 * kept in this binding's own fields. Because unbind nulls the holder's fields first, it needs
 * these to remove the listeners afterwards. unbind throws if it is called a second time.
 */
package com.teltatec.damage2.charSelectFunction.skill_sort.detail_data;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltatec.damage2.R;
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;

import butterknife.internal.Utils;

public class SkillSubjectDetailCollectionSpinnerHolder_ViewBinding implements Unbinder {
  private SkillSubjectDetailCollectionSpinnerHolder target;

  /**
   * Kept apart from the holder's fields, which are nulled earlier in unbind, so the listener can
   * still be removed afterwards.
   */
  private View lessButtonView;

  private View greaterButtonView;

  private View equalButtonView;

  public SkillSubjectDetailCollectionSpinnerHolder_ViewBinding(
      final SkillSubjectDetailCollectionSpinnerHolder target, View source) {
    this.target = target;

    target.optionTitleText = Utils.findRequiredViewAsType(source, R.id.optionTitleText, "field 'optionTitleText'", TextView.class);
    target.dialogSpinner = Utils.findRequiredViewAsType(source, R.id.dialogSpinner, "field 'dialogSpinner'", DialogSpinner.class);
    target.inequalitiesSelector = Utils.findRequiredViewAsType(source, R.id.inequalitiesSelector, "field 'inequalitiesSelector'", RadioGroup.class);
    View view;
    // The view is found first and cast afterwards, because the same view object is also needed for
    // the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.lessButton, "field 'lessButton' and method 'onInequalitiesChanged'");
    target.lessButton = Utils.castView(view, R.id.lessButton, "field 'lessButton'", RadioButton.class);
    lessButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam checks that the event source is a RadioButton before it is passed on.
        target.onInequalitiesChanged(Utils.castParam(button, "onCheckedChanged", 0, "onInequalitiesChanged", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.greaterButton, "field 'greaterButton' and method 'onInequalitiesChanged'");
    target.greaterButton = Utils.castView(view, R.id.greaterButton, "field 'greaterButton'", RadioButton.class);
    greaterButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onInequalitiesChanged(Utils.castParam(button, "onCheckedChanged", 0, "onInequalitiesChanged", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.equalButton, "field 'equalButton' and method 'onInequalitiesChanged'");
    target.equalButton = Utils.castView(view, R.id.equalButton, "field 'equalButton'", RadioButton.class);
    equalButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onInequalitiesChanged(Utils.castParam(button, "onCheckedChanged", 0, "onInequalitiesChanged", 0, RadioButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    SkillSubjectDetailCollectionSpinnerHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionTitleText = null;
    target.dialogSpinner = null;
    target.inequalitiesSelector = null;
    target.lessButton = null;
    target.greaterButton = null;
    target.equalButton = null;

    ((CompoundButton) lessButtonView).setOnCheckedChangeListener(null);
    lessButtonView = null;
    ((CompoundButton) greaterButtonView).setOnCheckedChangeListener(null);
    greaterButtonView = null;
    ((CompoundButton) equalButtonView).setOnCheckedChangeListener(null);
    equalButtonView = null;
  }
}
