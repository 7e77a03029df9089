/*
 * Gives typed access to the single_text2 layout: one TextView under a LinearLayout root. inflate
 * builds the layout and passes its root to bind. bind finds the text view by id or throws
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.R;

public final class SingleTextBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the id labelThree, not from an id named textLabel.
     */
    @NonNull
    public final TextView textLabel;

    private SingleTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root; if attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.single_text2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding2 bind(@NonNull View rootView) {
        // With only one required view, a plain if replaces the labeled block used for multi-view
        // lookups.
        int id = R.id.labelThree;
        TextView textLabel = ViewBindings.findChildViewById(rootView, id);
        if (textLabel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires a LinearLayout root and throws ClassCastException otherwise.
        return new SingleTextBinding2((LinearLayout) rootView, textLabel);
    }
}
