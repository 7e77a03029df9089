/*
 * Binds the thumbnail_card layout, whose root is a ConstraintLayout, to typed fields for a frame,
 * four cached image views and two text views. inflate creates the view tree, optionally attaches
 * it to a parent and calls bind. bind looks up the seven child IDs in order and builds the binding
 * only if all are present; otherwise it throws with the first missing ID. The view found under
 * cardTitleText is kept in the field rightIconLabel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code R.layout.thumbnail_card}.
 */
public final class ThumbnailCardBinding implements ViewBinding {
    /**
     * The root is a ConstraintLayout, so getRoot() returns this type and bind casts to it.
     */
    private final ConstraintLayout rootView;
    /** {@code @+id/frame} */
    public final FrameLayout frame;
    /** {@code @+id/coverImage} */
    public final CacheImageView coverImage;
    /** {@code @+id/thumbImage} */
    public final CacheImageView thumbImage;
    /** {@code @+id/iconImage} */
    public final CacheImageView iconImage;
    /** {@code @+id/badgeImage} */
    public final CacheImageView badgeImage;
    /** {@code @+id/cardTitleText} */
    public final AutoShrinkTextView rightIconLabel;
    /** {@code @+id/captionText} */
    public final AutoShrinkTextView captionText;

    /**
     * The four CacheImageView parameters are positional, with badgeImage and thumbImage last,
     * after the two text views. The call in bind must match this order, because a swap between
     * same-typed arguments still compiles.
     */
    private ThumbnailCardBinding(ConstraintLayout rootView,
                                 FrameLayout frame,
                                 CacheImageView coverImage,
                                 CacheImageView iconImage,
                                 AutoShrinkTextView titleText,
                                 AutoShrinkTextView captionText,
                                 CacheImageView badgeImage, CacheImageView thumbImage) {
        this.rootView = rootView;
        this.frame = frame;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        // The titleText parameter, looked up under cardTitleText, is stored as rightIconLabel.
        this.rightIconLabel = titleText;
        this.captionText = captionText;
        this.badgeImage = badgeImage;
        this.thumbImage = thumbImage;
    }

    /**
     * Binds an already-inflated {@code thumbnail_card} root view.
     * Throws {@link NullPointerException} if any expected child is missing.
     */
    public static ThumbnailCardBinding bind(View rootView) {
        // Holds the ID of the most recent lookup, so the exception after the block names the first
        // view not found.
        int id;
        // Each failed check breaks out at once, so IDs after the first missing one are not
        // searched. If iconImage is absent, for example, cardTitleText through thumbImage are
        // skipped.
        missingId: {
            id = R.id.frame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) break missingId;
            id = R.id.coverImage;
            CacheImageView coverImage = (CacheImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) break missingId;
            id = R.id.iconImage;
            CacheImageView iconImage = (CacheImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) break missingId;
            id = R.id.cardTitleText;
            AutoShrinkTextView titleText = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.captionText;
            AutoShrinkTextView captionText = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) break missingId;
            id = R.id.badgeImage;
            CacheImageView badgeImage = (CacheImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) break missingId;
            id = R.id.thumbImage;
            CacheImageView thumbImage = (CacheImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) break missingId;
            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new ThumbnailCardBinding((ConstraintLayout) rootView,
                    frame, coverImage, iconImage, titleText, captionText, badgeImage, thumbImage);
        }
        // Runs only after a break. getResourceName gives the readable name of the missing ID for
        // the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Inflate {@code thumbnail_card} and bind it in one call. */
    public static ThumbnailCardBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout parameters without attaching
        // it.
        View view = inflater.inflate(R.layout.thumbnail_card, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers can use the root's constraint APIs
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
