/*
 * Resolves the three children of an item_row tree under a FrameLayout root into final fields: a
 * plain view, an image and a text. inflate builds the tree and optionally attaches it before
 * calling bind. bind checks baseWhiteView, image and textView in that order and throws, naming the
 * first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.R;

/**
 * Binds item_row: one grid cell with a background view, an image and a text.
 */
public final class ItemRowBinding implements ViewBinding {
    /**
     * The root, also read directly by the holders.
     */
    public final FrameLayout rootView;

    public final View baseWhiteView;

    public final ImageView image;

    public final TextView textView;

    /**
     * Called only from bind, so all four references are non-null once set.
     */
    private ItemRowBinding(FrameLayout rootView, View baseWhiteView, ImageView image, TextView textView) {
        this.rootView = rootView;
        this.baseWhiteView = baseWhiteView;
        this.image = image;
        this.textView = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Kept unattached, so the returned view is the item root that bind casts; the parent gives
        // only layout params.
        View root = inflater.inflate(R.layout.item_row, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRowBinding bind(View rootView) {
        // id names the view being looked up, so after a break it is the first missing one.
        int id;
        missingId: {
            id = R.id.baseWhiteView;
            // Typed as a plain View, so any view class under this id is accepted.
            View baseWhiteView = ViewBindings.findChildViewById(rootView, id);
            if (baseWhiteView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ItemRowBinding((FrameLayout) rootView, baseWhiteView, image, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
