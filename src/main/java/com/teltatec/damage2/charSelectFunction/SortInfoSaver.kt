/*
 * Collects scored entries for one sort type and slot, and picks which solvavik's entry applies.
 * addEntry stores entries that are unique by solvavik and scored as multiplier times power.
 * updateBest sets the automatic target to the highest score, and a target set by the user
 * overrides it. resolveEntry returns the base entry (no solvavik) unless the type is not skillTurn
 * and the weakly held manager has the solvavik limit on. In that case it finds the target's entry,
 * or builds one from the base entry and caches it.
 */
package com.teltatec.damage2.charSelectFunction

import app.common.weakReferenceOf
import app.monster.MaxLevel
import com.teltatec.damage2.BattleSkill
import com.teltatec.damage2.SolvavikCountCache
import com.teltatec.damage2.SolvavikInfo
import com.teltatec.damage2.charSelectFunction.StatusCalculator.BonusType
import java.lang.ref.WeakReference

/**
 * The private form lets createDefault build a saver with no manager or cache. The public
 * constructor takes type and mode from the manager.
 */
class SortInfoSaver private constructor(
    appParams: SolvavikCountCache?,
    manager: SortSettings?,
    val type: SortParam,
    val mode: MaxLevel,
    val settings: BattleSkill?,
    val slot: Int
) {
    /* Nested classes */
    class SortInfoData(val multiplier: Double, val power: Double, val usedSolvavikList: List<SolvavikInfo>, val solvavik: SolvavikInfo?){
        /* Public Properties */
        val score = multiplier * power

        /* Other Functions */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false


            other as SortInfoData

            // Equality depends only on solvavik and ignores multiplier, power and the list, so two
            // entries without a solvavik are equal. hashCode matches this by using 0 for null.
            if (this.solvavik == null && other.solvavik == null) {
                return true
            } else if(this.solvavik == other.solvavik){
                return true
            }else{
                return false
            }
        }

        override fun hashCode(): Int {
            return solvavik?.hashCode() ?: 0
        }
    }
    /* Private Properties */
    private val entries = mutableListOf<SortInfoData>()
    /**
     * Set by updateBest or setAutoTarget; userTarget overrides it in getTarget.
     */
    private var autoTarget: SolvavikInfo? = null
    private var userTarget: SolvavikInfo? = null
    private var autoSecondary: SolvavikInfo? = null
    private var userSecondary: SolvavikInfo? = null
    /**
     * A null value means no result has been stored, as hasLastResult reports.
     */
    private var lastResult: Boolean? = null
    /**
     * Held weakly. Once these are collected, resolveEntry falls back to the entry without solvavik
     * and buildEntry yields null.
     */
    private val managerRef: WeakReference<SortSettings>? = manager?.let { weakReferenceOf(it) }
    private val appParamsRef: WeakReference<SolvavikCountCache>? = appParams?.let { weakReferenceOf(it) }
    /* LifeCycle Functions */
    constructor(appParams: SolvavikCountCache, manager: SortSettings, battleSkill: BattleSkill?, slot: Int) : this(
        appParams,
        manager,
        manager.getSortParam(),
        manager.getLimitType(),
        battleSkill,
        slot
    )
    /* Other Functions */
    fun updateBest(){
        // The best score starts at 0.0 and the comparison is strict. Entries scoring 0 or less
        // never win, and ties keep the earlier entry: scores A=2.0 and B=2.0 give A. With no
        // positive score, autoTarget becomes null.
        var bestScore = 0.0
        var bestSolvavik: SolvavikInfo? = null
        for (entry in entries) {
            if (entry.score > bestScore) {
                bestScore = entry.score
                bestSolvavik = entry.solvavik
            }
        }
        autoTarget = bestSolvavik
    }
    /**
     * Returns the first entry whose solvavik matches, and null selects the base entry.
     */
    fun findEntry(solvavik: SolvavikInfo?): SortInfoData? = entries.find { it.solvavik == solvavik }
    /* Static Functions */
    companion object {
        /**
         * With no manager and type skillTurn, resolveEntry always returns the entry without
         * solvavik.
         */
        fun createDefault() = SortInfoSaver(null, null, SortParam.skillTurn, MaxLevel.normalMax, null, 0)
    }
    /* Getter */
    fun hasLastResult() = lastResult != null
    /**
     * Only a sort other than skillTurn with the solvavik limit on uses the target. Its entry is
     * built once and then found in entries.
     */
    fun resolveEntry(): SortInfoData? {
        return when(type){
            SortParam.skillTurn -> findEntry(null)
            else ->{
                // If the manager has been collected, the limit counts as off.
                when(managerRef?.get()?.isLimitSolvavik() ?: false){
                    true -> findEntry(getTarget()) ?: buildEntry()
                    else -> findEntry(null)
                }
            }
        }
    }
    fun getTarget() = userTarget ?: autoTarget
    fun getSecondaryTarget() = userSecondary ?: autoSecondary
    fun getLastResult() = lastResult
    fun getManagerRef() = managerRef
    fun usesSolvavik(solvavik: SolvavikInfo): Boolean{
        // Reports false when no entry resolves.
        val entry = resolveEntry()?:return false
        return entry.usedSolvavikList.contains(solvavik)
    }
    /* Setter */
    fun setAutoTarget(target: SolvavikInfo?){ autoTarget = target }
    fun setUserTarget(target: SolvavikInfo?){ userTarget = target }
    fun setAutoSecondary(target: SolvavikInfo?){ autoSecondary = target }
    fun setLastResult(result: Boolean?){ lastResult = result }
    /* Private Functions */
    fun addEntry(multiplier: Double, power: Double, usedSolvavikList: List<SolvavikInfo>, solvavik: SolvavikInfo?){
        val entry = SortInfoData(multiplier, power, usedSolvavikList, solvavik)
        // An entry for a solvavik already present is dropped, and the first one added is kept.
        if(!entries.contains(entry)) entries.add(entry)
    }
    private fun buildEntry(): SortInfoData?{
        // Without a target, buildEntry falls back to the base entry.
        var target = getTarget()?: return findEntry(null)

        // When the target has a prerequisite, its first prerequisite item replaces the target and
        // that item's count becomes the exponent. Otherwise the exponent is 1.
        val solvavikItem = target.getPrerequisites()?.firstOrNull()

        val solvavikCount = if(solvavikItem != null){
            target = solvavikItem.getItem()
            solvavikItem.getCount()
        }else{
            1
        }

        val statusUps = target.calcType ?: return findEntry(null)
        // Here settings is the manager, not the constructor's BattleSkill. An unselected target
        // falls back to the base entry. The listed bonus types, or a collected manager, yield
        // null, so nothing is built.
        val settings = managerRef?.get()?.also { settings ->
            when(settings.getSelectedItems().contains(target)){
                false -> return findEntry(null)
                true ->{
                    when(statusUps){
                        BonusType.baseMinus,
                        BonusType.basePlus,
                        BonusType.drop,
                        BonusType.hp,
                        BonusType.team,
                        BonusType.dungeonInYou,
                        BonusType.baseMultiply,
                        BonusType.zirikiAssistResonance,
                        BonusType.killer ->{
                            return null
                        }
                        else -> {}
                    }
                }
            }
        } ?: return null

        // The result is also null when there is no base entry, the cache has been collected, or
        // the target has no status-up power for this type.
        val baseEntry = findEntry(null)?: return null
        val bonusValue = appParamsRef?.get()?.let {
            target.getStatusUpPower(type, settings)?.let { type ->
                it.getMultiplier(type)
            }
        }?: return null

        // For example, a multiplier of 1.5 with a count of 2 gives 2.25. For breakParts with a
        // skill limit of 3, that becomes 2.25^3 ≈ 11.39.
        val multiplySum = Math.pow(bonusValue, solvavikCount.toDouble())
        // breakParts applies the multiplier once per skill limit
        val pow = if(target == SolvavikInfo.breakParts && settings.getSkillLimit() > 1){
            Math.pow(multiplySum, settings.getSkillLimit().toDouble())
        }else{
            multiplySum
        }

        // The entry is stored under getTarget(), not the prerequisite item that replaced target,
        // so the next resolveEntry finds it through findEntry(getTarget()).
        val entry = SortInfoData(baseEntry.multiplier, baseEntry.power * pow, baseEntry.usedSolvavikList, getTarget())
        entries.add(entry)
        return entry
    }
}
