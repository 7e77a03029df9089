/*
 * Fills SkillDetailLoopTurnCell's three view fields from the root view by id and clears them again
 * on unbind. A view that is missing or of the wrong type makes construction fail with an exception
 * naming the field. The target reference is dropped on unbind, so a second unbind throws.
 */
package com.teltatec.damage2.charSelectFunction.skill_sort.detail_data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltatec.damage2.R;
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;
import com.teltatec.damage2.fragment.edit_value_dialog.EditValueDialogSpinner;

import butterknife.internal.Utils;

public final class SkillDetailLoopTurnCell_ViewBinding implements Unbinder {
  private SkillDetailLoopTurnCell target;

  public SkillDetailLoopTurnCell_ViewBinding(SkillDetailLoopTurnCell target, View source) {
    this.target = target;

    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.title_label, "field 'titleLabel'", TextView.class);
    target.charCountSelectSpinner = Utils.findRequiredViewAsType(source, R.id.charCountSelectSpinner, "field 'charCountSelectSpinner'", DialogSpinner.class);
    target.surplusTurnEditSpinner = Utils.findRequiredViewAsType(source, R.id.surplusTurnEditSpinner, "field 'surplusTurnEditSpinner'", EditValueDialogSpinner.class);
  }

  @Override
  public void unbind() {
    SkillDetailLoopTurnCell target = this.target;
    // The target is nulled before the fields are cleared. This check therefore catches a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.charCountSelectSpinner = null;
    target.surplusTurnEditSpinner = null;
  }
}
