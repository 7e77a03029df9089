/*
 * Binds the two_text layout, a LinearLayout row with two text views. inflate builds it from
 * R.layout.two_text and calls bind, which finds first_text and second_text or throws for the one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

/**
 * TwoTextBinding 对应包含两段文字的行布局。
 */
public final class TwoTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AutoShrinkTextView firstText;

    public final AutoShrinkTextView secondText;

    private TwoTextBinding(LinearLayout rootView, AutoShrinkTextView firstText,
            AutoShrinkTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the row receive layout params for that parent without
        // being added to it yet.
        View root = inflater.inflate(R.layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoTextBinding bind(View rootView) {
        int id;
        // If first_text is missing, the block exits at once, and the message names first_text even
        // when second_text is absent too.
        missingId: {
            id = R.id.first_text;
            AutoShrinkTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            AutoShrinkTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new TwoTextBinding((LinearLayout) rootView, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
