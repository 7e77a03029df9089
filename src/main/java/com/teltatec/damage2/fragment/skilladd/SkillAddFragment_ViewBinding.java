/*
 * Binds SkillAddFragment's view fields to views in the inflated layout and routes clicks on six
 * category buttons to onClickSkillType, then undoes both in unbind. The fragment creates it
 * through ButterKnife.bind and keeps it as the Unbinder it calls in onDestroyView.
 */
package com.teltatec.damage2.fragment.skilladd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

public final class SkillAddFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private SkillAddFragment target;

  /**
   * Kept so unbind can remove its click listener; the same view is also the fragment's
   * activeButton.
   */
  private View activeButtonView;

  private View skillTypeView2;

  private View skillTypeView3;

  private View skillTypeView4;

  private View skillTypeView5;

  private View skillTypeView6;

  public SkillAddFragment_ViewBinding(SkillAddFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing from the layout or has another view
    // type, so each of these ids must exist in the inflated layout.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchtext, "field 'searchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.menu_item_active, "method 'onClickSkillType'");
    target.activeButton = Utils.castView(view, R.id.menu_item_active, "field 'activeButton'", Button.class);
    activeButtonView = view;
    // Each category button gets its own debouncing listener that passes on the clicked view, so
    // onClickSkillType can read that view's tag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkillType(p0);
      }
    });
    target.optionButton = Utils.findRequiredViewAsType(source, R.id.option_button, "field 'optionButton'", AutoShrinkTextView.class);
    // These five buttons are only click sources; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.menu_item_activehelp, "method 'onClickSkillType'");
    skillTypeView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkillType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_actveheal, "method 'onClickSkillType'");
    skillTypeView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkillType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_leaderbind, "method 'onClickSkillType'");
    skillTypeView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkillType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_leaderblind, "method 'onClickSkillType'");
    skillTypeView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkillType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_leaderenhance, "method 'onClickSkillType'");
    skillTypeView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkillType(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SkillAddFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment sees null view fields, which its null checks rely on.
    target.list = null;
    target.searchText = null;
    target.activeButton = null;
    target.optionButton = null;

    // Each listener is removed from its view before the reference to that view is dropped.
    activeButtonView.setOnClickListener(null);
    activeButtonView = null;
    skillTypeView2.setOnClickListener(null);
    skillTypeView2 = null;
    skillTypeView3.setOnClickListener(null);
    skillTypeView3 = null;
    skillTypeView4.setOnClickListener(null);
    skillTypeView4 = null;
    skillTypeView5.setOnClickListener(null);
    skillTypeView5 = null;
    skillTypeView6.setOnClickListener(null);
    skillTypeView6 = null;
  }
}
