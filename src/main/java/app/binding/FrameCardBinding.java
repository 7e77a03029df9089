/*
 * Gives typed access to the frame_card layout: a title, a subtitle, four cached images, a frame
 * container and the LinearLayout root. inflate builds the layout and passes its root to bind,
 * which looks up each view by id and fills the fields through the private constructor. One field,
 * layoutInner, is not looked up at all: it is the root view itself, so the binding stores the root
 * twice. A missing id ends bind with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;

public final class FrameCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from id textCardTitle, not from an id matching the field name.
     */
    @NonNull
    public final AutoShrinkTextView textTitle;

    /**
     * The image fields map to ids out of step with their names: imageOne from imageFirst, imageTwo
     * from imageTwo, imageThree from imageSecond and imageFour from imageThird.
     */
    @NonNull
    public final CacheImageView imageOne;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final CacheImageView imageTwo;

    /**
     * Same object as rootView, because bind casts the root into this field instead of searching
     * for a child.
     */
    @NonNull
    public final LinearLayout layoutInner;

    @NonNull
    public final CacheImageView imageThree;

    @NonNull
    public final AutoShrinkTextView textSubtitle;

    @NonNull
    public final CacheImageView imageFour;

    private FrameCardBinding(@NonNull LinearLayout rootView, @NonNull AutoShrinkTextView textTitle,
            @NonNull CacheImageView imageOne, @NonNull FrameLayout frameContainer,
            @NonNull CacheImageView imageTwo, @NonNull LinearLayout layoutInner,
            @NonNull CacheImageView imageThree, @NonNull AutoShrinkTextView textSubtitle,
            @NonNull CacheImageView imageFour) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.imageOne = imageOne;
        this.frameContainer = frameContainer;
        this.imageTwo = imageTwo;
        this.layoutInner = layoutInner;
        this.imageThree = imageThree;
        this.textSubtitle = textSubtitle;
        this.imageFour = imageFour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the layout root. If attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.frame_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameCardBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out here with id holding the failed lookup, so only the first
        // missing view in this order is reported.
        missingId: {
            id = R.id.textCardTitle;
            AutoShrinkTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.imageFirst;
            CacheImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            CacheImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            // A cast, not a lookup, so it never triggers the missing-id path. If the root is not a
            // LinearLayout, ClassCastException is thrown here, before the lookups below run.
            LinearLayout layoutInner = (LinearLayout) rootView;

            id = R.id.imageSecond;
            CacheImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.textSubtitle;
            AutoShrinkTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.imageThird;
            CacheImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            // Reached only when all six looked-up views exist. The root is passed both as rootView
            // and as layoutInner.
            return new FrameCardBinding((LinearLayout) rootView, textTitle, imageOne, frameContainer,
                    imageTwo, layoutInner, imageThree, textSubtitle, imageFour);
        }
        // Builds the message from the resource name of the id that failed, in the form
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
