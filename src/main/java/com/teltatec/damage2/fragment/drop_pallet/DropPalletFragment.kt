/*
 * Shows a grid of per-element drop counters alongside a nail count, a rest count and a rest-mode
 * radio group. Each counter is a child fragment that is added when the activity is created. Counts
 * arrive from the child counters through onDropNotify and from the count dialogs through the
 * DropListener callbacks. The fragment writes them to the text views and reports changes to a
 * weakly held listener. The dialogOpen flag allows one dialog at a time, and binding is usable
 * only between onCreateView and onDestroyView.
 */
package com.teltatec.damage2.fragment.drop_pallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import app.binding.AspectGridBinding
import app.board.DropDialogFragment
import app.board.DropListener
import app.board.DropType
import app.common.Utils
import app.common.CommonUtils.parseIntSafe
import app.common.weakReferenceOf
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.teltatec.damage2.AspectView
import com.teltatec.damage2.AutoShrinkTextView
import com.teltatec.damage2.MainActivity
import com.teltatec.damage2.R
import java.lang.ref.WeakReference
import droppallet.DropPalletFragmentListener

class DropPalletFragment : Fragment(),  DropListener {

    private var unbinder: Unbinder? = null
    private var _binding: AspectGridBinding? = null

    /**
     * Set by setListener or taken from the activity in onActivityCreated; each caller tolerates a
     * cleared reference by returning or skipping the notification.
     */
    private var listener: WeakReference<DropPalletFragmentListener>? = null
    /**
     * Set before a dialog is shown and cleared only in onDropSelected, so spinner taps are ignored
     * while a dialog is pending.
     */
    private var dialogOpen = false

    companion object {
        fun create(): DropPalletFragment {
            val fragment = DropPalletFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Non-attackable elements add no width, main elements add 4 and other attackable elements add
     * 2; the same value sizes the AspectView and feeds dropBounds.
     */
    private fun getExtraWidth(element: PalletElement): Float {
        return if (!element.isAttackable) {
            0f
        } else if (element.isMainElement) {
            2f + 2
        } else {
            2f
        }
    }

    // Sum of the color drops, capped at 100
    private val totalCount: Int
        get() {
            var total = 0
            for (view in dropViews) {
                when (view.dropElement) {
                    PalletElement.fire, PalletElement.water, PalletElement.wood, PalletElement.light,
                    PalletElement.dark, PalletElement.cure -> total += view.sumDrops()
                    PalletElement.poison, PalletElement.spoison, PalletElement.ojama, PalletElement.bomb -> {}
                }
            }
            // For example, 70 fire plus 45 water totals 115 and is returned as 100.
            if (total > 100) total = 100
            return total
        }

    /**
     * Unless forced, this only runs in rest mode. It subtracts each view's drops from the board's
     * cell count and stops at zero: with 30 cells and views of 12, 10 and 15, the rest goes 18, 8,
     * then clamps to 0.
     */
    fun updateRestCount(force: Boolean = false) {
        if (!force) {
            if (!isRestModeSelected) {
                return
            }
        }
        val l = listener?.get() ?: return
        val boardSize = l.getBoardSize(this) ?: return
        val drops = dropViews
        var rest = boardSize.cellSize
        for (view in drops) {
            val count = view.sumDrops()
            rest -= count
            if (rest <= 0) {
                rest = 0
                break
            }
        }
        restSpinner?.text = rest.toString()
    }

    /**
     * Forces the rest recount even outside rest mode, because the cleared views change the
     * remaining cells.
     */
    fun reset() {
        for (element in PalletElement.values()) {
            val view = findDropView(element)
            view?.resetAllTexts()
        }
        updateRestCount(true)
        binding.textTitle.setText("0")
    }

    /**
     * Follows the PalletElement.values() order and skips elements without an attached child, so
     * the list is empty while the fragment is not added.
     */
    val dropViews: List<DropPalletDropView>
        get() {
            val views = ArrayList<DropPalletDropView>()
            for (element in PalletElement.values()) {
                val view = findDropView(element)
                view?.let {
                    views.add(it)
                }
            }
            return views
        }

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    val binding: AspectGridBinding
        get() = _binding!!

    /**
     * Looks the child up by the element's iconRes2 id; returns null when the element is null, the
     * fragment is not added, or the fragment found there is not a DropPalletDropView.
     */
    fun findDropView(element: PalletElement?): DropPalletDropView? {
        if (!isAdded) return null
        val resId = element?.iconRes2 ?: return null
        val id = childFragmentManager.findFragmentById(resId)
        return if (id is DropPalletDropView) {
            id
        } else null
    }

    val nailCount: Int
        get() = parseIntSafe(binding.textTitle.text.toString())

    val restCount: Int
        get() = parseIntSafe(restSpinner?.text.toString())


    /**
     * Unlike totalCount, this includes every element type and is not capped at 100.
     */
    val totalNailCount: Int
        get() {
            var total = 0
            for (view in dropViews) {
                total += view.countPositiveDrops()
            }
            return total
        }

    /**
     * Returns height then width: the width starts at 2.4, adds each element's extra width and then
     * 0.15, so with no attackable elements it is 2.55.
     */
    val dropBounds: Pair<Float, Float>
        get() {
            val elements = PalletElement.values()
            var pw = 2.4f
            for (element in elements) {
                pw += getExtraWidth(element)
            }
            return Pair(baseHeight, pw + .15f)
        }

    /**
     * False while the radio group is not bound.
     */
    val isRestModeSelected: Boolean
        get() = restModeSelector?.checkedRadioButtonId == R.id.const_rest

    /**
     * The rest count only refreshes in rest mode. Afterwards the nail title is lowered to the
     * colour total if it exceeds it, so a nail count of 12 with a total of 9 becomes "9".
     */
    fun onDropNotify(notify: MainActivity.DropPalletEvent) {
        val view = findDropView(notify.palletDrop) ?: return
        view.onSpinnerNotify(notify)
        updateRestCount()
        // If nail count is bigger than total change it to total
        val nail = nailCount
        val total = totalCount
        if (nail > total) {
            binding.textTitle.setText(total.toString())
        }
    }

    @JvmField
    @BindView(R.id.word_rest_mode)
    var restModeSelector: RadioGroup? = null

    @JvmField
    @BindView(R.id.text_rest_spinner)
    var restSpinner: AutoShrinkTextView? = null

    /**
     * Switching away from const_rest does nothing, leaving the last rest value in place.
     */
    fun handleRestModeChange(selector: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.const_rest) {
            updateRestCount(true)
            listener?.get()?.onDropPalletChanged()
        }
    }

    fun setListener(listener: DropPalletFragmentListener) {
        this.listener = listener.weakReferenceOf()
    }

    override fun onDropSelected(type: DropType) {
        dialogOpen = false
    }

    /**
     * Only rest and nail counts are handled. An unchanged count returns before writing anything,
     * so the listener hears only real changes.
     */
    override fun onDropCountChanged(type: DropType, count: Int) {
        val old = when (type) {
            DropType.restDrop -> restCount
            DropType.nail -> nailCount
            else -> return
        }
        if (count == old) return

        val text = when (type) {
            DropType.restDrop -> restSpinner
            DropType.nail -> binding.textTitle
            else -> return
        }

        text?.text = count.toString()

        listener?.get()?.onDropPalletChanged()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        // An activity that implements the listener replaces any listener given earlier through
        // setListener.
        if (activity is DropPalletFragmentListener) {
            listener = activity.weakReferenceOf()
        }



        // Switch out cover
        binding.imageCover.setImageResource(R.drawable.aa_spawn_cover)

        // Add everything starting with fire
        val ids = intArrayOf(
            R.id.fire,
            R.id.water,
            R.id.wood,
            R.id.light,
            R.id.dark,
            R.id.cure,
            R.id.poison,
            R.id.spoison,
            R.id.jamma)
        // Index i is mapped to an element through LOOKUP.findByValue(i), so the order of ids must
        // match the element values. The findFragmentById check stops a recreated fragment from
        // adding a second child into a container the manager already restored.
        val transaction = childFragmentManager.beginTransaction()
        for (i in ids.indices) {
            val resId = ids[i]
            val element = PalletElement.LOOKUP.findByValue(i) ?: continue
            val item = view?.findViewById<AspectView>(resId) ?: continue
            item.setAspectRatio(baseHeight, getExtraWidth(element))
            if (childFragmentManager.findFragmentById(resId) == null) {
                transaction.add(resId, DropPalletDropView.newInstance(element))
            }
        }
        // commit() schedules the transaction, so findDropView does not see the new children until
        // it has run.
        transaction.commit()

        // Listen for rest mode changes
        restModeSelector?.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            handleRestModeChange(
                group,
                checkedId)
        }
    }

