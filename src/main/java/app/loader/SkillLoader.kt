package app.loader

import android.content.Context
import app.data.ValuesDataManager
import app.db.tables.StoreFactory
import app.db.tables.StoreFactoryProvider
import app.effect.EffectSet
import app.effect.SkillEffect
import app.effect.SkillOptionValue
import app.effect.SkillOption
import com.teltatec.damage2.ls.LsType

/**
 * Leader-skill data for the list and the LS search: load reads every LS set with its text,
 * finish indexes them by monster number and collects the types and option values, release drops
 * the store.
 */
class SkillLoader {
    private var factory: StoreFactory? = StoreFactoryProvider().factory

    private var effectSets: Map<Int, EffectSet> = emptyMap()

    private val setsByNo = mutableMapOf<String, EffectSet>()

    private var lsTypes: List<LsType>? = null

    private val valuesDataManagers = mutableListOf<ValuesDataManager>()

    suspend fun load(context: Context) {
        val store = factory ?: StoreFactoryProvider().factory.also { factory = it }
        @Suppress("UNCHECKED_CAST")
        effectSets = store.load(context) as Map<Int, EffectSet>
    }

    fun finish(context: Context) {
        setsByNo.clear()
        valuesDataManagers.clear()
        val types = mutableListOf<LsType>()
        for (set in effectSets.values) {
            // extras holds the numbers of the monsters that have this set.
            for (no in set.extras) {
                setsByNo[no.toString()] = set
            }
            for (effect in set.items) {
                effect as SkillEffect
                if (effect.type !in types) types += effect.type
                for (setting in effect.settings) {
                    setting as SkillOptionValue
                    getOrCreateManager(effect.type, setting.option).add(setting.value)
                }
            }
        }
        types.sortBy { it.level }
        lsTypes = types
    }

    fun release() {
        factory = null
    }

    fun reset() {
        effectSets = emptyMap()
        setsByNo.clear()
        valuesDataManagers.clear()
        lsTypes = null
    }

    private fun getOrCreateManager(lsType: LsType, option: SkillOption): ValuesDataManager =
        getValuesDataManager(lsType, option) ?: ValuesDataManager(lsType, option).also { valuesDataManagers += it }

    /**
     * The LS set of a monster number, or null when it has none.
     */
    fun getEffectSet(no: String?): EffectSet? = no?.let { setsByNo[it] }

    /**
     * Every loaded set for null, otherwise the sets of the given monster numbers.
     */
    fun getEffectSets(nos: List<*>?): List<EffectSet> =
        nos?.mapNotNull { getEffectSet(it?.toString()) }?.distinct() ?: effectSets.values.toList()

    /**
     * The LS types found in the data, by code; null until finish has run.
     */
    fun getLsTypeList(): List<LsType>? = lsTypes

    fun getLsTypes(): List<LsType>? = lsTypes

    fun getValuesDataManager(lsType: LsType, option: SkillOption): ValuesDataManager? =
        valuesDataManagers.find { it.lsType == lsType && it.optionType == option }
}
