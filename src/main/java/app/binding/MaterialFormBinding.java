/*
 * Binds the material_form layout, a ConstraintLayout root that holds a content LinearLayout, two
 * text views each paired with a MaterialButton, a plain Button, a divider and a title text.
 * inflate creates the tree and delegates to bind. bind fetches the eight children in a fixed order
 * and returns a fully populated binding, or throws an exception naming the first id not found.
 * Field names do not follow the ids, so the mapping in bind shows which view each field holds.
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
 * MaterialFormBinding 包含标题、两段文本以及不同类型的按钮和分隔线。
 */
public final class MaterialFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout contentLayout;

    public final AutoShrinkTextView firstText;

    public final MaterialButton firstButton;

    public final Button secondButton;

    public final AutoShrinkTextView secondText;

    public final MaterialButton thirdButton;

    public final View divider;

    public final AutoShrinkTextView titleText;

    private MaterialFormBinding(ConstraintLayout rootView, LinearLayout contentLayout,
            AutoShrinkTextView firstText, MaterialButton firstButton, Button secondButton,
            AutoShrinkTextView secondText, MaterialButton thirdButton, View divider,
            AutoShrinkTextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.secondText = secondText;
        this.thirdButton = thirdButton;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MaterialFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; the explicit addView that follows makes attachment depend solely on
        // attachToParent.
        View root = inflater.inflate(R.layout.material_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MaterialFormBinding bind(View rootView) {
        int id;
        // Eight checks; the id variable always records the lookup under way. A missing
        // second_form_text, with every earlier view present, yields a message naming
        // second_form_text.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.first_form_text;
            AutoShrinkTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.first_form_button;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            // first_button is stored as secondButton; further down, second_form_button is stored
            // as thirdButton and message_text as titleText.
            id = R.id.first_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.second_form_text;
            AutoShrinkTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.second_form_button;
            MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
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

            // The root must be a ConstraintLayout for this cast to succeed; the constructor just
            // copies the references.
            return new MaterialFormBinding((ConstraintLayout) rootView, contentLayout, firstText,
                    firstButton, secondButton, secondText, thirdButton, divider, titleText);
        }
        // Runs only after a break out of the labelled block, when id names the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
