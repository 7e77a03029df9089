/*
 * Adapter for a multiple-choice dialog. MultiSelectItem entries are shown as checkable position
 * rows bound with the party mode and team, and all other entries go through the base adapter.
 * While attached to a RecyclerView it is registered on the default EventBus. When a slot is
 * checked in one row, the handler clears that slot in every other row of the same group, both in
 * the item data and in any holder that is on screen. getItemViewType and onCreateViewHolder agree
 * with each other through PartyCellType levels.
 */
package app.effects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import enhance.PartyViewHolder;

import app.binding.CheckableRowsBinding;
import app.choice.Item;
import app.choice.MultiSelectItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.IdProvider;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.PtMode;
import com.teltatec.damage2.PtTeam;
import com.teltatec.damage2.fragment.multiple_choice_dialog.SimpleMultipleChoiceDialogAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.Reference;
import java.util.List;

public final class PartySelectAdapter extends SimpleMultipleChoiceDialogAdapter {
    /**
     * Both fields are passed unchanged to each PartyViewHolder.bind.
     */
    private final PtMode partyMode;
    private final PtTeam partyAbility;

    public PartySelectAdapter(
        Context context,
        List dataList,
        PtMode partyMode,
        PtTeam partyAbc
    ) {
        super(context, dataList);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(partyMode, "partyMode");
        Intrinsics.checkNotNullParameter(partyAbc, "partyAbc");


        this.partyMode = partyMode;
        this.partyAbility = partyAbc;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // This is paired with unregister on detach, so events reach the adapter only while it is
        // attached, and the bus does not keep holding a detached adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public final void onPositionManageCellChecked(PartyViewHolder.CellEvent notify) {
        Intrinsics.checkNotNullParameter(notify, "notify");
        int index = notify.getIndex();
        Item targetItem = notify.getItem();

        Integer targetGroupId = targetItem.getGroupId();
        // A target with no group id falls back to a fixed value here. Rows with no group id are
        // skipped below, so they are never cleared.
        int groupId = targetGroupId != null ? targetGroupId.intValue() : -96753;
        int position = 0;

        for (int size = this.getItems().size(); position < size; ++position) {
            Object element = this.getItems().get(position);
            MultiSelectItem it = null;
            if (element instanceof MultiSelectItem) {
                it = (MultiSelectItem) element;
            }

            if (it != null) {
                // Leaves the row that was just checked as it is.
                if (!Intrinsics.areEqual(it, targetItem)) {
                    Integer itemGroupId = it.getGroupId();
                    if (itemGroupId != null && groupId == itemGroupId.intValue()) {
                        // The data change is made for every matching row. The view is touched only
                        // when a holder exists for that row.
                        it.setRoleAt(index, false);

                        // The reference, the RecyclerView it points to and the holder can each be
                        // missing, so every step checks for null before going on.
                        Reference recyclerViewRef = this.getRecyclerViewRef();
                        if (recyclerViewRef != null) {
                            RecyclerView recyclerView = (RecyclerView) recyclerViewRef.get();
                            if (recyclerView != null) {
                                // Returns null for rows that are not currently laid out. Those
                                // rows get only the data change.
                                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                                PartyViewHolder partyHolder = null;

                                if (viewHolder instanceof PartyViewHolder) {
                                    partyHolder = (PartyViewHolder) viewHolder;
                                }

                                PartyViewHolder holder = partyHolder;
                                if (holder != null) {
                                    holder.uncheckSlot(index);
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // MultiSelectItem rows get positionCell's level and all others get normalCell's.
        // onCreateViewHolder maps the level back to the cell type.
        return (this.getItems().get(position) instanceof MultiSelectItem ? PartyCellType.positionCell : PartyCellType.normalCell).getLevel();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Item item = (Item) this.getItems().get(position);

        // Both checks are needed: a MultiSelectItem that lands on a holder of another kind falls
        // back to the base binding.
        if ((item instanceof MultiSelectItem) && (holder instanceof PartyViewHolder)) {

            ((PartyViewHolder) holder).bind((MultiSelectItem) item,
                this.partyMode, this.partyAbility
            );
        } else {
            super.onBindViewHolder(holder, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // onCreateViewHolder treats an unknown view type as normalCell, which sends it to the base
        // adapter.
        PartyCellType cellType = PartyCellType.factory.findByValue(Integer.valueOf(viewType));

        if (cellType == null) {
            cellType = PartyCellType.normalCell;
        }

        PartyCellType pcType = cellType;
        switch (pcType) {
            case positionCell:
                // The row is inflated with the context held by the base class, without a parent.
                var viewBinding = CheckableRowsBinding.inflate(LayoutInflater.from((Context) this.getContextRef().get()));
                Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
                return new PartyViewHolder(viewBinding);
            case normalCell:
                return super.onCreateViewHolder(parent, viewType);
            default:
                // Both constants have a case, so this branch is reached only by a constant that
                // has no case.
                throw new NoWhenBranchMatchedException();
        }
    }


    /**
     * Dialog用のパーティセルタイプ
     */
    public static enum PartyCellType implements IdProvider {
        /**
         * getLevel returns these numbers, which also serve as the RecyclerView view types.
         */
        normalCell(0),
        positionCell(1);

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        /**
         * The lookup that onCreateViewHolder uses to turn a view type back into a constant.
         */
        public static final PartyCellTypeLookup factory = new PartyCellTypeLookup(null);

        @Override
        public int getLevel() {
            return this.viewType;
        }

        private final int viewType;

        PartyCellType(int viewType) {
            this.viewType = viewType;
        }

        public static final class PartyCellTypeLookup implements EnumLookup<PartyCellType> {
            @Override
            public PartyCellType[] getColumnType() {
                return PartyCellType.values();
            }

            @Override
            public PartyCellType findByValue(Integer value) {
                // Searches the constants that getColumnType returns.
                return (PartyCellType) EnumLookup.EnumLookupHelper.findByIntValue(this, value);
            }


            private PartyCellTypeLookup() {
            }

            /**
             * This constructor lets the enum build the lookup by passing null, while the
             * no-argument constructor stays private.
             */
            public PartyCellTypeLookup(final DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }
    }
}
