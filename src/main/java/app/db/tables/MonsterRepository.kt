/*
 * Reads monster skill data through a content provider's raw-query URI and turns it into EffectSet
 * and MonsterLsEntry objects. Clsb rows link a monster number to an lsId, and Cls rows hold the
 * encrypted effect text for that lsId. openStore follows that link for one number, load joins both
 * tables to build an EffectSet for each lsId, and save lists the number-to-lsId links. Encrypted
 * text is decoded by parseEntries, using the key and IV read at construction. An SQLException is
 * printed and whatever was collected up to that point is returned.
 */
package app.db.tables

import android.content.Context
import android.database.SQLException
import app.common.CipherKeys
import app.common.addToList
import app.common.decryptAes
import app.common.toStringBuilder
import app.database.ColumnCursor
import app.db.tables.ClsTable.ClsColumn
import app.db.tables.ClsbTable.ClsbColumn
import app.effect.EffectSet
import app.effect.SkillEffect
import app.effect.SkillOption
import app.selravex.DescriptionBuilder
import com.teltatec.damage2.MonsterContentProvider
import com.teltatec.damage2.ls.LsType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import monster.MonsterLsEntry

class MonsterRepository(factory: StoreFactoryProvider) : StoreFactory {
    private val entrySeparator = "o,p"
    private val recordSeparator = "s,k"
    private val pairSeparator = ":"
    /**
     * Key and IV are read once in init, so every parse in this instance uses the same pair.
     */
    private val secretKey: String
    private val secretIv: String
    init {
        val keys = CipherKeys.current()
        secretKey = keys.key
        secretIv = keys.iv
    }

    // Decrypts the stored text and splits it into records of "type o,p option:value o,p ..."
    private fun parseEntries(textLines: String) : MutableList<SkillEffect> {
        val list = mutableListOf<SkillEffect>()
        // If decryption yields null, an empty list is returned instead of an error.
        val rawString = textLines.decryptAes(secretKey, secretIv) ?: return list
        rawString.split(recordSeparator).forEach { line ->
            val tokens = line.split(entrySeparator)
            // A record whose first token is missing or unknown to LsType is skipped entirely.
            val lsType = LsType.companion.fromName(tokens.getOrNull(0)) ?: return@forEach
            // The index is the list size at this point, which also counts autoCure effects split
            // off from earlier records.
            val effect = SkillEffect(lsType, list.size)
            for (i in tokens.indices) {
                if (i == 0) continue
                val nameAndValue = tokens[i].split(pairSeparator)
                // Options with an unknown name or no value after the colon are dropped, and for
                // "a:b:c" only "b" is used as the value.
                val skillOption = SkillOption.Companion.fromName(nameAndValue.getOrNull(0)) ?: continue
                val value = nameAndValue.getOrNull(1) ?: continue
                // A CurePower option on a SecondHit record is moved into its own autoCure effect
                // with index 0 and is not kept on the SecondHit effect.
                if (lsType == LsType.SecondHit && skillOption == SkillOption.CurePower) {
                    val el = SkillEffect(LsType.autoCure, 0)
                    el.setOption(skillOption, value)
                    list.addToList(el)
                    continue
                }
                effect.setOption(skillOption, value)
            }
            // A SecondHit record left with no options, for example one that held only CurePower,
            // is not added.
            if (lsType == LsType.SecondHit && effect.isEmpty()) return@forEach
            list.add(effect)
        }
        return list
    }

