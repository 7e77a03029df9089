/*
 * Connects SkillSubjectDetailNormalChoiceHolder's view fields to views under the row root and
 * routes And/Or checked changes to its onCheckChanged. The constructor looks up each required view
 * by id and casts it to the field's type. It attaches a checked-change listener to andButton and
 * orButton only; orSingleButton gets a field but no listener. unbind undoes this once: it nulls
 * the fields, removes both listeners and drops the holder.
 */
package com.teltatec.damage2.charSelectFunction.skill_sort.detail_data;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltatec.damage2.R;

public final class SkillSubjectDetailNormalChoiceHolder_ViewBinding implements Unbinder {
    private SkillSubjectDetailNormalChoiceHolder target;
    /**
     * The raw button views are kept so unbind can remove their listeners.
     */
    private View andButtonView;
    private View orButtonView;

    public SkillSubjectDetailNormalChoiceHolder_ViewBinding(final SkillSubjectDetailNormalChoiceHolder target, View source) {
        this.target = target;
        target.selectList = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.selectList, "field 'selectList'", RecyclerView.class);
        target.andOrSelector = Utils.findRequiredViewAsType(source, R.id.andOrSelector, "field 'andOrSelector'", RadioGroup.class);
        target.optionTitleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'optionTitleText'", TextView.class);
        // The description strings are the text ButterKnife puts in its exception when a required
        // view is missing or has the wrong type.
        View view = Utils.findRequiredView(source, R.id.andButton, "field 'andButton' and method 'onCheckChanged'");
        target.andButton = Utils.castView(view, R.id.andButton, "field 'andButton'", RadioButton.class);
        this.andButtonView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Forwards every change, checked or not; onCheckChanged itself drops the unchecked
                // ones.
                target.onCheckChanged((RadioButton) Utils.castParam(button, "onCheckedChanged", 0, "onCheckChanged", 0, RadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.orButton, "field 'orButton' and method 'onCheckChanged'");
        target.orButton = Utils.castView(view, R.id.orButton, "field 'orButton'", RadioButton.class);
        this.orButtonView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckChanged((RadioButton) Utils.castParam(button, "onCheckedChanged", 0, "onCheckChanged", 0, RadioButton.class));
            }
        });
        target.orSingleButton = Utils.findRequiredViewAsType(source, R.id.orSingleButton, "field 'orSingleButton'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared on the first call.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        SkillSubjectDetailNormalChoiceHolder target = this.target;
        this.target = null;
        target.selectList = null;
        target.andOrSelector = null;
        target.optionTitleText = null;
        target.andButton = null;
        target.orButton = null;
        target.orSingleButton = null;
        ((CompoundButton) this.andButtonView).setOnCheckedChangeListener(null);
        this.andButtonView = null;
        ((CompoundButton) this.orButtonView).setOnCheckedChangeListener(null);
        this.orButtonView = null;
    }
}
