/*
 * Keeps the state of one party and turns it into the figures its party screen shows: total HP,
 * cure, attack per element, puzzle time, resistances, HP-limit rows and the lists of selectable
 * skills. Most update methods walk getMonsters() once per side (isLeaderSide true, then false).
 * They skip the false side of a monster whose isReady() is true, skip blocked data, and append
 * entries from the false side after those from the leader side. Results are pushed to the view,
 * the controller and the delegate, all held through weak references, so each push does nothing
 * once its target is gone. recalculate, updateAllSkills, onSaveInstanceState and restore group the
 * calls that must run together and in order.
 */
package party.presenter

import android.content.Context
import android.os.Bundle
import app.monster.SlotType as AttributeSlot
import app.badge.Badge
import app.badge.BadgeKey
import battle.solvavik.BattleContext
import battle.solvavik.EffectFactory as BoostCalculatorFactory
import calc.CalcSettings
import app.zalvavio.MainViewModel as DamageCalculator
import com.teltatec.damage2.SolvavikInfo
import com.teltatec.damage2.SolvavikCountCache
import com.teltatec.damage2.MainActivity
import com.teltatec.damage2.PartyMonster as MonsterData
import com.teltatec.damage2.MyApp
import com.teltatec.damage2.PtMode
import com.teltatec.damage2.PtTeam
import com.teltatec.damage2.BattleSkill as SenzaiEffect
import com.teltatec.damage2.fragment.ptkakusei.PTSolvavikFragment
import com.teltatec.damage2.ls.LsType as LsEffectType
import app.skill.Attribute as ElementTypeCondition
import app.common.Element
import app.common.appendSeparatorIfNotEmpty
import app.common.SerializableItem as KakuseiEntry
import kotlin.math.roundToLong
import app.common.ViewDelegate
import app.damage.targets.TargetSetting as DamageLimitSkill
import app.damage.targets.TargetSetting as ElementChangeSkill
import app.effects.PositionSkillEffect as EnemySkill
import app.effects.DamageAttribute as EnemySkillType
import app.damage.EnemyPresenter
import data.mobap.RecarnationType
import app.skill2.TextEntry as KakuseiGrantSkill
import hplimit.FloorItem
import app.effect.PowerKind as BoostTarget
import app.effect.EffectStore
import app.effect.EvolutionType
import app.effect.SkillOption
import app.selrelor.SelrelorTable
import app.selrelor.DamageCalculator.TargetStatus
import app.selrelor.BattleScreen as PartyMonster
import app.skill2.Combatant as ConditionalSkill
import app.skill2.SkillDamage as EnemyEffectSkill
import app.skill2.ConditionalEffect as EnhanceSkill
import app.skill2.SkillEffect as IndividualEnhanceSkill
import app.skill2.SkillSource
import app.effect.SkillEffect as LsEffect
import app.skill3.SkillItem
import app.skill2.SkillUser as TargetedSkill
import app.puzzle.CountType
import app.puzzle.JewelMode
import app.puzzle.Target
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlin.math.ceil

/**
 * The view, controller and delegate are wrapped in WeakReference and read through getters that may
 * return null. The monster list is kept as given and is what getMonsters() returns.
 */
