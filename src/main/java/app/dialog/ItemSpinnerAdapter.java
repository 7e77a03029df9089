/*
 * A grid spinner adapter whose items are labels: a fixed "unspecified" label at index 0, followed
 * by integer values as text. The formatter shows each value with a turn suffix, but leaves the
 * unspecified label as it is. Factory.create starts the adapter with only the unspecified label.
 * replaceItems swaps in new values and tries to keep the current choice, and selectValue selects
 * an entry by its number.
 */
package app.dialog;

import android.content.Context;

import com.teltatec.damage2.fragment.dialog_spinner.SimpleGridDialogSpinnerAdapter;

import app.common.StringProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemSpinnerAdapter extends SimpleGridDialogSpinnerAdapter {
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);
    /**
     * Always item 0, and the only label shown without a suffix.
     */
    private static final String unspecifiedLabel;
    private final int columns;

    static {
        unspecifiedLabel = "未指定";
    }

    /**
     * Private; instances come from Factory.create.
     */
    private ItemSpinnerAdapter(Context context, List<String> list, StringProvider formatter, int columns2) {
        super(context, list, formatter);
        this.columns = columns2;
    }

    @Override
    public int getColumns() {
        return this.columns;
    }

    public final void replaceItems(List<Integer> list) {
        // The label is captured before the items change; getOrNull gives null if the position is
        // out of range.
        String prevSelection = (String) CollectionsKt.getOrNull(getItems(), getSelectedPosition());
        Iterable values = list;
        Collection labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
        for (Object value : values) {
            labels.add(String.valueOf(((Number) value).intValue()));
        }
        List newItems = CollectionsKt.toMutableList(labels);
        String str = unspecifiedLabel;
        // Example: [3, 5] becomes [unspecified, "3", "5"].
        newItems.add(0, str);
        setItems(newItems);
        // Keep the previously selected label selected if it is still present.
        if (getSelectedPosition() > 0 && prevSelection != null) {
            int index = getItems().indexOf(prevSelection);
            if (index < 0) {
                index = 0;
            }
            setSelectedPosition(index);
        }
    }

    public final void selectValue(int value) {
        Integer num = Integer.valueOf(getItems().indexOf(String.valueOf(value)));
        // A value that is not in the list selects 0, the unspecified entry.
        setSelectedPosition(num.intValue() >= 0 ? num.intValue() : 0);
    }

    public ItemSpinnerAdapter(Context context, List list, StringProvider stringProvider, int columns, DefaultConstructorMarker marker) {
        this(context, list, stringProvider, columns);
    }

    public static final class ItemLabelFormatter implements StringProvider {
        @Override
        public String format(Object obj) {
            return formatItem((String) obj);
        }

        public String formatItem(String item) {
            // Objects.equals tolerates null; any other item gets the suffix, so "3" becomes
            // "3ターン".
            if (Objects.equals(item, ItemSpinnerAdapter.factory.getUnspecifiedItem())) {
                return item;
            }
            return item + "ターン";
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public final String getUnspecifiedItem() {
            return ItemSpinnerAdapter.getUnspecifiedLabel();
        }

        public final ItemSpinnerAdapter create(Context context, int columns) {
            // The adapter starts with only the unspecified label until replaceItems supplies
            // values.
            List list = CollectionsKt.mutableListOf(new String[]{getUnspecifiedItem()});
            return new ItemSpinnerAdapter(context, list, new ItemLabelFormatter(), columns, null);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final String getUnspecifiedLabel() {
        return unspecifiedLabel;
    }
}
