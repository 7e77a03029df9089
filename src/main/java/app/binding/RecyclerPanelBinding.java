/*
 * Gives typed access to the recycler_panel layout: a RecyclerView, a divider and a title under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind finds the
 * three views by id and builds the binding only when all are present. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as plain View, so any widget with the viewDivider id passes the lookup.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final AutoShrinkTextView textTitle;

    private RecyclerPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull View viewDivider,
            @NonNull AutoShrinkTextView textTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewDivider = viewDivider;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.recycler_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is recyclerView, viewDivider, textTitle; the first null breaks out with id
        // naming that view.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.textTitle;
            AutoShrinkTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new RecyclerPanelBinding((ConstraintLayout) rootView, recyclerView, viewDivider,
                    textTitle);
        }
        // Builds the message from the failing id's resource name, in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
