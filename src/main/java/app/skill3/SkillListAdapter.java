/*
 * Gives BaseItemAdapter a view holder for each row. It inflates the image grid layout into the
 * parent without attaching it, since RecyclerView attaches row views itself, and wraps the binding
 * in a SkillViewHolder.
 */
package app.skill3;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ImageGridItemBinding;
import app.choice.BaseItemAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class SkillListAdapter extends BaseItemAdapter {
    public SkillListAdapter(Context context, List list) {
        super(context, list);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The context is fetched from getContextRef() on each call.
        ImageGridItemBinding binding = ImageGridItemBinding.inflate(LayoutInflater.from((Context) getContextRef().get()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SkillViewHolder(binding);
    }
}
