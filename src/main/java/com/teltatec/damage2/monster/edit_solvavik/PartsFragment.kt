/*
 * Shows a monster's awakening icons in up to nine numbered slots and lets the user choose how many
 * of them count as active. When the monster has a non-empty holder or a memory synchro id, it also
 * shows a second row of up to twelve slots plus a "none" panel, where at most one choice is
 * selected. All persistent state lives in the fragment's arguments Bundle: the monster, the isS2
 * flag, the resolved SolvavikInfo list, the active count and the selected limit position.
 * onCreateView picks the layout, onActivityCreated builds the lists and draws everything, and the
 * click handlers update the stored values and redraw only the affected icons. Callers read the
 * outcome through currentSolvavikIndex, getSelectedLimitSolvavik and isAwakened, and these need
 * onActivityCreated to have run first, because only that method stores the list.
 */
package com.teltatec.damage2.monster.edit_solvavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.teltatec.damage2.CacheImageView
import com.teltatec.damage2.SolvavikInfo
import com.teltatec.damage2.PartyMonster
import com.teltatec.damage2.R
import app.common.Utils
import app.common.setBackgroundColorRes
import app.common.setTextColorRes
import app.monster.MonsterImageFragment

class PartsFragment : Fragment() {

    companion object {
        /**
         * The Bundle created here is the same object that setNowSolvavik,
         * setSelectedLimitSolvavikPos and onActivityCreated later write into, so every piece of
         * fragment state travels with the arguments.
         */
        fun newInstance(mob: PartyMonster, isS2: Boolean): PartsFragment {
            return PartsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(mobKey, mob)
                    putBoolean(isS2Key, isS2)
                }
            }
        }

        /**
         * These two keys are public; the private keys below hold values that only this fragment
         * writes.
         */
        val mobKey: String = "com.exampledev.paddamagecalc.kakuseieditparts.mob"
        val isS2Key: String = "com.exampledev.paddamagecalc.kakuseieditparts.isS2"
        private val solvavikListKey: String = "com.exampledev.paddamagecalc.kakuseieditparts.kakuseilist"
        private val nowSolvavikKey: String = "com.exampledev.paddamagecalc.kakuseieditparts.nowkakusei"
        private val selectedLimitSolvavikPosKey: String =
            "com.exampledev.paddamagecalc.kakuseieditparts.selectedLimitSolvavikPos"
    }

    /**
     * Read again on every access; arguments!! throws if the fragment was created without
     * arguments.
     */
    private val mob: PartyMonster
        get() = arguments!!.getSerializable(mobKey) as PartyMonster

    private val isS2: Boolean
        get() = arguments!!.getBoolean(isS2Key)

    /**
     * The list exists only after onActivityCreated has stored it; before that, casting the missing
     * entry throws.
     */
    @Suppress("UNCHECKED_CAST")
    private val solvavikList: MutableList<SolvavikInfo>
        get() = arguments!!.getSerializable(solvavikListKey) as MutableList<SolvavikInfo>

    // 有効な覚醒の位置　0から始まる
    // 無いときは-1になる
    val currentSolvavikIndex: Int
        get() {
            val index = getNowSolvavik()
            val solvavik = solvavikList
            // Stored value equal to the list size maps to -1. After resetNowSolvavik the stored
            // value is 0, so this returns 0 unless the list is empty.
            if (solvavik.size == index) {
                return -1
            } else {
                return index
            }
        }

    /**
     * Bundle.getInt returns 0 when the key was never written.
     */
    private fun getNowSolvavik(): Int {
        return arguments!!.getInt(nowSolvavikKey)
    }

    private fun setNowSolvavik(now: Int) {
        arguments?.putInt(nowSolvavikKey, now)
    }

    // 1始まりになっている(最終装備サポートの位置)
    // 0の場合(有効な)装備サポートは無し
    private fun getSelectedLimitSolvavikPos(): Int {
        // A null arguments Bundle also yields 0, which means no selection.
        return arguments?.getInt(selectedLimitSolvavikPosKey) ?: 0
    }

    private fun setSelectedLimitSolvavikPos(solvavik: Int) {
        arguments?.putInt(selectedLimitSolvavikPosKey, solvavik)
    }

    // 最終装備サポートを変更しうる全ての覚醒
    private val selectedSolvavik: MutableList<SolvavikInfo> = mutableListOf()

    /**
     * Set true only when the limit row is built from the memory synchro id instead of the holder.
     * It switches the row to brown and to the awakened_ drawables, and nothing in this class sets
     * it back to false.
     */
    private var awakened: Boolean = false

    /**
     * Looking the child up by container id lets a recreated fragment reuse the child that the
     * child manager restored, so a second one is not added.
     */
    private fun findPartsListFragment(): MonsterImageFragment? {
        return childFragmentManager.findFragmentById(R.id.solvavik_parts_fragment) as? MonsterImageFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mob = this.mob
        // The olio layout is used only for a non-S2 monster whose holder has more than six items,
        // for example seven; an empty holder, six or fewer items, or isS2 give the normal layout.
        val layout =
            if (!mob.solvavikHolder.isEmpty() && !isS2 && mob.solvavikHolder.items.size > 6) {
                R.layout.fragment_olio_solvavik_parts
            } else {
                R.layout.fragment_normal_solvavik_parts
            }
        return inflater.inflate(layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val mob = this.mob
        val isS2 = this.isS2
        val view = this.view ?: return
        // In S2 mode the image name and elements come from dataState; otherwise they come from the
        // monster itself.
        val fileName = if (isS2) {
            mob.dataState.mobNo
        } else {
            mob.monsterNo
        }

        var partsListFragment = findPartsListFragment()
        if (partsListFragment == null) {
            partsListFragment = MonsterImageFragment().apply { arguments = Bundle() }
            childFragmentManager.beginTransaction()
                .add(R.id.solvavik_parts_fragment, partsListFragment)
                .commit()
        }
        partsListFragment.setImageName(fileName)
        partsListFragment.setImageMap(
            if (isS2) mob.dataState.elements else mob.getElementMap(true, false),
            if (isS2) false else mob.hasActiveSubEffect(true)
        )

        // Normal mode always supplies nine ids, while S2 mode takes dataState.solvavik at whatever
        // length it has.
        val solvavikList = ArrayList<SolvavikInfo>()
        val intSolvavikList: MutableList<Int> = mutableListOf()
        if (!isS2) {
            intSolvavikList.add(mob.solvavik1)
            intSolvavikList.add(mob.solvavik2)
            intSolvavikList.add(mob.solvavik3)
            intSolvavikList.add(mob.solvavik4)
            intSolvavikList.add(mob.solvavik5)
            intSolvavikList.add(mob.solvavik6)
            intSolvavikList.add(mob.solvavik7)
            intSolvavikList.add(mob.solvavik8)
            intSolvavikList.add(mob.solvavik9)
        } else {
            intSolvavikList.addAll(mob.dataState.solvavik as List<Int>)
        }
        // An id for which Solvavik.create throws is skipped. The list can then be shorter than the
        // ids, and later positions shift down.
        for (solvavik in intSolvavikList) {
            try {
                solvavikList.add(SolvavikInfo.companion.findById(solvavik))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The list is kept in arguments so the solvavikList getter, refreshSolvavikImages and
        // currentSolvavikIndex read the same data.
        arguments?.putSerializable(solvavikListKey, solvavikList)

        // 選択となる覚醒
        var nowSolvavik = if (isS2) mob.dataState.chosen else mob.selectedSolvavik
        // A negative start is stored as solvavikList.size. That draws every icon un-erased and
        // makes currentSolvavikIndex report -1.
        val isNoEffective = !(nowSolvavik >= 0)
        if (isNoEffective) {
            nowSolvavik = solvavikList.size
        }
        // The count is stored before drawing, so refreshSolvavikImages and currentSolvavikIndex
        // read the same value that the loop below uses.
        setNowSolvavik(nowSolvavik)

        val solvavikNumberLabelIdList = listOf(
            R.id.solvavik_number_1,
            R.id.solvavik_number_2,
            R.id.solvavik_number_3,
            R.id.solvavik_number_4,
            R.id.solvavik_number_5,
            R.id.solvavik_number_6,
            R.id.solvavik_number_7,
            R.id.solvavik_number_8,
            R.id.solvavik_number_9
        )

        val solvavikImageViewIdList = listOf(
            R.id.solvavik_1,
            R.id.solvavik_2,
            R.id.solvavik_3,
            R.id.solvavik_4,
            R.id.solvavik_5,
            R.id.solvavik_6,
            R.id.solvavik_7,
            R.id.solvavik_8,
            R.id.solvavik_9
        )

        // Entry i is drawn into the i-th label and image view, and the labels read "1:" through
        // "9:". Both listeners go to handlers that read the view's tag as the new count, so the
        // tags set in the layout decide what a tap stores.
        for (item in solvavikList.withIndex()) {
            val solvavik = item.value
            val i = item.index
            val solvavikTextView =
                view.findViewById<View>(solvavikNumberLabelIdList[i]) as TextView
            solvavikTextView.text = "${i + 1}:"
            // nowSolvavik counts the active awakenings from the start of the list. Every icon at
            // index nowSolvavik or above is drawn erased. With 9 awakenings and nowSolvavik = 3,
            // slots 1-3 show normally and slots 4-9 are erased.
            val shouldEraseIcon = (nowSolvavik <= i)
            val solvavikImageView =
                view.findViewById<View>(solvavikImageViewIdList[i]) as CacheImageView
            solvavikImageView.setImageResource(solvavik.getIconRes(shouldEraseIcon))
            solvavikImageView.setOnClickListener { onImageClick(it) }
            solvavikTextView.setOnClickListener { onLabelClick(it) }
        }

        // ここから最終装備サポートの設定
        if (isS2) {
            return
        }

        // 装備サポート追加で変更できる覚醒
        val solvavikHolder = mob.solvavikHolder
        val memorySolvavik = mob.memory.synchroSolvavikId
        // 最終装備サポートを変えられる覚醒が無いときは表示しない
        if (solvavikHolder.isEmpty() && memorySolvavik == null) {
            return
        }

        // 最終装備サポートで設定されている覚醒ID
        // 無効なものに変わるので分かるだけ
        // 一応0の場合(記憶の姿やアシストによる解除値)も考慮する
        var defaultSolvavikId: Int
        // Clearing first keeps a repeated onActivityCreated from appending duplicate entries.
        selectedSolvavik.clear()
        // The holder takes priority: when it has items, the memory id is not used and awakened is
        // left unchanged.
        if (!solvavikHolder.isEmpty()) {
            selectedSolvavik.addAll(solvavikHolder.items)
            // matchValue is compared with each item's idValue below to find the preselected slot.
            defaultSolvavikId = solvavikHolder.matchValue
        } else if (memorySolvavik == null) {
            return
        } else {
            // 無理矢理Listに入れる
            awakened = true
            selectedSolvavik.add(memorySolvavik)
            // アシスト覚醒か判定
            val assistMonster = mob.assistMonster
            // With no assist monster the default id is 0, which selects the none icon below.
            defaultSolvavikId = if (assistMonster != null) {
                assistMonster.level
            } else {
                0
            }
        }

        if (awakened) {
            val awakeningView = view.findViewById<View>(R.id.limit_parts)
            awakeningView.setBackgroundColorRes(R.color.brown)
            val textView =
                view.findViewById<TextView>(R.id.edit_limit_solvavik_number_label)
            textView.setTextColorRes(R.color.brown)
            textView.text = "シンクロ\n覚醒"
        }
        // The limit row is made visible only after both early returns have been passed.
        view.findViewById<View>(R.id.limit_parts).visibility = View.VISIBLE

        val limitSolvavikImageViewIdList = listOf(
            R.id.limit_solvavik_1,
            R.id.limit_solvavik_2,
            R.id.limit_solvavik_3,
            R.id.limit_solvavik_4,
            R.id.limit_solvavik_5,
            R.id.limit_solvavik_6,
            R.id.limit_solvavik_7,
            R.id.limit_solvavik_8,
            R.id.limit_solvavik_9,
            R.id.limit_solvavik_10,
            R.id.limit_solvavik_11,
            R.id.limit_solvavik_12
        )

        val erase =
            if (awakened) R.drawable.awakened_solvavik_erase else R.drawable.solvavik_erase
        // The none panel starts with the erase icon and switches to the none icon only when the
        // default id is 0, and in that case position 0 is stored explicitly.
        var solvavikIcon =
            erase
        if (defaultSolvavikId == 0) {
            solvavikIcon =
                if (awakened) R.drawable.awakened_solvavik_none else R.drawable.solvavik_none
            setSelectedLimitSolvavikPos(0)
        }
        val nowSolvavikImageView = view.findViewById<View>(R.id.limit_now_solvavik) as CacheImageView
        nowSolvavikImageView.setImageResource(solvavikIcon)
        nowSolvavikImageView.setOnClickListener { onLimitPanelClick(it) }

        // Each item whose idValue equals defaultSolvavikId is drawn normally and its 1-based
        // position is stored; every other item is erased. With item ids [10, 20, 30] and a default
        // of 20, slots 1 and 3 are erased, slot 2 is normal, and 2 is stored. If several items
        // match, the last one wins. If none match and the default is nonzero, the stored position
        // is left as it was.
        for (item in selectedSolvavik.withIndex()) {
            val solvavik = item.value
            val shouldEraseIcon = solvavik.idValue != defaultSolvavikId
            if (!shouldEraseIcon) {
                setSelectedLimitSolvavikPos(item.index + 1)
            }
            // If the layout lacks the view for this slot, drawing stops, and any position already
            // stored for this item stays.
            val solvavikImageView =
                view.findViewById<View>(limitSolvavikImageViewIdList[item.index]) as? CacheImageView
                    ?: break
            solvavikImageView.setImageResource(solvavik.getIconRes(shouldEraseIcon))
            solvavikImageView.setOnClickListener { onLimitSlotClick(it) }
        }
    }

    /**
     * Redraws only the main icons from the stored count and list; labels and listeners are left as
     * they are.
     */
    private fun refreshSolvavikImages() {
        val view = this.view ?: return
        val nowSolvavik = getNowSolvavik()
        val solvavikList = this.solvavikList
        val solvavikImageViewIdList = listOf(
            R.id.solvavik_1,
            R.id.solvavik_2,
            R.id.solvavik_3,
            R.id.solvavik_4,
            R.id.solvavik_5,
            R.id.solvavik_6,
            R.id.solvavik_7,
            R.id.solvavik_8,
            R.id.solvavik_9
        )
        val totalSolvavikNumber = solvavikList.size
        for (i in 0 until totalSolvavikNumber) {
            val shouldErase = (nowSolvavik <= i)
            val solvavikImageView = view.findViewById<View>(solvavikImageViewIdList[i]) as CacheImageView
            solvavikImageView.setImageResource(solvavikList[i].getIconRes(shouldErase))
        }
    }

    private fun onImageClick(view: View) {
        // The tag becomes the new active count. With a tag of 3, slots 1-3 are drawn normally and
        // slots 4 onward are erased after the redraw.
        val solvavikIndex = view.tag.toString().toInt()
        val previousNowSolvavikIndex = getNowSolvavik()
        // 変化無し
        if (previousNowSolvavikIndex == solvavikIndex) return
        setNowSolvavik(solvavikIndex)
        refreshSolvavikImages()
    }

    /**
     * Same logic as onImageClick, so a tap on a number label acts like a tap on its icon.
     */
    private fun onLabelClick(view: View) {
        val solvavikIndex = view.tag.toString().toInt()
        val previousNowSolvavikIndex = getNowSolvavik()
        // 変化無し
        if (previousNowSolvavikIndex == solvavikIndex) return
        setNowSolvavik(solvavikIndex)
        refreshSolvavikImages()
    }

    /**
     * The panel and the slots share one handler, and the view's tag picks the entry in the id list
     * there.
     */
    private fun onLimitPanelClick(clicked: View) {
        onLimitSlotSelected(clicked)
    }

    private fun onLimitSlotClick(clicked: View) {
        onLimitSlotSelected(clicked)
    }

    private fun onLimitSlotSelected(clicked: View) {
        // A missing or non-numeric tag is ignored.
        val clickedIndex = clicked.tag.toString().toIntOrNull() ?: return
        val currentPos = getSelectedLimitSolvavikPos()
        // 変化無し
        if (clickedIndex == currentPos) return
        // Index 0 is the none panel and indexes 1-12 are the slots, matching the 1-based stored
        // position.
        val limitSolvavikImageViewIdList = listOf(
            R.id.limit_now_solvavik,
            R.id.limit_solvavik_1,
            R.id.limit_solvavik_2,
            R.id.limit_solvavik_3,
            R.id.limit_solvavik_4,
            R.id.limit_solvavik_5,
            R.id.limit_solvavik_6,
            R.id.limit_solvavik_7,
            R.id.limit_solvavik_8,
            R.id.limit_solvavik_9,
            R.id.limit_solvavik_10,
            R.id.limit_solvavik_11,
            R.id.limit_solvavik_12
        )
        val view = this.view ?: return
        // If either view is missing, nothing is redrawn and the stored position is kept.
        val now = view.findViewById<View>(limitSolvavikImageViewIdList[currentPos]) as? CacheImageView ?: return
        val clickedSlot =
            view.findViewById<View>(limitSolvavikImageViewIdList[clickedIndex]) as? CacheImageView ?: return
        // Choosing the panel erases the previously selected slot and shows the none icon.
        if (clickedIndex == 0) {
            // currentPos is nonzero here, because equal values returned early, so currentPos - 1
            // is a valid selectedSolvavik index.
            now.setImageResource(selectedSolvavik[currentPos - 1].getIconRes(true))
            clickedSlot.setImageResource(
                if (awakened) {
                    R.drawable.awakened_solvavik_none
                } else {
                    R.drawable.solvavik_none
                }
            )
        } else {
            // Moving away from none puts the erase icon on the panel. For example, from position 2
            // a tap on slot 5 erases slot 2, draws slot 5 normally, and stores 5.
            if (currentPos == 0) {
                now.setImageResource(
                    if (awakened) {
                        R.drawable.awakened_solvavik_erase
                    } else {
                        R.drawable.solvavik_erase
                    }
                )
            } else {
                now.setImageResource(
                    selectedSolvavik[currentPos - 1].getIconRes(
                        true
                    )
                )
            }
            clickedSlot.setImageResource(
                selectedSolvavik[clickedIndex - 1].getIconRes(false)
            )
        }
        // The position is stored only after both views have been redrawn, so an early return
        // leaves the old value.
        setSelectedLimitSolvavikPos(clickedIndex)
    }

    // 1から始まる
    // 初期状態は0 + 選択不可などの時も0
    fun getSelectedLimitSolvavik(): SolvavikInfo? {
        // A position past the end of selectedSolvavik also yields null through getOrNull.
        val pos = getSelectedLimitSolvavikPos()
        // 0 means the none panel is selected or nothing was ever set.
        if (pos == 0) return null
        if (selectedSolvavik.isEmpty()) return null
        return selectedSolvavik.getOrNull(pos - 1)
    }

    /**
     * True only when the limit row was built from the memory synchro id.
     */
    fun isAwakened(): Boolean {
        return awakened
    }

    /**
     * A count of 0 makes every main icon draw erased, because 0 <= i for every slot.
     */
    fun resetNowSolvavik() {
        setNowSolvavik(0)
        refreshSolvavikImages()
    }

    override fun onDestroy() {
        super.onDestroy()
        Utils.log("PartsFragment Destroy")
    }
}
