/*
 * Binds the list_dialog layout: a ConstraintLayout root holding two buttons, a RecyclerView, a
 * divider and a message text. inflate creates the tree and defers to bind, which fetches the five
 * children in order and throws if any is absent, so a returned binding always has every field set.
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

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

/**
 * ListDialogBinding 绑定包含两个按钮、RecyclerView、分隔线和文字的布局。
 */
public final class ListDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button firstButton;

    public final Button secondButton;

    public final RecyclerView recyclerView;

    public final View divider;

    public final AutoShrinkTextView messageText;

    private ListDialogBinding(ConstraintLayout rootView, Button firstButton,
            Button secondButton, RecyclerView recyclerView, View divider,
            AutoShrinkTextView messageText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false; when attachToParent is true, the root is added with
        // addView afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListDialogBinding bind(View rootView) {
        int id;
        // Lookups run first_button, second_button, list_view, divider, message_text; when more
        // than one is missing, the one earliest in this order is reported.
        missingId: {
            id = R.id.first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.list_view;
            // The view with id list_view is held in the field named recyclerView.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.message_text;
            AutoShrinkTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which getRoot then returns without further
            // casting.
            return new ListDialogBinding((ConstraintLayout) rootView, firstButton, secondButton,
                    recyclerView, divider, messageText);
        }
        // id still holds the value set just before the failing lookup, which is what makes the
        // reported name exact.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
