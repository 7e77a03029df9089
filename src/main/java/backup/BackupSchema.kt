/*
 * Declares the backupInfo table: four columns with their SQL types, the codes stored for the
 * source system, and a Definition that hands the columns to Table.TableHelper for the create,
 * select and query SQL, plus an index on appName.
 */
package backup

import app.common.IdProvider
import app.database.Column
import app.database.ColumnDef
import app.database.ColumnType
import app.database.QueryBuilder
import app.database.Table
import com.teltatec.damage2.EnumLookup

/**
 * The table that marks myset.db as this app's backup. exportBackup adds one row before copying the
 * file; importBackup reads the first row back and accepts the file only when app name, version and
 * source system match.
 */
object BackupSchema {
    /**
     * Every column's table name, the Definition's table name and the index name all come from this
     * constant.
     */
    const val TABLE_NAME = "backupInfo"

    val definition = Definition()

    enum class SchemaColumn : Column {
        id,
        appName,
        backUpVersion,
        backUpedSystemId;

        override fun getTableName(): String = TABLE_NAME

        // The when is exhaustive over the constants, so a new column needs its definition row
        // here; id maps to the _id primary key.
        override fun getColumnDef(): ColumnDef = when (this) {
            id -> ColumnDef("_id", ColumnType.primaryId, null, false)
            appName -> ColumnDef("appName", ColumnType.stringNotNull, null, false)
            backUpVersion -> ColumnDef("backUpVersion", ColumnType.integerNotNull, null, false)
            backUpedSystemId -> ColumnDef("backUpedSystemId", ColumnType.integerNotNull, null, false)
        }

        override fun getName(): String = Column.ColumnHelper.getName(this)

        override fun getColumnType(): ColumnType = Column.ColumnHelper.getColumnType(this)

        override fun getDefaultValue(): String? = Column.ColumnHelper.getDefaultValue(this)

        override fun getAlias(): String = Column.ColumnHelper.getQualifiedName(this)
    }

    /**
     * The system a backup was written on; the code is what backUpedSystemId stores.
     */
    enum class SourceSystem(val code: Int) : IdProvider {
        android(1),
        ios(2);

        /**
         * The id a SourceSystem gives is its stored code: android is 1 and ios is 2.
         */
        override fun getLevel(): Int = code

        companion object lookup : EnumLookup<SourceSystem> {
            override fun getColumnType(): Array<SourceSystem> = values()
        }
    }

    class Definition : Table {
        /**
         * Columns come in declaration order, id first; the spread copies the enum array into an
         * Array<Column>.
         */
        override fun getColumns(): Array<Column> = arrayOf(*SchemaColumn.values())

        override fun getPrimaryKeyColumn(): Column = SchemaColumn.id

        override fun getTableName(): String = TABLE_NAME

        override fun getColumnSql(column: Column): String = Table.TableHelper.getColumnDefinitionSql(this, column)

        fun appName(): String = "com.teltatec.damage2"

        fun createTableSql(): String = Table.TableHelper.buildCreateTableSql(this)

        /**
         * The if not exists clause lets this run on a database that already has the
         * backupInfo_appName index.
         */
        fun createIndexSql(): String =
            "create index if not exists ${TABLE_NAME}_appName on $TABLE_NAME(${SchemaColumn.appName.getName()})"

        fun query(mode: QueryBuilder.WriteMode): QueryBuilder = Table.TableHelper.createQuery(this, mode)

        fun selectSql(columns: List<Column>?): String = Table.TableHelper.buildSelectSql(this, columns)
    }
}
