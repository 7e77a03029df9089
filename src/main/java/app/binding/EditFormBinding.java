/*
 * Gives typed access to the edit_form layout: a header row, cancel and submit buttons, a text
 * input, a RecyclerView list, a divider and a title, all under a ConstraintLayout root. inflate
 * builds the layout, optionally adds it to a parent, and hands the root to bind. bind looks up the
 * seven ids in a fixed order and builds the binding only if every one is found. Otherwise it
 * throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

public final class EditFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field comes from the id of the same name; none is optional, so a layout variant
     * without one of these ids cannot be bound.
     */
    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final EditText editInput;

    @NonNull
    public final Button buttonSubmit;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Typed as plain View, so any widget carrying the viewDivider id satisfies the lookup.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final AutoShrinkTextView textTitle;

    private EditFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutHeader, @NonNull Button buttonCancel,
            @NonNull EditText editInput, @NonNull Button buttonSubmit,
            @NonNull RecyclerView recyclerList, @NonNull View viewDivider,
            @NonNull AutoShrinkTextView textTitle) {
        this.rootView = rootView;
        this.layoutHeader = layoutHeader;
        this.buttonCancel = buttonCancel;
        this.editInput = editInput;
        this.buttonSubmit = buttonSubmit;
        this.recyclerList = recyclerList;
        this.viewDivider = viewDivider;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout's own root, which is what
        // bind casts and stores. If attachToParent is true, parent must be non-null, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.edit_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order sets which id is reported when several are absent: the first in order,
        // starting with layoutHeader.
        missingId: {
            id = R.id.layoutHeader;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.buttonCancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.editInput;
            // If a view with id editInput exists but is not an EditText, this assignment throws
            // ClassCastException rather than reaching the missing-id path.
            EditText editInput = ViewBindings.findChildViewById(rootView, id);
            if (editInput == null) {
                break missingId;
            }

            id = R.id.buttonSubmit;
            Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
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

            // Reached only after all seven lookups succeed. The cast requires a ConstraintLayout
            // root.
            return new EditFormBinding((ConstraintLayout) rootView, layoutHeader, buttonCancel,
                    editInput, buttonSubmit, recyclerList, viewDivider, textTitle);
        }
        // id still holds the lookup that failed, so the message names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
