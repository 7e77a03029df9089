/*
 * Backs one color row of a drop-entry pallet: a fragment with ten slots, each holding a drop-count
 * spinner, a linked kyoka spinner and a linked minus spinner, plus one column spinner. ButterKnife
 * binds the views in onCreateView. onActivityCreated keeps the host activity as a weakly held
 * DropPalletFragmentListener, then refreshViews styles the row from the PalletElement stored in
 * the arguments. Edits arrive through onSpinnerNotify, which writes the new label, keeps each
 * slot's kyoka and minus values within its drop count and recomputes the column choice. The
 * getters and count functions read the spinners' current values in slot order 1 to 10, with
 * unbound slots read as 0, for callers that compute combo power, column power, poison damage and
 * solvavik counts.
 */
package com.teltatec.damage2.fragment.drop_pallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.board.BoardSize
import app.board.DropType
import app.common.CommonUtils
import app.common.weakReferenceOf
import droppallet.DropPalletFragmentListener
import app.spinner.adapter.DialogSpinnerListener
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.teltatec.damage2.CacheImageView
import com.teltatec.damage2.SolvavikCountCache
import com.teltatec.damage2.SolvavikInfo
import com.teltatec.damage2.MainActivity
import com.teltatec.damage2.MyApp
import com.teltatec.damage2.R
import com.teltatec.damage2.drop.DropSpinner
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner
import java.lang.ref.WeakReference

