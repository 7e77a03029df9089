/*
 * Lists dungeon entries from the damage repository in a RecyclerView, filtered by a dungeon type
 * and a keyword, with at most one selected row. Changing the type or filter reloads the whole list
 * and clears the selection. Each row's view holder posts itself on the adapter's EventBus when
 * tapped, and the subscribed onClickCell moves the highlight. restoreState reloads with a saved
 * keyword and then reapplies the saved scroll position after the change has been posted.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CacheViewFactory;
import app.common.EventBusRecyclerAdapter;
import app.common.ExtensionsKt;
import app.common.SelectScreenState;
import app.common.SettingKey;
import app.binding.FrameCardBinding;
import app.damage.DamageRepositoryProvider;
import app.damage.DungeonEntry;
import app.damage.DungeonListSource;
import app.damage.DungeonType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.monster.SlotType;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public final class DungeonCellAdapter extends EventBusRecyclerAdapter {

    private final DungeonListSource repository;
    /**
     * Current rows, replaced wholesale on every reload. selectedIndex is a position in this list,
     * which is why every reload clears it.
     */
    private List cells;
    private DungeonType dungeonType;
    private String filter;
    /**
     * Null means no row is selected.
     */
    private Integer selectedIndex;

    /**
     * Runs from a posted callback. It does nothing if the adapter is detached or the RecyclerView
     * has no layout manager yet.
     */
    private static final void restoreScrollState(SelectScreenState state, DungeonCellAdapter adapter) {
        RecyclerView.LayoutManager layoutManager;
        Parcelable parcelable = state.getLastScrollState();
        RecyclerView recyclerView = adapter.getRecyclerView();
        if (recyclerView != null && (layoutManager = recyclerView.getLayoutManager()) != null) {
            layoutManager.onRestoreInstanceState(parcelable);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Existing decorations are removed before the divider is added, so attaching again does
        // not stack a second divider. Orientation 1 is vertical, matching the linear layout.
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext4()));
        recyclerView.setHasFixedSize(true);
        ExtensionsKt.removeAllItemDecorations(recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext4(), 1));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindCell((CellViewHolder) viewHolder, position);
    }

    public final void setDungeonType(DungeonType type) {
        // Setting the same type again neither reloads nor drops the selection.
        if (this.dungeonType != type) {
            this.dungeonType = type;
            refreshCells();
        }
    }

    public final void setFilter(String value) {
        // Null is normalised to an empty string, so null and empty count as the same filter and do
        // not trigger a reload.
        if (value == null) {
            value = "";
        }
        if (!Intrinsics.areEqual(filter, value)) {
            filter = value;
            refreshCells();
        }
    }

    public final void clearSelection() {
        // Only forgets the index. Highlights change on the next bind, which callers trigger
        // through notifyDataSetChanged.
        selectedIndex = null;
    }

    public final DungeonEntry getSelectedItem() {
        Integer selectedIndex = getSelectedIndex();
        if (selectedIndex != null) {
            int intValue = selectedIndex.intValue();
            return (DungeonEntry) cells.get(intValue);
        }
        return null;
    }

    public final Integer getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * A null state falls back to a plain reload with the current type and filter. Otherwise the
     * type and keyword are taken from the state and the selection is cleared.
     */
    public final void restoreState(SelectScreenState state, DungeonType dungeonType) {
        if (state == null) {
            refreshCells();
            return;
        }
        // The fields are assigned directly rather than through the setters, which would each
        // reload the list.
        this.dungeonType = dungeonType;
        this.filter = state.getKeyword();
        this.cells = repository.listByTypeAndNo(dungeonType, filter);
        clearSelection();
        notifyDataSetChanged();
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            // Posted so the scroll state is applied after the current pass, once the notified data
            // change can be laid out; restoring it earlier could be lost.
            recyclerView.post(() -> {
                restoreScrollState(state, this);
            });
        }
    }

    /**
     * Highlights the row only when its position equals the selected index.
     */
    public void bindCell(CellViewHolder cellHolder, int position) {
        DungeonEntry dungeonEntry = (DungeonEntry) cells.get(position);
        Integer selectedIndex = getSelectedIndex();
        cellHolder.bind(dungeonEntry, selectedIndex != null && selectedIndex.intValue() == position);
    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameCardBinding frameCardBinding = FrameCardBinding.inflate(getInflater(), parent, false);
        // Each holder gets the adapter's EventBus, so its click event reaches this adapter's
        // onClickCell.
        return new CellViewHolder(frameCardBinding, getEventBus());
    }

    public final void refreshCells() {
        // Uses the current type and filter. Callers that change either should go through the
        // setters so the change is reloaded.
        this.cells = repository.listByTypeAndNo(dungeonType, filter);
        clearSelection();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    public DungeonCellAdapter(Context context) {
        super(context);
        this.dungeonType = DungeonType.normal;
        this.filter = "";
        // Starts with an empty list, so getItemCount is valid before the first load.
        this.cells = CollectionsKt.emptyList();
        DamageRepositoryProvider damageRepositoryProvider = DamageRepositoryProvider.factory;
        this.repository = damageRepositoryProvider.getInstance(context);
    }

    @Subscribe
    public final void onClickCell(CellViewHolder cellHolder) {
        Integer selectedIndex = getSelectedIndex();
        int adapterPosition = cellHolder.getAdapterPosition();
        if (selectedIndex == null || selectedIndex.intValue() != adapterPosition) {
            cellHolder.setSelectedHighlight(true);
            this.selectedIndex = adapterPosition;
            if (selectedIndex != null) {
                int intValue = selectedIndex.intValue();
                RecyclerView recyclerView = getRecyclerView();
                RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(intValue) : null;
                CellViewHolder cellViewHolder = findViewHolderForAdapterPosition instanceof CellViewHolder ? (CellViewHolder) findViewHolderForAdapterPosition : null;
                if (cellViewHolder == null) {
                    return;
                }
                cellViewHolder.setSelectedHighlight(false);
            }
        }
    }

    /**
     * Shows one dungeon entry on a card. A tap is turned into an EventBus post of the holder
     * itself.
     */
    public static final class CellViewHolder extends RecyclerView.ViewHolder implements CacheViewFactory {
        private final FrameCardBinding binding;
        private final EventBus eventBus;

        private static final void postClickEvent(CellViewHolder cellHolder, View view) {
            cellHolder.eventBus.post(cellHolder);
        }

        @Override
        public CacheImageView createImageView(SlotType elementType) {
            CacheImageView cacheImageView;
            switch (elementType) {
                case main:
                    cacheImageView = this.binding.imageThree;
                    break;
                case sub:
                    cacheImageView = this.binding.imageFour;
                    break;
                case third:
                    cacheImageView = null;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return cacheImageView;
        }

        public final void bind(DungeonEntry item, boolean selected) {
            CacheImageView cacheImageView;
            SolvavikInfo solvavik;
            FrameCardBinding frameCardBinding = this.binding;
            // Highlight is set first on every bind, because recycled holders keep the previous
            // row's background.
            setSelectedHighlight(selected);
            // The boss image is loaded with tag checking, so a late result for a recycled view is
            // discarded.
            ImageLoader.display(item.getBossNo(), frameCardBinding.imageOne, frameCardBinding.getRoot().getContext(), true, null);
            ImageLoader.bindElements(item.getBosses(), false, this);
            String name = item.getName();
            frameCardBinding.textTitle.setText(name);
            SkillTextHelper.Companion companion = SkillTextHelper.helper;
            Context context = this.binding.getRoot().getContext();
            CharSequence describeItem = companion.describeItem(context, item);
            // An empty description clears the subtitle instead of leaving a recycled row's old
            // text.
            if (describeItem.length() > 0) {
                frameCardBinding.textSubtitle.setText(describeItem);
            } else {
                frameCardBinding.textSubtitle.setText((CharSequence) null);
            }
            // The you setting takes precedence over inn. With neither set, the image is cleared
            // and the method returns early.
            if (item.getParamManager().containsKey(SettingKey.you)) {
                cacheImageView = frameCardBinding.imageTwo;
                solvavik = SolvavikInfo.younoKago;
            } else {
                if (!item.getParamManager().containsKey(SettingKey.inn)) {
                    frameCardBinding.imageTwo.setImageBitmap(null);
                    return;
                }
                cacheImageView = frameCardBinding.imageTwo;
                solvavik = SolvavikInfo.innoKago;
            }
            cacheImageView.setImageResource(solvavik.getBackgroundResId());
        }

        public final void setSelectedHighlight(boolean selected) {
            LinearLayout linearLayout = this.binding.layoutInner;
            ExtensionsKt.setBackgroundColorRes(linearLayout, selected ? R.color.grey_selected : R.color.white);
        }

        public CellViewHolder(FrameCardBinding frameCardBinding, EventBus eventBus) {
            super(frameCardBinding.getRoot());
            this.binding = frameCardBinding;
            this.eventBus = eventBus;
            this.itemView.setOnClickListener(view -> {
                postClickEvent(this, view);
            });
        }
    }
}
