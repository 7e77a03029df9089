/*
 * Row holder showing one SubjectList: a trash icon, a footer with the list type's description, and
 * a nested list driven by its own SubjectListAdapter. The holder registers on the shared event bus
 * when it is built. On ParentDetachedEvent it drops the nested adapter and unregisters, so it
 * stays on the bus until that event arrives.
 */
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
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class SubjectViewHolder extends RecyclerView.ViewHolder {
    public SubjectViewHolder(TitledListBinding binding, EventBus eventBus, WeakReference<DialogCallback> callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.eventBus = eventBus;
        AutoShrinkTextView deleteIcon = binding.deleteIcon;
        IconHelper.setIcon(deleteIcon, IconStyle.solid, IconType.trash, null, null);
        Context context = binding.getRoot().getContext();
        this.adapter = new SubjectListAdapter(context, callback);
        RecyclerView listView = binding.itemList;
        listView.setAdapter(this.adapter);
        eventBus.register(this);
    }

    private final TitledListBinding binding;
    private final EventBus eventBus;
    private final SubjectListAdapter adapter;
    private SubjectList subject;

    public final void bindSubject(SubjectList subject) {
        this.subject = subject;
        // The subject and its list type must not be null, because the description is read from the
        // list type directly.
        binding.footerText.setText(subject.getLsType().getDescription());
        this.adapter.setSubject(subject);
    }

    @Subscribe
    public final void onParentDetached(ParentDetachedEvent notify) {
        this.binding.itemList.setAdapter(null);
        this.eventBus.unregister(this);
    }
}
