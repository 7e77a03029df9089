/*
 * Binds the material_buttons layout: a ConstraintLayout root with two MaterialButtons, a content
 * LinearLayout, a plain Button, a divider and a text view. inflate creates the tree from
 * R.layout.material_buttons and passes its root to bind. bind resolves the six ids in order and
 * either constructs the binding with all fields set or throws for the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;
import com.google.android.material.button.MaterialButton;

/**
 * MaterialButtonsBinding 对应“标题 + 三个按钮”布局。
 */
public final class MaterialButtonsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final LinearLayout contentLayout;

    public final Button thirdButton;

    public final View divider;

    public final AutoShrinkTextView titleText;

    private MaterialButtonsBinding(ConstraintLayout rootView, MaterialButton firstButton,
            MaterialButton secondButton, LinearLayout contentLayout, Button thirdButton,
            View divider, AutoShrinkTextView titleText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentLayout = contentLayout;
        this.thirdButton = thirdButton;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MaterialButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false defers attachment; parent, if supplied, only informs the layout params of the new
        // root.
        View root = inflater.inflate(R.layout.material_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MaterialButtonsBinding bind(View rootView) {
        int id;
        // Six lookups guard this block; a null from any of them jumps past the return to the
        // throw, with id left at the failing resource.
        missingId: {
            id = R.id.first_material_button;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_material_button;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The view with id first_button goes into the field thirdButton, and the view with id
            // message_text below goes into titleText, so ids and field names do not match one to
            // one.
            id = R.id.first_button;
            Button thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.message_text;
            AutoShrinkTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Only reached when all six views were found, so the constructor never sees null; a
            // root that is not a ConstraintLayout throws ClassCastException.
            return new MaterialButtonsBinding((ConstraintLayout) rootView, firstButton,
                    secondButton, contentLayout, thirdButton, divider, titleText);
        }
        // Turns the stored id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
