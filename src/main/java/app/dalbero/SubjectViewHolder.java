package app.dalbero;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitledListBinding;
import app.common.DialogCallback;
import icon.IconHelper;
import icon.IconType;
import icon.IconStyle;
import app.telrevel.SubjectList;
import app.search.ParentDetachedEvent;

import com.teltatec.damage2.AutoShrinkTextView;

import java.lang.ref.WeakReference;

public final class SubjectViewHolder extends RecyclerView.ViewHolder {
    public SubjectViewHolder(TitledListBinding binding, B5.c_2 eventBus, WeakReference<DialogCallback> callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.eventBus = eventBus;
        AutoShrinkTextView deleteIcon = binding.deleteIcon;
        IconHelper.setIcon(deleteIcon, IconStyle.solid, IconType.trash, null, null);
        Context context = binding.getRoot().getContext();
        this.adapter = new SubjectListAdapter(context, callback);
        RecyclerView listView = binding.itemList;
        listView.setAdapter(this.adapter);
        eventBus.o(this);
    }

    private final TitledListBinding binding;
    private final B5.c_2 eventBus;
    private final SubjectListAdapter adapter;
    private SubjectList subject;

    public final void bindSubject(SubjectList subject) {
        this.subject = subject;
        binding.footerText.setText(subject.getLsType().getDescription());
        this.adapter.setSubject(subject);
    }

    @B5.m_2
    public final void onParentDetached(ParentDetachedEvent notify) {
        this.binding.itemList.setAdapter(null);
        this.eventBus.q(this);
    }
}
