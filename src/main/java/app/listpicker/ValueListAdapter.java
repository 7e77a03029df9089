/*
 * Adapter for a single row of ValueItem buttons that edit a string value in two stages. Row clicks
 * arrive as ValueChange events on onEditValueButtonClicked, which applies the item and the
 * optional transform to editingValue and reports the result to the weakly held delegate;
 * applyValue later copies editingValue into value. setValue and applyValue store an empty string
 * as null, and getDisplayValue shows emptyText for null and formats anything else through the
 * optional StringProvider.
 */
package app.listpicker;

import app.binding.ButtonRowBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import app.common.ExtensionsKt;
import app.common.EventBusRecyclerAdapter;
import app.common.SpacingItemDecoration;
import app.common.StringProvider;
import org.greenrobot.eventbus.Subscribe;

public class ValueListAdapter extends EventBusRecyclerAdapter {

    private final List<ValueItem> items;

    private WeakReference<Delegate> delegateRef;

    private String title;

    // Value being edited in the picker, not yet applied
    private String editingValue;

    // Shown when no value is set
    private String emptyText;

    private String value;

    private final ValueTransform valueTransform;

    private final StringProvider stringProvider;

    private final int spacing;

    public interface Delegate {
        void onValueApplied();

        void onEditingValueChanged(String value);
    }

    /**
     * The second string is the committed value; editingValue stays null until
     * onAttachedToRecyclerView or setValue seeds it, so applyValue before either commits null.
     */
    public ValueListAdapter(Context context, String title, String str, List<ValueItem> itemList, ValueTransform valueTransform, StringProvider stringProvider) {
        super(context);
        this.title = title;
        this.items = itemList;
        this.valueTransform = valueTransform;
        this.stringProvider = stringProvider;
        this.spacing = 6;
        this.value = str;
        this.emptyText = "未設定";
    }

    private final Delegate getDelegate() {
        WeakReference<Delegate> weakReference = this.delegateRef;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Clears decorations left from an earlier attach so spacing is not added twice.
        ExtensionsKt.removeAllItemDecorations(recyclerView);
        recyclerView.setHasFixedSize(false);
        // One span per item puts every button in one row; an empty list gives span count 0, which
        // GridLayoutManager rejects.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext4(), this.items.size()));
        recyclerView.addItemDecoration(new SpacingItemDecoration(this.spacing));
        // Reattaching discards uncommitted edits by resetting editingValue to the committed value.
        this.editingValue = getValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always creates an ItemHolder.
        bindHolder((ItemHolder) holder, position);
    }

    public String getTitle() {
        return this.title;
    }

    public final void applyValue() {
        // An empty string commits as null, and so does a null editing value.
        this.value = !Objects.equals(this.editingValue, "") ? this.editingValue : null;
        Delegate delegate = getDelegate();
        if (delegate == null) {
            return;
        }
        delegate.onValueApplied();
    }

    public final String getValue() {
        return this.value;
    }

    public final ValueTransform getValueTransform() {
        return this.valueTransform;
    }

    public final String getDisplayValue() {
        String current = getValue();
        if (current == null) {
            return this.emptyText;
        }
        StringProvider provider = this.stringProvider;
        // E.g. with SignedFormatter, a value "5" is shown as "＋5".
        return provider != null ? provider.format(current) : current;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindHolder(ItemHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ButtonRowBinding inflate = ButtonRowBinding.inflate(LayoutInflater.from(getContext4()), parent, false);
        return new ItemHolder(inflate, getEventBus());
    }

    public final void setDelegate(Delegate delegate) {
        this.delegateRef = ExtensionsKt.weakReferenceOf(delegate);
    }

    public final void setEditingValue(String str) {
        // Stored as given, with no empty-string check or transform; PickerPresenter applies the
        // transform before calling this.
        this.editingValue = str;
    }

    public final void setEmptyText(String str) {
        this.emptyText = str;
    }

    public final void setValue(String value) {
        if (Objects.equals(value, "")) {
            value = null;
        }
        // Committed and editing values are set together, so any pending edit is discarded.
        this.editingValue = value;
        this.value = value;
    }

    @Subscribe
    public final void onEditValueButtonClicked(ValueChange notify) {
        // E.g. editing "90", a RangeItem of +20 and a RangeClamp with max 100: apply gives "110",
        // the transform gives "100", and the delegate receives "100".
        String edited = this.editingValue = notify.getItem().apply(this.editingValue);
        ValueTransform transform = this.valueTransform;
        if (transform != null) {
            // A PlaceholderItem yields null here, and both transforms in this package return null
            // for null input.
            this.editingValue = transform.transform(edited);
        }
        Delegate delegate = getDelegate();
        if (delegate == null) {
            return;
        }
        delegate.onEditingValueChanged(this.editingValue);
    }
}
