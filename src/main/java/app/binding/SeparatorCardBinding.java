/*
 * Exposes the one description text of a separator_card tree as a typed field. inflate builds the
 * tree, optionally attaches it, and passes it to bind, which throws if description is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.R;

/**
 * Binds separator_card: a category row with its description text.
 */
public final class SeparatorCardBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView description;

    /**
     * Only bind constructs this, after description was found.
     */
    private SeparatorCardBinding(LinearLayout rootView, TextView description) {
        this.rootView = rootView;
        this.description = description;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SeparatorCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false, so the returned view is the card root, while the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.separator_card, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SeparatorCardBinding bind(View rootView) {
        // id names the view being looked up, so after a break it is the first missing one.
        int id;
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout.
            return new SeparatorCardBinding((LinearLayout) rootView, description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
