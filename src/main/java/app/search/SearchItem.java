/*
 * A search option that also supplies an editing view, a list of items, and refresh and dispose
 * hooks. SearchItemHelper gets an item's SelectItem from SearchOptionTypes.getOptionItem.
 */
package app.search;

import android.content.Context;

import ui.select.SelectItem;

import java.util.List;

public interface SearchItem extends SearchOption {
    SearchOptionEditAdapter createView(Context context);

    List getItems();

    void refresh();

    public abstract class SearchItemHelper {
        public static SelectItem toBinding(SearchItem item) {
            return SearchOptionTypes.getOptionItem(item);
        }
    }

    void dispose();
}
