/*
 * Gives typed access to the views of the image_grid_item layout: a checkbox, nine cached image
 * views and a title text, plus the root itself. inflate creates the layout and optionally attaches
 * it, then calls bind. bind resolves each child ID in sequence and constructs the binding only if
 * none is missing; otherwise it throws, naming the first missing ID. container and the private
 * root refer to the same LinearLayout, so the root is reachable through a public field as well as
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code R.layout.image_grid_item}.
 */
public final class ImageGridItemBinding implements ViewBinding {
    /**
     * Same object as container, since both are the cast root from bind.
     */
    private final LinearLayout rootView;
    /** The root view itself. */
    public final LinearLayout container;
    /** {@code @+id/thumbnail} */
    public final CacheImageView thumbnail;
    /** {@code @+id/preview} */
    public final CacheImageView preview;
    /** {@code @+id/logo} */
    public final CacheImageView logo;
    /** {@code @+id/badge} */
    public final CacheImageView badge;
    /** {@code @+id/avatar} */
    public final CacheImageView avatar;
    /** {@code @+id/cover} */
    public final CacheImageView cover;
    /** {@code @+id/banner} */
    public final CacheImageView banner;
    /** {@code @+id/photo} */
    public final CacheImageView photo;
    /** {@code @+id/poster} */
    public final CacheImageView poster;
    /** {@code @+id/titleText} */
    public final AutoShrinkTextView titleText;
    /** {@code @+id/checkBox} */
    public final CheckBox checkBox;

    /**
     * The nine CacheImageView parameters share one type, and their order (cover, banner, badge,
     * avatar, poster, logo, photo) differs from the lookup order in bind. The call must keep this
     * exact order, or images land in the wrong fields.
     */
    private ImageGridItemBinding(LinearLayout rootView,
                                 CheckBox checkBox,
                                 CacheImageView thumbnail, CacheImageView preview,
                                 CacheImageView cover, CacheImageView banner,
                                 CacheImageView badge, CacheImageView avatar,
                                 CacheImageView poster, CacheImageView logo,
                                 CacheImageView photo,
                                 LinearLayout container,
                                 AutoShrinkTextView titleText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.thumbnail = thumbnail;
        this.preview = preview;
        this.cover = cover;
        this.banner = banner;
        this.badge = badge;
        this.avatar = avatar;
        this.poster = poster;
        this.logo = logo;
        this.photo = photo;
        this.container = container;
        this.titleText = titleText;
    }

    /**
     * Binds an already-inflated {@code image_grid_item} root view.
     * Throws {@link NullPointerException} if any expected child is missing.
     */
    public static ImageGridItemBinding bind(View rootView) {
        // Holds the ID last searched for, so the exception after the block can name the first
        // child that was absent.
        int id;
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) break missingId;
            id = R.id.thumbnail;
            CacheImageView thumbnail = (CacheImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) break missingId;
            id = R.id.preview;
            CacheImageView preview = (CacheImageView) ViewBindings.findChildViewById(rootView, id);
            if (preview == null) break missingId;
            id = R.id.logo;
            CacheImageView logo = (CacheImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) break missingId;
            id = R.id.badge;
            CacheImageView badge = (CacheImageView) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) break missingId;
            id = R.id.avatar;
            CacheImageView avatar = (CacheImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) break missingId;
            id = R.id.cover;
            CacheImageView cover = (CacheImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover == null) break missingId;
            id = R.id.banner;
            CacheImageView banner = (CacheImageView) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) break missingId;
            id = R.id.photo;
            CacheImageView photo = (CacheImageView) ViewBindings.findChildViewById(rootView, id);
            if (photo == null) break missingId;
            id = R.id.poster;
            CacheImageView poster = (CacheImageView) ViewBindings.findChildViewById(rootView, id);
            if (poster == null) break missingId;
            // The root is cast rather than looked up, so container can never cause a missing-ID
            // break. If the root is not a LinearLayout, the cast throws ClassCastException before
            // titleText is searched.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.titleText;
            AutoShrinkTextView titleText = (AutoShrinkTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            // Reached only when all eleven child lookups succeeded. The first argument and
            // container are the same cast root.
            return new ImageGridItemBinding((LinearLayout) rootView,
                    checkBox,
                    thumbnail, preview,
                    cover, banner, badge, avatar, poster, logo, photo,
                    container,
                    titleText);
        }
        // Runs only after a break. With titleText absent, for example, every earlier lookup
        // succeeded, id is R.id.titleText, and the message ends with that resource's name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Inflate {@code image_grid_item} and bind it in one call. */
    public static ImageGridItemBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        // parent supplies layout parameters without attaching the view, which is added below only
        // when requested.
        View view = inflater.inflate(R.layout.image_grid_item, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
