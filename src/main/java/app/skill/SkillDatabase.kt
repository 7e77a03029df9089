/*
 * Reads skill definitions and a temporary skill table through the app's content provider and turns
 * them into SkillChain and Rule objects. Nested enums describe each table's columns, names and
 * defaults, and their companions build plain SELECT text. The shared companion runs raw SQL
 * through MonsterContentProvider.RAWQUERY_URI. It joins option, type and skill rows into one
 * SkillChain per skill id. loadSkillMap first loads every distinct saved skill id, then links
 * evolution skills to the chains their option lists name.
 */
package app.skill

import android.content.Context
import android.database.SQLException
import app.common.appendSeparatorIfNotEmpty
import app.common.getIntOrNull
import app.common.getIntOrZero
import app.common.getStringOrNull
import app.common.Utils.log as logD
import app.common.toStringBuilder
import app.database.Column
import app.database.ColumnCursor
import app.database.ColumnDef
import app.database.ColumnType
import app.skill.data.SkillOption
import app.skill.data.SkillParameter
import com.teltatec.damage2.MonsterContentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// The columns below give no unique flag; no (tempSkillSave) passes it.
private fun ColumnDef(name: String, type: ColumnType, defaultValue: String?) = ColumnDef(name, type, defaultValue, false)

/**
 * Has no instance state; all querying lives in the companion object, and the nested table classes
 * only describe the schema.
 */
@Suppress("TableName", "ClassName", "EnumEntryName")
abstract class SkillDatabase {
    /**
     * A Column whose name, type and default come from its ColumnDef; alias is "table.name" and
     * columnName the bare name, as a cursor over a join reports it.
     */
    interface DefColumn : Column {
        override fun getName(): String = columnDef.columnName
        override fun getColumnType(): ColumnType = columnDef.columnType
        override fun getDefaultValue(): String? = columnDef.defaultValue
        override fun getAlias(): String = Column.DefaultImpls.getQualifiedName(this)
        val columnName: String get() = getName()
    }

    /**
     * What a table's companion knows: its name and columns, and the SELECT over them (null selects
     * "*").
     */
    interface TableCompanion<T : Column> {
        val tableName: String
        val columns: Array<T>
        /**
         * Returns the ColumnDef name through Column's getName, not the enum constant's name, so
         * SkillTypeColumn.randomId yields "r_id".
         */
        fun getColumnName(column: T): String = column.name
        /**
         * Example: getColumnsSql(listOf(skillId)) on the tempSkillSave companion gives "SELECT
         * skillId FROM tempSkillSave", and a null list gives "SELECT * FROM tempSkillSave".
         */
        fun getColumnsSql(list: List<T>?): String =
            "SELECT " + (list?.joinToString(",") { it.name } ?: "*") + " FROM " + tableName
    }

    abstract class SkillTypeTable {
        enum class SkillTypeColumn : DefColumn {
            id,
            s_id,
            type,
            randomId;

            override fun getTableName(): String = TABLE_NAME

            override fun getColumnDef(): ColumnDef = when (this) {
                    id -> ColumnDef("_id", ColumnType.primaryId, null)
                    s_id -> ColumnDef("s_id", ColumnType.integerNotNull, null)
                    type -> ColumnDef("type", ColumnType.integerNotNull, null)
                    // Nullable, unlike the other type columns; querySkill passes a non-null value
                    // to EffectSet.setTurnCount for the first row of each type.
                    randomId -> ColumnDef("r_id", ColumnType.integer, null)
                }

            companion object {
                val TABLE_NAME = "skill_t"
            }
        }

        companion object SkillTypeColumnCompanion : TableCompanion<SkillTypeColumn> {
            override val tableName: String get() = SkillTypeColumn.TABLE_NAME
            override val columns: Array<SkillTypeColumn> get() = SkillTypeColumn.values()
        }
    }

    abstract class SkillOptionTable {
        enum class SkillOptionColumn : DefColumn {
            id,
            s_id,
            t_id,
            op,
            value;

            override fun getTableName(): String = TABLE_NAME

