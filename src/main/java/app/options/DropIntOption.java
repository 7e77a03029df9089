/*
 * Holds the value and the board size for multipleByDropJustIntValueOption, both loaded from the
 * shared search-option preferences when constructed. The value lives under the option's storage
 * key and the board size under a separate key. save writes both in a single apply, and
 * createDetailView builds the signed picker for the value.
 */
package app.options;

import android.content.Context;
import android.content.SharedPreferences;

import app.board.BoardSize;
import app.listpicker.PlaceholderItem;
import app.listpicker.RangeItem;
import app.listpicker.ValueItem;
import app.listpicker.ValueListAdapter;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class DropIntOption implements OptionItem {
    private final SearchOption type;
    private BoardSize selectedBanmen;
    private final String prefsKey;
    private String value;

    public DropIntOption(Context ctx) {
        this.type = SearchOption.multipleByDropJustIntValueOption;
        this.selectedBanmen = BoardSize.banmen6_5;
        this.prefsKey = "com.sampledev.pdc.LSSubjectSOP.mbdjibanmen";
        SharedPreferences sp = SearchOption.instance.getPreferences(ctx);
        String stored = sp.getString(this.getType().getStorageKey(), (String) null);
        this.value = stored != null ? stored : this.getType().getCode();
        String key = sp.getString(this.prefsKey, (String) null);
        // If no board size is stored or fromName finds no match, the default banmen6_5 set above
        // is kept.
        BoardSize savedBanmen = (BoardSize) BoardSize.Companion.fromName(key);
        if (savedBanmen != null) {
            this.selectedBanmen = savedBanmen;
        }
    }

    public ValueListAdapter createDetailView(Context ctx) {
        String title = this.getType().getLabel();
        String selectedValue = this.value;
        List items = CollectionsKt.listOf(new ValueItem[]{new RangeItem(-3L), new RangeItem(-2L), new RangeItem(-1L),
                new PlaceholderItem(), new RangeItem(1L), new RangeItem(2L), new RangeItem(3L)});
        // Unlike CountOption, the first RangeClamp argument is true and the limit is fixed at 10.
        RangeItem.RangeClamp config = new RangeItem.RangeClamp(true, Long.valueOf(10L), null, 4, null);
        RangeItem.SignedFormatter formatter = new RangeItem.SignedFormatter();
        ValueListAdapter adapter = new ValueListAdapter(ctx, title, selectedValue, items, config, formatter);
        // Set as literal text rather than through the formatter.
        adapter.setEmptyText("+0");
        return adapter;
    }

    public final void setValue(Context ctx, String value) {
        // Null is kept as "0", and saving writes the board size along with the value.
        this.value = value == null ? "0" : value;
        this.save(ctx);
    }

    public final BoardSize getSelectedBanmen() {
        return this.selectedBanmen;
    }

    public final String getValue() {
        return this.value;
    }

    public void save(Context ctx) {
        // The board size is written as its level number in text; for example, a size with level 1
        // is stored as "1".
        SearchOption.instance.getPreferences(ctx).edit().putString(this.getType().getStorageKey(), this.value).putString(this.prefsKey, String.valueOf(this.selectedBanmen.getLevel())).apply();
    }

    @Override
    public SearchOption getType() {
        return this.type;
    }

    public final void setSelectedBanmen(BoardSize boardSize) {
        // Only updates the field; DropIntViewHolder calls save right after to persist it.
        this.selectedBanmen = boardSize;
    }
}
