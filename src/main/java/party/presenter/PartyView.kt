package party.presenter

import app.badge.Badge
import app.common.Element
import app.skill3.SkillItem
import hplimit.FloorItem

/**
 * Where PartyPresenter shows the party totals. A null text hides the skill summary line; the
 * flag tells whether the party has any skill of that kind at all.
 */
interface PartyView {
    fun showTotalHp(totalHp: Long)

    fun showCure(cure: Int)

    fun showDamageAmount(amount: Int)

    fun showOperationTime(text: String)

    fun showForbidResistance(percent: Int)

    fun showPoisonResistance(percent: Int)

    fun showDarknessResistance(percent: Int)

    fun showObstacleResistance(percent: Int)

    fun showElementAttack(element: Element, attack: Int)

    /** Null until a total HP has been computed. */
    fun showHpLimitValue(value: Long?)

    fun showHpLimits(items: List<FloorItem>, position: Int)

    fun getHpLimitIndex(): Int

    fun showEnhance(text: String?, visible: Boolean)

    fun showDamageLimit(text: String?, visible: Boolean)

    fun showElementChange(text: String?, visible: Boolean)

    fun showIndividualEnhance(text: String?, visible: Boolean)

    fun showSolvavikGrant(text: String?, visible: Boolean)

    /** Index 0 of skills is the "none" placeholder. */
    fun showSkills(skills: List<SkillItem>, position: Int)

    fun getSelectedSkillIndex(): Int

    fun showEnemyEffectSkills()

    fun showBadge(badge: Badge)
}
