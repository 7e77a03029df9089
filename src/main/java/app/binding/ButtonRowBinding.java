/*
 * Gives typed access to the button_row layout: an action button and a label under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind finds both
 * views by id and throws NullPointerException naming the first missing one, so a returned binding
 * never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;
import com.google.android.material.button.MaterialButton;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonAction;

    @NonNull
    public final AutoShrinkTextView labelText;

    /**
     * The textLabel parameter is stored in the field labelText; bind supplies it from the id
     * textLabel.
     */
    private ButtonRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonAction, @NonNull AutoShrinkTextView textLabel) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.labelText = textLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root that bind needs.
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it directly.
        View root = inflater.inflate(R.layout.button_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out and leaves id set to that view's id for the message
        // below.
        missingId: {
            id = R.id.buttonAction;
            MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = R.id.textLabel;
            AutoShrinkTextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // both lookups have passed.
            return new ButtonRowBinding((ConstraintLayout) rootView, buttonAction, textLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
