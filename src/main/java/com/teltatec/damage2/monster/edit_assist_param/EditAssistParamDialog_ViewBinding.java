/*
 * Connects an EditAssistParamDialog to its inflated layout. The constructor stores the title
 * TextView, the level EditText and the OnOffButton in the dialog's fields. It routes the positive
 * and cancel buttons, through debouncing listeners, to onClickPositiveButton and onClickCancel,
 * and unbind reverses this and may be called once.
 */
package com.teltatec.damage2.monster.edit_assist_param;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltatec.damage2.view.OnOffButton;
import com.teltatec.damage2.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class EditAssistParamDialog_ViewBinding implements Unbinder {

    private EditAssistParamDialog target;
    private View positiveView;
    private View cancelView;

    @Override
    public void unbind() {
        EditAssistParamDialog target = this.target;
        if (target == null) {
            // target is null only after an earlier unbind, so a second call fails here.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling the fields makes the dialog's getters throw from now on, instead of reaching
            // views of a destroyed layout.
            target.titleText = null;
            target.lvEditText = null;
            target.plusOnOffButton = null;
            this.positiveView.setOnClickListener(null);
            this.positiveView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
        }
    }

    public EditAssistParamDialog_ViewBinding(final EditAssistParamDialog target, View source) {
        this.target = target;
        // Each lookup fails, naming the member in its message, when the id is absent or the view
        // has another type.
        target.titleText = (TextView) Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.lvEditText = (EditText) Utils.findRequiredViewAsType(source, R.id.editTextLv, "field 'lvEditText'", EditText.class);
        target.plusOnOffButton = (OnOffButton) Utils.findRequiredViewAsType(source, R.id.plusOnOffButton, "field 'plusOnOffButton'", OnOffButton.class);
        View view = Utils.findRequiredView(source, R.id.positiveButton, "method 'onClickPositiveButton'");
        this.positiveView = view;
        // A rapid repeat click is ignored, so one double tap calls setCount only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickPositiveButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onClickCancel'");
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCancel();
            }
        });
    }
}
