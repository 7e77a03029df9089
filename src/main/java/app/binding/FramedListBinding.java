/*
 * Holds typed references to the nine required child views of the framed_list layout, plus its
 * ConstraintLayout root. inflate builds the view tree from R.layout.framed_list, optionally adds
 * it to a parent, then hands the root to bind. bind looks up each child by id in a fixed order and
 * either builds an instance or throws for the first id it cannot find. After construction every
 * field is final and non-null, so callers can use them without checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

/**
 * FramedListBinding 描述带两个列表和三个按钮的布局。
 */
public final class FramedListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout contentLayout;

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    public final RecyclerView listView;

    public final FrameLayout frameLayout;

    public final RecyclerView secondListView;

    public final View divider;

    public final AutoShrinkTextView messageText;

    /**
     * Private, so that instances come only from bind, which has already checked each argument
     * against null.
     */
    private FramedListBinding(ConstraintLayout rootView, LinearLayout contentLayout,
            Button firstButton, Button secondButton, Button thirdButton, RecyclerView listView,
            FrameLayout frameLayout, RecyclerView secondListView, View divider,
            AutoShrinkTextView messageText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.listView = listView;
        this.frameLayout = frameLayout;
        this.secondListView = secondListView;
        this.divider = divider;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FramedListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view itself while still letting it
        // use parent, when given, to build layout params; attachment is done by hand below.
        View root = inflater.inflate(R.layout.framed_list, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FramedListBinding bind(View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id set to the first view
        // that is missing. Lookups run in this order, so with both divider and message_text
        // absent, the error names divider.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            // The view with id third_button is stored in secondButton, and the next lookup stores
            // second_button in thirdButton, so field names and ids differ here.
            id = R.id.third_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.second_list_view;
            RecyclerView secondListView = ViewBindings.findChildViewById(rootView, id);
            if (secondListView == null) {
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

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new FramedListBinding((ConstraintLayout) rootView, contentLayout, firstButton,
                    secondButton, thirdButton, listView, frameLayout, secondListView, divider,
                    messageText);
        }
        // Reached only via break; getResourceName turns the numeric id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
