/*
 * Models one count-limit search option as a list cell. The constructor loads the option's value
 * from the shared search-option preferences, and setValue writes every change straight back.
 * createDetailView, which createAdapter returns, builds the picker adapter for that value. It caps
 * the value per option and renders each entry through the nested CountFormatter.
 */
package app.options;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.ExtensionsKt;
import app.common.SelectionState;
import app.common.StringProvider;
import app.listpicker.PlaceholderItem;
import app.listpicker.RangeItem;
import app.listpicker.ValueItem;
import app.listpicker.ValueListAdapter;
import app.skill.logic.SelectState;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import recycler.CellItem;

import ui.select.SelectItem;

public final class CountOption implements OptionItem, CellItem {

    private final SearchOption option;
    private SelectionState state;
    private SelectState settings;
    private String value;
    private String label;

    public CountOption(Context ctx, SearchOption option) {
        this.option = option;
        SharedPreferences sp = SearchOption.instance.getPreferences(ctx);
        String stored = sp.getString(this.getType().getStorageKey(), (String) null);
        // A stored string is used as is. With nothing stored, the option's default code applies:
        // for example, multipleCrossOption starts at "3".
        this.value = stored != null ? stored : this.getType().getCode();
    }

    @Override
    public ValueListAdapter createAdapter(Context ctx) {
        ValueListAdapter adapter = this.createDetailView(ctx);
        return adapter;
    }

    @Override
    public boolean isIconVisible() {
        return false;
    }

    @Override
    public SelectItem getOptionItem() {
        return this.getType();
    }

    @Override
    public SelectionState getInequality() {
        return this.state;
    }

    @Override
    public boolean isSameItem(CellItem other) {
        // Returns true only for another CountOption holding the same SearchOption. A null argument
        // or any other cell type fails the instanceof check and gives false.
        CountOption otherOption = other instanceof CountOption ? (CountOption) other : null;
        return otherOption == null ? false : otherOption.getType() == this.getType();
    }

    public ValueListAdapter createDetailView(Context ctx) {
        // The limit handed to RangeClamp is 10 for the drop and cross options and 20 for
        // multipleSimpleCountOption. Every branch that does not throw overwrites the initial 10.
        long limit = 10L;
        switch (this.getType()) {
            case multipleByDropJustIntValueOption:
            case multipleCrossOption:
                limit = 10L;
                break;
            case multipleSimpleCountOption:
                limit = 20L;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ExtensionsKt.identity(Unit.INSTANCE);

        CountFormatter formatter = new CountFormatter(this.getType());
        String title = this.getType().getLabel();
        String selectedValue = this.value;
        // Seven entries: RangeItems -3 to -1, a PlaceholderItem in the middle, then RangeItems 1
        // to 3. DropIntOption builds the same list.
        List items = CollectionsKt.listOf(new ValueItem[]{new RangeItem(-3L), new RangeItem(-2L), new RangeItem(-1L),
                new PlaceholderItem(), new RangeItem(1L), new RangeItem(2L), new RangeItem(3L)});
        RangeItem.RangeClamp config = new RangeItem.RangeClamp(false, Long.valueOf(limit), null, 4, null);
        ValueListAdapter adapter = new ValueListAdapter(ctx, title, selectedValue, items, config, formatter);
        // The empty text goes through the same formatter as the entries, so for
        // multipleCrossOption it is "0" followed by that option's suffix.
        adapter.setEmptyText(formatter.formatValue("0"));
        return adapter;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public void setValue(Context ctx, String value) {
        // A null selection is stored as "0" rather than removed, and the value is persisted at
        // once through an asynchronous apply.
        this.value = value == null ? "0" : value;
        this.save(ctx);
    }

    @Override
    public String getValueText() {
        return this.label;
    }

    @Override
    public SelectState getAndOr() {
        return this.settings;
    }

    public void save(Context ctx) {
        SearchOption.instance.getPreferences(ctx).edit().putString(this.getType().getStorageKey(), this.value).apply();
    }

    @Override
    public SearchOption getType() {
        return this.option;
    }

    /**
     * Turns a picker value string into display text for one SearchOption. The drop option gets the
     * string unchanged, and the other two get a fixed suffix appended.
     */
    public static final class CountFormatter implements StringProvider {
        private final SearchOption option;

        @Override
        public String format(Object item) {
            // The item is cast to String, so any other argument type throws ClassCastException
            // before formatting.
            return this.formatValue((String) item);
        }

        public String formatValue(String item) {
            String result;
            switch (this.option) {
                case multipleByDropJustIntValueOption:
                    result = item;
                    break;
                case multipleCrossOption:
                    result = item + "コンボまで";
                    break;
                case multipleSimpleCountOption:
                    result = item + "個まで";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            ExtensionsKt.identity(Unit.INSTANCE);

            return result;
        }

        public CountFormatter(SearchOption option) {
            this.option = option;
        }
    }
}
