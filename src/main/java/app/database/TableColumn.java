package app.database;

/**
 * The Column contract under the name some schemas implement; it adds nothing to Column.
 */
public interface TableColumn extends Column {

    /**
     * Column.ColumnHelper under this interface's name, so TableColumn.ColumnHelper.getX calls
     * reach the same helpers.
     */
    public static abstract class ColumnHelper extends Column.ColumnHelper {
    }
}
