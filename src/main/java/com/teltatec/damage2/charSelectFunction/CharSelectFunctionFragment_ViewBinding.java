/*
 * Connects CharSelectFunctionFragment's selector fields and clear button to the inflated layout
 * and releases them again in unbind. The constructor does every lookup at once, and unbind must
 * run exactly once, because a second call throws.
 */
package com.teltatec.damage2.charSelectFunction;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.teltatec.damage2.R;

/**
 * Binds eight required radio groups, two optional views and the solvavik clear button from the
 * fragment's layout.
 */
public final class CharSelectFunctionFragment_ViewBinding implements Unbinder {
  private CharSelectFunctionFragment target;

  private View solvavikClearView;

  @Override
  public void unbind() {
    // Reading the target into a local lets the method clear the field first and still null out the
    // fragment's views.
    CharSelectFunctionFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      // Nulling every bound field leaves the fragment with no references to views that are being
      // destroyed.
      target.elementSegment = null;
      target.typeSegment = null;
      target.solvavikSegment = null;
      target.limitSolvavikSegment = null;
      target.recarnationSegment = null;
      target.transformSegment = null;
      target.senzaiExpansionSegment = null;
      target.rareSegment = null;
      target.rareLabel = null;
      target.scrollView = null;
      // The clear button is the only view here that has a listener, so it is the only view this
      // class keeps.
      this.solvavikClearView.setOnClickListener(null);
      this.solvavikClearView = null;
    }
  }

  public CharSelectFunctionFragment_ViewBinding(final CharSelectFunctionFragment target, View source) {
    this.target = target;
    // Each required lookup throws if the layout lacks the id or the view is not a RadioGroup, so
    // binding stops at the first failure.
    View view = Utils.findRequiredViewAsType(source, R.id.elementSegment, "field 'elementSegment'", RadioGroup.class);
    target.elementSegment = (RadioGroup)view;
    view = Utils.findRequiredViewAsType(source, R.id.typeSegment, "field 'typeSegment'", RadioGroup.class);
    target.typeSegment = (RadioGroup)view;
    view = Utils.findRequiredViewAsType(source, R.id.solvavikSegment, "field 'solvavikSegment'", RadioGroup.class);
    target.solvavikSegment = (RadioGroup)view;
    view = Utils.findRequiredViewAsType(source, R.id.limitSolvavikSegment, "field 'limitSolvavikSegment'", RadioGroup.class);
    target.limitSolvavikSegment = (RadioGroup)view;
    view = Utils.findRequiredViewAsType(source, R.id.recarnationSegment, "field 'recarnationSegment'", RadioGroup.class);
    target.recarnationSegment = (RadioGroup)view;
    view = Utils.findRequiredViewAsType(source, R.id.transformSegment, "field 'transformSegment'", RadioGroup.class);
    target.transformSegment = (RadioGroup)view;
    view = Utils.findRequiredViewAsType(source, R.id.senzaiExpansionSegment, "field 'senzaiExpansionSegment'", RadioGroup.class);
    target.senzaiExpansionSegment = (RadioGroup)view;
    view = Utils.findRequiredViewAsType(source, R.id.rareSegment, "field 'rareSegment'", RadioGroup.class);
    target.rareSegment = (RadioGroup)view;
    // Optional lookups return null when the id is missing, so rareLabel and scrollView may be null
    // in layouts that omit them, and code using them has to allow for that.
    view = Utils.findOptionalViewAsType(source, R.id.rareLabel, "field 'rareLabel'", TextView.class);
    target.rareLabel = (TextView)view;
    view = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.scrollView = (NestedScrollView)view;
    view = Utils.findRequiredView(source, R.id.solvavikClearButton, "method 'onClickSolvavikClear'");
    // Clicks pass through the debouncing listener, which drops further clicks until the main
    // thread re-enables it, before they reach onClickSolvavikClear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSolvavikClear();
      }
    });
    this.solvavikClearView = view;
  }

}
