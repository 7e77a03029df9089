/*
 * Wraps an already inflated view whose root is a LinearLayout and exposes its three image views,
 * their three text labels and three surrounding frames. No inflate method is offered, so callers
 * must create the view tree themselves and pass its root to bind. bind checks the nine ids in
 * order, images first, then texts, then frames. It either returns a binding with all fields
 * non-null or throws naming the first id that was absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;

/**
 * ImageTripleBinding 用于展示三张图片，每张图片都有对应的文字标签和外框。
 */
public final class ImageTripleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CacheImageView firstImage;

    public final CacheImageView secondImage;

    public final CacheImageView thirdImage;

    public final AutoShrinkTextView firstText;

    public final AutoShrinkTextView secondText;

    public final AutoShrinkTextView thirdText;

    public final FrameLayout firstFrame;

    public final FrameLayout secondFrame;

    public final FrameLayout thirdFrame;

    /**
     * Private; bind is the only caller and passes only views it has found.
     */
    private ImageTripleBinding(LinearLayout rootView, CacheImageView firstImage,
            CacheImageView secondImage, CacheImageView thirdImage, AutoShrinkTextView firstText,
            AutoShrinkTextView secondText, AutoShrinkTextView thirdText, FrameLayout firstFrame,
            FrameLayout secondFrame, FrameLayout thirdFrame) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The view passed in must be the LinearLayout root of the layout, not a parent of it, because
     * the cast below is applied to this exact view.
     */
    public static ImageTripleBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup so that, after a break out of this block, it still
        // names the failed view. If first_image is present but second_image is not, the block
        // stops at the second step and the message names second_image, skipping the other seven
        // checks.
        missingId: {
            id = R.id.first_image;
            CacheImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.second_image;
            CacheImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.third_image;
            CacheImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.first_image_text;
            AutoShrinkTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_image_text;
            AutoShrinkTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_image_text;
            AutoShrinkTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.first_frame;
            FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
            if (firstFrame == null) {
                break missingId;
            }

            id = R.id.second_frame;
            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame == null) {
                break missingId;
            }

            id = R.id.third_frame;
            FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
            if (thirdFrame == null) {
                break missingId;
            }

            // Reaching this line means all nine lookups succeeded; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new ImageTripleBinding((LinearLayout) rootView, firstImage, secondImage,
                    thirdImage, firstText, secondText, thirdText, firstFrame, secondFrame,
                    thirdFrame);
        }
        // Only run after a break; the resource name is resolved from the root's Resources so the
        // message shows a readable id rather than the integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view fails here at bind time, rather than later when the
        // field would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
