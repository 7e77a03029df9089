/*
 * RecyclerView adapter that lists the search entries of one SubjectList and handles taps that
 * arrive over an event bus. Each position's entry decides its view type: list-type entries show as
 * a title cell with a summary, and all others show as a segment cell bound to their select
 * parameters. Tapping a title cell opens a multi-select picker over the loader's list types. The
 * picker reports back through onResult, which stores the choice in the entry and refreshes the
 * visible subtitle. Dialogs go through a weakly held callback and are skipped once it is gone.
 */
package app.dalbero;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DualTitleBinding;
import app.binding.RadioOptionsBinding2;
import app.common.DialogCallback;
import app.common.EventBusRecyclerAdapter;
import app.common.ExtensionsKt;
import app.common.IdProvider;
import app.loader.SkillLoader;
import app.evolution.repo.SkillManager;
import app.telrevel.SubjectList;
import app.picker.PickerDialogFragment;
import app.picker.ResultListener;
import app.picker.SelectionPresenterImpl;

import cells.SegmentCellHolder;
import cells.SelectListEvent;
import cells.TitleCellClickEvent;
import cells.TitleCellHolder;

import com.teltatec.damage2.EnumLookup;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ui.select.SelectMode;
import org.greenrobot.eventbus.Subscribe;

public final class SubjectListAdapter extends EventBusRecyclerAdapter implements ResultListener {

    /**
     * The reference may be null; getCallback treats that like a collected callback.
     */
    public SubjectListAdapter(Context context, WeakReference<DialogCallback> callback) {
        super(context);
        this.callbackRef = callback;
    }

    /**
     * The int given to each constant is the view-type id returned by getItemViewType and mapped
     * back in onCreateViewHolder.
     */
    private enum ItemKind implements IdProvider {
        selectItem(0),
        lsTypeSelect(1);

        public static final ItemKindCompanion COMPANION = new ItemKindCompanion();
        private final int level;

        ItemKind(int i) {
            this.level = i;
        }

        @Override
        public int getLevel() {
            return level;
        }

        public static final class ItemKindCompanion implements EnumLookup {
            private ItemKindCompanion() {}

            @Override
            public ItemKind[] getColumnType() {
                return ItemKind.values();
            }

            /**
             * Looks the constant up by its integer value; the result can be null, which
             * onCreateViewHolder turns into selectItem.
             */
            public ItemKind fromValue(Integer id) {
                return (ItemKind) EnumLookup.EnumLookupHelper.findByIntValue(this, id);
            }
        }
    }

    private final WeakReference<DialogCallback> callbackRef;
    private SubjectList subject;

    /**
     * Only lsTypeForSearch maps to lsTypeSelect; every other option, a null entry and a missing
     * subject all give selectItem.
     */
    private ItemKind resolveViewType(int position) {
        SubjectList subject = this.subject;
        if (subject != null) {
            SearchEntry item = subject.get(position);
            if (item != null) {
                switch (item.getOptionType()) {
                    case dropElementForSearch: return ItemKind.selectItem;
                    case Condition: return ItemKind.selectItem;
                    case lsTypeForSearch: return ItemKind.lsTypeSelect;
                    default: return ItemKind.selectItem;
                }
            }
        }
        return ItemKind.selectItem;
    }