    /**
     * Returns silently without a fragment manager, a listener or a board size. The dialog starts
     * from the capped colour total.
     */
    @OnClick(R.id.text_nail_drop_spinner)
    fun onClickNailDropSpinner(button: AutoShrinkTextView) {
        val fm = this.fragmentManager ?: return
        val l = listener?.get() ?: return
        val boardSize = l.getBoardSize(this) ?: return
        if (dialogOpen) return
        dialogOpen = true
        val nailCount = totalCount
        val dialog = DropDialogFragment.create(boardSize, DropType.nail, PalletElement.fire, nailCount, button)
        dialog.setSelectListener(this)
        dialog.show(fm, null)
    }

    @OnClick(R.id.text_rest_spinner)
    fun onClickRestSpinner(button: AutoShrinkTextView) {
        // In rest mode the value is computed by updateRestCount, so no dialog is offered.
        if (isRestModeSelected) return
        val fm = this.fragmentManager ?: return
        val l = listener?.get() ?: return
        val boardSize = l.getBoardSize(this) ?: return
        val spinner = restSpinner ?: return
        if (dialogOpen) return
        dialogOpen = true
        val dialog = DropDialogFragment.create(boardSize, DropType.restDrop, PalletElement.fire, 0, spinner)
        dialog.setSelectListener(this)
        dialog.show(fm, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Utils.log("onCreateView: DropPallet")
        _binding = AspectGridBinding.inflate(inflater, container, false)
        val root = binding.root
        // The binding and the ButterKnife bindings share the same root and are both released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A missing view or non-numeric text is saved as 0.
        val c = _binding?.textTitle?.text?.toString()?.toIntOrNull()
        outState.putInt(SAVE_KEY, c ?: 0)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On a first creation the bundle is null, so the nail title starts at "0".
        updateRestCount(true)
        val restored = savedInstanceState?.getInt(SAVE_KEY) ?: 0
        binding.textTitle.setText(restored.toString())
    }

    /**
     * Used as the AspectView height and as the height in dropBounds.
     */
    private val baseHeight = 15.2f
    private val SAVE_KEY = "com.example.pdc.dp.naildropcount"
}
