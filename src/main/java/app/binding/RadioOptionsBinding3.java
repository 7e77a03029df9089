/*
 * Gives typed access to the radio_options3 layout: an action button, a divider, two radio buttons
 * in a radio group and a title under a ConstraintLayout root. inflate builds the layout and passes
 * its root to bind. bind looks up six ids in order and constructs the binding only when all are
 * present. Otherwise it throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.MyRadioButton;
import com.teltatec.damage2.R;

public final class RadioOptionsBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the id buttonSubmit, so the field name and the layout id differ.
     */
    @NonNull
    public final Button buttonAction;

    /**
     * Plain View type, so whatever widget carries the viewDivider id is accepted.
     */
    @NonNull
    public final View viewDivider;

    /**
     * radioFirst, radioSecond, radioGroup and textTitle use ids of the same names; the radio
     * buttons must be MyRadioButton, or the assignment throws ClassCastException.
     */
    @NonNull
    public final MyRadioButton radioFirst;

    @NonNull
    public final MyRadioButton radioSecond;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AutoShrinkTextView textTitle;

    private RadioOptionsBinding3(@NonNull ConstraintLayout rootView, @NonNull Button buttonAction,
            @NonNull View viewDivider, @NonNull MyRadioButton radioFirst,
            @NonNull MyRadioButton radioSecond, @NonNull RadioGroup radioGroup,
            @NonNull AutoShrinkTextView textTitle) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.viewDivider = viewDivider;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioGroup = radioGroup;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioOptionsBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind gets the layout's own root. Passing true for
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.radio_options3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioOptionsBinding3 bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null result, leaving id set to that view's id for the message
        // after the block.
        missingId: {
            id = R.id.buttonSubmit;
            Button buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.radioFirst;
            MyRadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
            if (radioFirst == null) {
                break missingId;
            }

            id = R.id.radioSecond;
            MyRadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
            if (radioSecond == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.textTitle;
            AutoShrinkTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed. The root must be a ConstraintLayout for
            // this cast to pass.
            return new RadioOptionsBinding3((ConstraintLayout) rootView, buttonAction, viewDivider,
                    radioFirst, radioSecond, radioGroup, textTitle);
        }
        // The message carries the resource name of the missing id, in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