    override fun openStore(context: Context, no: String): EffectSet {
        // Only numeric numbers are put into the raw query
        if (no.toLongOrNull() == null) return EffectSet.empty()
        val clsb = ClsbTable.helper
        var qb = clsb.createTableSql(null).toStringBuilder()
        qb.append(" WHERE ")
            .append(clsb.columnNameOf(ClsbColumn.id))
            .append(" = ")
            .append(no)
        var effects: List<SkillEffect> = mutableListOf()
        var lsId: Int? = null
        try {
            val resolver = context.applicationContext.contentResolver
            val cursor = resolver.query(MonsterContentProvider.RAWQUERY_URI, null, qb.toString(), null, null)
            cursor?.use {
                val column = ColumnCursor(it)
                if (column.moveToNext()) {
                    // lsId stays null when no Clsb row matches or its lsId column is null, and
                    // then the Cls lookup is not run.
                    lsId = column.readIntOrNull(ClsbColumn.lsId)
                    lsId?.also { id ->
                        val cls = ClsTable.helper
                        qb = cls.createTableSql(null).toStringBuilder()
                        qb.append(" WHERE ")
                            .append(cls.columnNameOf(ClsColumn.id))
                            .append(" = ")
                            .append(id)
                        try {
                            val cursor1 = resolver.query(MonsterContentProvider.RAWQUERY_URI, null, qb.toString(), null, null)
                            cursor1?.use { cursor ->
                                val column = ColumnCursor(cursor)
                                if (column.moveToFirst()) {
                                    val rawString = column.readStringOrNull(ClsColumn.value)
                                    // Only the first matching Cls row is parsed.
                                    effects = parseEntries(rawString!!)
                                }
                            }
                        } catch (e: SQLException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        // With no lsId the result is EffectSet.empty(), while an lsId with no Cls row gives an
        // EffectSet with no effects.
        return lsId?.let {
            EffectSet(it, effects)
        } ?: EffectSet.empty()
    }

    override suspend fun load(context: Context): MutableMap<Int, EffectSet> = withContext(Dispatchers.IO) {
        val effectSet = mutableMapOf<Int, EffectSet>()
        val qb = "SELECT ".toStringBuilder()
        val cls = ClsTable.helper
        qb.append("${cls.sqlTypeOf(ClsColumn.id)},")
            .append("${cls.sqlTypeOf(ClsColumn.value)},")
        val clsb = ClsbTable.helper
        // group_concat gathers every Clsb id that shares an lsId into one comma-separated "nos"
        // value, which is split again before setExtras.
        qb.append("group_concat(${clsb.sqlTypeOf(ClsbColumn.id)}) as nos")
            .append(" FROM ${cls.tableName} LEFT OUTER JOIN ${clsb.tableName}")
            .append(" ON ${cls.sqlTypeOf(ClsColumn.id)} = ${clsb.sqlTypeOf(ClsbColumn.lsId)}")
            .append(" GROUP BY ${clsb.sqlTypeOf(ClsbColumn.lsId)}")
        // One DescriptionBuilder is created here and shared by every EffectSet loaded below.
        val storeBuilder = DescriptionBuilder(emptyList(), context)
        try {
            val resolver = context.applicationContext.contentResolver
            val cursor = resolver.query(MonsterContentProvider.RAWQUERY_URI, null, qb.toString(), null, null)
            cursor?.use {
                val column = ColumnCursor(it)
                // Checking isActive stops reading once the coroutine is cancelled, and the sets
                // built before that point are still returned.
                while (column.moveToNext() && isActive) {
                    val lsId = column.readNullableInt(ClsColumn.id) ?: continue
                    val rawString = column.readString(ClsColumn.value) ?: continue
                    val nos = column.readStringByName("nos") ?: continue
                    val effectSet1 = EffectSet(lsId, parseEntries(rawString))
                    // Each set is filled in this order: updateEffects, then setExtras with the
                    // grouped numbers, then load with the shared builder.
                    effectSet1.updateEffects()
                    effectSet1.setExtras(nos.split(","))
                    effectSet1.load(context, storeBuilder)
                    effectSet[lsId] = effectSet1
                }
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return@withContext effectSet
    }

    /**
     * This method only reads, returning a map from each Clsb id written as a string to its lsId.
     */
    override suspend fun save(context: Context): MutableMap<String, MonsterLsEntry> = withContext(Dispatchers.IO) {
        val pcsr = mutableMapOf<String, MonsterLsEntry>()
        val sqlClsb = ClsbTable.helper.createTableSql(null)
        try {
            val resolver = context.applicationContext.contentResolver
            val cursor = resolver.query(MonsterContentProvider.RAWQUERY_URI, null, sqlClsb, null, null)
            cursor?.use {
                val column = ColumnCursor(it)
                val colId = ClsbColumn.id
                val colLsId = ClsbColumn.lsId
                while (column.moveToNext() && isActive) {
                    // Rows missing either the id or the lsId are skipped, and if two rows have the
                    // same id, the later one replaces the earlier.
                    val id = column.readIntOrNull(colId) ?: continue
                    val no = id.toString()
                    val lsId = column.readNullableInt(colLsId) ?: continue
                    pcsr[no] = MonsterLsEntry(no, lsId)
                }
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return@withContext pcsr
    }
}
