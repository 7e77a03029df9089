/*
 * Backs a vertical settings list. Each SettingsItem's CellType tag becomes the view type,
 * onCreateViewHolder builds a text, radio or slider holder for it, and onBindViewHolder fills that
 * holder from the item. Holders receive the adapter's event bus. The @Subscribe methods look the
 * item up by the holder's adapter position, write the new value into the item, and then report it
 * to a SettingsListener that is held only weakly. The caller's list is stored as given, not
 * copied, so later changes to it are read here.
 */
package app.settings;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.binding.ItemHeaderBinding;
import app.binding.RadioChoiceBinding;
import app.binding.SliderRowBinding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import app.common.EventBusRecyclerAdapter;
import app.common.ExtensionsKt;

import cells.RadioCellHolder;
import cells.RadioChangeEvent;
import cells.SeekBarCellHolder;
import cells.SeekBarChangeEvent;
import cells.TextCellClickEvent;
import cells.TextCellHolder;

import org.greenrobot.eventbus.Subscribe;

public final class SettingsAdapter extends EventBusRecyclerAdapter {
    private final List items;
    private final WeakReference delegate;

    public SettingsAdapter(Context context, List dataList, SettingsListener delegate) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.items = dataList;
        // Only a WeakReference is kept, so this field alone does not keep the listener reachable;
        // getDelegate can then return null, and every call site checks for that.
        this.delegate = ExtensionsKt.weakReferenceOf(delegate);
        setText("設定");
    }

    private final SettingsListener getDelegate() {
        return (SettingsListener)this.delegate.get();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setHasFixedSize(false);
        // LinearLayoutManager uses its default vertical orientation, matching the divider
        // orientation 1 (vertical) passed on the next line.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext4()));
        DividerItemDecoration decoration = new DividerItemDecoration(this.getContext4(), 1);
        // This runs before addItemDecoration, so the divider added here is not among those
        // removed, and repeated attaches leave one divider from this adapter.
        ExtensionsKt.removeAllItemDecorations(recyclerView);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The int from getItemViewType is turned back into a CellType, and a null lookup becomes
        // simpleSelect, the same fallback onCreateViewHolder uses, so bind and create agree on the
        // holder kind.
        CellType typeFromValue = CellType.FACTORY.findByValue(this.getItemViewType(position));
        if(typeFromValue == null) {
            typeFromValue = CellType.simpleSelect;
        }

        SettingsItem item = (SettingsItem)items.get(position);
        // Cases follow CellType ordinals: 0 simpleSelect, 1 simpleOnOff, 2 simpleSlider, 3
        // simpleSegment. Each case checks the holder's class first, so a holder of another kind is
        // left unbound rather than cast.
        switch(typeFromValue.ordinal()) {
        case 0: {
            if(holder instanceof TextCellHolder) {
                ((TextCellHolder)holder).setText(item.getTitle());
            }
            break;
        }
        case 1: {
            if(holder instanceof RadioCellHolder) {
                RadioCellHolder radioHolder = (RadioCellHolder)holder;
                radioHolder.setButtonTexts(item.getSegmentLabels());
                // items with isOn() show the inverse of isChecked()
                boolean checked = false;
                // Traced: isOn true with isChecked false gives checked true; isOn true with
                // isChecked true gives false; isOn false passes isChecked through unchanged.
                if(item.isOn()) {
                    if(!item.isChecked()) {
                        checked = true;
                    }
                }
                else {
                    checked = item.isChecked();
                }

                radioHolder.bindOnOff(item.getTitle(), checked);
            }
            break;
        }
        case 2: {
            if(holder instanceof SeekBarCellHolder) {
                ((SeekBarCellHolder)holder).bind(item.getTitle(), item.getMinValue(), item.getMaxValue(), item.getSliderStep());
            }
            break;
        }
        case 3: {
            // Segment rows reuse RadioCellHolder, and bindOptions rather than bindOnOff is what
            // makes it act as a segment picker.
            if(holder instanceof RadioCellHolder) {
                RadioCellHolder radioHolder = (RadioCellHolder)holder;
                radioHolder.setButtonTexts(item.getSegmentLabels());
                radioHolder.bindOptions(item.getTitle(), item.getOptions(), item.getSegmentCount());
            }
            break;
        }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Same null-to-simpleSelect fallback as onBindViewHolder, and this ordinal switch has to
        // stay in step with that method's.
        CellType typeFromValue = CellType.FACTORY.findByValue(viewType);
        RecyclerView.ViewHolder viewHolder = null;
        if(typeFromValue == null) {
            typeFromValue = CellType.simpleSelect;
        }
        switch(typeFromValue.ordinal()) {
        case 0: {
            ItemHeaderBinding itemHeaderBinding = ItemHeaderBinding.inflate(this.getInflater(), parent, false);
            Intrinsics.checkNotNullExpressionValue(itemHeaderBinding, "inflate(...)");
            viewHolder = new TextCellHolder(itemHeaderBinding, this.getEventBus());
            break;
        }
        case 1: {
            RadioChoiceBinding radioChoiceBinding = RadioChoiceBinding.inflate(this.getInflater(), parent, false);
            Intrinsics.checkNotNullExpressionValue(radioChoiceBinding, "inflate(...)");
            viewHolder = new RadioCellHolder(radioChoiceBinding, this.getEventBus());
            break;
        }
        case 2: {
            SliderRowBinding sliderRowBinding = SliderRowBinding.inflate(this.getInflater(), parent, false);
            Intrinsics.checkNotNullExpressionValue(sliderRowBinding, "inflate(...)");
            viewHolder = new SeekBarCellHolder(sliderRowBinding, this.getEventBus());
            break;
        }
        // simpleSegment inflates the same RadioChoiceBinding and holder class as simpleOnOff; the
        // two rows differ only in how onBindViewHolder binds them.
        case 3: {
            RadioChoiceBinding radioChoiceBinding = RadioChoiceBinding.inflate(this.getInflater(), parent, false);
            Intrinsics.checkNotNullExpressionValue(radioChoiceBinding, "inflate(...)");
            viewHolder = new RadioCellHolder(radioChoiceBinding, this.getEventBus());
            break;
        }
        // Reachable only for an ordinal outside 0 to 3, since typeFromValue is never null at this
        // point.
        default:
            throw new NoWhenBranchMatchedException();
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return ExtensionsKt.sizeOf(this.items);
    }

    /**
     * EventBus delivers TextCellClickEvent here; the holder's adapter position picks the item, and
     * the listener gets onLabelClicked if it is still reachable.
     */
    @Subscribe
    public final void simpleLabelCellOnClick(final TextCellClickEvent notify) {
        Intrinsics.checkNotNullParameter(notify, "notify");
        int position = notify.getCell().getAdapterPosition();
        SettingsItem item = (SettingsItem)this.items.get(position);
        SettingsListener listener = this.getDelegate();
        if(listener != null) {
            listener.onLabelClicked(item);
        }
    }

    @Subscribe
    public final void simpleOnOffSegmentCellOnOffChanged(final RadioChangeEvent notify) {
        int position;
        Intrinsics.checkNotNullParameter(notify, "notify");
        position = notify.getHolder().getAdapterPosition();
        SettingsItem item = (SettingsItem)this.items.get(position);
        SettingsListener listener;
        boolean checked;
        // Dispatches on the item's own type, not on the event. Ordinal 1 (simpleOnOff) toggles,
        // ordinal 3 (simpleSegment) stores the index, and any other type returns with no effect.
        switch(item.getType().ordinal()) {
        case 1:
            // An on/off change first reports a label click and then the state change, so the
            // listener sees both calls in that order.
            listener = getDelegate();
            if(listener != null) {
                listener.onLabelClicked(item);
            }

            checked = notify.isChecked();
            boolean newOn;
            // isOn() is read before setOn, so the old state decides the mapping. With isOn true, a
            // checked event stores false. With isOn false, a checked event stores true.
            if(item.isOn()) {
                newOn = checked ^ true;
            }
            else {
                newOn = checked;
            }
            // The item is updated before onOnOffChanged, so the listener reads the new state from
            // the item itself.
            item.setOn(newOn);
            listener = getDelegate();
            if(listener != null) {
                listener.onOnOffChanged(item, newOn);
            }

            break;
        case 3:
            // The event's position is the chosen segment index, and it is stored before
            // onSegmentChanged fires.
            item.setSegmentIndex(notify.getPosition());
            listener = getDelegate();
            if(listener != null) {
                listener.onSegmentChanged(item, notify.getPosition());
            }
            break;
        default:
            return;
        }

    }

    @Subscribe
    public final void simpleSliderCellChanged(final SeekBarChangeEvent notify) {
        Intrinsics.checkNotNullParameter(notify, "notify");
        int position = notify.getCell().getAdapterPosition();
        SettingsItem item = (SettingsItem)this.items.get(position);
        // The event's position serves as the slider value here; it is stored in the item and then
        // passed to onSliderValueChanged.
        item.setSliderValue(notify.getPosition());
        SettingsListener listener = this.getDelegate();
        if(listener != null) {
            listener.onSliderValueChanged(item, notify.getPosition());
        }
    }

    /**
     * Returns the CellType tag, for example 2 for a simpleSlider item, which onCreateViewHolder
     * and onBindViewHolder map back to the constant.
     */
    @Override
    public int getItemViewType(int position) {
        return ((SettingsItem)this.items.get(position)).getType().getLevel();
    }
}
