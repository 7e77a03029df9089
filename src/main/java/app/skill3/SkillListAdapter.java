package app.skill3;

import K4.m_2;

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
        m_2.e(context, "context");
        m_2.e(list, "list");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        m_2.e(parent, "parent");
        // The parent is passed for layout params but the view is not attached, because
        // RecyclerView attaches holder views itself.
        ImageGridItemBinding binding = ImageGridItemBinding.inflate(LayoutInflater.from((Context) getContextRef().get()), parent, false);
        m_2.d(binding, "inflate(...)");
        return new SkillViewHolder(binding);
    }
}
