/*
 * Binds the list_footer layout, a LinearLayout with a RecyclerView and a divider view. inflate
 * builds the tree and optionally attaches it; bind finds both children or throws naming the one
 * not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.R;

/**
 * ListFooterBinding 包含 RecyclerView 与分隔线。
 */
public final class ListFooterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView listView;

    public final View divider;

    private ListFooterBinding(LinearLayout rootView, RecyclerView listView, View divider) {
        this.rootView = rootView;
        this.listView = listView;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the addView below is the only attachment; parent may be
        // null only when attachToParent is false.
        View root = inflater.inflate(R.layout.list_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListFooterBinding bind(View rootView) {
        int id;
        // If list_view is found but list_divider is not, id equals R.id.list_divider at the break
        // and that name appears in the exception.
        missingId: {
            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.list_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast requires the root of the layout to be a LinearLayout; any other type throws
            // ClassCastException.
            return new ListFooterBinding((LinearLayout) rootView, listView, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
