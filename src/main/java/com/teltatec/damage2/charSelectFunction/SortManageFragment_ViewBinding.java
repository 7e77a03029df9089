/*
 * All view lookups happen in the constructor, and each button is kept so that unbind can remove
 * exactly the listener added to it. The five sort options share one handler, the after-awakening
 * option has its own, and the three limit-on buttons share a third; every handler receives its
 * button cast to RadioButton. unbind may run only once.
 */
package com.teltatec.damage2.charSelectFunction;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.teltatec.damage2.R;

/**
 * Binds six optional selector groups and wires nine buttons. The five sort-parameter options and
 * the limit solvavik option report check changes. The three limit-on options report clicks.
 */
public final class SortManageFragment_ViewBinding implements Unbinder {
  private SortManageFragment target;

  /**
   * The numbered fields follow binding order, not id meaning: options 1 to 5 hold none, hp,
   * attack, sortCure and skillTurn.
   */
  private View sortParamOption1;

  private View sortParamOption2;

  private View sortParamOption3;

  private View sortParamOption4;

  private View sortParamOption5;

  private View limitSolvavikOption;

  /**
   * limitOnOption1 holds limitOnThird, option 2 holds limitOnFirst and option 3 holds
   * limitOnSecond.
   */
  private View limitOnOption1;

  private View limitOnOption2;

  private View limitOnOption3;

