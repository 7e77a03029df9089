/*
 * Connects BadgeChangeDialog's list and title fields and its cancel and finish buttons to views in
 * the inflated layout, and undoes that wiring in unbind. All lookups happen in the constructor,
 * and unbind may run only once.
 */
package com.teltatec.damage2.badge;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.teltatec.damage2.R;

public final class BadgeChangeDialog_ViewBinding implements Unbinder {
  private BadgeChangeDialog target;

  private View cancelView;

  private View finishView;

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so the owner must call unbind a single
    // time.
    BadgeChangeDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.listView = null;
      target.titleText = null;
      // Removing the listeners stops the buttons from holding a reference to the dialog.
      this.cancelView.setOnClickListener(null);
      this.cancelView = null;
      this.finishView.setOnClickListener(null);
      this.finishView = null;
    }
  }

  public BadgeChangeDialog_ViewBinding(final BadgeChangeDialog target, View source) {
    this.target = target;
    // Required lookups throw if the id is absent or the view has another type, so the layout must
    // contain all four ids.
    View view = Utils.findRequiredViewAsType(source, R.id.badgeList, "field 'listView'", RecyclerView.class);
    target.listView = (RecyclerView)view;
    view = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.titleText = (TextView)view;
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onClickCancel'");
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap reaches the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel();
      }
    });
    this.cancelView = view;
    view = Utils.findRequiredView(source, R.id.finishButton, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFinish();
      }
    });
    this.finishView = view;
  }

}
