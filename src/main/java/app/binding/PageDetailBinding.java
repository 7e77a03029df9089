/*
 * Binds ten views of a page_detail tree into final fields: images, layouts, texts and a
 * RecyclerView, under a LinearLayout root. inflate creates the tree and may attach it to a parent
 * before calling bind. bind resolves the ids in alphabetical order of field name, from avatar to
 * title, and stops at the first one it cannot find. Each call builds an independent binding, with
 * no state shared between instances.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;

/**
 * Binds page_detail: one page of the info dialog (header images, texts, a list panel and a footer).
 */
public final class PageDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CacheImageView avatar;

    public final CacheImageView badge;

    public final CacheImageView cover;

    public final LinearLayout footer;

    public final LinearLayout header;

    public final CacheImageView icon;

    public final TextView label;

    public final RecyclerView list;

    public final LinearLayout panel;

    public final TextView title;

    /**
     * Private; bind is its only caller and passes each reference only after that reference's null
     * check.
     */
    private PageDetailBinding(LinearLayout rootView, CacheImageView avatar, CacheImageView badge, CacheImageView cover, LinearLayout footer, LinearLayout header, CacheImageView icon, TextView label, RecyclerView list, LinearLayout panel, TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.badge = badge;
        this.cover = cover;
        this.footer = footer;
        this.header = header;
        this.icon = icon;
        this.label = label;
        this.list = list;
        this.panel = panel;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false, so bind receives the page root rather than the parent; the
        // parent still provides layout params.
        View root = inflater.inflate(R.layout.page_detail, parent, false);
        // When true, parent must not be null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PageDetailBinding bind(View rootView) {
        // id names the view being looked up, so after a break it is the first missing one.
        int id;
        // Breaking out of this block skips the constructor; the code after it turns id into a
        // resource name for the exception.
        missingId: {
            id = R.id.avatar;
            // Lookups cover the whole subtree below the root, so nesting depth does not matter,
            // but the root itself is never matched.
            CacheImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.badge;
            CacheImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.cover;
            CacheImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.icon;
            CacheImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.list;
            // A view of a class other than RecyclerView under this id throws ClassCastException at
            // this assignment.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.panel;
            LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws.
            return new PageDetailBinding((LinearLayout) rootView, avatar, badge, cover, footer, header, icon, label, list, panel, title);
        }
        // If cover and list were both missing, avatar and badge would pass, cover would break the
        // block, and only cover would be named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