  @Override
  public void unbind() {
    // A second call throws, because target is nulled below before anything else is cleared.
    final SortManageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      // The stored Views are cast back to CompoundButton so the checked-change listeners set in
      // the constructor can be removed.
      target.sortParamSelector = null;
      target.limitOnSelector = null;
      target.plusSelector = null;
      target.limitSolvavikSelector = null;
      target.sortUpperSelector = null;
      target.senzaiExpansionSelector = null;
      ((CompoundButton)this.sortParamOption1).setOnCheckedChangeListener(null);
      this.sortParamOption1 = null;
      ((CompoundButton)this.sortParamOption2).setOnCheckedChangeListener(null);
      this.sortParamOption2 = null;
      ((CompoundButton)this.sortParamOption3).setOnCheckedChangeListener(null);
      this.sortParamOption3 = null;
      ((CompoundButton)this.sortParamOption4).setOnCheckedChangeListener(null);
      this.sortParamOption4 = null;
      ((CompoundButton)this.sortParamOption5).setOnCheckedChangeListener(null);
      this.sortParamOption5 = null;
      ((CompoundButton)this.limitSolvavikOption).setOnCheckedChangeListener(null);
      this.limitSolvavikOption = null;
      // The limit-on buttons were given click listeners, so they are cleared with
      // setOnClickListener rather than the checked-change form.
      this.limitOnOption1.setOnClickListener(null);
      this.limitOnOption1 = null;
      this.limitOnOption2.setOnClickListener(null);
      this.limitOnOption2 = null;
      this.limitOnOption3.setOnClickListener(null);
      this.limitOnOption3 = null;
    }
  }

  public SortManageFragment_ViewBinding(final SortManageFragment target, View source) {
    this.target = target;
    // Optional lookups give null when the id is absent, so any of these six selector fields may be
    // null if the layout omits that group.
    View view = Utils.findOptionalViewAsType(source, R.id.sortParamSelector, "field 'sortParamSelector'", RadioGroup.class);
    target.sortParamSelector = (RadioGroup)view;
    view = Utils.findOptionalViewAsType(source, R.id.limitOnSelector, "field 'limitOnSelector'", RadioGroup.class);
    target.limitOnSelector = (RadioGroup)view;
    view = Utils.findOptionalViewAsType(source, R.id.plusSelector, "field 'plusSelector'", RadioGroup.class);
    target.plusSelector = (RadioGroup)view;
    view = Utils.findOptionalViewAsType(source, R.id.limitSolvavikSelector, "field 'limitSolvavikSelector'", RadioGroup.class);
    target.limitSolvavikSelector = (RadioGroup)view;
    view = Utils.findOptionalViewAsType(source, R.id.sortUpperSelector, "field 'sortUpperSelector'", RadioGroup.class);
    target.sortUpperSelector = (RadioGroup)view;
    view = Utils.findOptionalViewAsType(source, R.id.senzaiExpansionSelector, "field 'senzaiExpansionSelector'", RadioGroup.class);
    target.senzaiExpansionSelector = (RadioGroup)view;
    // Button lookups are required: a missing id throws here and leaves the fragment only partly
    // bound.
    view = Utils.findRequiredView(source, R.id.none, "method 'onParamSelectorCheckChanged'");
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is not passed on. A switch inside a RadioGroup fires this for the button
        // losing its check and for the one gaining it, so the handler runs twice and gets each
        // button. castParam throws if the button is not a RadioButton.
        target.onParamSelectorCheckChanged((RadioButton)Utils.castParam(buttonView, "onCheckedChanged", 0,
                "onParamSelectorCheckChanged", 0, RadioButton.class));
      }
    });
    this.sortParamOption1 = view;
    // Same wiring and handler as the none option; only the id differs, and the same holds for the
    // next three options.
    view = Utils.findRequiredView(source, R.id.hp, "method 'onParamSelectorCheckChanged'");
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onParamSelectorCheckChanged((RadioButton)Utils.castParam(button, "onCheckedChanged", 0,
                "onParamSelectorCheckChanged", 0, RadioButton.class));
      }
    });
    this.sortParamOption2 = view;
    view = Utils.findRequiredView(source, R.id.attack, "method 'onParamSelectorCheckChanged'");
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onParamSelectorCheckChanged((RadioButton)Utils.castParam(button, "onCheckedChanged", 0,
                "onParamSelectorCheckChanged", 0, RadioButton.class));
      }
    });
    this.sortParamOption3 = view;
    view = Utils.findRequiredView(source, R.id.sortCure, "method 'onParamSelectorCheckChanged'");
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onParamSelectorCheckChanged((RadioButton)Utils.castParam(button, "onCheckedChanged", 0,
                "onParamSelectorCheckChanged", 0, RadioButton.class));
      }
    });
    this.sortParamOption4 = view;
    view = Utils.findRequiredView(source, R.id.skillTurn, "method 'onParamSelectorCheckChanged'");
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onParamSelectorCheckChanged((RadioButton)Utils.castParam(button, "onCheckedChanged", 0,
                "onParamSelectorCheckChanged", 0, RadioButton.class));
      }
    });
    this.sortParamOption5 = view;
    // The after-awakening option uses the same check-change wiring but feeds its own handler.
    view = Utils.findRequiredView(source, R.id.afterAwakening, "method 'onLimitSolvavikSelectorCheckChanged'");
    ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onLimitSolvavikSelectorCheckChanged((RadioButton)Utils.castParam(button, "onCheckedChanged", 0,
                "onLimitSolvavikSelectorCheckChanged", 0, RadioButton.class));
      }
    });
    this.limitSolvavikOption = view;
    // Click listeners make the handler run on every tap, including a tap on an already checked
    // button, but not when another button's check is cleared.
    view = Utils.findRequiredView(source, R.id.limitOnThird, "method 'onLimitOnSelectorCheckChanged'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The cast is applied to the clicked View at click time, so a view that is not a
        // RadioButton fails on the first tap rather than during binding.
        target.onLimitOnSelectorCheckChanged((RadioButton)Utils.castParam(clicked, "doClick", 0,
                "onLimitOnSelectorCheckChanged", 0, RadioButton.class));
      }
    });
    this.limitOnOption1 = view;
    view = Utils.findRequiredView(source, R.id.limitOnFirst, "method 'onLimitOnSelectorCheckChanged'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLimitOnSelectorCheckChanged((RadioButton)Utils.castParam(clicked, "doClick", 0,
                "onLimitOnSelectorCheckChanged", 0, RadioButton.class));
      }
    });
    this.limitOnOption2 = view;
    view = Utils.findRequiredView(source, R.id.limitOnSecond, "method 'onLimitOnSelectorCheckChanged'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLimitOnSelectorCheckChanged((RadioButton)Utils.castParam(clicked, "doClick", 0,
                "onLimitOnSelectorCheckChanged", 0, RadioButton.class));
      }
    });
    // Keeping this last reference lets unbind detach the listener; otherwise it would stay on the
    // view.
    this.limitOnOption3 = view;
  }
}
