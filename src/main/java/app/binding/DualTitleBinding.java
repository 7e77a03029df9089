/*
 * Wraps a dual_title tree so that callers get its two text views as typed fields. inflate builds
 * the tree, adds it to the parent when asked, and hands it to bind. bind resolves both ids in
 * order and throws, naming the first absent one.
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
 * Binds dual_title: a row with a first and a second title.
 */
public final class DualTitleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView firstTitle;

    public final TextView secondTitle;

    /**
     * Reached only from bind, once both views were found.
     */
    private DualTitleBinding(LinearLayout rootView, TextView firstTitle, TextView secondTitle) {
        this.rootView = rootView;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DualTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so the view passed to bind is the layout root; the parent
        // is used only for layout params.
        View root = inflater.inflate(R.layout.dual_title, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DualTitleBinding bind(View rootView) {
        // id names the view being looked up, so after a break it is the first missing one.
        int id;
        missingId: {
            id = R.id.firstTitle;
            TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
            if (firstTitle == null) {
                break missingId;
            }

            id = R.id.secondTitle;
            TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new DualTitleBinding((LinearLayout) rootView, firstTitle, secondTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
