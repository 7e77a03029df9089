/*
 * Holds the four CacheImageView children of an image_grid tree, under a ConstraintLayout root.
 * inflate creates the tree, optionally adds it to the parent, and passes it to bind. bind checks
 * imageOne through imageFour in order and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;

/**
 * Binds image_grid: the monster image and its main, sub and third element images.
 */
public final class ImageGridBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CacheImageView imageOne;

    public final CacheImageView imageTwo;

    public final CacheImageView imageThree;

    public final CacheImageView imageFour;

    /**
     * Called only from bind, after all four images were found.
     */
    private ImageGridBinding(ConstraintLayout rootView, CacheImageView imageOne, CacheImageView imageTwo, CacheImageView imageThree, CacheImageView imageFour) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater, so the view handed to bind is always the
        // layout's own root.
        View root = inflater.inflate(R.layout.image_grid, parent, false);
        // Needs a non-null parent when true, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageGridBinding bind(View rootView) {
        // id names the view being looked up, so after a break it is the first missing one.
        int id;
        missingId: {
            id = R.id.imageOne;
            // Matches only views below the root. If rootView is not a ViewGroup, every lookup
            // returns null and imageOne is reported as missing.
            CacheImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            CacheImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.imageThree;
            CacheImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.imageFour;
            CacheImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout throws ClassCastException here.
            return new ImageGridBinding((ConstraintLayout) rootView, imageOne, imageTwo, imageThree, imageFour);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
