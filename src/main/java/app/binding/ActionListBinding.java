/*
 * Inflates the action_list layout and resolves its two required children into a typed holder. bind
 * checks actionButton before list and throws if either is absent, so an instance always has both
 * references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.R;

/**
 * Binds action_list: a list with one action button below it.
 */
public final class ActionListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button actionButton;

    public final RecyclerView list;

    private ActionListBinding(ConstraintLayout rootView, Button actionButton, RecyclerView list) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.list = list;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added by hand below, so bind always receives the
        // layout's own root. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.action_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionListBinding bind(View rootView) {
        // id names the view being looked up, so after a break it is the first missing one.
        int id;
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new ActionListBinding((ConstraintLayout) rootView, actionButton, list);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