    /**
     * Null when no reference was given or its callback has been collected.
     */
    private DialogCallback getCallback() {
        return callbackRef != null ? callbackRef.get() : null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext4()));
        // Clearing first keeps one divider even if the adapter is attached again to a list that
        // already has decorations.
        ExtensionsKt.removeAllItemDecorations(recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext4(), 1));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemKind viewType = this.resolveViewType(position);
        switch (viewType) {
            case lsTypeSelect: {
                // When the holder or entry has an unexpected type, the row is simply left unbound
                // instead of throwing.
                TitleCellHolder cell = holder instanceof TitleCellHolder ? (TitleCellHolder) holder : null;
                if (cell == null) return;
                SubjectList subject = this.subject;
                Object rawItem = subject != null ? subject.get(position) : null;
                MultiSelectItem item = rawItem instanceof MultiSelectItem ? (MultiSelectItem) rawItem : null;
                if (item == null) return;
                // The title stays empty and the subtitle shows the summary of the chosen list
                // types.
                cell.setTitleAndSubtitle("", item.getSummaryText());
                break;
            }
            case selectItem: {
                SegmentCellHolder cell = holder instanceof SegmentCellHolder ? (SegmentCellHolder) holder : null;
                if (cell == null) return;
                SubjectList subject = this.subject;
                Object rawItem = subject != null ? subject.get(position) : null;
                SingleSelectItem item = rawItem instanceof SingleSelectItem ? (SingleSelectItem) rawItem : null;
                if (item == null) return;
                // The segment cell receives the option's display name, its current value and its
                // select parameters.
                cell.bindItem(item.getOptionType().displayName(), item.getValue(), item.getSelectParameters());
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the level set by getItemViewType; an unknown id falls back to the segment
        // cell.
        ItemKind kind = ItemKind.COMPANION.fromValue(Integer.valueOf(viewType));
        if (kind == null) kind = ItemKind.selectItem;
        switch (kind) {
            case lsTypeSelect: {
                DualTitleBinding binding = DualTitleBinding.inflate(this.getInflater(), parent, false);
                return new TitleCellHolder(binding, this.getEventBus());
            }
            case selectItem: {
                RadioOptionsBinding2 binding = RadioOptionsBinding2.inflate(this.getInflater(), parent, false);
                return new SegmentCellHolder(binding, getEventBus());
            }
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public final void setSubject(SubjectList lsSubject) {
        this.subject = lsSubject;
        this.notifyDataSetChanged();
    }

    @Subscribe
    public final void onSubscribe(TitleCellClickEvent event) {
        // The tapped row's adapter position becomes the picker key, which comes back as forKey in
        // onResult.
        int position = event.getCell().getAdapterPosition();
        SubjectList subject = this.subject;
        Object rawItem = subject != null ? subject.get(position) : null;
        MultiSelectItem item = rawItem instanceof MultiSelectItem ? (MultiSelectItem) rawItem : null;
        if (item == null) return;

        switch (item.getOptionType()) {
            case lsTypeForSearch: {
                SkillLoader loader = SkillManager.INSTANCE.getLoaderIfReady();
                List lsTypeList = loader != null ? loader.getLsTypeList() : null;
                // With no loader or no list-type list yet, a loading notice is shown instead of
                // the picker.
                if (lsTypeList == null) {
                    DialogCallback callback = this.getCallback();
                    if (callback != null) {
                        callback.showMessageDialog("LSデータロード中", "現在LSデータをロード中です、少々お待ち下さい。", "");
                    }
                    return;
                }

                // 32 marks the sixth argument as left at its default value
                SelectionPresenterImpl selectPresenter = new SelectionPresenterImpl(
                        position,
                        "",
                        lsTypeList,
                        item.getSelectedList(),
                        SelectMode.multiple,
                        0,
                        this, 32, null
                );
                // The dialog appears only if the callback is still reachable; otherwise the tap
                // does nothing.
                PickerDialogFragment dialog = PickerDialogFragment.companion.newInstance(selectPresenter);
                DialogCallback callback = this.getCallback();
                if (callback != null) {
                    callback.showDialog(dialog);
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        SubjectList subject = this.subject;
        return subject != null ? subject.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The id handed to RecyclerView is the ItemKind level, for example 1 for lsTypeSelect.
        return this.resolveViewType(position).getLevel();
    }

    @Override
    public void onResult(int forKey, List selectedList) {
        SubjectList subject = this.subject;
        Object baseItem = subject != null ? subject.get(forKey) : null;
        MultiSelectItem multiSelectItem = baseItem instanceof MultiSelectItem ? (MultiSelectItem) baseItem : null;
        if (multiSelectItem == null) return;

        multiSelectItem.setSelectedList(selectedList);
        RecyclerView view = this.getRecyclerView();
        RecyclerView.ViewHolder viewHolder = view != null ? view.findViewHolderForAdapterPosition(forKey) : null;
        TitleCellHolder holder = viewHolder instanceof TitleCellHolder ? (TitleCellHolder) viewHolder : null;
        if (holder == null) return;

        holder.setSubtitle(multiSelectItem.getSummaryText());
    }

    @Subscribe
    public final void onSubscribe(SelectListEvent event) {
    }
}
