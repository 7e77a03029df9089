/*
 * Shows a list of MultiSelectItem rows and keeps each slot exclusive across rows. When a row's
 * checkbox is checked, the row posts a CellEvent on the default EventBus. cellEvent then switches
 * that slot's role off in every other item and unchecks it in any bound holder. The adapter
 * registers with the bus when attached to a RecyclerView and unregisters on detach, so events
 * arrive only while it is shown. Context and RecyclerView are held weakly, and both references are
 * cleared on detach.
 */
package enhance;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.internal.Intrinsics;

import app.binding.CheckableRowsBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.choice.MultiSelectItem;

import com.teltatec.damage2.PtMode;
import com.teltatec.damage2.PtTeam;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import app.common.ExtensionsKt;

public final class PartyAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is stored as-is, so clearItems and cellEvent change the caller's own
     * items.
     */
    private final List items;
    private final PtMode partyMode;
    private final PtTeam partyAbc;
    /**
     * Cleared on detach, after which getContext returns null; onCreateViewHolder needs it to still
     * hold the context.
     */
    private final WeakReference contextRef;
    /**
     * Null until the first attach; until then cellEvent still changes the items but updates no
     * views.
     */
    private WeakReference recyclerRef;

    public PartyAdapter(Context context, List enhanceList, PtMode partyMode, PtTeam partyAbc) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(enhanceList, "enhanceList");
        Intrinsics.checkNotNullParameter(partyMode, "partyMode");
        Intrinsics.checkNotNullParameter(partyAbc, "partyAbc");
        this.items = enhanceList;
        this.partyMode = partyMode;
        this.partyAbc = partyAbc;
        this.contextRef = ExtensionsKt.weakReferenceOf(context);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerRef = ExtensionsKt.weakReferenceOf(recyclerView);
        // Paired with the unregister in onDetachedFromRecyclerView, so cellEvent is only delivered
        // while attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        // Holders come only from onCreateViewHolder, so the cast holds.
        bindItem((PartyViewHolder) holder, index);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        EventBus.getDefault().unregister(this);
        this.contextRef.clear();
        Reference reference = this.recyclerRef;
        if (reference != null) {
            reference.clear();
        }
    }

    /**
     * Empties each item's friends, the set bind reads to decide which boxes are checked, then
     * rebinds all rows so every box shows unchecked.
     */
    public final void clearItems() {
        for (MultiSelectItem multiSelectItem : (List<MultiSelectItem>) this.items) {
            multiSelectItem.getFriends().clear();
        }
        notifyDataSetChanged();
    }

    public final Context getContext() {
        return (Context) this.contextRef.get();
    }

    public final List getItems() {
        return this.items;
    }

    public void bindItem(PartyViewHolder holder, int index) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((MultiSelectItem) this.items.get(index), this.partyMode, this.partyAbc);
    }

    @Override
    public PartyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CheckableRowsBinding inflateWithParent = CheckableRowsBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflateWithParent, "inflate(...)");
        return new PartyViewHolder(inflateWithParent);
    }

    /**
     * Items are compared with equals, not identity. Example: the item at position 2 checks slot 0.
     * Items at positions 0, 1, 3 and beyond get role 0 set to false, and any of them with a holder
     * also get slot 0 unchecked.
     */
    @Subscribe
    public final void cellEvent(PartyViewHolder.CellEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        MultiSelectItem atItem = event.getItem();
        for (int position = 0; position < this.items.size(); position++) {
            MultiSelectItem multiSelectItem = (MultiSelectItem) this.items.get(position);
            if (!Intrinsics.areEqual(multiSelectItem, atItem)) {
                multiSelectItem.setRoleAt(event.getIndex(), false);
                Reference reference = this.recyclerRef;
                if (reference != null) {
                    RecyclerView recyclerView = (RecyclerView) reference.get();
                    if (recyclerView != null) {
                        // Only positions with a laid-out holder return one; for the rest, only the
                        // item data is changed.
                        Object holder = recyclerView.findViewHolderForAdapterPosition(position);
                        if (holder instanceof PartyViewHolder) {
                            holder = (PartyViewHolder) holder;
                        } else {
                            holder = null;
                        }
                        if (holder != null) {
                            ((PartyViewHolder) holder).uncheckSlot(event.getIndex());
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
