/*
 * Builds and serves an in-memory index of puzzle skills so that lookups, descriptions, turn
 * sorting and type filtering can run without touching the database. A load, either launched by
 * startLoad or suspended in loadSkillData, clears all state with reset, fills skillNoIndex and
 * skillsById from SkillDatabase, walks every chain to gather skill types and per-option value
 * caches, derives the turn lists, then runs a fresh SkillLoader. The isInitialized and isLoading
 * flags gate almost every query, so readers get null or empty results until a load completes.
 * Skill numbers resolve through skillNoIndex to a Rule whose value is the key into skillsById.
 */
package app.evolution.repo

import org.greenrobot.eventbus.EventBus
import android.content.Context
import app.categories.ListItem
import app.common.addIfAbsent
import app.common.Utils.log
import app.common.toStringBuilder
import app.evolution.rules.TurnType
import app.loader.SkillLoader
import app.puzzle.ConvertMode
import app.puzzle.ShapeKind
import app.skill.EffectSet
import app.skill.PuzzleSkill
import app.skill.Rule
import app.skill.SkillChain
import app.skill.SkillDatabase
import app.skill.data.SkillOption
import com.teltatec.damage2.charSelectFunction.SortSettings
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A single process-wide holder. Its maps and lists are written by the load coroutine on
 * Dispatchers.IO and read by callers with no locking, so the flags are the only signal that the
 * data is consistent.
 */
object SkillManager {

    /**
     * A SupervisorJob keeps one failed load from cancelling the scope, so later startLoad calls
     * can still launch.
     */
    private val job = SupervisorJob()

    /**
     * Any uncaught failure in a load drops all partial data and clears both flags, so queries
     * return empty and ensureInit will start a new load.
     */
    private val exceptionHandler = CoroutineExceptionHandler { context, throwable ->
        throwable.printStackTrace()
        reset()
        isInitialized = false
        isLoading = false
    }

    private val scope = CoroutineScope(Dispatchers.IO + job + exceptionHandler)

    /**
     * Maps a skill number string to a Rule; the Rule's value is the Int id used in skillsById.
     */
    private var skillNoIndex: MutableMap<String, Rule> = mutableMapOf()

    /**
     * Keyed by skill id. Evolution chains hold their stages in chainList.
     */
    private var skillsById: MutableMap<Int, SkillChain> = mutableMapOf()

    /**
     * One SkillEffect per (type, option) pair, filled by collectSkillTypeInfo and looked up by
     * findCache.
     */
    private val cacheList = mutableListOf<SkillEffect>()

    private var loader = SkillLoader()

    private var skillTypes = mutableListOf<PuzzleSkill>()

    /**
     * Holds the values gathered as maxSet in computeTurnLists; getTurnList(false) returns it.
     */
    private var minTurnList = mutableListOf<Int>()

    /**
     * Holds the values gathered as minSet in computeTurnLists; getTurnList(true) returns it.
     */
    private var maxTurnList = mutableListOf<Int>()

    var isInitialized = false

    var isLoading = false

    private var loadJob: Job? = null


    /**
     * Gathers the distinct skill types seen during a load, kept in first-seen order.
     */
    class SkillTypeCollector {

        val types = mutableListOf<PuzzleSkill>()

        fun add(type: PuzzleSkill) {
            if (!types.contains(type)) types += type
        }
    }

