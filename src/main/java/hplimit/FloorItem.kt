package hplimit

import java.io.Serializable

/**
 * One entry of the HP-limit spinner: an HP percentage and the leader / friend skill boosts that
 * start there, e.g. 80 with "(↓L:3.0倍)".
 */
class FloorItem(private val hp: Int) : Serializable {
    private var lsText: String? = null
    private var fsText: String? = null

    fun getHp(): Int = hp

    fun setLsText(text: String?) {
        lsText = text
    }

    fun setFsText(text: String?) {
        fsText = text
    }

    fun getLsText(): String? = lsText

    /** "80%" followed by the skill texts that apply there. */
    override fun toString(): String = "$hp%" + (lsText ?: "") + (fsText ?: "")
}
