/*
 * Extends the parent binding for the two-segment holder. The parent constructor binds the shared
 * fields and comparison listeners first, then this one binds the second segment group, its label
 * and its two buttons. Check-state changes on those buttons are routed to onSecondSegmentChanged.
 * unbind clears this class's fields and listeners first, then calls the parent to clear the
 * inherited ones.
 */
package com.teltatec.damage2.charSelectFunction.skill_sort.detail_data;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

import butterknife.internal.Utils;

public final class SkillSubjectDetailCollectionSpinnerTwoSegmentHolder_ViewBinding extends
    SkillSubjectDetailCollectionSpinnerHolder_ViewBinding {
  /**
   * A separate field from the parent's private target, typed as the subclass so its own fields and
   * onSecondSegmentChanged can be reached.
   */
  private SkillSubjectDetailCollectionSpinnerTwoSegmentHolder target;

  private View secondSegmentFirstButtonView;

  private View secondSegmentSecondButtonView;

  public SkillSubjectDetailCollectionSpinnerTwoSegmentHolder_ViewBinding(
      final SkillSubjectDetailCollectionSpinnerTwoSegmentHolder target, View source) {
    // The parent binds first, so the inherited fields and listeners are in place before the
    // subclass ones.
    super(target, source);

    this.target = target;

    target.secondSegment = Utils.findRequiredViewAsType(source, R.id.secondSegment, "field 'secondSegment'", RadioGroup.class);
    target.twoSegmentLabel = Utils.findRequiredViewAsType(source, R.id.twoSegmentLabel, "field 'twoSegmentLabel'", AutoShrinkTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.secondSegmentFirstButton, "field 'secondSegmentFirstButton' and method 'onSecondSegmentChanged'");
    target.secondSegmentFirstButton = Utils.castView(view, R.id.secondSegmentFirstButton, "field 'secondSegmentFirstButton'", RadioButton.class);
    secondSegmentFirstButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onSecondSegmentChanged(Utils.castParam(button, "onCheckedChanged", 0, "onSecondSegmentChanged", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.secondSegmentSecondButton, "field 'secondSegmentSecondButton' and method 'onSecondSegmentChanged'");
    target.secondSegmentSecondButton = Utils.castView(view, R.id.secondSegmentSecondButton, "field 'secondSegmentSecondButton'", RadioButton.class);
    secondSegmentSecondButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onSecondSegmentChanged(Utils.castParam(button, "onCheckedChanged", 0, "onSecondSegmentChanged", 0, RadioButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    SkillSubjectDetailCollectionSpinnerTwoSegmentHolder target = this.target;
    // A repeated unbind throws here, before the parent's own check is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondSegment = null;
    target.twoSegmentLabel = null;
    target.secondSegmentFirstButton = null;
    target.secondSegmentSecondButton = null;

    ((CompoundButton) secondSegmentFirstButtonView).setOnCheckedChangeListener(null);
    secondSegmentFirstButtonView = null;
    ((CompoundButton) secondSegmentSecondButtonView).setOnCheckedChangeListener(null);
    secondSegmentSecondButtonView = null;

    // Called last, so the inherited fields and the three comparison listeners are cleared only
    // after the subclass ones.
    super.unbind();
  }
}