    /**
     * For one chain, records its effect types and feeds each numeric parameter into the cache for
     * its type and option. Row and column drop-conversion counts are summed over all effect sets
     * of this chain before being written once per shape.
     */
    private fun collectSkillTypeInfo(skill: SkillChain, collector: SkillTypeCollector) {
        var fixColumn = 0
        var strUnilColumn = 0
        for (effectSet in skill.skillData) {
            val type = effectSet.type
            collector.add(type)
            for (param in effectSet.copyEffects()) {
                val option = param.option
                // Parameters without a numeric value for this type are not cached at all.
                if (!option.hasNumericValue(type)) continue
                var detailKey: SkillOption = option
                // For intValue, an outer-circumference or cross conversion shape moves the value
                // to the intValueSum cache; any other or unparsable shape keeps the intValue key.
                if (option == SkillOption.intValue) {
                    val shapeParam = effectSet.effects.find { x -> x.option == SkillOption.dropShapeConversionType }
                    val shapeLv = shapeParam?.value?.let { it.toIntOrNull() }
                    val shape = shapeLv?.let { v -> ShapeKind.entries.find { it.level == v } }
                    if (shape != null) {
                        val sumKey = when (shape) {
                            ShapeKind.outerCircumference, ShapeKind.banmenCross -> {
                                SkillOption.intValueSum
                            }
                            else -> detailKey
                        }
                        detailKey = sumKey
                    }
                }
                val valueCache = getOrCreateCache(type, detailKey)
                // Haste and unHaste turn values are also copied into a minTurn cache for the same
                // type.
                val turnOpt = if (detailKey == SkillOption.turn && (type == PuzzleSkill.haste || type == PuzzleSkill.unHaste) ) {
                    SkillOption.minTurn
                } else {
                    null
                }
                val minCache = turnOpt?.let { getOrCreateCache(type, it) }
                // Comma-separated values are split so that each part is added as its own entry;
                // "2,3" gives two entries.
                for (part in param.value.split(",")) {
                    valueCache.addValue(part, effectSet)
                    minCache?.addValue(part, effectSet)
                }

                // Drop conversions into a row or column add their intValue count to the running
                // totals. For example, two effect sets converting one row each give strUnilColumn
                // = 2.
                if (option == SkillOption.intValue && type == PuzzleSkill.dropConversion) {
                    val dropShape = effectSet.effects.find { x -> x.option == SkillOption.dropShapeConversionType }
                    val shapeLv = dropShape?.value?.let { it.toIntOrNull() }
                    val shape = shapeLv?.let { v -> ShapeKind.entries.find { sk -> sk.level == v } }
                    val countParam = effectSet.findEffect(SkillOption.intValue)
                    val count = countParam?.valueAsInt()
                    if (shape != null && count != null) {
                        when (shape) {
                            ShapeKind.row -> {
                                strUnilColumn += count
                            }

                            ShapeKind.column -> {
                                fixColumn += count
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        // Paired by index: fixColumn goes with column, strUnilColumn with row.
        val shapes = listOf(fixColumn, strUnilColumn)
        val shapeKinds = listOf(ShapeKind.column, ShapeKind.row)

        for (i in shapes.indices) {
            val shape = shapeKinds[i]
            val c = shapes[i]
            // A shape with a zero total adds no entry.
            if (c == 0) continue
            // Reuses the dropConversion/intValueSum cache if it is a DropConversionSkillEffect,
            // otherwise creates and registers one. A total of 2 rows becomes addEntry("2",
            // shapeConversion, row).
            val dropCache =
                cacheList.find { it.type == PuzzleSkill.dropConversion && it.option == SkillOption.intValueSum } as? DropConversionSkillEffect
                    ?: DropConversionSkillEffect(SkillOption.intValueSum).also {
                        cacheList.add(it)
                    }
            dropCache.addEntry("$c",ConvertMode.shapeConversion, shape )
        }
    }

    /**
     * Evolution chains contribute through their stages only; their own skillData is not scanned
     * here.
     */
    private fun collectSkillTypes(collector: SkillTypeCollector) {
        for (chain in skillsById.values) {
            if (chain.isEvolutionSkill) {
                for (child in chain.chainList) {
                    collectSkillTypeInfo(child, collector)
                }
            } else {
                collectSkillTypeInfo(chain, collector)
            }
        }
    }

    /**
     * Does nothing when data is ready or a load is already running, so it can be called
     * repeatedly.
     */
    fun ensureInit(context: Context) {
        if (isInitialized) {
            log("inited skill スルー")
            return
        }
        if (isLoading) return

        startLoad(context)
    }

    /**
     * Empties each cache without removing it from cacheList, so an existing cache object is reused
     * on the next load.
     */
    private fun clearCaches() {
        cacheList.forEach { it.clear() }
    }

    fun startLoad(context: Context) {
        // Cancels any running load and waits for it to end before clearing, so an older coroutine
        // does not write into the fresh maps. Cancellation is cooperative, which is why the launched
        // block checks isActive after its long steps.
        val previous = loadJob
        scope.coroutineContext.cancelChildren()
        // Set before launching, so queries are blocked from this point until the new load
        // finishes.
        isLoading = true

        loadJob = scope.launch {
            previous?.join()
            reset()
            val tempSkills = SkillDatabase.loadTempSkills(context)
            val map = SkillDatabase.loadSkillMap(context)

            // The loaded maps replace the references, so reset will clear these same maps on the
            // next load.
            skillNoIndex = tempSkills
            skillsById = map

            val collector = SkillTypeCollector()
            collectSkillTypes(collector)
            // Stops before writing types if a newer load cancelled this one.
            if (!isActive) return@launch
            skillTypes = collector.types

            computeTurnLists()

            loader = SkillLoader()
            loader.load(context)
            loader.finish(context)
            loader.release()
            if (!isActive) return@launch

            // 初期化完了
            if(!isInitialized) isInitialized = true
            isLoading = false
            log("スキルリロード　正常完了")
            EventBus.getDefault().post(SkillDataManagerReloaded())

        }
    }

    /**
     * The suspending variant. It cancels and waits for any launched load, then runs on the
     * caller's context. It does no cancellation checks and posts no event.
     */
    suspend fun loadSkillData(context: Context) {
        scope.coroutineContext.cancelChildren()
        loadJob?.join()
        isLoading = true

        try {
            reset()
            val tempSkills = SkillDatabase.loadTempSkills(context)
            val map = SkillDatabase.loadSkillMap(context)

            skillNoIndex = tempSkills
            skillsById = map

            val collector = SkillTypeCollector()
            collectSkillTypes(collector)
            skillTypes = collector.types

            computeTurnLists()

            loader = SkillLoader()
            loader.load(context)
            loader.finish(context)
            loader.release()

            // 初期化完了
            isInitialized = true
            log("スキルリロード　正常完了")
        } finally {
            // Clears isLoading even if a step throws. isInitialized then stays false, because
            // reset cleared it.
            isLoading = false
        }
    }

    /**
     * Clears the current maps in place and marks the data as not ready; the caches stay registered
     * but empty.
     */
    fun reset() {
        skillNoIndex.clear()
        skillsById.clear()
        skillTypes.clear()
        clearCaches()
        loader.reset()
        isInitialized = false
    }

    /**
     * Returns a copy of the chains, which a later reset does not empty.
     */
    fun getSkillList(): List<SkillChain> {
        val chain = mutableListOf<SkillChain>()
        skillsById.values.forEach { chain += it }
        return chain
    }


    /**
     * Collects the distinct turn values that appear across all chains with addIfAbsent, then sorts
     * them ascending. maxSet takes maxLevel, positive evolutionMinLoopTurn and positive stage
     * cumulativeTurn. minSet takes levelStep, positive evolutionMaxLoopTurn and positive stage
     * cumulativeTurn. For chains (maxLevel 10, levelStep 6) and (8, 6), maxSet is [8, 10] and
     * minSet is [6].
     */
    fun computeTurnLists() {
        val maxSet = mutableListOf<Int>()
        val minSet = mutableListOf<Int>()
        for (chain in skillsById.values) {
            maxSet.addIfAbsent(chain.maxLevel)
            minSet.addIfAbsent(chain.levelStep)
            if (chain.isEvolutionSkill) {

                val min = chain.evolutionMinLoopTurn
                if (min > 0) {
                    maxSet.addIfAbsent(min)
                }
                val max = chain.evolutionMaxLoopTurn
                if (max > 0) {
                    minSet.addIfAbsent(max)
                }

                chain.chainList.forEach {
                    maxSet.addIfAbsent(it.maxLevel)
                    minSet.addIfAbsent(it.levelStep)
                    if (it.cumulativeTurn > 0) {
                        maxSet.addIfAbsent(it.cumulativeTurn)
                        minSet.addIfAbsent(it.cumulativeTurn)
                    }
                }
            }
        }
        maxSet.sort()
        minSet.sort()
        minTurnList = maxSet
        maxTurnList = minSet
    }

    /**
     * Builds display rows for one skill number, or returns null if the number or its id is
     * unknown. An evolution skill gets one row per stage. Row 0 shows the chain's maxLevel going
     * to the stage's turns, with the loop period read from the first effect set, defaulting to
     * "0". Later rows show stage turns and the minimum first-use turn.
     */
    fun buildDescription(skillNo: String?): List<ListItem>? {
        val skillId = skillNo?.let { skillNoIndex[it] } ?: return null
        val skillChain = skillsById[skillId.value] ?: return null
        val items = mutableListOf<ListItem>()

        if (skillChain.isEvolutionSkill) {
            val isLoop = skillChain.isEvolutionLoop
            val chain = skillChain.chainList
            // Despite its name, this holds the last stage index, which labels the final stage.
            val first = chain.lastIndex
            for (i in chain.indices) {
                val c = skillChain.chainList[i]
                val sb = "".toStringBuilder()
                if (i == 0) {
                    sb.append("進化スキル")
                    if (isLoop) {
                        val firstData = skillChain.skillData.firstOrNull()
                        val n = firstData?.findEffect(SkillOption.evolutionLoopMaxLvTurn)?.value ?: "0"
                        sb.append("【ループ周期 最短${n}ターン】")
                    }
                    sb.append("\n")
                    val turn = if (skillId.isEnabled) c.levelStep else c.maxLevel
                    sb.append("1段階目【${skillChain.maxLevel}ターン → ${turn}ターン】")
                } else {
                    sb.append(if (i == first) "最終段階" else "${i + 1}段階目")
                    sb.append("【${c.maxLevel}ターン】")
                    sb.append("(初回使用 最短${c.cumulativeTurn}ターン)")
                }

                // The third flag marks stages after the first. The fourth is true only on the last
                // stage of a looping chain.
                items.add(ListItem(sb.toString(), c.name, i > 0, isLoop && i == first))
            }

        } else {
            // An enabled Rule shows levelStep as the reduced turn; otherwise both sides show
            // maxLevel.
            val turn = if (skillId.isEnabled) skillChain.levelStep else skillChain.maxLevel
            items.add(ListItem("スキル【${skillChain.maxLevel}ターン → ${turn}ターン】", skillChain.name, false, false))
        }

        return items
    }


    fun getSkillInfo(skillId: String?): SkillChain? {
        if (skillId == null) return null

        if (isLoading || !isInitialized) return null

        val skillId = skillNoIndex[skillId] ?: return null
        val skillChain = skillsById[skillId.value] ?: return null
        return skillChain
    }

    /**
     * Returns null while loading or before the first load completes.
     */
    fun getLoaderIfReady() = loader.takeIf { isInitialized && !isLoading }

    /**
     * A reverse lookup that scans every entry and returns each skill number whose Rule points at
     * the given id.
     */
    fun getNosByIndex(skillIndex: Int): List<String> {
        if (isLoading || !isInitialized) return emptyList()

        return skillNoIndex.filterValues { it.value == skillIndex }.keys.toList()
    }

    fun findCache(type: PuzzleSkill, option: SkillOption): SkillEffect? =
        cacheList.find { it.type == type && it.option == option }

    /**
     * Creates at most one cache per (type, option), since findCache is checked first.
     */
    private fun getOrCreateCache(type: PuzzleSkill, option: SkillOption): SkillEffect {
        val cache = findCache(type, option)
        if (cache != null) return cache
        return SkillEffectFactory.create(type, option).also { cacheList += it }
    }

    /**
     * evolutionSkill is always added, so the list is never empty once ready. It is sorted by
     * ascending priority.
     */
    fun getSkillTypesSorted(): List<PuzzleSkill>? {
        if (!isInitialized || isLoading) return null
        val types = skillTypes.toMutableList()
        types.addIfAbsent(PuzzleSkill.evolutionSkill)
        if (types.size > 1) {
            types.sortWith(SkillComparator())
        }
        return types
    }

    /**
     * Returns chains that have at least one effect set matching the type and turn-count filter.
     * Evolution chains qualify only when evolutionSkill is requested, and only through their own
     * skillData.
     */
    fun filterSkills(skillType: PuzzleSkill, hasTurnCount: Boolean, subAll: List<Number>?): List<SkillChain> {
        val chain = mutableListOf<SkillChain>()
        if (isLoading || !isInitialized) return chain

        val filter = SkillTypeFilter(skillType, hasTurnCount)::matches
        // With subAll, results follow the order of the given ids. Ids missing from skillsById are
        // skipped, and each repeated id adds the chain again.
        if (subAll != null) {
            subAll.forEach {

                val v = skillsById[it.toInt()] ?: return@forEach
                if (!(skillType == PuzzleSkill.evolutionSkill || !v.isEvolutionSkill)) return@forEach
                if (v.skillData.isEmpty()) return@forEach
                for (effect in v.skillData) {
                    if (!filter(effect)) continue
                    chain += v
                    return@forEach
                }
            }
        } else {
            val motherSkills = skillsById.values.toList().filter {v ->
                if (!(skillType == PuzzleSkill.evolutionSkill || !v.isEvolutionSkill)) return@filter false

                if (v.skillData.isEmpty()) return@filter false

                return@filter v.skillData.any(filter)
            }
            chain.addAll(motherSkills)
        }
        return chain
    }

    fun getTurns(no: String, isMin: Boolean): Int? {
        if (isLoading || !isInitialized) return null
        val skillId = skillNoIndex[no] ?: return null
        val skillChain = skillsById[skillId.value] ?: return null
        return pickTurns(skillId, skillChain, isMin)
    }

    /**
     * Returns the turn value used for sorting. isMin holds only when sorting by skill level and
     * the Rule is enabled.
     */
    fun getTurnForSort(no: String, sortManager: SortSettings, index: Int?): Int? {
        if (isLoading || !isInitialized) return null
        val skillId = skillNoIndex[no] ?: return null
        val skillChain = skillsById[skillId.value] ?: return null
        val isMin = sortManager.isSkillLv && skillId.isEnabled

        if (!skillChain.isEvolutionSkill) {
            return pickTurns(skillId, skillChain, isMin)
        }

        val turns = mutableListOf<Int>()
        // Looping chains use the second sort list and priority; other chains use the first.
        val (filter, turnType) = if (skillChain.isEvolutionLoop) {
            sortManager.secondSortList to sortManager.secondEvolutionPriority
        } else {
            sortManager.firstSortList to sortManager.firstEvolutionPriority
        }

        for (mc in skillChain.chainList) {
            if (mc.position !in filter) continue

            // A non-null index restricts the result to the stage with that chainIndex.
            if (index != null && mc.chainIndex != index) continue

            val n = when (turnType) {
                TurnType.normal -> if (isMin) mc.levelStep else mc.maxLevel
                TurnType.firstUseTurn -> mc.cumulativeTurn
                // Loop turn is a property of the whole chain, so a single value is taken and the
                // stage loop stops.
                TurnType.loopTurn -> {
                    turns += if (isMin) {
                        skillChain.evolutionMaxLoopTurn
                    } else {
                        skillChain.evolutionMinLoopTurn
                    }
                    break
                }
            }
            turns += n
        }

        // Picks the largest or smallest collected turn. isEvolutionSkillTurnDecide flips the
        // choice made by isSortUpper: turns [5, 9] with decide on and upper off give 5, and with
        // both off give 9.
        if (turns.isNotEmpty()) {
            val ed = sortManager.isEvolutionSkillTurnDecide
            val sortupper = sortManager.isSortUpper
            return when {
                ed && sortupper -> turns.maxOrNull()
                ed && !sortupper -> turns.minOrNull()
                !ed && sortupper -> turns.minOrNull()
                else -> turns.maxOrNull()
            }
        }

        // Also returned when no stage passed the position and index filters.
        return null
    }

    /**
     * A disabled Rule always gives maxLevel; only an enabled Rule with minTurns gives levelStep.
     */
    private fun pickTurns(st: Rule, skill: SkillChain, minTurns: Boolean): Int {
        return if (!st.isEnabled) {
            skill.maxLevel
        } else {
            if (minTurns) {
                skill.levelStep
            } else {
                skill.maxLevel
            }
        }
    }

    /**
     * isMin true returns the list built from levelStep values (minSet in computeTurnLists); false
     * returns the one built from maxLevel values.
     */
    fun getTurnList(isMin: Boolean) = if (isMin) maxTurnList.toList() else minTurnList.toList()

    // skill comparator
    class SkillComparator : java.util.Comparator<PuzzleSkill> {
        override fun compare(p0: PuzzleSkill, p1: PuzzleSkill): Int = compareValues(p0.priority, p1.priority)
    }

    class SkillTypeFilter(
        private val skillType: PuzzleSkill,
        private val allowTurnCount: Boolean
    ) {
        /**
         * Matches on type. When turn counts are not allowed, it also rejects effect sets that have
         * a non-null turnCount.
         */
        fun matches(it: EffectSet): Boolean {
            if (it.type != skillType) return false
            if (!allowTurnCount && it.turnCount != null) return false
            return true
        }
    }

}
