/*
 * Shows one row per SearchOption in a vertical RecyclerView. The constructor creates each row's
 * model once through OptionItemFactory, and each model loads its stored value as it is built. The
 * model's class decides the cell type: DropIntOption rows get a DropIntViewHolder, and all others
 * get a CellViewHolder. getItemViewType reports the cell type's code and onCreateViewHolder maps
 * that code back, so both depend on the CellType codes.
 */
package app.options;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EditValueDialogBinding;
import app.binding.RadioSpinnerBinding;
import app.common.EventBusRecyclerAdapter;
import app.common.ExtensionsKt;
import app.common.IdProvider;

import com.teltatec.damage2.EnumLookup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import recycler.CellClickEvent;
import recycler.CellIconClickEvent;
import recycler.CellItem;
import recycler.CellViewHolder;

public final class OptionAdapter extends EventBusRecyclerAdapter {

    private final List cellItems;

    public OptionAdapter(Context ctx) {
        super(ctx);
        SearchOption[] optionsSrc = SearchOption.values();
        // Items follow the enum's declaration order, so position 0 is
        // multipleByDropJustIntValueOption.
        ArrayList<OptionItem> options = new ArrayList<OptionItem>(optionsSrc.length);
        for (SearchOption option : optionsSrc) {
            options.add(OptionItemFactory.instance.create(ctx, option));
        }
        this.cellItems = options;
    }

    private final CellType cellTypeAt(int position) {
        // Decided by the model's class, not by its SearchOption, so any OptionItem other than
        // DropIntOption falls to simpleDetail.
        return this.cellItems.get(position) instanceof DropIntOption ? CellType.multipleDropIntJustValueCell : CellType.simpleDetail;
    }

    /**
     * Codes 0 and 1 are the view-type integers passed between getItemViewType and
     * onCreateViewHolder.
     */
    public enum CellType implements IdProvider {
        multipleDropIntJustValueCell(0),
        simpleDetail(1);
        public static final CellType.Companion instance = new CellType.Companion();
        private final int code;

        private CellType(int code) {
            this.code = code;
        }

        @Override
        public int getLevel() {
            return this.code;
        }

        public static final class Companion implements EnumLookup<CellType> {
            private Companion() {
            }

            @Override
            public CellType[] getColumnType() {
                return CellType.values();
            }

            @Override
            public CellType findByValue(Integer value) {
                return (CellType) EnumLookup.DefaultImpls.findByValue(this, value);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setHasFixedSize(false);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this.getContext4());
        recyclerView.setLayoutManager(manager);
        // Existing decorations are removed first, so attaching to the same RecyclerView again does
        // not stack a second divider.
        ExtensionsKt.removeAllItemDecorations(recyclerView);
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical
        // LinearLayoutManager.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this.getContext4(), 1);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CellType cellType = this.cellTypeAt(position);
        OptionItem item = (OptionItem) this.cellItems.get(position);
        switch (cellType) {
            case multipleDropIntJustValueCell:
                // Both casts are guarded, so a holder whose type does not match the row's model is
                // left unbound instead of throwing.
                if (holder instanceof DropIntViewHolder && item instanceof DropIntOption) {
                    DropIntViewHolder dropIntHolder = (DropIntViewHolder) holder;
                    DropIntOption dropIntOption = (DropIntOption) item;
                    dropIntHolder.bind(dropIntOption);
                }
                break;
            case simpleDetail:
                if (holder instanceof CellViewHolder && item instanceof CellItem) {
                    CellViewHolder cellHolder = (CellViewHolder) holder;
                    Context context = this.getContext4();
                    // Throws NullPointerException if the adapter has no context, before any
                    // binding happens.
                    Objects.requireNonNull(context);
                    CellItem cellItem = (CellItem) item;
                    cellHolder.bindItem(context, cellItem);
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ExtensionsKt.identity(Unit.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EnumLookup lookup = (EnumLookup) CellType.instance;
        CellType found = (CellType) lookup.findByValue(viewType);
        // An unrecognized view type falls back to the plain detail cell.
        if (found == null) {
            found = CellType.simpleDetail;
        }

        CellType type = found;
        RecyclerView.ViewHolder viewHolder;
        switch (type) {
            case multipleDropIntJustValueCell: {
                RadioSpinnerBinding binding = RadioSpinnerBinding.inflate(this.getInflater(), parent, false);
                viewHolder = new DropIntViewHolder(binding);
                break;
            }
            case simpleDetail: {
                EditValueDialogBinding binding = EditValueDialogBinding.inflate(this.getInflater(), parent, false);
                EventBus bus = this.getEventBus();
                // Only the detail cell receives the event bus; DropIntViewHolder writes changes
                // straight to its model instead.
                viewHolder = new CellViewHolder(binding, bus);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }

        return viewHolder;
    }

    // Cell clicks need no handling on this screen.
    @Subscribe
    public final void onSimpleLinkDetaiCellClicked(CellClickEvent cell) {
    }

    /**
     * Icon clicks are ignored in the same way.
     */
    @Subscribe
    public final void onSimpleLinkDetaiCellDetailClicked(CellIconClickEvent cell) {
    }

    @Override
    public int getItemCount() {
        return this.cellItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for the DropIntOption row and 1 for every other row.
        return this.cellTypeAt(position).getLevel();
    }
}