            override fun getColumnDef(): ColumnDef = when (this) {
                    id -> ColumnDef("_id", ColumnType.primaryId, null)
                    s_id -> ColumnDef("s_id", ColumnType.integerNotNull, null)
                    t_id -> ColumnDef("t_id", ColumnType.integerNotNull, null)
                    op -> ColumnDef("op", ColumnType.integerNotNull, null)
                    // Stored as text; querySkill hands it unparsed to SkillParameter, and
                    // loadSkillMap later reads evolution ids from it with valueAsIntList.
                    value -> ColumnDef("value", ColumnType.stringNotNull, null)
                }

            companion object {
                val TABLE_NAME = "skill_o"
            }
        }

        companion object SkillOptionColumnCompanion : TableCompanion<SkillOptionColumn> {
            override val tableName: String get() = SkillOptionColumn.TABLE_NAME
            override val columns: Array<SkillOptionColumn> get() = SkillOptionColumn.values()
        }
    }

    abstract class SkillTable {
        enum class SkillColumn : DefColumn {
            id,
            min, max;

            override fun getTableName(): String = TABLE_NAME

            override fun getColumnDef(): ColumnDef = when (this) {
                    id -> ColumnDef("_id", ColumnType.primaryId, null)
                    // Both default to "1" on insert, but querySkill reads 0 if a skill row is
                    // missing from the join.
                    min -> ColumnDef("min", ColumnType.integerNotNull, "1")
                    max -> ColumnDef("max", ColumnType.integerNotNull, "1")
                }

            companion object {
                val TABLE_NAME = "skill"
            }
        }

        companion object SkillColumnCompanion : TableCompanion<SkillColumn> {
            override val tableName: String get() = SkillColumn.TABLE_NAME
            override val columns: Array<SkillColumn> get() = SkillColumn.values()
        }
    }

    abstract class TempSkillSaveTable {
        enum class TempSkillSaveColumn : DefColumn {
            no, skillId, upable;

            override fun getTableName(): String = TABLE_NAME

            override fun getColumnDef(): ColumnDef = when (this) {
                    // The only column here built with the four-argument ColumnDef, passing true
                    // for the unique flag.
                    no -> ColumnDef("no", ColumnType.stringNotNull, null, true)
                    skillId -> ColumnDef("skillId", ColumnType.integerNotNull, null)
                    // Defaults to "0", which loadTempSkills turns into a true second Rule
                    // argument.
                    upable -> ColumnDef("upable", ColumnType.integerNotNull, "0")
                }

            companion object {
                val TABLE_NAME = "tempSkillSave"
            }
        }

        companion object TempSkillSaveColumnCompanion : TableCompanion<TempSkillSaveColumn> {
            override val tableName: String get() = TempSkillSaveColumn.TABLE_NAME
            override val columns: Array<TempSkillSaveColumn> get() = TempSkillSaveColumn.values()
        }
    }


