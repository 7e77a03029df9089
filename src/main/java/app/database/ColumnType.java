package app.database;

/**
 * Storage type of a column. Table.TableHelper.getColumnDefinitionSql turns each constant into its
 * SQL type text, so a new constant needs a case there too.
 */
public enum ColumnType {
    primaryId,
    stringNotNull,
    integerNotNull,
    doubleNotNull,
    string,
    integer,
    doubleType;

    /**
     * The name some tables use for doubleType: a real column that may hold null.
     */
    public static final ColumnType nullableDouble = doubleType;
}
