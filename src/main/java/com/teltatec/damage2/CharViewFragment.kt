/*
 * Shows one character panel: a number image with element images, a coloured level-and-number
 * label, rows of digit images for stats, a solvavik badge and optional limit and synchro icons.
 * The two companion factories turn a MonsterSnapshot or a PartyMonster into a Bundle of
 * string-keyed arguments, and the fields they choose differ between MOB and S2 mode. Apart from
 * the view binding, the fragment holds no state of its own. onCreateView inflates the binding,
 * then onActivityCreated reads the arguments back through the typed helpers and calls the update
 * methods in a fixed order. Every argument read goes through arguments!!, so the arguments must be
 * set, as both factories do, before any of these run.
 */
package com.teltatec.damage2

import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.PhotoPanelBinding
import app.common.CacheViewFactory
import app.common.CommonUtils
import app.common.setBackgroundColorRes
import app.monster.LimitLevel
import app.monster.SlotType
import java.io.Serializable

/**
 * Also serves as the CacheViewFactory for ImageLoader.bindElements, which receives this fragment
 * in bindNumber.
 */
class CharViewFragment : Fragment(), CacheViewFactory {

    // ---- companion ----
    companion object factory {

        /**
         * Builds the argument Bundle from a snapshot. The mode and charData are always stored;
         * with a null mode nothing else is stored, so only those two keys exist.
         */
        @JvmStatic
        fun newInstance(
            mode: FragmentMode?,
            data: MonsterSnapshot,
            charData: PtTeam?
        ): CharViewFragment {
            val fragment = CharViewFragment()
            val args = Bundle()
            args.putSerializable("com.corombo13.charview.setmode", mode)
            args.putSerializable("com.corombo13.charview.abc", charData)

            when (mode) {
                FragmentMode.MOB -> {
                    val statusMap = data.statusMap
                    val elementMap = statusMap.toMap()
                    // The cast needs the map instance to be Serializable, otherwise it throws
                    // ClassCastException before the fragment is returned.
                    args.putSerializable("com.corombo13.charview.elementList", elementMap as Serializable)

                    args.putBoolean("com.corombo13.charview.isSubPlus", data.special)
                    args.putString("com.corombo13.charview.no", data.name)
                    args.putInt("com.corombo13.charview.nowlv", data.currentLevel)
                    args.putSerializable("com.corombo13.charview.nowlvState", data.limitState)
                    args.putInt("com.corombo13.charview.solvavik", data.selectedSolvavik)
                    args.putInt("com.corombo13.charview.hpplus", data.levelCapHp)
                    args.putInt("com.corombo13.charview.attackplus", data.levelCapAttack)
                    args.putInt("com.corombo13.charview.cureplus", data.levelCapCure)

                    // Both conditions must hold: a match found by updateDuration and a limited
                    // state. Otherwise the key is absent and readLimitSolvavik returns null, so
                    // the limit icon stays hidden.
                    val limitSolvavik = SolvavikInfo.companion.findByIdOrNull(data.updateDuration)
                    if (limitSolvavik != null && data.limitState.isLimited) {
                        args.putSerializable("com.corombo13.charview.limit_solvavik", limitSolvavik)
                    }

                    val synchroSolvavik = SolvavikInfo.companion.findByValue(data.rank)
                    if (synchroSolvavik != null) {
                        args.putSerializable("com.corombo13.charview.synchro_solvavik", synchroSolvavik)
                    }
                }
                FragmentMode.S2 -> {
                    val extras = data.extras
                    // Unlike MOB, the element map is optional here: a null extras or a null map
                    // leaves the key out, and bindNumber then gets null.
                    if (extras != null) {
                        val elementMap = extras.toMap()
                        if (elementMap != null) {
                            args.putSerializable("com.corombo13.charview.elementList", elementMap as Serializable)
                        }
                    }
                    args.putString("com.corombo13.charview.no", data.patternSize)
                    args.putInt("com.corombo13.charview.nowlv", data.cost)
                    args.putSerializable("com.corombo13.charview.nowlvState", data.currentRarity)
                    // The plusdraw key is what onActivityCreated checks with containsKey in S2
                    // mode, so a locked snapshot gets stats and level drawn. Its boolean value is
                    // not read.
                    if (data.locked) {
                        args.putBoolean("com.corombo13.charview.plusdraw", true)
                        // With all three at 99 the sum is 297, which updatePlusStats shows as a
                        // single combined row. A locked snapshot with another idValue stores no
                        // stat keys, so all three read as 0 and no stat row is drawn.
                        if (data.idValue == 297) {
                            args.putInt("com.corombo13.charview.hpplus", 99)
                            args.putInt("com.corombo13.charview.attackplus", 99)
                            args.putInt("com.corombo13.charview.cureplus", 99)
                        }
                    }
                    args.putInt("com.corombo13.charview.solvavik", data.killerKind)
                    args.putBoolean("com.corombo13.charview.isS2Equip", data.fixedCount)
                }
                else -> { /* no extra args */ }
            }

            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the same argument keys from a party record, but never stores the charData key.
         * extraData is therefore null for these fragments, and onActivityCreated never sets the S2
         * background.
         */
        fun createFromRecord(mode: FragmentMode?, data: PartyMonster): CharViewFragment {
            val fragment = CharViewFragment()
            val args = Bundle()
            args.putSerializable("com.corombo13.charview.setmode", mode)

            when (mode) {
                FragmentMode.MOB -> {
                    val elementMap = data.getElementMap(true, false)
                    args.putSerializable("com.corombo13.charview.elementList", elementMap as Serializable)

                    args.putBoolean("com.corombo13.charview.isSubPlus", data.hasActiveSubEffect(true))
                    args.putString("com.corombo13.charview.no", data.monsterNo)
                    args.putInt("com.corombo13.charview.nowlv", data.currentLevel)
                    args.putSerializable("com.corombo13.charview.nowlvState", data.limitState)
                    args.putInt("com.corombo13.charview.solvavik", data.selectedSolvavik)
                    args.putInt("com.corombo13.charview.hpplus", data.levelCapHp)
                    args.putInt("com.corombo13.charview.attackplus", data.levelCapAttack)
                    args.putInt("com.corombo13.charview.cureplus", data.levelCapCure)

                    val solvavikHolder = data.solvavikHolder
                    // A limit icon is stored only when the holder is non-empty, enabled and has a
                    // selected item.
                    if (!solvavikHolder.isEmpty && solvavikHolder.isEnabled) {
                        val limitSolvavik = solvavikHolder.selectedItem
                        if (limitSolvavik != null) {
                            args.putSerializable("com.corombo13.charview.limit_solvavik", limitSolvavik)
                        }
                    }

                    val assistMonster = data.assistMonster
                    if (assistMonster != null) {
                        // Stored under the synchro key. readSynchroSolvavik returns it only if it
                        // is a SolvavikInfo, so a value of any other type reads as null.
                        args.putSerializable("com.corombo13.charview.synchro_solvavik", assistMonster)
                    }
                }
                FragmentMode.S2 -> {
                    val elementMap = data.dataState.elements
                    args.putSerializable("com.corombo13.charview.elementList", elementMap as Serializable)

                    args.putString("com.corombo13.charview.no", data.dataState.mobNo)
                    args.putInt("com.corombo13.charview.nowlv", data.dataState.level)
                    args.putSerializable("com.corombo13.charview.nowlvState", data.dataState.limitStatus)
                    args.putInt("com.corombo13.charview.solvavik", data.dataState.chosen)
                    args.putBoolean("com.corombo13.charview.isS2Equip", data.dataState.isEquipped)

                    // Same rule as in newInstance: plusdraw turns on stat and level drawing, and
                    // the maxed case stores 99 three times, giving the combined total of 297.
                    if (data.hasSubOnlyOffense()) {
                        args.putBoolean("com.corombo13.charview.plusdraw", true)
                        if (data.dataState.isPlusMaxed) {
                            args.putInt("com.corombo13.charview.hpplus", 99)
                            args.putInt("com.corombo13.charview.attackplus", 99)
                            args.putInt("com.corombo13.charview.cureplus", 99)
                        }
                    }
                }
                else -> { /* no extra args */ }
            }

            fragment.arguments = args
            return fragment
        }
    }

    // ---- enums ----
    enum class FragmentMode {
        MOB,
        S2
    }

    // ---- ViewBinding ----
    private var binding: PhotoPanelBinding? = null

    // ---- properties ----
    val extraData: PtTeam?
        get() {
            // Returns the charData stored by newInstance. A missing key or a value of another type
            // reads as null.
            val args: Bundle = arguments!!
            val obj = args.getSerializable("com.corombo13.charview.abc")
            return if (obj is PtTeam) obj else null
        }

    val setMode: FragmentMode?
        get() {
            // A null result sends onActivityCreated and updateSolvavik down their else branches.
            val args: Bundle = arguments!!
            val obj = args.getSerializable("com.corombo13.charview.setmode")
            return if (obj is FragmentMode) obj else null
        }

    // ---- binding accessor ----
    fun getBinding(): PhotoPanelBinding = binding!!

    // ---- factory methods ----
    override fun createImageView(elementType: SlotType): CacheImageView {
        // The when has no else branch, so it covers every SlotType value. Each slot maps to one
        // fixed image view in the layout.
        return when (elementType) {
            SlotType.main -> getBinding().image4
            SlotType.sub -> getBinding().image15
            SlotType.third -> getBinding().image17
        }
    }

    // ---- private helpers ----
    private fun readStringArg(key: String): String? {
        return arguments!!.getString(key)
    }

    /**
     * An absent key reads as 0. This hides stats, level and the solvavik badge further down.
     */
    private fun readIntArg(key: String): Int {
        return arguments!!.getInt(key, 0)
    }

    private fun readLimitSolvavik(): SolvavikInfo? {
        val args: Bundle = arguments!!
        return if (args.containsKey("com.corombo13.charview.limit_solvavik")) {
            // A value of the wrong type stored under this key reads as null, the same as a missing
            // key.
            val serializable: Serializable? = args.getSerializable("com.corombo13.charview.limit_solvavik")
            if (serializable is SolvavikInfo) serializable else null
        } else {
            null
        }
    }

    private fun readSynchroSolvavik(): SolvavikInfo? {
        val args: Bundle = arguments!!
        return if (args.containsKey("com.corombo13.charview.synchro_solvavik")) {
            val serializable: Serializable? = args.getSerializable("com.corombo13.charview.synchro_solvavik")
            if (serializable is SolvavikInfo) serializable else null
        } else {
            null
        }
    }

    /**
     * Returns null when the key is missing or holds something other than a Map. bindNumber passes
     * that null through to bindElements.
     */
    private fun readElementList(): Map<*, *>? {
        val args: Bundle = arguments!!
        var result: Map<*, *>? = null
        if (args.containsKey("com.corombo13.charview.elementList")) {
            val serializable: Serializable? = args.getSerializable("com.corombo13.charview.elementList")
            if (serializable is Map<*, *>) {
                result = serializable
            }
        }
        return result
    }

    fun bindNumber(no: String, map: Map<*, *>?, isSubPlus: Boolean) {
        // The number image is loaded first, then the element images are placed through
        // createImageView.
        ImageLoader.display(no, getBinding().image1, this.context, false, null)
        ImageLoader.bindElements(map, isSubPlus, this)
    }

    /**
     * Sets the solvavik badge image and text, or returns without touching the views. S2 also needs
     * the isS2Equip flag, and a missing flag reads as false. A null mode always returns early.
     */
    fun updateSolvavik(solvavikValue: Int) {
        val mode: FragmentMode? = setMode
        when (mode) {
            FragmentMode.S2 -> {
                val args = arguments!!
                val show: Boolean = args.getBoolean("com.corombo13.charview.isS2Equip")
                if (solvavikValue == 0 || !show) {
                    return
                }
            }
            FragmentMode.MOB -> {
                if (solvavikValue == 0) {
                    return
                }
            }
            else -> return
        }

        val solvavikView: CacheImageView = getBinding().image2
        val textView: TextView = getBinding().label1

        // Negative values get one drawable and leave the label text as it was. Positive values get
        // the other drawable plus the number, so 5 sets the label to the string for 5.
        if (solvavikValue < 0) {
            solvavikView.setImageResource(R.drawable.mx_004)
        } else {
            solvavikView.setImageResource(R.drawable.mx_003)
            textView.text = CommonUtils.intToString(solvavikValue)
        }
    }

    /**
     * Builds the label from an optional "LV" part and an optional "No" part. For example, level
     * 50, no "123" and normal state give "LV50|No123": the first four characters take the level
     * colour, and the rest take the yellow number colour. A null or zero level drops the LV part,
     * giving "No123".
     */
    fun updateNowLv(level: Int?, no: String?, limitState: LimitLevel) {
        val sb = SpannableStringBuilder()
        // Throws if the fragment has no context, i.e. it is not attached.
        val context = this.context!!
        val noColor: Int = ContextCompat.getColor(context, R.color.no_yellow)
        val noSpan = ForegroundColorSpan(noColor)

        // Determine level color resource
        var levelColor: Int = R.color.no_yellow
        when (limitState) {
            LimitLevel.limitOver1,
            LimitLevel.limitOver2 -> {
                // Only the two over-limit states change the colour. This throws if their colorRes
                // is null.
                levelColor = limitState.colorRes!!
            }
            else -> { /* keep yellow */ }
        }

        var startLevel: Int = 0
        if (level != null && level != 0) {
            sb.append("LV" + CommonUtils.intToString(level))
            val lvColor: Int = ContextCompat.getColor(this.context!!, levelColor)
            val lvSpan = ForegroundColorSpan(lvColor)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this colour.
            sb.setSpan(lvSpan, 0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // startLevel marks where the LV part ends, and the number span starts there. It stays
            // 0 when no level was written, so the "|" separator is added only after a level.
            startLevel = sb.length
        }

        if (no != null && no != "-1") {
            if (startLevel > 0) {
                sb.append("|")
            }
            sb.append("No" + no)
            // The span starts at startLevel, before the separator, so "|" is coloured together
            // with the number.
            sb.setSpan(noSpan, startLevel, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (sb.length > 0) {
            getBinding().label2.visibility = View.VISIBLE
            getBinding().label2.text = sb
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout when both parts are
            // absent.
            getBinding().label2.visibility = View.INVISIBLE
        }
    }

    /**
     * Draws nothing when the sum is 0 or less. A sum of 297 or more is drawn as one number in row
     * 0; for example, 99+99+99 shows 297. Otherwise each stat gets its own row, so 10, 20 and 0
     * draw 10, 20 and 0 in rows 0 to 2.
     */
    fun updatePlusStats(hp: Int, attack: Int, cure: Int) {
        val total: Int = hp + attack + cure
        if (total > 0) {
            if (total >= 297) {
                this.updateDigitViews(0, total)
            } else {
                val statValues: kotlin.IntArray = intArrayOf(hp, attack, cure)
                var i: Int = 0
                while (i < 3) {
                    this.updateDigitViews(i, statValues[i])
                    i++
                }
            }
        }
    }

    /**
     * Row 0 has a prefix view and three digit views; rows 1 and 2 have a prefix and two. Digits
     * fill the views after the prefix from left to right, and any digit past the last view is
     * dropped by the break. For example, 305 in row 0 uses the high-value set, with 3, 0 and 5
     * going to image6, image7 and image8. Given 45, row 1 uses the low set, with 4 going to
     * image10 and 5 to image11.
     */
    private fun updateDigitViews(row: Int, value: Int) {
        val digitViews = arrayOf(
            arrayOf<CacheImageView>(getBinding().image5, getBinding().image6, getBinding().image7, getBinding().image8),
            arrayOf<CacheImageView>(getBinding().image9, getBinding().image10, getBinding().image11),
            arrayOf<CacheImageView>(getBinding().image12, getBinding().image13, getBinding().image14)
        )
        val views = digitViews[row]
        val isHighValue = value >= 300
        views[0].setImageResource(
            if (isHighValue) R.drawable.mx_300 else R.drawable.mx_245
        )
        val digits = CommonUtils.intToString(value).map { it.toString() }
        for ((index, digit) in digits.withIndex()) {
            // Views after the last digit are not cleared, so a one-digit value leaves the later
            // views as they were.
            val imageView = views.getOrNull(index + 1) ?: break
            // Each digit has a low and a high drawable, picked by the same 300 threshold as the
            // prefix. A character other than 0–9 skips its view and leaves it unchanged.
            val resId = when (digit) {
                "0" -> if (isHighValue) R.drawable.mx_301 else R.drawable.mx_246
                "1" -> if (isHighValue) R.drawable.mx_303 else R.drawable.mx_248
                "2" -> if (isHighValue) R.drawable.mx_305 else R.drawable.mx_250
                "3" -> if (isHighValue) R.drawable.mx_307 else R.drawable.mx_252
                "4" -> if (isHighValue) R.drawable.mx_309 else R.drawable.mx_254
                "5" -> if (isHighValue) R.drawable.mx_311 else R.drawable.mx_256
                "6" -> if (isHighValue) R.drawable.mx_313 else R.drawable.mx_258
                "7" -> if (isHighValue) R.drawable.mx_315 else R.drawable.mx_260
                "8" -> if (isHighValue) R.drawable.mx_317 else R.drawable.mx_262
                "9" -> if (isHighValue) R.drawable.mx_319 else R.drawable.mx_264
                else -> continue
            }
            imageView.setImageResource(resId)
        }
    }

    // ---- lifecycle ----
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Runs after onCreateView, so the binding is already set for every update call below.
        super.onActivityCreated(savedInstanceState)

        val extra = this.extraData
        val no = this.readStringArg("com.corombo13.charview.no")
        // Without a number argument, neither the number image nor the element images are bound.
        if (no != null) {
            val args: Bundle = arguments!!
            val isSubPlus = args.getBoolean("com.corombo13.charview.isSubPlus", false)
            val elementList = this.readElementList()
            this.bindNumber(no, elementList, isSubPlus)
        }

        val hpPlus = this.readIntArg("com.corombo13.charview.hpplus")
        val attackPlus = this.readIntArg("com.corombo13.charview.attackplus")
        val curePlus = this.readIntArg("com.corombo13.charview.cureplus")
        val nowLv = this.readIntArg("com.corombo13.charview.nowlv")
        val args = arguments!!
        val serializable = args.getSerializable("com.corombo13.charview.nowlvState")
        // Falls back to normal when the state is missing or of another type, which keeps the level
        // colour yellow.
        val nowLvState: LimitLevel = (serializable as? LimitLevel) ?: LimitLevel.normal

        // A null mode binds only the number image. It skips stats and level, and updateSolvavik
        // returns early.
        when (this.setMode) {
            FragmentMode.MOB -> {
                this.updatePlusStats(hpPlus, attackPlus, curePlus)
                // Stats are drawn before the label and the icons. The icon containers are only
                // ever set to VISIBLE here, never hidden.
                this.updateNowLv(nowLv, no, nowLvState)

                val limitSolvavik = this.readLimitSolvavik()
                if (limitSolvavik != null) {
                    getBinding().aspect2.visibility = View.VISIBLE
                    getBinding().image3.setImageResource(limitSolvavik.getIconRes(false))
                }

                val synchroSolvavik = this.readSynchroSolvavik()
                if (synchroSolvavik != null) {
                    getBinding().aspect3.visibility = View.VISIBLE
                    getBinding().image16.setImageResource(synchroSolvavik.getIconRes(false))
                }
            }
            FragmentMode.S2 -> {
                val args: Bundle = arguments!!
                if (args.containsKey("com.corombo13.charview.plusdraw")) {
                    this.updatePlusStats(hpPlus, attackPlus, curePlus)
                    this.updateNowLv(nowLv, no, nowLvState)
                } else {
                    // Without plusdraw, S2 shows only the number part of the label and no stat
                    // rows.
                    this.updateNowLv(null, no, nowLvState)
                }
            }
            else -> {}
        }

        // A missing key reads as 0, which updateSolvavik treats as "no badge".
        val solvavikValue = this.readIntArg("com.corombo13.charview.solvavik")
        this.updateSolvavik(solvavikValue)

        val mode: FragmentMode? = this.setMode
        if (mode == FragmentMode.S2) {
            // A null no also passes the "-1" test. The background needs charData, which only
            // newInstance stores.
            if (no != "-1" && extra != null) {
                val rootLayout: FrameLayout = getBinding().frameLayout
                rootLayout.setBackgroundColorRes(extra.colorRes)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PhotoPanelBinding.inflate(inflater, container, false)
        return binding!!.frameLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view tree. After
        // this, getBinding throws until the next onCreateView.
        binding = null
    }
}
