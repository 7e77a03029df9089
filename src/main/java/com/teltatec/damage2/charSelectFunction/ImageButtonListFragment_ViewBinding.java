/*
 * Binds the fragment's list field to the required RecyclerView with id list and clears it on
 * unbind; a missing or wrongly typed view throws in the constructor.
 */
package com.teltatec.damage2.charSelectFunction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.teltatec.damage2.R;

public final class ImageButtonListFragment_ViewBinding implements Unbinder {
  private ImageButtonListFragment target;

  @Override
  public void unbind() {
    ImageButtonListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing target first means any second unbind call hits the null check and throws.
      this.target = null;
      target.list = null;
    }
  }

  public ImageButtonListFragment_ViewBinding(ImageButtonListFragment target, View source) {
    this.target = target;
    View view = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.list = (RecyclerView)view;
  }

}
