/*
 * Turns an inflated dialog_menu view tree into one object that holds typed references to its text,
 * four buttons, list and frame container. Both inflate overloads end in bind. bind looks up every
 * child by id in a fixed order and throws on the first one it cannot find. Because the fields are
 * final and set once, a binding always refers to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.R;

/**
 * Binds dialog_menu, the dungeon detail screen: header, three difficulty buttons, the return button, enemy list and ad container.
 */
public final class DialogMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button buttonOne;

    @NonNull
    public final Button buttonTwo;

    @NonNull
    public final Button buttonThree;

    @NonNull
    public final Button buttonFour;

    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final FrameLayout adViewContainer;

    /**
     * Only bind calls this, and only after every lookup has succeeded, which is what lets each
     * field be declared non-null.
     */
    private DialogMenuBinding(@NonNull LinearLayout rootView,
            @NonNull TextView message,
            @NonNull Button buttonOne,
            @NonNull Button buttonTwo,
            @NonNull Button buttonThree,
            @NonNull Button buttonFour,
            @NonNull RecyclerView menuList,
            @NonNull FrameLayout adViewContainer) {
        this.rootView = rootView;
        this.message = message;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.menuList = menuList;
        this.adViewContainer = adViewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, so the returned view is the layout root rather
        // than the parent. The parent only supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.dialog_menu, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMenuBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block and skips the constructor, landing on
        // the error code after it.
        missingId: {
            id = R.id.message;
            // findChildViewById searches only below the root and never matches the root itself. If
            // the root is not a ViewGroup, it returns null and message is the id reported.
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.buttonOne;
            Button buttonOne = ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }

            id = R.id.buttonTwo;
            Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }

            id = R.id.buttonThree;
            Button buttonThree = ViewBindings.findChildViewById(rootView, id);
            if (buttonThree == null) {
                break missingId;
            }

            id = R.id.buttonFour;
            Button buttonFour = ViewBindings.findChildViewById(rootView, id);
            if (buttonFour == null) {
                break missingId;
            }

            id = R.id.menuList;
            RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            id = R.id.adViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogMenuBinding((LinearLayout) rootView, message, buttonOne, buttonTwo, buttonThree, buttonFour, menuList, adViewContainer);
        }
        // If both buttonTwo and menuList were absent, the checks stop at buttonTwo, and the
        // message ends in a name of the form package:id/buttonTwo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
