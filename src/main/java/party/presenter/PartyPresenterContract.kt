package party.presenter

import android.content.Context
import android.os.Bundle
import app.badge.Badge
import app.zalvavio.MainViewModel as DamageCalculator
import com.teltatec.damage2.SolvavikInfo
import com.teltatec.damage2.MainActivity
import com.teltatec.damage2.PartyMonster as MonsterData
import com.teltatec.damage2.PtMode
import com.teltatec.damage2.PtTeam
import com.teltatec.damage2.BattleSkill as SenzaiEffect
import com.teltatec.damage2.fragment.ptkakusei.PTSolvavikFragment
import app.skill.Attribute as ElementTypeCondition
import app.common.Element
import app.common.SerializableItem as KakuseiEntry
import app.damage.targets.TargetSetting as DamageLimitSkill
import app.damage.targets.TargetSetting as ElementChangeSkill
import app.effects.PositionSkillEffect as EnemySkill
import app.damage.EnemyPresenter
import app.skill2.TextEntry as KakuseiGrantSkill
import app.effect.EffectStore
import app.effect.EvolutionType
import app.selrelor.BattleScreen as PartyMonster
import app.skill2.SkillDamage as EnemyEffectSkill
import app.skill2.ConditionalEffect as EnhanceSkill
import app.skill2.SkillEffect as IndividualEnhanceSkill
import app.skill3.SkillItem
import app.selrelor.SelrelorTable
import app.skill2.SkillUser as TargetedSkill

/**
 * The party totals and party-wide skills of the main screen: HP, cure, operation time,
 * resistances, badges A/B/C, and the enhance, damage-limit, element-change and awakening-grant
 * skills the members bring. PartyPresenter implements it; MainActivity holds it as ptState.
 */
interface PartyPresenterContract {
    fun getFriendMonster(): PartyMonster

    fun setPtAbc(abc: PtTeam)

    fun getPtMode(): PtMode

    fun setPtMode(mode: PtMode)

    fun updateElementChangeSkills()

    fun applyElementChanges(zalvaVio: MainActivity, dc: DamageCalculator, isSelected: Boolean): Boolean

    fun getSolvavikCount(solvavik: SolvavikInfo, mode: PTSolvavikFragment.SolvavikMode?): Int

    fun setBadge(abc: PtTeam, badge: Badge)

    fun countSolvavik(isLeaderSide: Boolean, solvavik: SolvavikInfo, positions: List<Int>?): Int

    fun getFriendList(): List<EnemyEffectSkill>

    fun updateCure(zalvaVio: MainActivity, dc: DamageCalculator)

    fun updateHpLimitItems()

    fun resetBadge()

    fun getBadge(abc: PtTeam): Badge

    fun activeIndividualEnhanceSkills(): List<IndividualEnhanceSkill>

    fun isAllEvolution(isLeaderSide: Boolean, evolutionType: EvolutionType): Boolean

    fun updateTotalHp(zalvaVio: MainActivity)

    fun getLeaderMonster(): PartyMonster

    fun getDamageLimitSkills(): List<DamageLimitSkill>

    fun activeDamageLimitSkills(): List<DamageLimitSkill>

    fun getIndividualEnhanceSkills(): List<IndividualEnhanceSkill>

    fun hasAllElements(needElements: List<Element>): Boolean

    fun updateSolvavikGrantView()

    fun getMonsters(): List<PartyMonster>

    fun createSelrelorTable(zalvaVio: MainActivity, enemyPresenter: EnemyPresenter): SelrelorTable

    fun updateEnhanceSkills()

    fun onRefresh()

    fun updateAllSkills()

    fun allContainId(isLeaderSide: Boolean, id: Int): Boolean

    fun updateStatus(context: Context)

    fun getSolvavikGrantSkills(): List<KakuseiGrantSkill>

    fun updateDamageLimitView()

    fun calculateAttack(elements: List<Element>): Double

    fun reloadBadges(context: Context)

    fun getSelectedEnhanceSkill(): EnhanceSkill?

    fun isMainSide(): Boolean

    fun getPtAbc(): PtTeam

    fun getSelectedSkill(): SkillItem?

    fun getCureAmount(zalvaVio: MainActivity, position: Int, enableSolvavikListForLs: List<KakuseiEntry>): Float

    fun matchesValue(isLeaderSide: Boolean, value: Int): Boolean

    fun getEnhanceSkills(): List<EnhanceSkill>

    fun selectSide(isA: Boolean)

    fun countElementAndType(data: MonsterData, elementAndTypes: List<ElementTypeCondition>, allCount: Boolean): Int

    fun isBadgeEnabled(): Boolean

    fun getHpSum(isLeaderSide: Boolean): Double

    fun getDamageAmount(isLeaderSide: Boolean): Int

    fun applyEnemySkills(enemySkillList: List<EnemySkill>)

    fun getElementChangeSkills(): List<ElementChangeSkill>

    fun countSenzai(senzai: SenzaiEffect): Int

    fun getLsManager(): EffectStore

    fun restore(bundle: Bundle?, saveKey: PartyStateKey): Boolean

    fun getFsManager(): EffectStore

    fun onSaveInstanceState(outState: Bundle)

    fun getManagers(): List<EffectStore>

    fun updateDamageLimitSkills()

    fun getCurrentBadge(): Badge

    fun setCurrentBadge(badge: Badge)

    fun getTotalHp(): Long

    fun countAttack(elements: List<Element>, isLeaderSide: Boolean, includeGauge: Boolean): Int

    fun getHpLimitPercent(): Int

    fun recalculate(zalvaVio: MainActivity, dc: DamageCalculator)

    fun updateSolvavikController()

    fun updateEnhanceView()

    fun attackPower(mob: MonsterData, enableSolvavikList: List<KakuseiEntry>): Double?

    // Read by the other screens under their own names.

    /** The party slots, as getMonsters. */
    fun getScreens(): List<PartyMonster>

    /** Sets the badge of the team in use, as setCurrentBadge. */
    fun setBadge(badge: Badge)

    /** The individual enhances an enemy skill can take targets from: the active ones. */
    fun getPrimarySkills(): List<TargetedSkill>

    /** The damage-limit skills an enemy skill can take targets from: all of them. */
    fun getSecondarySkills(): List<TargetedSkill>

    /** Whether this side is the main one in multi2, as isMainSide. */
    fun isSecondPlayer(): Boolean

    /** The members' skill entries (position, changed mark), as the skill list holds them. */
    fun slots(): List<SkillItem>

    /** Saves every entry's selection, so only later toggles count as changes. */
    fun reset()
}