class DropPalletDropView : Fragment(), DialogSpinnerListener,
    DropSpinner.Companion.BanmenProvider {
    companion object {
        /**
         * Bundle key under which newInstance stores the PalletElement; dropElement reads it back
         * on every access.
         */
        private val ARG_DROP_ELEMENT = "com.example.paddamagecal.DropPalletDropView.dropElement";

        /**
         * Build the fragment only through this factory so that dropElement finds its argument;
         * without it, dropElement falls back to fire.
         */
        fun newInstance(dropElement: PalletElement): DropPalletDropView {
            val view = DropPalletDropView()
            val bundle = Bundle()
            bundle.putSerializable(ARG_DROP_ELEMENT, dropElement)
            view.arguments = bundle
            return view
        }

        /**
         * Upper bound that calcColumnCount clamps to, so the column spinner never offers more than
         * 4 columns above zero.
         */
        private val maxColumnCount = 4
    }

    /**
     * Drop-count spinners for slots 1 to 10. Each one pairs by slot number with the kyoka and
     * minus spinners below and with its background image view.
     */
    @BindView(R.id.drop1)
    @JvmField var drop1: DropSpinner? = null
    @BindView(R.id.drop1BackImageView)
    lateinit var drop1BackImageView: CacheImageView
    @BindView(R.id.drop2)
    @JvmField var drop2: DropSpinner? = null
    @BindView(R.id.drop2BackImageView)
    lateinit var drop2BackImageView: CacheImageView
    @BindView(R.id.drop3)
    @JvmField var drop3: DropSpinner? = null
    @BindView(R.id.drop3BackImageView)
    lateinit var drop3BackImageView: CacheImageView
    @BindView(R.id.drop4)
    @JvmField var drop4: DropSpinner? = null
    @BindView(R.id.drop4BackImageView)
    lateinit var drop4BackImageView: CacheImageView
    @BindView(R.id.drop5)
    @JvmField var drop5: DropSpinner? = null
    @BindView(R.id.drop5BackImageView)
    lateinit var drop5BackImageView: CacheImageView
    @BindView(R.id.drop6)
    @JvmField var drop6: DropSpinner? = null
    @BindView(R.id.drop6BackImageView)
    lateinit var drop6BackImageView: CacheImageView
    @BindView(R.id.drop7)
    @JvmField var drop7: DropSpinner? = null
    @BindView(R.id.drop7BackImageView)
    lateinit var drop7BackImageView: CacheImageView
    @BindView(R.id.drop8)
    @JvmField var drop8: DropSpinner? = null
    @BindView(R.id.drop8BackImageView)
    lateinit var drop8BackImageView: CacheImageView
    @BindView(R.id.drop9)
    @JvmField var drop9: DropSpinner? = null
    @BindView(R.id.drop9BackImageView)
    lateinit var drop9BackImageView: CacheImageView
    @BindView(R.id.drop10)
    @JvmField var drop10: DropSpinner? = null
    @BindView(R.id.drop10BackImageView)
    lateinit var drop10BackImageView: CacheImageView
    @BindView(R.id.columnSpinner)
    @JvmField var columnSpinner: DialogSpinner? = null

    @BindView(R.id.columnImage)
    @JvmField var columnImage: CacheImageView? = null

    /**
     * Container of the kyoka row; refreshViews hides it when the element is not a main element.
     */
    @BindView(R.id.kyokaLinear)
    @JvmField var kyokaLinear: LinearLayout? = null
    @BindView(R.id.kyoka1)
    @JvmField var kyoka1: DropSpinner? = null
    @BindView(R.id.kyoka1BackImageView)
    lateinit var kyoka1BackImageView: CacheImageView
    @BindView(R.id.kyoka2)
    @JvmField var kyoka2: DropSpinner? = null
    @BindView(R.id.kyoka2BackImageView)
    lateinit var kyoka2BackImageView: CacheImageView
    @BindView(R.id.kyoka3)
    @JvmField var kyoka3: DropSpinner? = null
    @BindView(R.id.kyoka3BackImageView)
    lateinit var kyoka3BackImageView: CacheImageView
    @BindView(R.id.kyoka4)
    @JvmField var kyoka4: DropSpinner? = null
    @BindView(R.id.kyoka4BackImageView)
    lateinit var kyoka4BackImageView: CacheImageView
    @BindView(R.id.kyoka5)
    @JvmField var kyoka5: DropSpinner? = null
    @BindView(R.id.kyoka5BackImageView)
    lateinit var kyoka5BackImageView: CacheImageView
    @BindView(R.id.kyoka6)
    @JvmField var kyoka6: DropSpinner? = null
    @BindView(R.id.kyoka6BackImageView)
    lateinit var kyoka6BackImageView: CacheImageView
    @BindView(R.id.kyoka7)
    @JvmField var kyoka7: DropSpinner? = null
    @BindView(R.id.kyoka7BackImageView)
    lateinit var kyoka7BackImageView: CacheImageView
    @BindView(R.id.kyoka8)
    @JvmField var kyoka8: DropSpinner? = null
    @BindView(R.id.kyoka8BackImageView)
    lateinit var kyoka8BackImageView: CacheImageView
    @BindView(R.id.kyoka9)
    @JvmField var kyoka9: DropSpinner? = null
    @BindView(R.id.kyoka9BackImageView)
    lateinit var kyoka9BackImageView: CacheImageView
    @BindView(R.id.kyoka10)
    @JvmField var kyoka10: DropSpinner? = null
    @BindView(R.id.kyoka10BackImageView)
    lateinit var kyoka10BackImageView: CacheImageView

    /**
     * Container of the nail background row, hidden together with kyokaLinear for non-main
     * elements.
     */
    @BindView(R.id.nailLinear)
    @JvmField var nailLinear: LinearLayout? = null
    @BindView(R.id.nail1BackImageView)
    lateinit var nail1BackImageView: CacheImageView
    @BindView(R.id.nail2BackImageView)
    lateinit var nail2BackImageView: CacheImageView
    @BindView(R.id.nail3BackImageView)
    lateinit var nail3BackImageView: CacheImageView
    @BindView(R.id.nail4BackImageView)
    lateinit var nail4BackImageView: CacheImageView
    @BindView(R.id.nail5BackImageView)
    lateinit var nail5BackImageView: CacheImageView
    @BindView(R.id.nail6BackImageView)
    lateinit var nail6BackImageView: CacheImageView
    @BindView(R.id.nail7BackImageView)
    lateinit var nail7BackImageView: CacheImageView
    @BindView(R.id.nail8BackImageView)
    lateinit var nail8BackImageView: CacheImageView
    @BindView(R.id.nail9BackImageView)
    lateinit var nail9BackImageView: CacheImageView
    @BindView(R.id.nail10BackImageView)
    lateinit var nail10BackImageView: CacheImageView

    /**
     * Minus spinners for slots 1 to 10. onSpinnerNotify keeps each one plus the kyoka value of the
     * same slot from exceeding that slot's drop count.
     */
    @BindView(R.id.minus1)
    @JvmField var minus1: DropSpinner? = null
    @BindView(R.id.minus2)
    @JvmField var minus2: DropSpinner? = null
    @BindView(R.id.minus3)
    @JvmField var minus3: DropSpinner? = null
    @BindView(R.id.minus4)
    @JvmField var minus4: DropSpinner? = null
    @BindView(R.id.minus5)
    @JvmField var minus5: DropSpinner? = null
    @BindView(R.id.minus6)
    @JvmField var minus6: DropSpinner? = null
    @BindView(R.id.minus7)
    @JvmField var minus7: DropSpinner? = null
    @BindView(R.id.minus8)
    @JvmField var minus8: DropSpinner? = null
    @BindView(R.id.minus9)
    @JvmField var minus9: DropSpinner? = null
    @BindView(R.id.minus10)
    @JvmField var minus10: DropSpinner? = null

    @BindView(R.id.dropElementNameText)
    @JvmField var dropElementNameText: TextView? = null
    @BindView(R.id.poisonNameImage)
    @JvmField var poisonNameImage: CacheImageView? = null
    @BindView(R.id.nailImageBackImage)
    @JvmField var nailImageBackImage: CacheImageView? = null
    @BindView(R.id.dropImage)
    @JvmField var dropImage: CacheImageView? = null
    @BindView(R.id.dropImageBackImage)
    @JvmField var dropImageBackImage: CacheImageView? = null
    @BindView(R.id.plusImageBackImage)
    @JvmField var plusImageBackImage: CacheImageView? = null
    @BindView(R.id.plusImage)
    @JvmField var plusImage: CacheImageView? = null
    @BindView(R.id.minusImage)
    @JvmField var minusImage: CacheImageView? = null

    /**
     * Set in onActivityCreated only when the activity implements the interface. Until then, and
     * after the activity is collected, every listener-based calculation returns its fallback (1.0,
     * 0 or null).
     */
    private var listener: WeakReference<DropPalletFragmentListener>? = null

    /**
     * Always 10, because dropSpinners builds a fixed ten-element array even when some slots are
     * unbound.
     */
    val spinnerCount: Int
        get() = this.dropSpinners.size

    /**
     * Zeroes every slot of all three rows, then rebuilds the column list with position 0 selected.
     */
    fun resetAllTexts() {
        for (v in dropSpinners)
            v?.setText("0")
        for (v in kyokaSpinners)
            v?.setText("0")
        for (v in minusSpinners)
            v?.setText("0")

        updateColumnSpinner(0)
    }

    /**
     * For each slot whose drop spinner reports a T shape, sets that slot's kyoka to "5" and its
     * minus to "0". Slots without a T keep their values.
     */
    fun updateRemainingTexts() {
        val dropSpinners = dropSpinners
        val kyokaSpinners = kyokaSpinners
        val minusSpinners = minusSpinners

        for (i in dropSpinners.indices) {
            val d = dropSpinners[i]
            if (d != null && d.isT) {
                kyokaSpinners[i]?.setText("5")
                minusSpinners[i]?.setText("0")
            }
        }
    }

    /**
     * Each of these three lists has ten entries in slot order, with 0 for an unbound spinner, so
     * index i of one list matches index i of the others.
     */
    val minusDrops: List<Int>
        get() = minusSpinners.map { if (it == null) 0 else it.getDrop() }

    val kyokaDrops: List<Int>
        get() = kyokaSpinners.map { if (it == null) 0 else it.getDrop() }

    val drops: List<Int>
        get() = dropSpinners.map { if (it == null) 0 else it.getDrop() }

    fun hasDrops(): Boolean {
        return drops.any { it > 0 }
    }

    fun sumDrops(): Int {
        return drops.sum()
    }

    /**
     * Starts from 0, so a row with only zero drops returns 0.
     */
    fun maxDrop(): Int {
        var max = 0
        for (drop in drops) {
            if (drop > max) {
                max = drop
            }
        }
        return max
    }

    /**
     * amount が 0 なら 1 個以上のドロップ、それ以外は amount 個ちょうどのドロップを数える
     */
    fun countDropsWithAmount(amount: Int): Int {
        // Example: drops [3, 4, 0, 4] with amount 4 give 2, and the same drops with amount 0 give
        // 3.
        return drops.count { if (amount == 0) it > 0 else it == amount }
    }

    /**
     * 十字消し攻撃
     */
    val crossAttackDrops: Int
        get() = dropSpinners.count { it?.isCross ?: false }

    /**
     * L字消し攻撃
     */
    fun countLAttackDrops(): Int {
        return dropSpinners.count { it?.isL ?: false }
    }


    /**
     * T字消し攻撃
     */
    fun countTAttackDrops(): Int {
        return dropSpinners.count { it?.isT ?: false }
    }

    public fun countSquareDrops(): Int {
        return dropSpinners.count { it?.isSquare ?: false }
    }

    /**
     * Counts drop spinners flagged isVerticalSingleRow; countForSolvavik uses this count for 回復追撃.
     */
    public fun countRecoveryDrops(): Int {
        return dropSpinners.count { it?.isVerticalSingleRow ?: false }

    }

    /**
     * Clamps a negative spinner position, such as no selection, to 0. The selected index equals
     * the column count because the list starts at the "0" entry.
     */
    public fun getColumnPosition(): Int {
        val p = columnSpinner?.getPosition() ?: 0

        return if (p >= 0) {
            p
        } else {
            0
        }
    }

    /**
     * Returns 0 before the fragment has a context. Otherwise it counts groups whose size lies in
     * the configured inclusive range, e.g. min 3 and max 5 with drops [3, 6, 5, 0] give 2.
     */
    fun countComboDrops(): Int {
        val context = this.context ?: return 0
        val initializer = MyApp.getInstance(context).appInitializer
        val minDrop = initializer.getInt(SolvavikCountCache.StatKey.kComboDropNeedMinDrop)
        val maxDrop = initializer.getInt(SolvavikCountCache.StatKey.kComboDropNeedMaxDrop)

        return drops.count { minDrop <= it && it <= maxDrop }
    }

    fun countPositiveDrops(): Int {
        return drops.count { it > 0 }
    }

    /**
     * Result is 1 + power * solvavikCount * max(0, positiveDrops - 1). Example: power 0.5, 2
     * awakenings and 4 non-empty groups give 1 + 0.5 * 2 * 3 = 4.0. Falls back to 1.0 when the
     * element has no combo boost type or the listener is gone.
     */
    fun calcElementComboPower(): Double {
        val initializer = MyApp.getInstance(context).appInitializer
        val elementComboPower = initializer.getDouble(SolvavikCountCache.StatKey.kElementComboPower)

        val comboBoost = this.dropElement.getComboBoostType() ?: return 1.0

        // The solvavik count for comboBoost comes from the listener, which receives this fragment
        // so it can tell the rows apart.
        return listener?.get()?.let {
            (elementComboPower * it.getSolvavikCount(this, comboBoost) * Math.max(
                0,
                countPositiveDrops() - 1
            ) + 1).toDouble()
        } ?: 1.0
    }

    /**
     * 列攻撃強化の値取得
     */
    fun calcColumnPower(): Double {
        // Uses the raw spinner position, not getColumnPosition, and multiplies it directly.
        // Example: power 0.1, a solvavik count of 2 and position 3 give 1 + 0.1 * 2 * 3 = 1.6.
        val columnCount = this.columnSpinner?.getPosition() ?: 0
        val initializer = MyApp.getInstance(context).appInitializer
        val columnSolvavikPower = initializer.getDouble(SolvavikCountCache.StatKey.columnSolvavikPower)


        val boost = this.dropElement.getRowBoostType() ?: return 1.0
        return listener?.get()?.let { 1 + columnSolvavikPower * it.getSolvavikCount(this, boost) * columnCount }
            ?: 1.0
    }

    /**
     * 毒ダメージを算出
     */
    fun calcPoisonDamage(corePower: Double): Long? {
        val element = this.dropElement

        // Only the two poison elements produce damage; every other element returns null so callers
        // can tell "no poison" apart from zero.
        if (element == PalletElement.poison || element == PalletElement.spoison) {
            val magnification = if (element == PalletElement.poison) 5.0 else 12.5

            // Each non-empty group is rounded half up on its own before summing, and the total is
            // negated. Example: poison, groups [3, 0, 4] and corePower 100 give -((5*3+5) +
            // (5*4+5)) = -45.
            return drops.filter { it != 0 }
                .map { m -> CommonUtils.roundHalfUpLong((magnification * m + magnification) * corePower / 100.0) }
                .sum()
                .let { -it }
        }

        return null

    }

    /**
     * Reads the bundle on every call; a missing or non-PalletElement argument yields fire.
     */
    val dropElement: PalletElement
        get() {
            val drop =
                arguments?.getSerializable(ARG_DROP_ELEMENT) as? PalletElement
            return drop ?: PalletElement.fire
        }

    /**
     * For a kyoka or minus spinner, the matching slot's drop count is passed as defaultKyoka; for
     * a drop spinner findDropForKyoka finds nothing, so 0 is passed. The type tells the listener
     * which row was tapped.
     */
    @OnClick
    @SuppressWarnings("unused")
    fun onClickDropSpinner(clicked: DropSpinner) {
        val find = findDropForKyoka(clicked)
        val defaultKyoka = find?.getDrop() ?: 0

        val type =
            if (isKyokaSpinner(clicked)) {
                DropType.kyoka
            } else if (isMinusSpinner(clicked)) {
                DropType.minus
            } else {
                DropType.normal
            }
        listener?.get()?.onDropSpinnerClicked(this, clicked, type, defaultKyoka)
    }

    override fun onOpened(dialogSpinner: DialogSpinner) {
    }

    /**
     * Rebuilds the column list while keeping the current selection, so the choices follow the
     * latest drop counts.
     */
    override fun onClosed(dialogSpinner: DialogSpinner) {
        updateColumnSpinner()
    }

    /**
     * Only the closing edge is forwarded; opening the spinner does nothing here.
     */
    override fun onToggled(dialogSpinner: DialogSpinner, isOpen: Boolean) {
        if (isOpen) {
        } else {
            listener?.get()
                ?.onPalletClosed(fragment = this)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val view = inflater.inflate(R.layout.view_drop_pallet_drop, viewGroup, false)
        if (view != null) {
            ButterKnife.bind(this, view)
        }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A host that does not implement the listener leaves listener null, which turns the power
        // calculations into their 1.0 fallbacks.
        if (activity  is DropPalletFragmentListener) {
            listener = weakReferenceOf(activity as DropPalletFragmentListener)
        }

        // Runs here, after the views were bound in onCreateView, because refreshViews writes to
        // those views.
        refreshViews()
    }

    fun containsDrop(anInt: Int): Boolean {
        return drops.contains(anInt)
    }

    /**
     * justDrops の中で盤面に含まれる個数のうち、最後の位置を返す（なければ -1）
     */
    fun lastIndexOfContainedDrop(justDrops: List<Int>): Int {
        // Scans from the end of justDrops. Example: justDrops [3, 4, 5] against drops containing 3
        // and 4 returns 1.
        for (i in justDrops.size - 1 downTo 0) {
            if (containsDrop(justDrops[i])) {
                return i
            }
        }
        return -1
    }

    /**
     * 強化ドロップを含む列があるか（orMore なら count 個以上、それ以外は count 個ちょうど）
     */
    fun hasKyokaDrop(count: Int, orMore: Boolean): Boolean {
        // Relies on drops and kyokaDrops sharing slot order, so index i pairs a group size with
        // the kyoka value of the same slot. Example: drops [5, 3] and kyoka [0, 2] with count 3
        // give true, both exact and orMore.
        val drops = drops
        val kyokaDrops = kyokaDrops
        if (orMore) {
            for (i in drops.indices) {
                if (drops[i] >= count && kyokaDrops[i] > 0) {
                    return true
                }
            }
        } else {
            for (i in drops.indices) {
                if (drops[i] == count && kyokaDrops[i] > 0) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * True when countForSolvavik finds at least one match for this row.
     */
    fun hasSolvavik(solvavik: SolvavikInfo, params: SolvavikCountCache): Boolean {
        return countForSolvavik(solvavik, params) > 0
    }

    /**
     * Solvavik entries with a drop color count only on the row of that color. Fixed-count entries
     * are routed to shape counting, and the rest map to a row statistic such as combo drops,
     * positive groups minus one, column position, groups of four, vertical single rows or squares.
     * Entries not handled here count 0.
     */
    fun countForSolvavik(solvavik: SolvavikInfo, params: SolvavikCountCache): Int {
        val color = solvavik.getDropColor()
        if (color != null && dropElement != color) {
            return 0
        }

        if (solvavik.hasFixedCount()) {
            return this.countForShapeKactusei(solvavik)
        }

        return when (solvavik) {
            //super link drop powerup
            SolvavikInfo.superLinkdroppowerup -> {
                // The threshold comes from the SolvavikCountCache passed in, not from the app
                // initializer, so callers control it.
                val to = params.getInt(SolvavikCountCache.StatKey.kSuperLinkDropPowerUpNeedDropCount)

                this.drops.count { it >= to }
            }

            //コンボドロップ
            SolvavikInfo.コンボドロップ -> this.countComboDrops()
            //属性コンボ強化系
            SolvavikInfo.火コンボ強化,
            SolvavikInfo.水コンボ強化,
            SolvavikInfo.木コンボ強化,
            SolvavikInfo.光コンボ強化,
            SolvavikInfo.闇コンボ強化,
                -> Math.max(0, this.countPositiveDrops() - 1)
            //属性列強化
            SolvavikInfo.火列,
            SolvavikInfo.水列,
            SolvavikInfo.木列,
            SolvavikInfo.光列,
            SolvavikInfo.闇列,
                -> getColumnPosition()

            //回強の場合
            SolvavikInfo.回強 -> countFourDrops()

            //回復追撃
            SolvavikInfo.回復追撃 -> {
                this.countRecoveryDrops()
            }

            //超回復追撃
            SolvavikInfo.超回復追撃 -> {
                this.countSquareDrops()
            }

            SolvavikInfo.バインド回復 -> {
                this.getColumnPosition()
            }
            else -> 0
        }

    }

    fun hasShapeSolvavik(shapeSolvavik: SolvavikInfo): Boolean {
        return countForShapeKactusei(shapeSolvavik) > 0
    }

    /**
     * Maps each shape entry to the count of drop spinners with that shape; way counts groups of
     * exactly four, and any other entry gives 0.
     */
    fun countForShapeKactusei(shapeSolvavik: SolvavikInfo): Int {
        return when (shapeSolvavik) {
            SolvavikInfo.way -> this.countFourDrops()
            SolvavikInfo.L字消し攻撃 -> this.countLAttackDrops()

            SolvavikInfo.正方形強化 -> this.countSquareDrops()
            SolvavikInfo.十字消し攻撃 -> this.crossAttackDrops

            SolvavikInfo.tAttack -> this.countTAttackDrops()
            else -> 0
        }
    }

    /*
	 * FourDrop
	 */
    public fun countFourDrops(): Int {
        // Counts groups of exactly four; a group of five does not count.
        return drops.count { it == 4 }
    }

    /**
     * The index is 0-based for slots 1 to 10; an index outside 0..9 throws
     * ArrayIndexOutOfBoundsException. An unbound slot reads as false.
     */
    fun isSquareAt(index: Int): Boolean {
        return dropSpinners[index]?.isSquare ?: false
    }

    fun isTAt(index: Int): Boolean {
        return dropSpinners[index]?.isT ?: false
    }

    fun isLAt(index: Int): Boolean {
        return dropSpinners[index]?.isL ?: false
    }

    fun isCrossAt(index: Int): Boolean {
        return dropSpinners[index]?.isCross ?: false
    }

    /**
     * Rebuilt on every access from the bound fields, in slot order; the lookups and counts all
     * depend on this order.
     */
    private val dropSpinners: Array<DropSpinner?>
        get() = arrayOf(
            drop1, drop2, drop3, drop4, drop5,
            drop6, drop7, drop8, drop9, drop10
        )

    private val kyokaSpinners: Array<DropSpinner?>
        get() = arrayOf(
            kyoka1, kyoka2, kyoka3, kyoka4, kyoka5,
            kyoka6, kyoka7, kyoka8, kyoka9, kyoka10
        )

    private val minusSpinners: Array<DropSpinner?>
        get() = arrayOf(
            minus1, minus2, minus3, minus4, minus5,
            minus6, minus7, minus8, minus9, minus10
        )

    /**
     * Leaves the views untouched when the fragment has no context. It registers this fragment as
     * the listener of the column spinner and the drop spinners, then sets icons and visibility
     * from the element.
     */
    private fun refreshViews() {
        val context = this.context ?: return

        val dropElement = dropElement

        this.columnSpinner?.setDialogSpinnerListener(this)

        val imageViews: Array<CacheImageView?> =
            arrayOf(drop1BackImageView, drop2BackImageView, drop3BackImageView, drop4BackImageView, drop5BackImageView, drop6BackImageView, drop7BackImageView, drop8BackImageView, drop9BackImageView, drop10BackImageView)
        val kyokaImageViews: Array<CacheImageView?> =
            arrayOf(kyoka1BackImageView, kyoka2BackImageView, kyoka3BackImageView, kyoka4BackImageView, kyoka5BackImageView, kyoka6BackImageView, kyoka7BackImageView, kyoka8BackImageView, kyoka9BackImageView, kyoka10BackImageView)
        val nailImageViews: Array<CacheImageView?> =
            arrayOf(nail1BackImageView, nail2BackImageView, nail3BackImageView, nail4BackImageView, nail5BackImageView, nail6BackImageView, nail7BackImageView, nail8BackImageView, nail9BackImageView, nail10BackImageView)
        val spinners: Array<DropSpinner?> =
            arrayOf(drop1, drop2, drop3, drop4, drop5, drop6, drop7, drop8, drop9, drop10)

        for (spinner in spinners) {
            spinner?.setListener(this)
        }

        this.dropImageBackImage?.setImageResource(dropElement.getSmallIconRes())
        this.plusImageBackImage?.setImageResource(dropElement.getRowIconRes())
        this.nailImageBackImage?.setImageResource(dropElement.getRowIconRes())
        this.plusImage?.setImageResource(R.drawable.icon_plus)
        this.minusImage?.setImageResource(R.drawable.icon_minus2)

        // Drop background icons are set for every element, but kyoka and nail icons only for main
        // elements, whose rows stay visible.
        for (i in 0 until 10) {
            imageViews[i]?.setImageResource(dropElement.getSmallIconRes())
            if (dropElement.isMainElement) {
                kyokaImageViews[i]?.setImageResource(dropElement.getRowIconRes())
                nailImageViews[i]?.setImageResource(dropElement.getRowIconRes())
            }
        }
        //先頭画像
        this.dropImage?.setImageResource(dropElement.getPanelIconRes())
        this.dropElementNameText?.text = dropElement.getLabel()
        // Both branches show the element's background image; only elements other than poison,
        // spoison and ojama are stretched with FIT_XY.
        when (dropElement) {
            PalletElement.poison, PalletElement.spoison, PalletElement.ojama -> {
                poisonNameImage?.setImageResource(dropElement.getBackgroundRes())
                poisonNameImage?.visibility = View.VISIBLE
            }
            else -> {
                poisonNameImage?.setImageResource(dropElement.getBackgroundRes())
                poisonNameImage?.visibility = View.VISIBLE
                poisonNameImage?.scaleType = ImageView.ScaleType.FIT_XY

            }
        }

        if (!dropElement.isMainElement) {
            kyokaLinear?.setVisibility(View.GONE)
            nailLinear?.setVisibility(View.GONE)
        }

        // A row-boost element gets its boost icon and a single "0" entry; cure gets the same
        // single entry without an icon; any other element disables and hides the column spinner.
        // updateColumnSpinner later widens the list.
        val comboBoost = this.dropElement.getRowBoostType()
        if (comboBoost != null) {
            val resId = comboBoost.getIconRes(false)
            columnImage?.setImageResource(resId)
            val aryElements = listOf("0列")
            columnSpinner?.setList(aryElements, null, 0)
        } else {
            if (dropElement == PalletElement.cure) { // 回復の場合
                val aryElements = listOf("0列")
                columnSpinner?.setList(aryElements, null, 0)
            } else {
                columnSpinner?.setEnabled(false)
                columnSpinner?.setVisibility(View.INVISIBLE)
            }
        }


    }

    /**
     * Ignores ids that match no slot. After the label is written, a drop edit re-fits the linked
     * values of that slot, and a kyoka or minus edit clips its paired spinner.
     */
    fun onSpinnerNotify(notify: MainActivity.DropPalletEvent) {

        val pressedSpinner = findSpinnerById(notify.slot) ?: return

        pressedSpinner.setText(notify.label)


        if (isDropSpinner(pressedSpinner)) {
            // Runs before the linked values are re-fitted, because the column count depends only
            // on the drop spinners.
            autoAdjustColumn()

            val links = listOf(
                //gather links
                findMinusForDrop(pressedSpinner),
                findKyokaForDrop(pressedSpinner)
            )

            //num
            val links_sum = links.map { m -> m?.getDrop() ?: 0 }.sum()


            // The excess is taken from minus first, then from kyoka. Example: drop set to 3 with
            // minus 2 and kyoka 4 leaves over 3; minus goes to 0 and over to 1, then kyoka goes to
            // 3.
            if (links_sum > pressedSpinner.getDrop()) {
                //染色されている合計個数が超過したので、再度調整
                var over = links_sum - pressedSpinner.getDrop()

                for (link in links) {
                    if (over <= 0) {
                        break
                    }

                    link ?: continue

                    val drop = link.getDrop()
                    val newDrop = Math.min(drop, over)
                    over -= newDrop


                    link.setText((drop - newDrop).toString())
                }
            }

        } else {

            //染色時
            val drop1 = findDropForKyoka(pressedSpinner)
            val kyoka = pressedSpinner
            val minus = findPairedSpinner(pressedSpinner)

            //マイナス + 染色 = 数量になる
            val drop1Int = drop1?.getDrop() ?: 0
            val kyokaInt = kyoka.getDrop()
            val minusInt = minus?.getDrop() ?: 0

            // The pressed spinner keeps its value and only the paired spinner is lowered. Example:
            // drop 5 with the pressed value set to 4 and the paired value 3 lowers the paired
            // value to 1. If the pressed value exceeds the drop, the difference is negative and
            // nothing changes.
            val adjustMinus = drop1Int - kyokaInt
            if (adjustMinus >= 0) {
                if ((minusInt > adjustMinus) && minus != null) {
                    minus.setText(adjustMinus.toString())
                }
            }
        }

    }

    /**
     * Maps a kyoka spinner to the minus spinner of the same slot and back; a drop spinner or
     * unknown view gives null.
     */
    private fun findPairedSpinner(buttons: DropSpinner?): DropSpinner? {
        return when (buttons) {
            kyoka1 -> minus1
            kyoka2 -> minus2
            kyoka3 -> minus3
            kyoka4 -> minus4
            kyoka5 -> minus5
            kyoka6 -> minus6
            kyoka7 -> minus7
            kyoka8 -> minus8
            kyoka9 -> minus9
            kyoka10 -> minus10


            minus1 -> kyoka1
            minus2 -> kyoka2
            minus3 -> kyoka3
            minus4 -> kyoka4
            minus5 -> kyoka5
            minus6 -> kyoka6
            minus7 -> kyoka7
            minus8 -> kyoka8
            minus9 -> kyoka9
            minus10 -> kyoka10
            else -> null
        }
    }

    /**
     * Searches the drop, kyoka and minus rows in that order and returns the first spinner whose
     * view id matches.
     */
    private fun findSpinnerById(id: Int): DropSpinner? {
        for (v in dropSpinners) {
            if (v != null && v.id == id) {
                return v
            }
        }

        for (v in kyokaSpinners) {
            if (v != null && v.id == id) {
                return v
            }
        }

        for (v in minusSpinners) {
            if (v != null && v.id == id) {
                return v
            }
        }

        return null
    }

    /**
     * Maps both kyoka and minus spinners to the drop spinner of their slot; a drop spinner gives
     * null, which onClickDropSpinner relies on to pass 0.
     */
    private fun findDropForKyoka(button: DropSpinner?): DropSpinner? {
        return when (button) {
            kyoka1 -> drop1
            kyoka2 -> drop2
            kyoka3 -> drop3
            kyoka4 -> drop4
            kyoka5 -> drop5
            kyoka6 -> drop6
            kyoka7 -> drop7
            kyoka8 -> drop8
            kyoka9 -> drop9
            kyoka10 -> drop10

            minus1 -> drop1
            minus2 -> drop2
            minus3 -> drop3
            minus4 -> drop4
            minus5 -> drop5
            minus6 -> drop6
            minus7 -> drop7
            minus8 -> drop8
            minus9 -> drop9
            minus10 -> drop10
            else -> null
        }
    }

    /**
     * Both lookups return null for anything that is not a drop spinner, so onSpinnerNotify then
     * sums those links as 0.
     */
    private fun findKyokaForDrop(button: DropSpinner?): DropSpinner? {
        return when (button) {
            drop1 -> kyoka1
            drop2 -> kyoka2
            drop3 -> kyoka3
            drop4 -> kyoka4
            drop5 -> kyoka5
            drop6 -> kyoka6
            drop7 -> kyoka7
            drop8 -> kyoka8
            drop9 -> kyoka9
            drop10 -> kyoka10
            else -> null
        }
    }

    private fun findMinusForDrop(button: DropSpinner?): DropSpinner? {
        return when (button) {
            drop1 -> minus1
            drop2 -> minus2
            drop3 -> minus3
            drop4 -> minus4
            drop5 -> minus5
            drop6 -> minus6
            drop7 -> minus7
            drop8 -> minus8
            drop9 -> minus9
            drop10 -> minus10
            else -> null
        }
    }

    /**
     * Compares the argument with the ten bound fields, so a spinner from another fragment never
     * matches.
     */
    fun isDropSpinner(button: DropSpinner): Boolean {
        return button == drop1 || button == drop2 || button == drop3
                || button == drop4 || button == drop5 || button == drop6
                || button == drop7 || button == drop8 || button == drop9
                || button == drop10
    }

    fun isKyokaSpinner(button: DropSpinner): Boolean {
        return button == kyoka1 || button == kyoka2 || button == kyoka3
                || button == kyoka4 || button == kyoka5 || button == kyoka6
                || button == kyoka7 || button == kyoka8 || button == kyoka9
                || button == kyoka10
    }

    fun isMinusSpinner(button: DropSpinner): Boolean {
        return button == minus1 || button == minus2 || button == minus3
                || button == minus4 || button == minus5 || button == minus6
                || button == minus7 || button == minus8 || button == minus9
                || button == minus10
    }

    /**
     * With a null position the current selection is kept. The list always runs from "0" up to
     * calcColumnCount, e.g. a count of 2 gives three entries.
     */
    private fun updateColumnSpinner(position: Int? = null) {
        val negative = position ?: columnSpinner?.getPosition()

        val aryElements = java.util.ArrayList<String>()
        val max = calcColumnCount()

        for (i in 0..max) {
            aryElements.add(i.toString() + "列")
        }

        columnSpinner?.let {
            it.setList(aryElements, negative, 0)

        }
    }

    /**
     * Returns 0 when the listener or board size is missing, so the column spinner then offers only
     * the "0" entry.
     */
    private fun calcColumnCount(): Int {
        var column = 0
        val banmen = listener?.get()?.getBoardSize(this) ?: return column

        val boardWidth = when (banmen) {
            BoardSize.banmen6_5 -> 6
            BoardSize.banmen5_4 -> 5
            BoardSize.banmen7_6 -> 7
        }

        val spinners = dropSpinners
        for (spinner in spinners) {
            spinner ?: continue
            if (spinner.isL || spinner.isCross || spinner.isSquare || spinner.isT) {
                continue
            }
            val drop = spinner.getDrop()
            // Groups in L, cross, square or T shape were skipped above. On a 6-wide board, 6
            // counts, 7 does not, and 8 or more counts.
            if (drop == boardWidth || drop > boardWidth + 1) {
                column++
            }
        }
        // Example: five qualifying groups give 5, which is clamped to 4.
        if (column > maxColumnCount) {
            column = maxColumnCount
        }
        return column
    }

    /**
     * Elements with no row boost, other than cure, have a hidden column spinner, so nothing is
     * adjusted for them.
     */
    private fun autoAdjustColumn() {
        val rowBoost = dropElement.getRowBoostType()
        if ( rowBoost == null  && dropElement != PalletElement.cure) {
            return
        }

        // With this preference on, any square-shaped slot forces the column selection to 0 and
        // stops there.
        if (ColumnAutoAdjustPrefs.INSTANCE.isAutoAdjustEnabled(ColumnAutoAdjustPrefs.ColumnOption.columnAutoAdjust0)) {

            for (i in 0 until spinnerCount) {
                if (isSquareAt(i)) {
                    updateColumnSpinner(0)
                    return
                }
            }
        }

        // Otherwise the selection jumps to the full computed column count.
        this.updateColumnSpinner(calcColumnCount())
    }

    /**
     * Supplies the board size to DropSpinner through BanmenProvider; null when the listener is
     * unset or its activity is gone.
     */
    override fun getBanmen() = listener?.get()?.getBoardSize(this)


}
