/*
 * Holds the grid's items, the selected subset, the selection mode and the column and row counts.
 * computeLayout derives the counts from the item count and the stored limits, and relayout repeats
 * that with the last limits.
 */
package ui.select;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectParams implements Serializable {

    public SelectParams(@NotNull List<SelectItem> selectList, @NotNull List<SelectItem> defaultSelectList, @NotNull SelectMode selectMode, double columns, double rows) {
        Intrinsics.checkNotNullParameter(selectList, "selectList");
        Intrinsics.checkNotNullParameter(defaultSelectList, "defaultSelectList");
        Intrinsics.checkNotNullParameter(selectMode, "selectMode");
        this.selectList = selectList;
        this.defaultSelectList = defaultSelectList;
        this.selectMode = selectMode;
        this.columns = columns;
        this.rows = rows;
        // The initial counts also serve as the limits, so relayout before any updateLayout keeps
        // the same maximums, with no minimum.
        maxColumns = columns;
        maxRows = rows;
    }

    public SelectParams(@NotNull List<SelectItem> selectList, @NotNull SelectMode selectMode, int columns, int rows) {
        // Starts with an empty, mutable selected list.
        this(selectList, new ArrayList<SelectItem>(), selectMode, (double)columns, (double)rows);;
    }

    /**
     * Null until updateLayout or computeLayout receives a minimum; null means no lower bound on
     * columns.
     */
    private Double minColumns;
    @NotNull
    private List<SelectItem> selectList;
    @NotNull
    private List<SelectItem> defaultSelectList;
    @NotNull

    public final List<SelectItem> getDefaultSelectList() {
        return defaultSelectList;
    }

    public final double getColumns() {
        return columns;
    }

    public final List<SelectItem> getSelectList() {
        return selectList;
    }

    public final double getRows() {
        return rows;
    }

    private SelectMode selectMode;

    public final SelectMode getSelectMode() {
        return selectMode;
    }

    private double maxColumns;

    private double maxRows;
    private double columns;
    private double rows;

    public final void updateLayout(int maxColumns, int maxRows, @Nullable Integer minColumns) {
        Double minValue = minColumns != null ? (double)minColumns : null;
        this.computeLayout((double)maxColumns, (double)maxRows, minValue);
    }
    public final void setDefaultSelectList(@NotNull List<SelectItem> defaultSelectList) {
        Intrinsics.checkNotNullParameter(defaultSelectList, "<set-?>");
        this.defaultSelectList = defaultSelectList;
    }
    public final void setSelectList(@NotNull List<SelectItem> selectList) {
        Intrinsics.checkNotNullParameter(selectList, "<set-?>");
        this.selectList = selectList;
    }
    public final SelectParams copy() {
        // Both lists go into new mutable lists, so changes to the copy's lists leave this
        // instance's lists alone; the items themselves are shared.
        SelectParams result = new SelectParams(CollectionsKt.toMutableList(selectList), CollectionsKt.toMutableList(defaultSelectList), this.selectMode, columns, rows);
        result.maxColumns = maxColumns;
        result.maxRows = maxRows;
        result.minColumns = minColumns;
        return result;
    }

    public final void computeLayout(double maxColumns, double maxRows, Double minColumns) {
        this.maxColumns = maxColumns;
        this.maxRows = maxRows;
        this.minColumns = minColumns;

        double itemCount = selectList.size();

        double newColumns;
        double newRows;

        // Example: 7 items with at most 3 columns and 2 rows give ceil(7 / 3) = 3 rows, capped to
        // 2, and 3 columns.
        if (itemCount > maxColumns) {
            double tempRows = Math.ceil(itemCount / maxColumns);
            newColumns = maxColumns;

            newRows = Math.min(maxRows, tempRows);
        } else {
            // With no more items than the column limit, everything fits in one row: 2 items give 2
            // columns; 0 items give 0 columns and 1 row.
            newColumns = itemCount;
            newRows = 1.0;
        }

        if (minColumns != null) {
            double minValue = minColumns;
            if (minValue > newColumns) {
                // The minimum only widens the grid: 2 items with a minimum of 4 give 4 columns.
                newColumns = minValue;
            }
        }

        columns = newColumns;
        rows = newRows;
    }

    public final void relayout() {
        // Call after changing selectList to recompute the counts for the new item count.
        this.computeLayout(this.maxColumns, this.maxRows, this.minColumns);
    }
}
