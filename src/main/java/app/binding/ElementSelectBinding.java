/*
 * Collects the eight buttons of an inflated element_select tree into final typed fields on one
 * object. Both inflate overloads funnel into bind. bind resolves the five element buttons, then
 * the reset, cancel and positive buttons, in that order, and the first id it cannot find ends the
 * search. Each call builds a fresh binding over the given tree, with nothing shared between
 * instances.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.R;

/**
 * Binds element_select. The preview container element_fragment is looked up by the dialog, not bound here.
 */
public final class ElementSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button elementButton1;

    @NonNull
    public final Button elementButton2;

    @NonNull
    public final Button elementButton3;

    @NonNull
    public final Button elementButton4;

    @NonNull
    public final Button elementButton5;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button positiveButton;

    /**
     * Private, so that every instance comes from bind with all nine references already checked
     * against null.
     */
    private ElementSelectBinding(@NonNull LinearLayout rootView,
            @NonNull Button elementButton1,
            @NonNull Button elementButton2,
            @NonNull Button elementButton3,
            @NonNull Button elementButton4,
            @NonNull Button elementButton5,
            @NonNull Button resetButton,
            @NonNull Button cancelButton,
            @NonNull Button positiveButton) {
        this.rootView = rootView;
        this.elementButton1 = elementButton1;
        this.elementButton2 = elementButton2;
        this.elementButton3 = elementButton3;
        this.elementButton4 = elementButton4;
        this.elementButton5 = elementButton5;
        this.resetButton = resetButton;
        this.cancelButton = cancelButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ElementSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach; the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElementSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the root pick up the parent's layout params while
        // keeping the returned view the layout root for bind.
        View root = inflater.inflate(R.layout.element_select, parent, false);
        // The caller must supply a parent whenever this flag is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ElementSelectBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block skips the constructor and goes to the error path with id set
        // to the lookup that failed.
        missingId: {
            id = R.id.elementButton1;
            // Each lookup is typed by its assignment target. A view of another class under this id
            // therefore fails with ClassCastException rather than coming back as null.
            Button elementButton1 = ViewBindings.findChildViewById(rootView, id);
            if (elementButton1 == null) {
                break missingId;
            }

            id = R.id.elementButton2;
            Button elementButton2 = ViewBindings.findChildViewById(rootView, id);
            if (elementButton2 == null) {
                break missingId;
            }

            id = R.id.elementButton3;
            Button elementButton3 = ViewBindings.findChildViewById(rootView, id);
            if (elementButton3 == null) {
                break missingId;
            }

            id = R.id.elementButton4;
            Button elementButton4 = ViewBindings.findChildViewById(rootView, id);
            if (elementButton4 == null) {
                break missingId;
            }

            id = R.id.elementButton5;
            Button elementButton5 = ViewBindings.findChildViewById(rootView, id);
            if (elementButton5 == null) {
                break missingId;
            }

            id = R.id.resetButton;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws.
            return new ElementSelectBinding((LinearLayout) rootView, elementButton1, elementButton2, elementButton3, elementButton4, elementButton5, resetButton, cancelButton, positiveButton);
        }
        // If all five element buttons are present but resetButton is absent, the checks stop
        // there, and resetButton is named even when cancelButton is absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