    companion object SkillDatabaseCompanion {
        /**
         * Returns null when the provider gives no cursor, when no option row has this skill id, or
         * on SQLException. Otherwise it returns a chain whose effect sets may be empty if every
         * row was skipped.
         */
        private fun querySkill(context: Context, skillId: Int): SkillChain? {
            val sql = "".toStringBuilder().apply {
                append("SELECT ")
                // Skill and option columns are selected by qualified alias and the two type
                // columns by bare name, but every value is read back below by its bare columnName.
                val selectColumns = listOf(
                        SkillTable.SkillColumn.id.alias,
                        SkillTable.SkillColumn.min.alias,
                        SkillTable.SkillColumn.max.alias,
                        SkillTypeTable.SkillTypeColumn.type.columnName,
                        SkillTypeTable.SkillTypeColumn.randomId.columnName,
                        SkillOptionTable.SkillOptionColumn.t_id.alias,
                        SkillOptionTable.SkillOptionColumn.op.alias,
                        SkillOptionTable.SkillOptionColumn.value.alias,
                )
                "".toStringBuilder().apply {
                    // The list is built in its own empty builder, so the separator check sees only
                    // earlier columns and not the leading "SELECT ".
                    for (column in selectColumns) {
                        appendSeparatorIfNotEmpty()
                        append(column)
                    }
                }.let { append(it) }
                append(" FROM ")
                append("(")
                // Each option row is joined to its type row and then to its skill row. Left outer
                // joins keep option rows whose type or skill row is absent, with those columns
                // null.
                append(SkillOptionTable.tableName + " LEFT OUTER JOIN " + SkillTypeTable.tableName)
                append(" ON " + SkillOptionTable.SkillOptionColumn.t_id.alias + " = " + SkillTypeTable.SkillTypeColumn.id.alias)
                append(")")
                append(" LEFT OUTER JOIN " + SkillTable.tableName)
                append(" ON " + SkillOptionTable.SkillOptionColumn.s_id.alias + " = " + SkillTable.SkillColumn.id.alias)
                append(" WHERE " + SkillOptionTable.SkillOptionColumn.s_id.alias + " = " + skillId)
                // Example for skillId 12: "... WHERE skill_o.s_id = 12 ORDER BY skill_t._id". The
                // ORDER BY makes skillEffects follow type-id order, and loadSkillMap inspects only
                // the first effect set.
                append(" ORDER BY " + SkillTypeTable.SkillTypeColumn.id.alias)
            }.toString()

            return try {
                val cursor = context.applicationContext.contentResolver.query(
                        MonsterContentProvider.RAWQUERY_URI,
                        null,
                        sql,
                        null,
                        null
                    ) ?: return null

                cursor.use {
                    // Zero rows means no option row carries this skill id. The caller gets null
                    // and skips it.
                    if (it.count == 0) {
                        logD("skillId:${skillId} はキャラには付いているが存在していないID")
                        return null
                    }
                    val skillEffects: MutableList<EffectSet> = mutableListOf()
                    // effect-type id -> index in skillEffects
                    val skillEffectMap = mutableMapOf<Int, Int>()
                    while (it.moveToNext()) {
                        // A null type, as from an option row with no matching type row, reads as
                        // 0; any value the resolver does not know becomes unSupported.
                        val skillTypeName = it.getIntOrZero(SkillTypeTable.SkillTypeColumn.type.columnName)
                        val skillDataEffect =
                            PuzzleSkill.RESOLVER.findByValue(skillTypeName) ?: PuzzleSkill.unSupported

                        val typeId = it.getIntOrZero(SkillOptionTable.SkillOptionColumn.t_id.columnName)
                        val option = it.getIntOrZero(SkillOptionTable.SkillOptionColumn.op.columnName);
                        // Rows with an unknown option code or a null value are dropped entirely
                        // and create no effect set.
                        val skillOption = SkillOption.lookup.findByValue(option) ?: continue
                        val optionValue = it.getStringOrNull(SkillOptionTable.SkillOptionColumn.value.columnName) ?: continue

                        val param = SkillParameter(skillDataEffect, skillOption, optionValue)
                        // Rows that share a t_id merge into one EffectSet. Example: rows with t_id
                        // 5, 5, 7 give two sets, the first holding two parameters.
                        val index = skillEffectMap[typeId]
                        if (index != null) {
                            skillEffects[index].addEffect(param)
                            continue
                        }
                        val details = EffectSet(skillDataEffect)
                        // The turn count is taken only from the row that creates the set; later
                        // rows of the same type never change it.
                        it.getIntOrNull(SkillTypeTable.SkillTypeColumn.randomId.columnName)?.apply {
                            details.setTurnCount(this)
                        }
                        details.addEffect(param)
                        // The index is recorded before add, so it equals the new set's position in
                        // skillEffects.
                        skillEffectMap[typeId] = skillEffects.size
                        skillEffects.add(details)
                    }
                    // Every row carries the same skill row because the WHERE fixes s_id, so min
                    // and max are read once from the first row.
                    it.moveToFirst()
                    SkillChain(
                        context,
                        skillId,
                        it.getIntOrZero(SkillTable.SkillColumn.min.columnName),
                        it.getIntOrZero(SkillTable.SkillColumn.max.columnName),
                        skillEffects
                    )
                }
            } catch (e: SQLException) {
                // A failed query yields null, so loadSkillMap treats it like a missing skill.
                e.printStackTrace()
                null
            }
        }

        /**
         * Runs on Dispatchers.IO and returns one Rule per non-null "no"; rows missing skillId or
         * no are skipped.
         */
        suspend fun loadTempSkills(context: Context): MutableMap<String, Rule> = withContext(Dispatchers.IO) {
            val result: MutableMap<String, Rule> = mutableMapOf()
            val sql = TempSkillSaveTable.getColumnsSql(null)
            try {
                context.applicationContext.contentResolver.query(
                    MonsterContentProvider.RAWQUERY_URI,
                    null,
                    sql,
                    null,
                    null
                )?.use {
                    val cursor = ColumnCursor(it)
                    // Checking isActive on each row lets a cancelled caller stop the scan early.
                    while (cursor.moveToNext() && isActive) {
                        val skillId = cursor.readIntOrNull(TempSkillSaveTable.TempSkillSaveColumn.skillId) ?: continue
                        val upable = cursor.readIntOrNull(TempSkillSaveTable.TempSkillSaveColumn.upable)
                        val no = cursor.readStringOrNull(TempSkillSaveTable.TempSkillSaveColumn.no) ?: continue
                        // The flag is true only when upable is present and equals 0; a null upable
                        // gives false. A repeated "no" overwrites the earlier entry.
                        result[no] = Rule(no, upable != null && upable == 0, skillId)
                    }

                }
            } catch (e: SQLException) {
                // On SQLException the rows read so far are still returned.
                e.printStackTrace()
            }
            result
        }

        /**
         * Loads every distinct skill id in tempSkillSave in a first pass. A second pass then links
         * evolution skills, once all directly saved chains are in result.
         */
        suspend fun loadSkillMap(context: Context): MutableMap<Int, SkillChain> = withContext(Dispatchers.IO) {
            val result: MutableMap<Int, SkillChain> = mutableMapOf()
            val chains: MutableList<SkillChain> = mutableListOf()
            // Example result: "SELECT skillId FROM tempSkillSave group by skillId", one row per
            // distinct skillId.
            val sql = TempSkillSaveTable.getColumnsSql(listOf(TempSkillSaveTable.TempSkillSaveColumn.skillId))
                    .toStringBuilder()
                    .append(" group by " + TempSkillSaveTable.getColumnName(TempSkillSaveTable.TempSkillSaveColumn.skillId))
                    .toString()
            try {
                context.applicationContext.contentResolver.query(
                    MonsterContentProvider.RAWQUERY_URI,
                    null,
                    sql,
                    null,
                    null
                )?.use {
                    val cursor = ColumnCursor(it)
                    while (cursor.moveToNext() && isActive) {
                        val skillId = cursor.readIntOrNull(TempSkillSaveTable.TempSkillSaveColumn.skillId)
                            ?: continue
                        // querySkill opens its own cursor while this one is still open; ids it
                        // cannot load are left out of result.
                        val skillChain = querySkill(context, skillId) ?: continue
                        result[skillId] = skillChain
                        // Evolution chains are set aside rather than linked here, because the ids
                        // they name may not be loaded yet.
                        if (skillChain.isEvolutionSkill) {
                            chains.add(skillChain)
                        }
                    }
                }
            } catch (e: SQLException) {
                e.printStackTrace()
            }

            for (chain in chains) {
                if (!isActive) {
                    break
                }
                // Only a chain whose first effect set is an evolutionSkill, with an
                // evolutionIdList option that parses to ints, is linked; others keep no chain.
                val effect = chain.skillData.firstOrNull() ?: continue
                if (effect.type != PuzzleSkill.evolutionSkill) continue
                val evolutionEffect = effect.findEffect(SkillOption.evolutionIdList) ?: continue
                val evolutionIds = evolutionEffect.valueAsIntList() ?: continue

                val list: MutableList<SkillChain> = mutableListOf()
                for (id in evolutionIds) {
                    // An id already in result is reused through rebuild; otherwise it is queried
                    // directly. Ids that neither path yields are dropped, so the list can be
                    // shorter than the id list.
                    val evolutionSkill = result[id]?.rebuild(context) ?: querySkill(context, id) ?: continue
                    list.add(evolutionSkill)
                }
                // List order follows the order of ids in the option value.
                chain.setChain(list)
            }
            result
        }

    }
}