class PartyPresenter(
    view: PartyView,
    ptSolvavikController: PTSolvavikFragment,
    monsterPresenterList: List<PartyMonster>,
    private val appParams: SolvavikCountCache,
    delegate: ViewDelegate
) : PartyPresenterContract {
    /**
     * Sum of the rare values of leader-side entries whose monster is not at position 5. It is
     * recomputed in updateDamageAmounts and returned by getDamageAmount(true).
     */
    private var cDmgAmountFs: Int = 0
    /**
     * Sum of the rare values of entries at position 5 or on the false side. It is returned by
     * getDamageAmount(false).
     */
    private var cDmgAmountLs: Int = 0
    /**
     * Set by updateInmunValues and read by matchesValue. It is null when no value was seen or when
     * the values are mixed with repeats. It is defaultFloor for a single value, the shared value
     * when all values are equal, and -1 when all values differ.
     */
    private var mMinInmun: Int? = null
    /**
     * The same encoding as mMinInmun, but for the bucket holding position-5 and false-side
     * entries.
     */
    private var mMaxInmun: Int? = null
    /** PT全員のHP */
    private var mTotalHp: Long = 0L
    /**
     * The leader-side HP multiplied by the badge hpPower and then by the team HP factor. It is
     * built with += in calculateTotalHp, so updateTotalHp must zero it first.
     */
    private var mHpPowerSum: Double = 0.0
    /**
     * Despite its name, this accumulates the HP status of each monster's getMob(false) entry,
     * scaled by the team HP factor. getHpSum(false) returns it.
     */
    private var mAttackPowerSum: Double = 0.0
    /** ソロPTモード フレンドPTモード */
    private var ptMode: PtMode = PtMode.solo
    /** A,B,Cパターン */
    private var ptAbc: PtTeam = PtTeam.A
    /**
     * Created with true while fsManager is created with false. getManagers() returns them in the
     * order [ls, fs], and the boost calculators take index 0 and 1 in that order.
     */
    private var lsManager: EffectStore = EffectStore(true)
    private var fsManager: EffectStore = EffectStore(false)
    /**
     * There is one badge per team. getCurrentBadge picks A in solo and multi2, and picks by ptAbc
     * in multi3.
     */
    private var badgeA: Badge = Badge.empty()
    private var badgeB: Badge = Badge.empty()
    private var badgeC: Badge = Badge.empty()

    private val viewRef = WeakReference(view)
    private val controllerRef = WeakReference(ptSolvavikController)
    private val presenters = monsterPresenterList
    private val delegateRef = WeakReference(delegate)

    // 値が1体分だけの場合の目印
    private val defaultFloor: Int = 9999

    private var chainSkills: MutableList<KakuseiGrantSkill> = ArrayList()
    private val enhanceAbilities: MutableList<EnhanceSkill> = ArrayList()
    private val juwelAbilities: MutableList<IndividualEnhanceSkill> = ArrayList()
    private val damageLimitAbilities: MutableList<DamageLimitSkill> = ArrayList()
    private val individualAbilities: MutableList<ElementChangeSkill> = ArrayList()
    private var selectedSkills: MutableList<SkillItem> = ArrayList()
    private val friendList: MutableList<EnemyEffectSkill> = ArrayList()
    /**
     * The default rows are 100 down to 10 in steps of 10. updateHpLimitItems rebuilds this list,
     * and the view's HP-limit index points into it.
     */
    private var hpLimitItems: MutableList<FloorItem> = mutableListOf(
        FloorItem(100), FloorItem(90), FloorItem(80), FloorItem(70), FloorItem(60),
        FloorItem(50), FloorItem(40), FloorItem(30), FloorItem(20), FloorItem(10)
    )

    /**
     * Outside multi2, and for team A in multi2, this is the leader-side sum; otherwise it is the
     * other sum.
     */
    private fun currentCount(): Int {
        return if (isMainSide()) cDmgAmountFs else cDmgAmountLs
    }

    private val view: PartyView?
        get() = viewRef.get()

    /**
     * Falls back to true when the delegate is gone. isTeamEnabled reads the same flag.
     */
    private val isSolvavikEnabled: Boolean
        get() = delegate?.isEnabled() ?: true

    private val isTeamEnabled: Boolean
        get() = delegate?.isEnabled() ?: true

    private val delegate: ViewDelegate?
        get() = delegateRef.get()

    private val controller: PTSolvavikFragment?
        get() = controllerRef.get()

    // 左右それぞれの値が揃っているかを判定する
    private fun updateInmunValues() {
        // Both results are cleared first, so a side with no usable entries stays null rather than
        // keeping an older value.
        mMinInmun = null
        mMaxInmun = null
        val leaderValues = mutableListOf<Int>()
        val friendValues = mutableListOf<Int>()
        getMonsters().forEach { mon ->
            listOf(true, false).forEach { isLeaderSide ->
                if (mon.isReady() && !isLeaderSide) return@forEach
                val data = mon.getMob(isLeaderSide)
                if (data.isBlocked()) return@forEach
                // Entries at position 5 and all false-side entries go to the friend bucket, which
                // feeds mMaxInmun.
                if ((mon.getPosition() == 5) || !isLeaderSide) {
                    friendValues.add(data.rare)
                } else {
                    leaderValues.add(data.rare)
                }
            }
        }
        listOf(true, false).forEach { isLeaderSide ->
            val values = if (isLeaderSide) leaderValues else friendValues
            if (values.isEmpty()) return@forEach
            val distinctValues = mutableListOf<Int>()
            // Builds the distinct values while keeping their first-seen order. Only the size of
            // the list, and its first element when the size is one, are used.
            values.forEach { if (it !in distinctValues) distinctValues.add(it) }
            // Worked cases: [5] gives defaultFloor; [5,5,5] has distinct size 1, which differs
            // from 3, so it gives 5; [5,5,6] has distinct size 2 with repeats, so it gives null;
            // [5,6] has no repeats, so it gives -1.
            val value: Int? = if (values.size == 1) {
                defaultFloor
            } else if (distinctValues.size != values.size) {
                if (distinctValues.size == 1) distinctValues[0] else null
            } else {
                -1
            }
            if (isLeaderSide) {
                mMinInmun = value
            } else {
                mMaxInmun = value
            }
        }
    }

    /**
     * Uses the same side and position bucketing as updateInmunValues, but sums the values instead
     * of comparing them.
     */
    private fun updateDamageAmounts() {
        cDmgAmountFs = 0
        cDmgAmountLs = 0
        getMonsters().forEach { mon ->
            listOf(true, false).forEach { isLeaderSide ->
                if (mon.isReady() && !isLeaderSide) return@forEach
                val data = mon.getMob(isLeaderSide)
                if (data.isBlocked()) return@forEach
                if ((mon.getPosition() == 5) || !isLeaderSide) {
                    cDmgAmountLs += data.rare
                } else {
                    cDmgAmountFs += data.rare
                }
            }
        }
        // Only the count for the current side reaches the view; getDamageAmount exposes both.
        view?.showDamageAmount(currentCount())
    }

    /**
     * Rounds to two decimals before formatting. For example, 5.456 becomes 545.6, which rounds to
     * 546, and 546 / 100f gives the text "5.46秒".
     */
    private fun showOperationTime(context: Context) {
        val time = operationTime(context)
        val rounded = Math.round(time * 100f) / 100f
        val text = String.format("%.2f", rounded)
        view?.showOperationTime(text + "秒")
    }

    /**
     * Each resistance is the badge percentage plus a count from the controller times a per-count
     * percentage from appParams. For example, a badge value of 10.0 with a count of 2 at 5.0 each
     * gives 20. toInt() truncates any fraction.
     */
    private fun showResistances() {
        var forbid = getCurrentBadge().getDouble(BadgeKey.resistForbidSkillPercentValue) ?: 0.0
        var poison = getCurrentBadge().getDouble(BadgeKey.resistPoisonPercentValue) ?: 0.0
        var darkness = getCurrentBadge().getDouble(BadgeKey.resistDarknessPercentValue) ?: 0.0
        var obstacle = getCurrentBadge().getDouble(BadgeKey.resistObstaclePercentValue) ?: 0.0
        // Unlike isTeamEnabled, this falls back to false, so without a delegate only the badge
        // values are shown.
        val teamEnabled = delegate?.isEnabled() ?: false
        val fragment = controller
        if (teamEnabled && fragment != null) {
            forbid += fragment.countOf(SolvavikInfo.封印, null) *
                    appParams.getDouble(SolvavikCountCache.StatKey.kResistForbidSkillPercent)
            poison += fragment.countOf(SolvavikInfo.毒耐性, null) *
                    appParams.getDouble(SolvavikCountCache.StatKey.kResistPoisonPercent)
            darkness += fragment.countOf(SolvavikInfo.暗闇耐性, null) *
                    appParams.getDouble(SolvavikCountCache.StatKey.kResistDarknessPercent)
            obstacle += fragment.countOf(SolvavikInfo.お邪魔耐性, null) *
                    appParams.getDouble(SolvavikCountCache.StatKey.kResistObstaclePercent)
        }
        view?.showForbidResistance(forbid.toInt())
        view?.showPoisonResistance(poison.toInt())
        view?.showDarknessResistance(darkness.toInt())
        view?.showObstacleResistance(obstacle.toInt())
    }

    /**
     * Starts from the default time in appParams. Managers whose isLoaded() is true, or whose
     * leader skill the delegate reports as disabled, are skipped; with no delegate every manager
     * is skipped.
     */
    private fun operationTime(context: Context): Float {
        var time = appParams.getDouble(SolvavikCountCache.StatKey.defaultOperationTime).toFloat()
        var fixedTime: Float? = null
        for (manager in getManagers()) {
            if (manager.isLoaded()) continue
            if (!(delegate?.isLeaderSkillEnabled(manager.isEnabled()) ?: false)) continue
            for (effect in manager.getEffectSet().getItems() as List<LsEffect>) {
                when (effect.getType()) {
                    // When several fixed-time effects apply, the smallest value wins. For example,
                    // 4 and 6 give 4.
                    LsEffectType.FixPuzzleTime -> {
                        val value = effect.getFloatOrZero(SkillOption.Time)
                        val current = fixedTime
                        fixedTime = if (current != null) Math.min(current, value) else value
                    }
                    LsEffectType.AddPuzzleTime -> time += effect.getFloatOrZero(SkillOption.Time)
                    else -> {}
                }
            }
        }
        val fixed = fixedTime
        // A fixed time returns at once, so added seconds, controller counts, per-monster values
        // and the badge extension are all ignored.
        if (fixed != null) return fixed
        // Example with made-up values: default 5, AddPuzzleTime 1, a controller count of 2 at 0.5
        // each, monster values summing to 0 and a badge extension of 1 give 5 + 1 + 1 + 0 + 1 = 8
        // seconds.
        if (delegate?.isEnabled() ?: false) {
            time += (controller?.countOf(SolvavikInfo.指, null) ?: 0).toFloat() *
                    appParams.getDouble(SolvavikCountCache.StatKey.kFingerExtensionTime).toFloat()
            getMonsters().forEach { mon ->
                val data = mon.getCurrent()
                // Only data that is neither fixed nor blocked adds its own time value.
                if (!data.isFixedNow() && !data.isBlocked()) {
                    time += data.sumFloatValue(appParams)
                }
            }
        }
        val extension = getCurrentBadge().getFloat(BadgeKey.extensionOperationTime)
        return if (extension != null) time + extension else time
    }

    /**
     * A null state means the current state. Only then does the method write hpRate into the data
     * and accumulate the three HP fields. A non-null state, as passed by createSelrelorTable, only
     * returns the total.
     */
    private fun calculateTotalHp(state: SelrelorTable.SelrelorState?, activity: MainActivity): Long {
        val mainSide = isMainSide()
        val isCurrent = state == null
        val currentState = state ?: activity.getSelrelorState()
        val (leaderGroup, friendGroup) = groupMonsters(currentState)
        var total = 0L
        for (data in leaderGroup.monsters) {
            // Each member's HP is scaled by a rate that includes its group's team-HP count. Each
            // product is rounded before it is added, so the total is a sum of rounded values.
            val (rate, hpRate) = hpRates(data, leaderGroup.count, activity, currentState)
            total += Math.round(data.getStatusValue(TargetStatus.hp, currentState) * rate).toLong()
            if (!isCurrent) continue
            data.hpRate = hpRate
        }
        for (data in friendGroup.monsters) {
            val (rate, hpRate) = hpRates(data, friendGroup.count, activity, currentState)
            total += Math.round(data.getStatusValue(TargetStatus.hp, currentState) * rate).toLong()
            if (!isCurrent) continue
            // data came from getNext of one of these monsters in groupMonsters, so first{} finds
            // an owner. Friend-group members get hpRate written only when that owner is ready.
            val mon = getMonsters().first { it.getNext(false) === data || it.getNext(true) === data }
            if (mon.isReady()) {
                data.hpRate = hpRate
            }
        }
        if (isCurrent) {
            // The two group counts are swapped when this party is not the main side, so each sum
            // is scaled by the count belonging to its own side.
            val leaderCount = if (mainSide) leaderGroup.count else friendGroup.count
            val friendCount = if (mainSide) friendGroup.count else leaderGroup.count
            getMonsters().forEach { mon ->
                val data = mon.getMob(true)
                mHpPowerSum += data.getStatusValue(TargetStatus.hp, currentState) * hpPower(data)
                mAttackPowerSum += mon.getMob(false).getStatusValue(TargetStatus.hp, currentState).toDouble()
                // This is assigned on every pass with the same total; the value after the loop is
                // what updateTotalHp shows.
                mTotalHp = total
            }
            val teamHpUpPower = appParams.getDouble(SolvavikCountCache.StatKey.kTeamHpUpPower)
            // Example: a count of 2 with kTeamHpUpPower 0.05 multiplies the sum by 2 × 0.05 + 1 =
            // 1.1.
            mHpPowerSum *= leaderCount * teamHpUpPower + 1.0
            mAttackPowerSum *= teamHpUpPower * friendCount + 1.0
        }
        return total
    }

    /**
     * Returns true as soon as any slot of any usable current data carries the element. The team
     * flag is passed on to getElementCardFor.
     */
    private fun hasElement(element: Element): Boolean {
        val teamEnabled = isTeamEnabled
        for (mon in getMonsters()) {
            val data = mon.getCurrent()
            if (!data.isBlocked() && !data.isFixedNow()) {
                for (slot in AttributeSlot.values()) {
                    if (data.getElementCardFor(slot, teamEnabled, true, null) == element) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Adds up the SolvavikInfo.チーム回復強化 value of each non-blocked current entry. cureRates turns
     * the result into a multiplier.
     */
    private fun teamCureUpCount(): Int {
        var count = 0
        getMonsters().forEach { mon ->
            val data = mon.getCurrent()
            if (data.isBlocked()) return@forEach
            count += data.getEffectValue(SolvavikInfo.チーム回復強化, true, false)
        }
        return count
    }

    /**
     * hasFriendSide becomes true when any non-ready monster has unblocked getMob(false) data. It
     * is checked once, before any entry is grouped.
     */
    private fun groupMonsters(state: SelrelorTable.SelrelorState): Pair<MonsterGroup, MonsterGroup> {
        var hasFriendSide = false
        for (mon in getMonsters()) {
            if (!mon.isReady() && !mon.getMob(false).isBlocked()) {
                hasFriendSide = true
                break
            }
        }
        val leaderGroup = MonsterGroup()
        val friendGroup = MonsterGroup()
        // 左右どちらのグループに入れるかを受け取って追加する
        val addTo: (MonsterData, Boolean) -> Unit = { data, leaderSide ->
            val group = if (leaderSide) leaderGroup else friendGroup
            group.monsters.add(data)
            group.count += data.getEffectValue(SolvavikInfo.チームHP強化, true, false)
        }
        for (mon in getMonsters()) {
            for (isLeaderSide in listOf(true, false)) {
                // break ends the side loop after the leader side, so a ready monster contributes
                // only getNext(true).
                if (mon.isReady() && !isLeaderSide) break
                val data = mon.getNext(isLeaderSide)
                if (data.isBlocked()) continue
                var side = isLeaderSide
                // With no friend side, every entry goes to the leader group. With a friend side, a
                // ready monster's entry is placed by position: on the main side, position 0 goes
                // to the leader group; otherwise, position 0 goes to the friend group.
                if (hasFriendSide) {
                    if (mon.isReady()) {
                        side = if (isMainSide()) (mon.getPosition() == 0) else !(mon.getPosition() == 0)
                    }
                } else {
                    side = true
                }
                addTo(data, side)
            }
        }
        return Pair(leaderGroup, friendGroup)
    }

    /**
     * Finds which element-change skill, if any, targets this data's slot. When several skills hit,
     * the last one checked decides the element.
     */
    private fun elementChangeFor(data: MonsterData): Element? {
        val index = getMonsters().indexOfFirst { it.getNext(true) === data || it.getNext(false) === data }
        var element: Element? = null
        for (skill in activeElementChangeSkills()) {
            // A grouped skill is always treated as a leader-side skill.
            var isLeaderSide = skill.isLeader()
            if (skill.isGrouped()) {
                isLeaderSide = true
            }
            // Only skills of rank 1 or 6, or data at index 0 or 5, pass without comparing the
            // data's side with the skill's side.
            if (skill.getRank() != 1 && skill.getRank() != 6 &&
                index != 0 && index != 5 && (getMonsters()[index].getNext(true) === data) != !isLeaderSide
            ) continue
            var hit = false
            for (target in skill.getFriends() as List<Target>) {
                val resolved: Target = if (target == Target.own) {
                    // Target.own is turned into the target whose value is rank − 1. If there is no
                    // such target, that entry is skipped.
                    Target.companion.findByValue(skill.getRank() - 1) ?: continue
                } else {
                    target
                }
                when (resolved) {
                    Target.leader, Target.friend -> {}
                    Target.sub1, Target.sub2, Target.sub3, Target.sub4 -> {
                        // Sub targets only apply when the data's side matches the side the skill
                        // belongs to.
                        if (!isLeaderSide != (getMonsters()[index].getNext(true) === data)) continue
                    }
                    else -> continue
                }
                hit = when (resolved) {
                    Target.leader, Target.friend -> {
                        // For a leader-side skill, an explicit leader target is compared at the
                        // friend level and the reverse, before being checked against index.
                        val position = if (isLeaderSide && target != Target.own) {
                            (if (resolved == Target.leader) Target.friend else Target.leader).getLevel()
                        } else {
                            resolved.getLevel()
                        }
                        index == position
                    }
                    Target.sub1, Target.sub2, Target.sub3, Target.sub4 -> index == resolved.getLevel()
                    Target.own -> skill.getRank() == index + 1
                    else -> continue
                }
                if (hit) {
                    element = skill.getElementPosition()
                }
            }
        }
        return element
    }

    /**
     * Returns (1, 1) when the delegate is gone. The first value is the full cure rate; the second
     * is the raw calculator multiplier that updateCure stores in cureRate.
     */
    private fun cureRates(
        activity: MainActivity,
        data: MonsterData,
        teamCureCount: Int,
        solvavikList: List<KakuseiEntry>
    ): Pair<Float, Float> {
        val delegate = delegate ?: return Pair(1.0f, 1.0f)
        val leaderEnabled = delegate.isLeaderSkillEnabled(true)
        val friendEnabled = delegate.isLeaderSkillEnabled(false)
        val calculator = BoostCalculatorFactory().create(
            getManagers()[0], getManagers()[1], CalcSettings.current.getValue().toFloat(), solvavikList, activity
        )
        // The boost is only computed when at least one side's leader skill is enabled; otherwise
        // getMultiplier() gives whatever the fresh calculator holds.
        if (leaderEnabled || friendEnabled) {
            calculator.compute(BoostTarget.Cure, data, null)
        }
        val baseRate = calculator.getMultiplier()
        val rate = calculator.getMultiplier() * curePower(data, solvavikList).toFloat()
        // Example: multiplier 2 and badge cure power 1.5 give 3. With a team cure count of 2 at
        // 0.1, this becomes 3 × (0.1 × 2 + 1) = 3.6. The team factor applies only when the
        // delegate is enabled and the count is above zero.
        val teamRate = if (delegate.isEnabled() && teamCureCount > 0) {
            rate * (appParams.getDouble(SolvavikCountCache.StatKey.kTeamCureUpPower).toFloat() * teamCureCount + 1.0f)
        } else {
            rate
        }
        return Pair(teamRate, baseRate)
    }

    /**
     * Fixed data is skipped unless its monster's position is in positions. A null positions list
     * lets no fixed data through.
     */
    private fun countElementAndTypes(
        isLeaderSide: Boolean,
        conditions: List<ElementTypeCondition>,
        positions: List<Int>?,
        allCount: Boolean
    ): Int {
        var count = 0
        getMonsters().forEach { mon ->
            val data = mon.getMob(isLeaderSide)
            if (data.isBlocked()) return@forEach
            val isActive = positions?.contains(mon.getPosition()) ?: false
            if (data.isFixedNow() && !isActive) return@forEach
            count += countElementAndType(data, conditions, allCount)
        }
        return count
    }

    /**
     * Works like cureRates, but sets the selrelor state on the calculator. The team factor is
     * applied whenever teamHpCount > 0, with no check of delegate.isEnabled().
     */
    private fun hpRates(
        data: MonsterData,
        teamHpCount: Int,
        activity: MainActivity,
        state: SelrelorTable.SelrelorState
    ): Pair<Float, Float> {
        val delegate = delegate ?: return Pair(1.0f, 1.0f)
        val leaderEnabled = delegate.isLeaderSkillEnabled(true)
        val friendEnabled = delegate.isLeaderSkillEnabled(false)
        val calculator = BoostCalculatorFactory().create(
            getManagers()[0], getManagers()[1], CalcSettings.current.getValue().toFloat(), emptyList(), activity
        )
        calculator.setSource(state)
        if (leaderEnabled || friendEnabled) {
            calculator.compute(BoostTarget.Hp, data, null)
        }
        val rate = calculator.getMultiplier()
        val baseRate = calculator.getMultiplier()
        val powered = rate * hpPower(data).toFloat()
        val teamRate = if (teamHpCount > 0) {
            powered * (appParams.getDouble(SolvavikCountCache.StatKey.kTeamHpUpPower).toFloat() * teamHpCount + 1.0f)
        } else {
            powered
        }
        return Pair(teamRate, baseRate)
    }

    /**
     * first{} throws NoSuchElementException when no monster has position 5.
     */
    override fun getFriendMonster(): PartyMonster {
        return getMonsters().first { it.getPosition() == 5 }
    }

    /**
     * A skill whose friend-target list has been emptied, for example by applyEnemySkills, no
     * longer counts as active.
     */
    fun activeElementChangeSkills(): List<ElementChangeSkill> {
        return individualAbilities.filter { it.getFriends().isNotEmpty() }
    }

    override fun setPtAbc(abc: PtTeam) {
        ptAbc = abc
    }

    override fun getPtMode(): PtMode {
        return ptMode
    }

    override fun setPtMode(mode: PtMode) {
        ptMode = mode
    }

    /**
     * Keeps only the custom effects that carry an element position. A leader-side skill is kept
     * when it has any child target. A false-side skill is kept, at most once, only when a child
     * targets the leader or the friend.
     */
    override fun updateElementChangeSkills() {
        individualAbilities.clear()
        val friendSkills = mutableListOf<ElementChangeSkill>()
        getMonsters().forEach { mon ->
            listOf(true, false).forEach { isLeaderSide ->
                if (mon.isReady() && !isLeaderSide) return@forEach
                val data = mon.getNext(isLeaderSide)
                if (data.isBlocked()) return@forEach
                val skills = (data.getCustomEffects() as List<ElementChangeSkill>?)?.filter { it.getElementPosition() != null } ?: return@forEach
                skills.forEach eachSkill@{ skill ->
                    val targets = skill.getChildren()
                    if (isLeaderSide) {
                        if (targets.isNotEmpty()) {
                            individualAbilities.add(skill)
                        }
                        return@eachSkill
                    }
                    targets.forEach { t ->
                        if (t == Target.leader || t == Target.friend) {
                            friendSkills.add(skill)
                            return@eachSkill
                        }
                    }
                }
            }
        }
        // False-side skills are appended after all leader-side ones, so list indexes follow that
        // order.
        friendSkills.forEach { individualAbilities.add(it) }
        updateElementChangeView()
    }

    /**
     * Tries every usable getNext entry. Because of the short-circuit ||, elementChangeFor runs
     * only for unblocked data. isHit becomes true if any main element changed.
     */
    override fun applyElementChanges(zalvaVio: MainActivity, dc: DamageCalculator, isSelected: Boolean): Boolean {
        var isHit = false
        getMonsters().forEach { mon ->
            listOf(true, false).forEach { isLeaderSide ->
                if (mon.isReady() && !isLeaderSide) return@forEach
                val data = mon.getNext(isLeaderSide)
                if (data.isBlocked() || !applyElementChange(data, elementChangeFor(data))) return@forEach
                isHit = true
            }
        }
        // A full recalculation, the damage-limit rebuild and dc.refresh() run only when something
        // changed and isSelected is true. The element-change view is refreshed in every case.
        if (isHit && isSelected) {
            recalculate(zalvaVio, dc)
            updateDamageLimitSkills()
            dc.refresh()
        }
        updateElementChangeView()
        return isHit
    }

    /**
     * Takes at most one grant skill per monster: the first icon effect of that type on its
     * non-blocked current data.
     */
    fun updateSolvavikGrantSkills() {
        chainSkills.clear()
        getMonsters().forEach { mon ->
            val data = mon.getCurrent()
            if (data.isBlocked()) return@forEach
            val skill = data.getIconEffects()?.firstOrNull { it is KakuseiGrantSkill } as KakuseiGrantSkill? ?: return@forEach
            chainSkills.add(skill)
        }
        updateSolvavikGrantView()
    }

    override fun getSolvavikCount(solvavik: SolvavikInfo, mode: PTSolvavikFragment.SolvavikMode?): Int {
        return controller?.countOf(solvavik, mode) ?: 0
    }

    fun updateSkills() {
        // Index 0 always holds a placeholder with position -1, which getSelectedSkill treats as
        // nothing selected. The view's index therefore counts it.
        getSelectedSkills().clear()
        // Position -1 marks the placeholder (the leader's skills have position 0), see getSelectedSkill.
        getSelectedSkills().add(SkillItem(app.skill.EffectSet(app.skill.PuzzleSkill.dropConversion), -1, false, "", ""))
        val abc = getPtAbc()
        // False-side skill lists are collected apart and appended after every leader-side list.
        val friendSkills = mutableListOf<SkillItem>()
        getMonsters().forEach { mon ->
            listOf(true, false).forEach eachSide@{ isLeaderSide ->
                if (mon.isReady() && !isLeaderSide) return@eachSide
                val data = mon.getNext(isLeaderSide)
                if (!data.isBlocked() && !data.isFixedNow()) {
                    val list = data.getKindList() as List<SkillItem>? ?: return@eachSide
                    list.forEach { skill ->
                        if (isLeaderSide) {
                            getSelectedSkills().add(skill)
                        } else {
                            friendSkills.add(skill)
                        }
                    }
                }
            }
        }
        friendSkills.forEach { getSelectedSkills().add(it) }

        // 3人マルチ時は他の2パターンのスキルも追加
        var next: PtTeam? = abc.nextInMode(PtMode.multi3)
        for (i in 0 until 2) {
            getMonsters().forEach { mon ->
                val multiData = if (next == PtTeam.B) mon.getNext(false) else null
                if (multiData == null || multiData.isBlocked()) return@forEach
                (multiData.getKindList() as List<SkillItem>?)?.forEach { getSelectedSkills().add(it) }
            }
            next = next?.nextInMode(PtMode.multi3)
        }

        view?.showSkills(getSelectedSkills(), 0)
    }

    /**
     * Only stores the badge. Unlike setCurrentBadge, it does not push anything to the view.
     */
    override fun setBadge(abc: PtTeam, badge: Badge) {
        when (abc) {
            PtTeam.A -> badgeA = badge
            PtTeam.B -> badgeB = badge
            PtTeam.C -> badgeC = badge
        }
    }

    /**
     * Rebuilds friendList with leader-side entries first, then false-side entries, then the extra
     * multi3 passes. restore reapplies selections by index into this list, so the order must be
     * the same as when the state was saved.
     */
    fun updateFriends() {
        friendList.clear()
        val lsList = mutableListOf<EnemyEffectSkill>()
        getMonsters().forEach { mon ->
            listOf(true, false).forEach { isLeaderSide ->
                if (mon.isReady() && !isLeaderSide) return@forEach
                val data = mon.getNext(isLeaderSide)
                if (data.isBlocked()) return@forEach
                val skills = data.getSpecialEffects() as List<EnemyEffectSkill>? ?: return@forEach
                skills.forEach {
                    if (isLeaderSide) {
                        friendList.add(it)
                    } else {
                        lsList.add(it)
                    }
                }
            }
        }
        lsList.forEach { friendList.add(it) }

        var next: PtTeam? = getPtAbc().nextInMode(PtMode.multi3)
        for (i in 0 until 2) {
            getMonsters().forEach { mon ->
                val multiData = (if (next == PtTeam.B) mon.getNext(false) else null) ?: return@forEach
                (multiData.getSpecialEffects() as List<EnemyEffectSkill>?)?.forEach { friendList.add(it) }
            }
            next = next?.nextInMode(PtMode.multi3)
        }

        view?.showEnemyEffectSkills()
    }

    /**
     * Negative totals are clamped to 0. For example, effect values of 1 and -3 give 0. Minus
     * values are included only when the SolvavikInfo has a minus pair and appParams enables
     * juwelMinusCount.
     */
    override fun countSolvavik(isLeaderSide: Boolean, solvavik: SolvavikInfo, positions: List<Int>?): Int {
        val minusPair = solvavik.getMinusSkillPair()
        val includeMinus = if (minusPair != null) appParams.getBoolean(SolvavikCountCache.StatKey.juwelMinusCount) else false
        var count = 0
        getMonsters().forEach { mon ->
            val data = mon.getMob(isLeaderSide)
            if (data.isBlocked()) return@forEach
            val isActive = positions?.contains(mon.getPosition()) ?: false
            // Fixed data counts only when its monster's position is listed in positions.
            if (data.isFixedNow() && !isActive) return@forEach
            count += data.getEffectValue(solvavik, includeMinus, true)
        }
        return if (count >= 0) count else 0
    }

    fun setFsManager(manager: EffectStore) {
        fsManager = manager
    }

    override fun getFriendList(): List<EnemyEffectSkill> {
        return friendList
    }

    fun setLsManager(manager: EffectStore) {
        lsManager = manager
    }

    /**
     * Sums each non-blocked monster's cure status times its full rate, stores the raw multiplier
     * in cureRate, and shows the rounded float sum.
     */
    override fun updateCure(zalvaVio: MainActivity, dc: DamageCalculator) {
        val solvavikList = dc.getList(false) as List<KakuseiEntry>
        val state = zalvaVio.getSelrelorState()
        val teamCureCount = teamCureUpCount()
        var cureAmount = 0.0f
        getMonsters().forEach { mon ->
            val data = mon.getCurrent()
            if (data.isBlocked()) return@forEach
            val (rate, baseRate) = cureRates(zalvaVio, data, teamCureCount, solvavikList)
            cureAmount += data.getStatusValue(TargetStatus.cure, state) * rate
            data.cureRate = baseRate
        }
        view?.showCure(Math.round(cureAmount))
    }

    /**
     * Shows, for each element, the leader-side attack total from countAttack. Fixed data is left
     * out because includeGauge is false.
     */
    fun updateMachup(elementList: List<Element>) {
        elementList.forEach { element ->
            val attack = countAttack(listOf(element), true, false)
            view?.showElementAttack(element, attack)
        }
    }

    /**
     * The HP value of the selected row is kept before the rows are rebuilt, so the same HP can be
     * reselected afterwards.
     */
    override fun updateHpLimitItems() {
        val defaultList = listOf(100, 90, 80, 70, 60, 50, 40, 30, 20, 10)
        val index = view?.getHpLimitIndex() ?: 0
        val current = hpLimitItems.getOrNull(index)?.getHp()
        hpLimitItems.clear()
        defaultList.forEach { hp ->
            hpLimitItems.add(FloorItem(hp))
        }
        getManagers().forEach effect@{ manager ->
            if (manager.isLoaded()) return@effect
            (manager.filterByType(LsEffectType.HpLimit) as List<LsEffect>).forEach skill@{ skill ->
                val levels = skill.getValues(SkillOption.IntCondition) as List<Int>? ?: return@skill
                val attacks = skill.getStringList(SkillOption.AttackPower)
                val cures = skill.getStringList(SkillOption.CurePower)
                // A skill is skipped when it has neither list, or when a list it has is not the
                // same length as the levels. This keeps attacks[i] and cures[i] in range.
                if (attacks == null && cures == null ||
                    attacks != null && attacks.size != levels.size ||
                    cures != null && cures.size != levels.size
                ) return@skill
                val isOver = skill.hasOptionValue(SkillOption.Over)
                val count = levels.size
                for (i in 0 until count) {
                    val hp: Int = levels[i]
                    val title = StringBuilder("(")
                    // The arrow is left out only for the 100 row when the levels also contain 99.
                    // Example: an over-type LS skill at hp 80 with attack "3" and cure "2" gives
                    // "(↑L:3倍,回復2倍)".
                    if (hp != 100 || !levels.contains(99)) {
                        title.append(if (isOver) "↑" else "↓")
                    }
                    title.append(if (manager.isEnabled()) "L:" else "F:")
                    var hasAttack = false
                    if (attacks != null) {
                        title.append("${attacks[i]}倍")
                        hasAttack = true
                    }
                    if (cures != null) {
                        val amount = cures[i]
                        if (hasAttack) title.append(",")
                        title.append("回復" + amount + "倍")
                    }
                    title.append(")")

                    // An existing row at this HP gets the text in its LS or FS slot, chosen by
                    // manager.isEnabled(). A later skill for the same HP and manager overwrites
                    // the earlier text. An HP not yet listed gets a new row.
                    val floor: FloorItem? = hpLimitItems.filter { it.getHp() == hp }.firstOrNull()
                    if (floor != null) {
                        if (manager.isEnabled()) floor.setLsText(title.toString()) else floor.setFsText(title.toString())
                    } else {
                        val newFloor = FloorItem(hp)
                        if (manager.isEnabled()) newFloor.setLsText(title.toString()) else newFloor.setFsText(title.toString())
                        hpLimitItems.add(newFloor)
                    }
                }
            }
        }

        // HPの降順で並び替え
        hpLimitItems.sortByDescending { it.getHp() }

        // Falls back to row 0 when nothing was selected or the old HP row no longer exists.
        var position = 0
        if (current != null) {
            val found = hpLimitItems.indexOfFirst { it.getHp() == current }
            if (found >= 0) position = found
        }

        view?.showHpLimits(hpLimitItems, position)
        updateHpLimitList()
    }

    /**
     * Example: 70% of a total of 12345 is 8641.5, which roundToLong gives as 8642. With a total of
     * 0 the view gets null.
     */
    fun updateHpLimitList() {
        val value: Long? = if (mTotalHp > 0L) {
            (getHpLimitPercent().toDouble() / 100 * mTotalHp).roundToLong()
        } else {
            null
        }
        view?.showHpLimitValue(value)
    }

    /**
     * Clears all three teams' badges and shows an empty badge, whatever the mode.
     */
    override fun resetBadge() {
        badgeA = Badge.empty()
        badgeB = Badge.empty()
        badgeC = Badge.empty()
        view?.showBadge(Badge.empty())
    }

    override fun getBadge(abc: PtTeam): Badge {
        return when (abc) {
            PtTeam.A -> badgeA
            PtTeam.B -> badgeB
            PtTeam.C -> badgeC
        }
    }

    override fun activeIndividualEnhanceSkills(): List<IndividualEnhanceSkill> {
        return juwelAbilities.filter { it.getFriends().isNotEmpty() }
    }

    fun updateElementChangeView() {
        val skills = activeElementChangeSkills()
        // One active skill shows its description on a single line. Several show a count. None
        // gives null. The second argument reports whether any element-change skill exists at all,
        // active or not.
        val text = if (skills.size == 1) {
            skills[0].getDescription().replace("\n", " ")
        } else if (skills.size > 1) {
            "味方属性変更" + skills.size + "スキル選択中"
        } else {
            null
        }
        view?.showElementChange(text, individualAbilities.isNotEmpty())
    }

    /**
     * Ready monsters and fixed or blocked data are not checked. The method returns false at the
     * first checked entry that fails, and also returns false when no entry is checked, because
     * result starts as false.
     */
    override fun isAllEvolution(isLeaderSide: Boolean, evolutionType: EvolutionType): Boolean {
        var result = false
        for (mon in getMonsters()) {
            if (mon.isReady()) continue
            val data = mon.getMob(isLeaderSide)
            if (!data.isBlocked() && !data.isFixedNow()) {
                when (evolutionType) {
                    EvolutionType.dot -> result = data.getMobapState() == RecarnationType.dot
                    EvolutionType.recarnationSuperRecarnation -> result =
                        data.getMobapState() == RecarnationType.recarnation ||
                                data.getMobapState() == RecarnationType.superRecarnation
                    else -> {}
                }
                if (!result) return false
            }
        }
        return result
    }

    override fun updateTotalHp(zalvaVio: MainActivity) {
        // calculateTotalHp adds to the two power sums, so all three fields are zeroed before the
        // current state is computed.
        mTotalHp = 0L
        mHpPowerSum = 0.0
        mAttackPowerSum = 0.0
        calculateTotalHp(null, zalvaVio)
        view?.showTotalHp(mTotalHp)
        updateHpLimitList()
    }

    /**
     * first{} throws NoSuchElementException when no monster has position 0.
     */
    override fun getLeaderMonster(): PartyMonster {
        return getMonsters().first { it.getPosition() == 0 }
    }

    override fun getDamageLimitSkills(): List<DamageLimitSkill> {
        return damageLimitAbilities
    }

    override fun activeDamageLimitSkills(): List<DamageLimitSkill> {
        return damageLimitAbilities.filter { it.getFriends().isNotEmpty() }
    }

    override fun getIndividualEnhanceSkills(): List<IndividualEnhanceSkill> {
        return juwelAbilities
    }

    /**
     * An empty list of needed elements gives true.
     */
    override fun hasAllElements(needElements: List<Element>): Boolean {
        needElements.forEach { element ->
            if (!hasElement(element)) return false
        }
        return true
    }

    override fun updateSolvavikGrantView() {
        // Active here means selected, not having targets as with the other skill views.
        val skills = activeSolvavikGrantSkills()
        val text = if (skills.size == 1) {
            skills[0].getDescription().replace("\n", " ")
        } else if (skills.size > 1) {
            "覚醒付与" + skills.size + "スキル選択中"
        } else {
            null
        }
        view?.showSolvavikGrant(text, getSolvavikGrantSkills().isNotEmpty())
    }

    override fun getMonsters(): List<PartyMonster> {
        return presenters
    }

    /**
     * The table gets both power-need floors from appParams and the enemy's total HP. Each state's
     * level is the party HP for that state, computed without side effects and narrowed from Long
     * with toInt().
     */
    override fun createSelrelorTable(zalvaVio: MainActivity, enemyPresenter: EnemyPresenter): SelrelorTable {
        // One row per broken-parts count up to the dungeon's most, as StatusCalculator builds them.
        val floor = enemyPresenter.getTotalHp()
        val floors = listOf(
            appParams.getInt(SolvavikCountCache.StatKey.kSelrelorFirstPowerNeedFloor),
            appParams.getInt(SolvavikCountCache.StatKey.kSelrelorSecondPowerNeedFloor)
        )
        val table = SelrelorTable(0, floors, floors, floor, 1, 1)
        table.listStates().forEach { state ->
            table.setLevel(state, calculateTotalHp(state, zalvaVio).toInt())
        }
        return table
    }

    /**
     * Rebuilds enhanceAbilities and juwelAbilities from four SkillSource lists per usable entry.
     * It also writes each skill's level and description text, then refreshes the view. Leader-side
     * skills come first, then false-side ones, then the extra multi3 passes; restore depends on
     * this order for its indexes.
     */
    override fun updateEnhanceSkills() {
        enhanceAbilities.clear()
        juwelAbilities.clear()
        val isThird = getPtMode() == PtMode.multi3
        val abc = getPtAbc()
        val friendEnhances = mutableListOf<EnhanceSkill>()
        val friendIndividuals = mutableListOf<IndividualEnhanceSkill>()
        getMonsters().forEach { mon ->
            listOf(true, false).forEach { isLeaderSide ->
                if (mon.isReady() && !isLeaderSide) return@forEach
                val data = mon.getNext(isLeaderSide)
                if (data.isBlocked()) return@forEach
                val list = mutableListOf<ConditionalSkill>()
                (SkillSource.Instance.getEnhanceSkills(data, abc) as List<ConditionalSkill>?)?.let { list.addAll(it) }
                (SkillSource.Instance.getOwnEnhanceSkills(data, abc) as List<ConditionalSkill>?)?.let { list.addAll(it) }
                (SkillSource.Instance.getIndividualSkills(data, abc) as List<ConditionalSkill>?)?.let { list.addAll(it) }
                (SkillSource.Instance.getOwnSkills(data, abc) as List<ConditionalSkill>?)?.let { list.addAll(it) }
                if (list.isEmpty()) return@forEach
                // Labels use 1-based numbers. Example: outside multi3, false-side data at position
                // 2 gives "(B3:" followed by the name. In multi3 the team name comes first, for
                // example "(A3:".
                val number = mon.getPosition() + 1
                val charaName = "(" + (
                        if (isThird) abc.name + number
                        else if ((mon.getPosition() == 0)) "L"
                        else if ((mon.getPosition() == 5)) "F"
                        else (if (mon.getNext(true) === data) "A" else "B") + number
                        ) + ":" + data.monsterName
                // 2人マルチで片側のみの場合はA/Bどちらで使用するかを表示する
                val isHalf = mon.isReady() && getPtMode() == PtMode.multi2
                list.forEach eachSkill@{ effect ->
                    if (!isHalf && effect.isHidden()) return@eachSkill
                    // A false-side individual skill is kept only when at least one of its
                    // positions is the leader or the friend.
                    if (!isLeaderSide && effect is IndividualEnhanceSkill) {
                        var isNotTarget = true
                        effect.getPositions().forEach { t ->
                            if (t == Target.leader || t == Target.friend) {
                                isNotTarget = false
                            }
                        }
                        if (isNotTarget) return@eachSkill
                    }

                    val cd = StringBuilder("")
                    if (effect.isHidden()) cd.append("(変身前)")
                    cd.append(charaName)
                    if (effect.isDefeated()) cd.append("のアシスト")
                    cd.append(")")

                    when (effect.getType()) {
                        JewelMode.juwel, JewelMode.elementAndType -> {
                            var isLeaderData = !!effect.isBoss()
                            if (effect.isHidden()) isLeaderData = false
                            // The count treats only this monster's position as allowed even when
                            // its data is fixed. The count becomes the skill's level.
                            val count = when (effect.getType()) {
                                JewelMode.juwel -> {
                                    val solvavikList = effect.getSkills() as List<SolvavikInfo>?
                                    var sum = 0
                                    solvavikList?.forEach { solvavik ->
                                        sum += countSolvavik(isLeaderData, solvavik, listOf(mon.getPosition()))
                                    }
                                    sum
                                }
                                JewelMode.elementAndType -> {
                                    val conditions = effect.getEffects() as List<ElementTypeCondition>?
                                    if (conditions != null) {
                                        val countType = effect.getTraitType() ?: CountType.allCount
                                        val isAll = countType == CountType.allCount
                                        countElementAndTypes(isLeaderData, conditions, listOf(mon.getPosition()), isAll)
                                    } else {
                                        0
                                    }
                                }
                                else -> 0
                            }
                            effect.setLevel(count)

                            val c2 = StringBuilder("")
                            // With no conditions, the label is the joined target names for
                            // individual skills and "無条件" otherwise. With conditions, the
                            // condition texts are joined with separators.
                            if (effect.getConditions().isEmpty()) {
                                if (effect is IndividualEnhanceSkill) {
                                    c2.append(effect.getPositions().joinToString("・") { (it as Target).getDescription() })
                                } else {
                                    c2.append("無条件")
                                }
                            } else {
                                (effect.getConditions() as List<ElementTypeCondition>).forEach { condition ->
                                    c2.appendSeparatorIfNotEmpty()
                                    c2.append(condition.getText())
                                }
                            }

                            val description = StringBuilder(c2.toString())
                            description.append(" ${effect.getMultiplier(true)}倍")
                            if (isHalf) {
                                description.append("(${if (!effect.isHidden()) "A" else "B"}で使用時)")
                            }
                            effect.setDescription(description.append("\n" + cd).toString())
                            // Juwel skills also get a second text at 1.0倍 carrying the "覚醒無効中"
                            // marker. Presumably it is shown instead of the normal text; the shown
                            // code only stores it.
                            if (effect.getType() == JewelMode.juwel) {
                                val disabledDescription = StringBuilder(c2.toString()).append(" 1.0倍")
                                    .append(
                                        if (isHalf) {
                                            "(${if (!effect.isHidden()) "A" else "B"}で使用時/覚醒無効中)"
                                        } else {
                                            "(覚醒無効中)"
                                        }
                                    )
                                    .append("\n" + cd)
                                effect.setText(disabledDescription.toString())
                            }
                        }
                        JewelMode.normal -> {
                            val description = StringBuilder("")
                            if (effect.getConditions().isEmpty()) {
                                description.append(
                                    if (effect is IndividualEnhanceSkill) effect.getPositions().joinToString("・") { (it as Target).getDescription() } else "無条件"
                                )
                            } else {
                                (effect.getConditions() as List<ElementTypeCondition>).forEach { condition ->
                                    description.appendSeparatorIfNotEmpty()
                                    description.append(condition.getText())
                                }
                            }
                            description.append(" ${effect.getMultiplier(true)}倍")
                            if (effect is IndividualEnhanceSkill && isHalf) {
                                description.append("(${if (!effect.isHidden()) "A" else "B"}で使用時)")
                            }
                            effect.setDescription(description.append("\n" + cd).toString())
                        }
                        else -> {}
                    }

                    if (isLeaderSide) {
                        if (effect is EnhanceSkill) {
                            enhanceAbilities.add(effect)
                        } else if (effect is IndividualEnhanceSkill) {
                            juwelAbilities.add(effect)
                        }
                    } else if (effect is EnhanceSkill) {
                        friendEnhances.add(effect)
                    } else if (effect is IndividualEnhanceSkill) {
                        friendIndividuals.add(effect)
                    }
                }
            }
        }

        friendEnhances.forEach { enhanceAbilities.add(it) }
        friendIndividuals.forEach { juwelAbilities.add(it) }

        // As in updateSkills, only a step landing on PtTeam.B adds anything. Here it adds just the
        // getEnhanceSkills entries of getNext(false), without rebuilding their descriptions.
        var next: PtTeam? = abc.nextInMode(PtMode.multi3)
        for (i in 0 until 2) {
            getMonsters().forEach { mon ->
                val multiData = if (next == PtTeam.B) mon.getNext(false) else null
                if (multiData == null || multiData.isBlocked()) return@forEach
                (SkillSource.Instance.getEnhanceSkills(multiData, next) as List<EnhanceSkill>?)?.forEach { enhanceAbilities.add(it) }
            }
            next = next?.nextInMode(PtMode.multi3)
        }

        updateEnhanceView()
    }

    override fun onRefresh() {
        view?.showBadge(getCurrentBadge())
    }

    /**
     * Rebuilds every skill list and its view. restore's index-based keys for friendList and
     * enhanceAbilities expect these lists to be rebuilt, in this way, before they are applied.
     */
    override fun updateAllSkills() {
        updateEnhanceSkills()
        updateSkills()
        updateFriends()
        updateDamageLimitSkills()
        updateElementChangeSkills()
        updateSolvavikGrantSkills()
    }

    /**
     * Follows the same rule as isAllEvolution: the first checked entry without the id gives false,
     * and no checked entry also gives false.
     */
    override fun allContainId(isLeaderSide: Boolean, id: Int): Boolean {
        var result = false
        for (mon in getMonsters()) {
            if (mon.isReady()) continue
            val data = mon.getMob(isLeaderSide)
            if (!data.isBlocked() && !data.isFixedNow()) {
                result = data.getStateList().contains(id)
                if (!result) return false
            }
        }
        return result
    }

    override fun updateStatus(context: Context) {
        // 作業時間表示
        showOperationTime(context)

        // 耐性表示
        showResistances()
    }

    override fun getSolvavikGrantSkills(): List<KakuseiGrantSkill> {
        return chainSkills
    }

    override fun updateDamageLimitView() {
        // Active means the skill still has friend targets. The flag passed to the view reports
        // whether any damage-limit skill exists at all.
        val skills = activeDamageLimitSkills()
        val text = if (skills.size == 1) {
            skills[0].getDescription().replace("\n", " ")
        } else if (skills.size > 1) {
            "ダメージ上限変更" + skills.size + "スキル選択中"
        } else {
            null
        }
        view?.showDamageLimit(text, damageLimitAbilities.isNotEmpty())
    }

    /**
     * The main slot adds the full attack. Sub and third add ceil(attack × sub rate). Example: 1000
     * with rate 0.1 gives 100. The badge power is applied per slot, and each monster's attack is
     * multiplied by the leader skills' attack boost (the boost calculator's Attack target).
     */
    override fun calculateAttack(elements: List<Element>): Double {
        val teamEnabled = isTeamEnabled
        // Without a delegate, a Normal(0, 0) state is used. The boost calculator is applied only
        // when the delegate is a BattleContext, and a new calculator is built for each monster.
        val state = delegate?.getSelrelorState() ?: SelrelorTable.SelrelorState.Normal(0, 0)
        val context = delegate as? BattleContext
        var total = 0.0
        for (mon in getMonsters()) {
            val data = mon.getNext(true)
            if (data.isBlocked()) continue
            var attack = data.getStatusValue(TargetStatus.attack, state).toDouble()
            if (context != null) {
                val calculator = BoostCalculatorFactory().create(
                    getManagers()[0], getManagers()[1], CalcSettings.current.getValue().toFloat(), emptyList(), context
                )
                calculator.setSource(state)
                attack *= calculator.compute(BoostTarget.Attack, data, null)
            }
            for (element in elements) {
                for (slot in AttributeSlot.values()) {
                    if (data.getElementCardFor(slot, teamEnabled, true, null) == element) {
                        // attackPower gets an empty list, so any badge whose attack condition list
                        // has entries gives null and leaves the value unscaled.
                        val power = attackPower(data, emptyList())
                        val value: Double = when (slot) {
                            AttributeSlot.main -> {
                                var v = attack.toDouble()
                                if (power != null) v *= power
                                v
                            }
                            AttributeSlot.sub, AttributeSlot.third -> {
                                // The float product is rounded up before it is added. Example:
                                // 1001 × 0.1 = 100.1, which becomes 101.
                                var v = ceil(attack.toFloat() * data.getElementFactor(slot, teamEnabled, appParams).toFloat()).toInt().toDouble()
                                if (power != null) v *= power
                                v
                            }
                            else -> continue
                        }
                        total += value
                    }
                }
            }
        }
        return total
    }

    /**
     * Looks each badge up again by its id. A badge the registry no longer has, or a missing
     * registry, becomes an empty badge. The view is not refreshed here.
     */
    override fun reloadBadges(context: Context) {
        val registry = MyApp.from(context).badgeRegistry
        val newBadgeA = registry?.find(badgeA.getId()) ?: Badge.empty()
        val newBadgeB = registry?.find(badgeB.getId()) ?: Badge.empty()
        val newBadgeC = registry?.find(badgeC.getId()) ?: Badge.empty()
        badgeA = newBadgeA
        badgeB = newBadgeB
        badgeC = newBadgeC
    }

    override fun getSelectedEnhanceSkill(): EnhanceSkill? {
        return enhanceAbilities.firstOrNull { it.isSelected() }
    }

    override fun isMainSide(): Boolean {
        // Only multi2 has two sides; team A is the main side there, and every other mode counts as
        // the main side.
        if (getPtMode() != PtMode.multi2) return true
        return getPtAbc() == PtTeam.A
    }

    override fun getPtAbc(): PtTeam {
        return ptAbc
    }

    /**
     * Returns null when the view is gone, when the index is out of range, or when the index points
     * at the position -1 placeholder.
     */
    override fun getSelectedSkill(): SkillItem? {
        val partyView = view ?: return null
        val skill = getSelectedSkills().getOrNull(partyView.getSelectedSkillIndex()) ?: return null
        if (skill.getPosition() == -1) return null
        return skill
    }

    override fun getCureAmount(zalvaVio: MainActivity, position: Int, enableSolvavikListForLs: List<KakuseiEntry>): Float {
        val state = zalvaVio.getSelrelorState()
        // position is 1-based. For example, position 1 reads getMonsters()[0].
        val data = getMonsters()[position - 1].getCurrent()
        val rate = cureRates(zalvaVio, data, teamCureUpCount(), enableSolvavikListForLs).first
        return data.getStatusValue(TargetStatus.cure, state) * rate
    }

    /**
     * A null target never matches, and the single-value marker matches everything. A value of -2
     * matches any positive target, so a -1 target (all values distinct) fails it. Any other value
     * must equal the target.
     */
    override fun matchesValue(isLeaderSide: Boolean, value: Int): Boolean {
        val target = (if (isLeaderSide) mMinInmun else mMaxInmun) ?: return false
        if (target == defaultFloor) return true
        if (value == -2) return target > 0
        return value == target
    }

    override fun getEnhanceSkills(): List<EnhanceSkill> {
        return enhanceAbilities
    }

    override fun selectSide(isA: Boolean) {
        // Does nothing outside multi2.
        if (getPtMode() != PtMode.multi2) return
        setPtAbc(if (isA) PtTeam.A else PtTeam.B)
    }

    /**
     * Each condition counts the element-map entries with that element, or the type-list entries
     * with that trait. With allCount false, each condition adds at most 1. Example: counts 2 and 0
     * give 2 with allCount true and 1 with it false.
     */
    override fun countElementAndType(data: MonsterData, elementAndTypes: List<ElementTypeCondition>, allCount: Boolean): Int {
        val teamEnabled = isTeamEnabled
        var total = 0
        elementAndTypes.forEach { condition ->
            var count: Int
            if (condition.isElement()) {
                val element = condition.getElementType()!!
                count = 0
                (data.getElementMap(isTeamEnabled, false) as Map<Any?, Any?>).entries.forEach { entry ->
                    if (element == entry.value) count++
                }
            } else {
                val type = condition.getTrait()!!
                count = 0
                data.getTypeEffectList(appParams).forEach { t ->
                    if (type == t) count++
                }
            }
            // The cap applies per condition, not to the total.
            if (!allCount && count > 1) count = 1
            total += count
        }
        return total
    }

    override fun isBadgeEnabled(): Boolean {
        // Badge powers are ignored only in multi2.
        return getPtMode() != PtMode.multi2
    }

    override fun getHpSum(isLeaderSide: Boolean): Double {
        return if (isLeaderSide) mHpPowerSum else mAttackPowerSum
    }

    override fun getDamageAmount(isLeaderSide: Boolean): Int {
        if (isLeaderSide) {
            return cDmgAmountFs
        }
        return cDmgAmountLs
    }

    /**
     * Only damage-limit enemy types reach here, and only two of them map to a list of party
     * skills; other types are skipped. All target lists of the enemy skills of one type are merged
     * into one list before matching.
     */
    override fun applyEnemySkills(enemySkillList: List<EnemySkill>) {
        val types = EnemySkillType.values().filter { it.isDamageLimitType() }
        for (type in types) {
            val skills = enemySkillList.filter { it.getType() == type }
            val targetSkills: List<TargetedSkill> = when (type) {
                EnemySkillType.decreaseIndividualAttack -> activeIndividualEnhanceSkills()
                EnemySkillType.changeDamageLimit -> getDamageLimitSkills()
                else -> continue
            }
            val enemyTargets = mutableListOf<Target>()
            skills.forEach { skill ->
                (skill.getFriends() as List<Target>).forEach { enemyTargets.add(it) }
            }
            var changed = false
            for (skill in targetSkills) {
                val removeTargets = mutableListOf<Target>()
                for (target in skill.getFriends() as List<Target>) {
                    // Target.own is resolved through the skill's index. It is removed as the
                    // original own entry, not as the target it resolved to.
                    var resolved: Target = if (target == Target.own) {
                        Target.companion.findByValue(skill.getIndex()) ?: continue
                    } else {
                        target
                    }
                    when (resolved) {
                        Target.leader, Target.friend -> {
                            // In multi2, a skill counts as false-side when isLeader() is false or
                            // isActive2() is true. Its explicit leader or friend target is then
                            // flipped with getOpposite() before it is looked up among the enemy
                            // targets.
                            if (getPtMode() == PtMode.multi2) {
                                var isLeaderSide = skill.isLeader()
                                if (skill.isActive2()) isLeaderSide = false
                                if (!isLeaderSide && target != Target.own) {
                                    resolved = resolved.getOpposite()
                                }
                            }
                            if (!enemyTargets.contains(resolved)) continue
                        }
                        Target.sub1, Target.sub2, Target.sub3, Target.sub4 -> {
                            if (!enemyTargets.contains(resolved)) continue
                            if (getPtMode() == PtMode.multi2) {
                                var isLeaderSide = skill.isLeader()
                                if (skill.isActive2()) isLeaderSide = false
                                // In multi2, sub targets are only removed for skills on the same
                                // side as this party's main-side flag.
                                if (isMainSide() != isLeaderSide) continue
                            }
                        }
                        else -> continue
                    }
                    removeTargets.add(target)
                }
                if (removeTargets.isEmpty()) continue
                // The targets are removed from the skill's own friend list. A skill left with none
                // drops out of the active lists. The matching view is refreshed only when some
                // skill changed.
                skill.getFriends().removeAll { it in removeTargets }
                changed = true
            }
            if (changed) {
                when (type) {
                    EnemySkillType.decreaseIndividualAttack -> updateEnhanceView()
                    EnemySkillType.changeDamageLimit -> updateDamageLimitView()
                    else -> {}
                }
            }
        }
    }

    override fun getElementChangeSkills(): List<ElementChangeSkill> {
        return individualAbilities
    }

    /**
     * Counts every member equal to senzai across non-blocked, non-fixed current data, so repeats
     * on one monster each count.
     */
    override fun countSenzai(senzai: SenzaiEffect): Int {
        var total = 0
        getMonsters().forEach { mon ->
            val data = mon.getCurrent()
            if (!data.isBlocked() && !data.isFixedNow()) {
                total += data.members.count { it == senzai }
            }
        }
        return total
    }

    override fun getLsManager(): EffectStore {
        return lsManager
    }

    @Suppress("UNCHECKED_CAST")
    override fun restore(bundle: Bundle?, saveKey: PartyStateKey): Boolean {
        var result = false
        if (bundle == null) return false
        val key = saveKey.getKey()
        when (saveKey) {
            PartyStateKey.lsManager -> {
                setLsManager(bundle.getSerializable(PartyStateKey.lsManager.getKey()) as EffectStore)
                return true
            }
            PartyStateKey.fsManager -> {
                setFsManager(bundle.getSerializable(PartyStateKey.fsManager.getKey()) as EffectStore)
                return true
            }
            PartyStateKey.badgeA -> {
                badgeA = bundle.getSerializable(key) as Badge
                return true
            }
            PartyStateKey.badgeB -> {
                badgeB = bundle.getSerializable(key) as Badge
                return true
            }
            PartyStateKey.badgeC -> {
                badgeC = bundle.getSerializable(key) as Badge
                return true
            }
            PartyStateKey.ptMode -> {
                setPtMode(bundle.getSerializable(PartyStateKey.ptMode.getKey()) as PtMode)
                return true
            }
            PartyStateKey.ptAbc -> {
                setPtAbc(bundle.getSerializable(key) as PtTeam)
                return true
            }
            PartyStateKey.hpLimitList -> {
                hpLimitItems = bundle.getSerializable(key) as MutableList<FloorItem>
                return true
            }
            PartyStateKey.effectOnEnemySkillPositionList -> {
                for (position in bundle.getSerializable(key) as MutableList<Int>) {
                    val effect = friendList.getOrNull(position) ?: continue
                    effect.setSelected(true)
                    result = true
                }
            }
            PartyStateKey.enhanceChoicePositionList, PartyStateKey.enhanceOnOffPositionList -> {
                // The enhance keys apply only in multi3, so ptMode must be restored before them.
                if (getPtMode() != PtMode.multi3) return false
                for (position in bundle.getSerializable(key) as MutableList<Int>) {
                    val effect = enhanceAbilities.getOrNull(position) ?: continue
                    if (saveKey == PartyStateKey.enhanceChoicePositionList) {
                        effect.setSelected(true)
                    } else if (saveKey == PartyStateKey.enhanceOnOffPositionList) {
                        effect.setInvalidated(true)
                    }
                    result = true
                }
            }
        }
        return result
    }

    override fun getFsManager(): EffectStore {
        return fsManager
    }

    /**
     * Writes every key. The two enhance-list keys are skipped outside multi3, which matches the
     * check in restore. Selections are stored as list indexes, not as skill objects.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        for (saveKey in PartyStateKey.values()) {
            val key = saveKey.getKey()
            when (saveKey) {
                PartyStateKey.lsManager -> {
                    outState.putSerializable(key, getLsManager())
                }
                PartyStateKey.fsManager -> {
                    outState.putSerializable(key, getFsManager())
                }
                PartyStateKey.badgeA -> {
                    outState.putSerializable(key, badgeA)
                }
                PartyStateKey.badgeB -> {
                    outState.putSerializable(key, badgeB)
                }
                PartyStateKey.badgeC -> {
                    outState.putSerializable(key, badgeC)
                }
                PartyStateKey.ptMode -> {
                    outState.putSerializable(key, getPtMode())
                }
                PartyStateKey.ptAbc -> {
                    outState.putSerializable(key, getPtAbc())
                }
                PartyStateKey.hpLimitList -> {
                    outState.putSerializable(key, hpLimitItems as Serializable)
                }
                PartyStateKey.effectOnEnemySkillPositionList -> {
                    val list = ArrayList<Int>()
                    for (i in 0 until friendList.size) {
                        if (friendList[i].isSelected()) {
                            list.add(i)
                        }
                    }
                    outState.putSerializable(key, list)
                }
                PartyStateKey.enhanceChoicePositionList, PartyStateKey.enhanceOnOffPositionList -> {
                    if (getPtMode() != PtMode.multi3) continue
                    val list = ArrayList<Int>()
                    for (i in 0 until enhanceAbilities.size) {
                        val effect = enhanceAbilities[i]
                        val checked = if (saveKey == PartyStateKey.enhanceChoicePositionList) {
                            effect.isSelected()
                        } else {
                            effect.isInvalidated()
                        }
                        if (checked) {
                            list.add(i)
                        }
                    }
                    outState.putSerializable(key, list)
                }
            }
        }
    }

    /**
     * A new list is made on each call. Index 0 is the LS store and index 1 is the FS store.
     */
    override fun getManagers(): List<EffectStore> {
        return listOf(getLsManager(), getFsManager())
    }

    fun getSelectedSkills(): MutableList<SkillItem> {
        return selectedSkills
    }

    override fun slots(): List<SkillItem> {
        return getSelectedSkills()
    }

    /**
     * Calls saveState on each entry, including the placeholder at index 0.
     */
    override fun reset() {
        getSelectedSkills().forEach { it.saveState() }
    }

    /**
     * Each skill's target list is set to the list of targets it computes before it is read.
     * Selection follows the same rules as updateElementChangeSkills.
     */
    override fun updateDamageLimitSkills() {
        // Takes only the custom effects without an element position, which is the complement of
        // what updateElementChangeSkills keeps.
        damageLimitAbilities.clear()
        val friendEffects = mutableListOf<DamageLimitSkill>()
        getMonsters().forEach { mon ->
            listOf(true, false).forEach { isLeaderSide ->
                if (mon.isReady() && !isLeaderSide) return@forEach
                val data = mon.getNext(isLeaderSide)
                if (data.isBlocked()) return@forEach
                val list = (data.getCustomEffects() as List<DamageLimitSkill>?)?.filter { it.getElementPosition() == null } ?: return@forEach
                list.forEach eachSkill@{ skill ->
                    skill.setChildren(skill.getChildren())
                    val targets = skill.getChildren()
                    if (isLeaderSide) {
                        if (targets.isNotEmpty()) {
                            damageLimitAbilities.add(skill)
                        }
                        return@eachSkill
                    }
                    targets.forEach { t ->
                        if (t == Target.leader || t == Target.friend) {
                            friendEffects.add(skill)
                            return@eachSkill
                        }
                    }
                }
            }
        }
        friendEffects.forEach { damageLimitAbilities.add(it) }

        updateDamageLimitView()
    }

    /**
     * In multi2 the result is always 1.0. Otherwise it returns 1.0 as soon as a badge condition
     * SolvavikInfo is missing from enableSolvavikList, and else the badge curePower, or 1.0 when
     * the badge has none.
     */
    fun curePower(mob: MonsterData, enableSolvavikList: List<KakuseiEntry>): Double {
        var power = 1.0
        if (isBadgeEnabled()) {
            val conditions = getCurrentBadge().getSolvavikList(BadgeKey.curePowerConditionSolvavikId)
            conditions?.forEach { solvavik ->
                if (enableSolvavikList.none { it.getSolvavik() == solvavik }) return 1.0
            }
            val value = getCurrentBadge().getDouble(BadgeKey.curePower)
            if (value != null) {
                power = value
            }
        }
        return power
    }

    /**
     * In solo and multi2 the A badge is used whatever ptAbc holds.
     */
    override fun getCurrentBadge(): Badge {
        return when (getPtMode()) {
            PtMode.solo, PtMode.multi2 -> badgeA
            PtMode.multi3 -> when (getPtAbc()) {
                PtTeam.A -> badgeA
                PtTeam.B -> badgeB
                PtTeam.C -> badgeC
            }
        }
    }

    /**
     * Returns the badge hpPower, or 1.0 when the mode is multi2 or the badge has no value.
     */
    fun hpPower(mob: MonsterData): Double {
        var power = 1.0
        if (isBadgeEnabled()) {
            val value = getCurrentBadge().getDouble(BadgeKey.hpPower)
            if (value != null) {
                power = value
            }
        }
        return power
    }

    /**
     * Stores the badge in the same slot getCurrentBadge reads, then shows it.
     */
    override fun setCurrentBadge(badge: Badge) {
        when (getPtMode()) {
            PtMode.solo, PtMode.multi2 -> badgeA = badge
            PtMode.multi3 -> when (getPtAbc()) {
                PtTeam.A -> badgeA = badge
                PtTeam.B -> badgeB = badge
                PtTeam.C -> badgeC = badge
            }
        }
        view?.showBadge(getCurrentBadge())
    }

    override fun getTotalHp(): Long {
        return mTotalHp
    }

    /**
     * The Int form of the attack total, with no boost calculator and no badge power. includeGauge
     * lets fixed data count; blocked data never does.
     */
    override fun countAttack(elements: List<Element>, isLeaderSide: Boolean, includeGauge: Boolean): Int {
        val teamEnabled = isTeamEnabled
        val state = delegate?.getSelrelorState() ?: SelrelorTable.SelrelorState.Normal(0, 0)
        var total = 0
        for (mon in getMonsters()) {
            val data = mon.getNext(isLeaderSide)
            if (data.isBlocked() || data.isFixedNow() && !includeGauge) continue
            val attack = data.getStatusValue(TargetStatus.attack, state)
            for (element in elements) {
                for (slot in AttributeSlot.values()) {
                    val slotElement = data.getElementCardFor(slot, teamEnabled, true, null)
                    if (slotElement != null && slotElement == element) {
                        when (slot) {
                            AttributeSlot.main -> total += attack
                            // Sub and third slots add the rounded-up product. Example: 1000 × 0.3
                            // = 300; 1001 × 0.1 = 100.1, which becomes 101.
                            AttributeSlot.sub, AttributeSlot.third -> total +=
                                ceil(attack.toFloat() * data.getElementFactor(slot, teamEnabled, appParams).toFloat()).toInt()
                            else -> {}
                        }
                    }
                }
            }
        }
        return total
    }

    /**
     * Gives 100 when the view is gone or its index is outside the list.
     */
    override fun getHpLimitPercent(): Int {
        var percent = 100
        val partyView = view
        if (partyView != null) {
            val item = hpLimitItems.getOrNull(partyView.getHpLimitIndex())
            if (item != null) {
                percent = item.getHp()
            }
        }
        return percent
    }

    /**
     * Order matters here. updateTotalHp must set mTotalHp before updateHpLimitItems ends by
     * calling updateHpLimitList, which turns the selected percent into an HP value.
     */
    override fun recalculate(zalvaVio: MainActivity, dc: DamageCalculator) {
        updateMachup(Element.values().toList())
        updateDamageAmounts()
        updateInmunValues()
        updateSolvavikController()
        updateTotalHp(zalvaVio)
        updateCure(zalvaVio, dc)
        updateHpLimitItems()
    }

    override fun updateSolvavikController() {
        // Passes the monsters, both enable flags and the current badge, so it should run after any
        // badge or team change.
        controller?.updateMonsters(getMonsters(), isTeamEnabled, isSolvavikEnabled, getCurrentBadge())
    }

    override fun updateEnhanceView() {
        // Every enhance skill's active flag and every individual skill's forced flag follow the
        // delegate's enabled state, which is true when the delegate is gone.
        val teamEnabled = delegate?.isEnabled() ?: true
        enhanceAbilities.forEach { it.setActive(teamEnabled) }
        juwelAbilities.forEach { it.setForced(teamEnabled) }
        val selected = getSelectedEnhanceSkill()
        var individualText: String? = null
        val enhanceText = selected?.getDescription()?.replace("\n", " ")
        val skills = activeIndividualEnhanceSkills()
        if (skills.size == 1) {
            individualText = skills[0].getDescription().replace("\n", " ")
        } else if (skills.size > 1) {
            individualText = "個別エンハンス" + skills.size + "スキル選択中"
        }
        view?.showEnhance(enhanceText, enhanceAbilities.isNotEmpty())
        view?.showIndividualEnhance(individualText, juwelAbilities.isNotEmpty())
    }

    /**
     * Returns null in multi2, when any badge condition SolvavikInfo is missing from
     * enableSolvavikList, or when the badge has no attackPower value.
     */
    override fun attackPower(mob: MonsterData, enableSolvavikList: List<KakuseiEntry>): Double? {
        if (isBadgeEnabled()) {
            val conditions = getCurrentBadge().getSolvavikList(BadgeKey.attackPowerConditionSolvavikId)
            conditions?.forEach { solvavik ->
                if (enableSolvavikList.none { it.getSolvavik() == solvavik }) return null
            }
            return getCurrentBadge().getDouble(BadgeKey.attackPower)
        }
        return null
    }

    fun activeSolvavikGrantSkills(): List<KakuseiGrantSkill> {
        return getSolvavikGrantSkills().filter { it.isSelected() }
    }

    override fun getScreens(): List<PartyMonster> = getMonsters()

    override fun setBadge(badge: Badge) = setCurrentBadge(badge)

    override fun getPrimarySkills(): List<TargetedSkill> = activeIndividualEnhanceSkills()

    override fun getSecondarySkills(): List<TargetedSkill> = getDamageLimitSkills()

    /**
     * Returns isMainSide(), so it is true outside multi2 and for team A in multi2.
     */
    override fun isSecondPlayer(): Boolean = isMainSide()

    /**
     * Writes the element an element-change skill gives into the data's element overrides, or
     * clears it. Returns whether the main element changed.
     */
    private fun applyElementChange(data: MonsterData, element: Element?): Boolean {
        // Only the main slot key is written or removed; other cached slots stay as they are.
        val cache = data.getElementCache() as MutableMap<Any?, Any?>
        val before = cache[AttributeSlot.main]
        if (element != null) cache[AttributeSlot.main] = element else cache.remove(AttributeSlot.main)
        // Example: a cache without a main entry and a null element gives false, while the same
        // cache with a given element gives true.
        return before != element
    }

    /**
     * count holds the summed SolvavikInfo.チームHP強化 values of the members, and hpRates uses it as
     * the team-HP count for every member of the group.
     */
    private class MonsterGroup {
        var count: Int = 0
        val monsters: MutableList<MonsterData> = ArrayList()
    }
}
