/*
 * Builds the character search filter screen and hands the chosen filter back to the host activity.
 * In onActivityCreated it either keeps a weak reference to each child ImageButtonListFragment the
 * child FragmentManager restored, or creates a new one seeded from the host's SkillFilter, and
 * seeds the radio groups the same way. The lists report taps over EventBus: rarity taps update a
 * level kept in the arguments Bundle, and solvavik taps push items into the count list. The finish
 * action copies the widget state into the filter and builds the query off the main thread behind a
 * progress dialog. It then refreshes the host and goes back. onCreateView must run before
 * onActivityCreated, because the binding and the ButterKnife fields are set there.
 */
package com.teltatec.damage2.charSelectFunction

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.teltatec.damage2.SolvavikInfo
import com.teltatec.damage2.R
import app.common.Placeholder
import app.common.Utils
import app.common.addToList
import app.common.checkRadioAt
import app.common.hideKeyboard
import app.common.toggleRadioButton
import app.common.weakReferenceOf
import app.binding.LayoutBinding
import app.skill.logic.Element
import app.skill.logic.ItemMode
import app.skill.logic.ListItem
import app.skill.logic.MatchMode
import app.skill.logic.PositionSelectEvent
import app.skill.logic.Refreshable
import app.skill.logic.ResourceIds
import app.skill.logic.SelectionConfig
import app.skill.logic.SimpleClickEvent
import app.skill.logic.SkillFilter
import app.monster.God
import select.SelectAction
import select.SelectEvent
import select.SelectFragment
import select.SelectListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference
import kotlin.math.ceil

// The layout's radio groups under the names this screen reads them by.
val LayoutBinding.skillBoostTransFormBaseSegment: RadioGroup get() = radioGroup1
val LayoutBinding.skillBoostHasteSkillSegment: RadioGroup get() = radioGroup6
val LayoutBinding.skillBoostDelaySkillSegment: RadioGroup get() = radioGroup10
val LayoutBinding.skillBoostSenzaiSegment: RadioGroup get() = radioGroup11
val LayoutBinding.synchroSolvavikSegment: RadioGroup get() = radioGroup12
val LayoutBinding.appendSolvavikSkillSolvavikContainsSelector: RadioGroup get() = radioGroup13
val LayoutBinding.limitOverableSelector: RadioGroup get() = radioGroup3
val LayoutBinding.excludeAssistSelector: RadioGroup get() = radioGroup9

/**
 * キャラクター検索画面のFragment。
 */
class CharSelectFunctionFragment : Fragment(), SelectListener {

    /**
     * Nullable, unlike the other bound views, so setRareLevel can update it with a safe call.
     */
    @JvmField
    @BindView(R.id.rareLabel)
    var rareLabel: TextView? = null

    @BindView(R.id.scrollView)
    lateinit var scrollView: NestedScrollView

    @BindView(R.id.elementSegment)
    lateinit var elementSegment: RadioGroup

    @BindView(R.id.rareSegment)
    lateinit var rareSegment: RadioGroup

    @BindView(R.id.solvavikSegment)
    lateinit var solvavikSegment: RadioGroup

    @BindView(R.id.transformSegment)
    lateinit var transformSegment: RadioGroup

    @BindView(R.id.recarnationSegment)
    lateinit var recarnationSegment: RadioGroup

    @BindView(R.id.senzaiExpansionSegment)
    lateinit var senzaiExpansionSegment: RadioGroup

    @BindView(R.id.typeSegment)
    lateinit var typeSegment: RadioGroup

    @BindView(R.id.limitSolvavikSegment)
    lateinit var limitSolvavikSegment: RadioGroup

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * through the !! below.
     */
    private var layoutBinding: LayoutBinding? = null
    val binding: LayoutBinding get() = layoutBinding!!

    private var unbinder: Unbinder? = null
    /**
     * The SupervisorJob lets the scope outlive a failed search, and onDestroy cancels it so a
     * running search stops with the fragment.
     */
    private val job = SupervisorJob()
    /**
     * Catches failures from coroutines launched in scope, such as a throwing buildQuery, then
     * closes the dialog and shows an error toast instead of crashing.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        e.printStackTrace()
        Utils.log("ExceptionHandlerからのFailedコールバック")
        progressDialog?.dismiss()
        progressDialog = null
        Toast.makeText(context, "検索中にエラーが発生しました。", Toast.LENGTH_LONG).show()
    }
    private val scope = CoroutineScope(Dispatchers.Main + job + exceptionHandler)

    private var progressDialog: ProgressDialog? = null
    /**
     * Set once in onActivityCreated, and only when the activity implements Refreshable; held
     * weakly so the fragment doesn't keep the activity alive.
     */
    var refreshableRef: WeakReference<Refreshable>? = null
        private set

    /**
     * These references point at the child list fragments. They are readable from outside but
     * assigned only in onActivityCreated.
     */
    var elementRef: WeakReference<ImageButtonListFragment>? = null
        private set
    var subElementRef: WeakReference<ImageButtonListFragment>? = null
        private set
    var thirdElementRef: WeakReference<ImageButtonListFragment>? = null
        private set
    var godRef: WeakReference<ImageButtonListFragment>? = null
        private set
    private var solvavikRef: WeakReference<ImageButtonListFragment>? = null
    var countRef: WeakReference<ImageButtonListFragment>? = null
        private set
    private var positionRef: WeakReference<ImageButtonListFragment>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Utils.log("function onCreateView")
        // viewBinding を使用して LayoutBinding を inflate する
        layoutBinding = LayoutBinding.inflate(inflater, container, false)
        val root = binding.root
        // ButterKnife binds to the same root the view binding inflated, so the @BindView fields
        // and the binding accessors refer to one view tree.
        unbinder = ButterKnife.bind(this, root)
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws when one subscriber registers twice, and this method can run again
        // before onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (refreshableRef == null) {
            val act = activity
            refreshableRef = if (act is Refreshable) act.weakReferenceOf() else null
        }
        // Null when the host isn't Refreshable; every new list then starts with all items at count
        // 0, and the radio groups keep their layout defaults.
        val refreshState: SkillFilter? = refreshableRef?.get()?.getRefreshState()

        view?.let { hideKeyboard(it) }

        // A SelectFragment restored by the child FragmentManager only needs this fragment set as
        // its listener again; otherwise a new one with the default actions is added.
        val selectFrag = childFragmentManager.findFragmentById(R.id.action_layout)
        if (selectFrag is SelectFragment) {
            selectFrag.setListener(this)
        } else {
            val frag = SelectFragment.newInstance(SelectAction.defaultActions())
            frag.setListener(this)
            childFragmentManager.beginTransaction()
                .replace(R.id.action_layout, frag)
                .commit()
        }

        // Each block below follows one pattern: a restored child fragment keeps its own state and
        // is only referenced, and a missing one is built from refreshState.
        val frg = childFragmentManager.findFragmentById(R.id.element)
        if (frg != null) {
            elementRef = (frg as ImageButtonListFragment).weakReferenceOf()
        }
        if (frg == null) {
            if (refreshState?.elementOperator == MatchMode.or) {
                toggleRadioButton(elementSegment, R.id.element_or)
            }
            val list = mutableListOf<ListItem>()
            for (e in Element.entries) {
                // Items found in the filter start at count 1 and the rest at 0. For example, a
                // filter with one main element yields one item at 1 and the rest at 0.
                val match = refreshState?.mainElements?.contains(e) ?: false
                list.add(ListItem(e, if (match) 1 else 0))
            }
            val selectionConfig = SelectionConfig(ItemMode.onOff, 6, 1, list)
            val newFragment = ImageButtonListFragment.newInstance(selectionConfig)
            childFragmentManager.beginTransaction()
                .replace(R.id.element, newFragment)
                .commit()
            elementRef = newFragment.weakReferenceOf()
        }

        val sft = childFragmentManager.findFragmentById(R.id.sub_element)
        if (sft != null) {
            subElementRef = (sft as ImageButtonListFragment).weakReferenceOf()
        }
        if (sft == null) {
            val list = mutableListOf<ListItem>()
            for (e in Element.entries) {
                val match = refreshState?.subElements?.contains(e) ?: false
                list.add(ListItem(e, if (match) 1 else 0))
            }
            val selectionConfig = SelectionConfig(ItemMode.onOff, 6, 1, list)
            val newFragment = ImageButtonListFragment.newInstance(selectionConfig)
            childFragmentManager.beginTransaction()
                .replace(R.id.sub_element, newFragment)
                .commit()
            subElementRef = newFragment.weakReferenceOf()
        }

        val ter = childFragmentManager.findFragmentById(R.id.third_element)
        if (ter != null) {
            thirdElementRef = (ter as ImageButtonListFragment).weakReferenceOf()
        }
        if (ter == null) {
            val list = mutableListOf<ListItem>()
            for (e in Element.entries) {
                val match = refreshState?.thirdElements?.contains(e) ?: false
                list.add(ListItem(e, if (match) 1 else 0))
            }
            val selectionConfig = SelectionConfig(ItemMode.onOff, 6, 1, list)
            val newFragment = ImageButtonListFragment.newInstance(selectionConfig)
            childFragmentManager.beginTransaction()
                .replace(R.id.third_element, newFragment)
                .commit()
            thirdElementRef = newFragment.weakReferenceOf()
        }

        val bfg = childFragmentManager.findFragmentById(R.id.god)
        if (bfg != null) {
            godRef = (bfg as ImageButtonListFragment).weakReferenceOf()
        }
        if (bfg == null) {
            // The type segment's OR option is seeded from solvavikOperator while the god list is
            // being created.
            if (refreshState?.solvavikOperator == MatchMode.or) {
                toggleRadioButton(typeSegment, R.id.type_or)
            }
            val list = mutableListOf<ListItem>()
            for (g in God.entries) {
                val match = refreshState?.nameFilters?.contains(g) ?: false
                list.add(ListItem(g, if (match) 1 else 0))
            }
            val selectionConfig = SelectionConfig(ItemMode.onOff, 7, 2, list)
            val newFragment = ImageButtonListFragment.newInstance(selectionConfig)
            childFragmentManager.beginTransaction()
                .replace(R.id.god, newFragment)
                .commit()
            godRef = newFragment.weakReferenceOf()
        }

        val cfg = childFragmentManager.findFragmentById(R.id.count_layout)
        if (cfg != null) {
            countRef = (cfg as ImageButtonListFragment).weakReferenceOf()
        }
        if (cfg == null) {
            val list = mutableListOf<ListItem>()
            // The boolean toggles map to radio index 1 when enabled and 0 otherwise. They are
            // seeded only when the count list is new, so on recreation the radio groups keep their
            // restored checks.
            refreshState?.let {
                checkRadioAt(limitSolvavikSegment, if (it.limitSolvavikEnabled) 1 else 0)
                checkRadioAt(binding.skillBoostTransFormBaseSegment, if (it.transformEnabled) 1 else 0)
                checkRadioAt(binding.skillBoostHasteSkillSegment, if (it.hasteSkillEnabled) 1 else 0)
                checkRadioAt(binding.skillBoostDelaySkillSegment, if (it.delaySkillEnabled) 1 else 0)
                checkRadioAt(binding.skillBoostSenzaiSegment, if (it.senzaiEnabled) 1 else 0)
                checkRadioAt(binding.synchroSolvavikSegment, if (it.synchroSolvavikEnabled) 1 else 0)
                checkRadioAt(binding.appendSolvavikSkillSolvavikContainsSelector, if (it.appendSolvavikEnabled) 1 else 0)
                val skillBoostMap = it.skillBoostValues
                // Each skillBoostValues entry becomes one item, with its value as the item's
                // count.
                for ((k, v) in skillBoostMap) {
                    list.add(ListItem(k, v))
                }
            }
            val selectionConfig = SelectionConfig(ItemMode.withValueOnlyMinus, 5, 2, list)
            val newFragment = ImageButtonListFragment.newInstance(selectionConfig)
            childFragmentManager.beginTransaction()
                .replace(R.id.count_layout, newFragment)
                .commit()
            countRef = newFragment.weakReferenceOf()
        }

        // Stays 0 only when neither branch below sets it; a restored list takes its page count
        // from its own data size.
        var pageCount = 0
        val acf = childFragmentManager.findFragmentById(R.id.solvavikLayout)
        if (acf != null) {
            solvavikRef = (acf as ImageButtonListFragment).weakReferenceOf()
            pageCount = ceil(acf.getParams().dataList.size.toDouble() / 8).toInt()
        }
        if (acf == null) {
            if (refreshState?.skillOperator == MatchMode.or) {
                toggleRadioButton(solvavikSegment, R.id.solvavik_or)
            }
            val list = mutableListOf<ListItem>()
            for (ak in SolvavikInfo.entries) {
                // 装備 is left out of the sort and inserted at index 0 afterwards, so it always
                // heads the list whatever its sortOrder.
                if (ak != SolvavikInfo.装備) {
                    list.add(ListItem(ak, 0))
                }
            }
            // Sorted by Solvavik.sortOrder.
            if (list.size > 1) {
                list.sortWith { o1, o2 ->
                    compareValues(
                        (o1.item as SolvavikInfo).sortOrder,
                        (o2.item as SolvavikInfo).sortOrder
                    )
                }
            }
            list.add(0, ListItem(SolvavikInfo.装備, 0))
            // Eight items per page, rounded up. For example, 17 items give ceil(17 / 8) = 3 pages,
            // and 16 give 2.
            pageCount = ceil(list.size.toDouble() / 8).toInt()
            val selectionConfig = SelectionConfig(ItemMode.simple, 8, pageCount, list)
            val newFragment = ImageButtonListFragment.newInstance(selectionConfig)
            childFragmentManager.beginTransaction()
                .replace(R.id.solvavikLayout, newFragment)
                .commit()
            solvavikRef = newFragment.weakReferenceOf()
        }
        // The aspect ratio follows the page count from either branch above. For example, 3 pages
        // give 16 : 4.5, so the view grows taller as solvavik entries are added.
        val columns = 8 * 2.0f
        val rows = pageCount * 1.5f
        binding.aspectView.setAspectRatio(columns, rows)

        val ig = childFragmentManager.findFragmentById(R.id.rareLayout)
        if (ig != null) {
            positionRef = (ig as ImageButtonListFragment).weakReferenceOf()
            // A restored rarity list keeps its own selection, so only the label is restored from
            // the level saved in the arguments.
            setRareLevel(savedRareLevel)
        }
        if (ig == null) {
            refreshState?.let {
                // This runs before the list is built, so savedRareLevel below already reflects the
                // filter's rarity.
                setRareLevel(it.rareLevel)
                checkRadioAt(rareSegment, it.rareFilter.index)
                checkRadioAt(transformSegment, it.tfFlowFilter.index)
                checkRadioAt(recarnationSegment, it.evolutionFilter.index)
                checkRadioAt(senzaiExpansionSegment, it.isrFilter.index)
                checkRadioAt(binding.limitOverableSelector, it.maxLevelFilter.index)
                checkRadioAt(binding.excludeAssistSelector, it.equipmentFilter.index)
            }
            val list = mutableListOf<ListItem>()
            val currentRank = savedRareLevel
            // Ten positions, numbered 1 to 10; those up to the current level start selected. For
            // example, level 6 marks positions 1 to 6 with count 1 and 7 to 10 with 0, and level 0
            // marks none.
            for (i in 1 until 11) {
                list.add(ListItem(ResourceIds(), if (i <= currentRank) 1 else 0))
            }
            val selectionConfig = SelectionConfig(ItemMode.positionSelect, 10, 1, list)
            val newFragment = ImageButtonListFragment.newInstance(selectionConfig)
            childFragmentManager.beginTransaction()
                .replace(R.id.rareLayout, newFragment)
                .commit()
            positionRef = newFragment.weakReferenceOf()
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, after the base class has resumed.
        EventBus.getDefault().post(Placeholder())
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Utils.log("function onRestore")
    }

    /**
     * Unregistering here pairs with the guarded register in onActivityCreated. Cancelling the job
     * stops any search still running before the dialog is dismissed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        job.cancel()
        progressDialog?.dismiss()
        progressDialog = null
        refreshableRef = null
        super.onDestroy()
    }

    /**
     * The ButterKnife fields are unbound and the binding cleared with the view; both are rebuilt
     * by the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        layoutBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSelectEvent(item: SelectEvent) {
        // Events that aren't SelectActions end the call early, and any other actions are ignored.
        when (item as? SelectAction ?: return) {
            SelectAction.finish -> onClickFinish()
            SelectAction.cancel -> onClickCancel()
            SelectAction.clear -> resetFilters()
            else -> {}
        }
    }

    /**
     * Clears the child lists and sets the rarity label and saved level to 10. The solvavik list is
     * not touched, and the radio defaults below are index 0 for some groups and 1 for others.
     */
    fun resetFilters() {
        elementRef?.get()?.resetItems()
        subElementRef?.get()?.resetItems()
        thirdElementRef?.get()?.resetItems()
        godRef?.get()?.resetItems()
        countRef?.get()?.resetItems()
        positionRef?.get()?.resetItems()
        setRareLevel(10)
        // 機能ごとの設定をデフォルトに戻す
        checkRadioAt(rareSegment, 0)
        checkRadioAt(transformSegment, 0)
        checkRadioAt(recarnationSegment, 0)
        checkRadioAt(senzaiExpansionSegment, 0)
        checkRadioAt(binding.limitOverableSelector, 0)
        checkRadioAt(limitSolvavikSegment, 1)
        checkRadioAt(binding.skillBoostTransFormBaseSegment, 1)
        checkRadioAt(binding.skillBoostHasteSkillSegment, 0)
        checkRadioAt(binding.skillBoostDelaySkillSegment, 0)
        checkRadioAt(binding.excludeAssistSelector, 0)
        checkRadioAt(binding.synchroSolvavikSegment, 1)
        checkRadioAt(binding.appendSolvavikSkillSolvavikContainsSelector, 1)
    }

    /**
     * Storing the level in the arguments Bundle keeps it across fragment recreation, which
     * onActivityCreated reads back through savedRareLevel.
     */
    private fun setRareLevel(level: Int) {
        arguments?.putInt(tempRareKey, level)
        rareLabel?.text = "★ $level"
    }

    /**
     * Falls back to 0 when there are no arguments or the key was never written.
     */
    val savedRareLevel: Int
        get() = arguments?.getInt(tempRareKey) ?: 0

    @Subscribe
    fun onClickRareListItem(notify: PositionSelectEvent) {
        // The event's count is shifted up by one, so an item reporting count 4 sets ★ 5.
        setRareLevel(notify.item.count + 1)
    }

    @Subscribe
    fun onClickSolvavikListItem(notify: SimpleClickEvent) {
        val list = ArrayList<ListItem>()
        val n = notify.item
        // prerequisites may be null or empty; either case takes the else branch.
        val subList = (n.item as SolvavikInfo).prerequisites
        // When the clicked solvavik has prerequisites and the first one has a positive count, the
        // prerequisites are added in its place. Otherwise the clicked item itself is added with
        // count 1.
        if (subList != null && (subList.firstOrNull()?.count ?: 0) > 0) {
            for (g in subList) {
                addToList(list, ListItem(g.item, g.count))
            }
        } else {
            // The tapped item's own count is changed to 1 before it is added.
            n.count = 1
            addToList(list, n)
        }
        // Nothing happens when the count list is gone; the collected items are simply dropped.
        countRef?.get()?.addItems(list)
    }

    fun onClickCancel() {
        activity?.onBackPressed()
    }

    fun onClickFinish() {
        // Runs before the coroutine starts, so the filter reads the widgets while the view still
        // exists.
        refreshableRef?.get()?.getRefreshState()?.loadFromView(this@CharSelectFunctionFragment)
        scope.launch {
            val state = refreshableRef?.get()?.getRefreshState()
            if (state != null) {
                showProgressDialog()
                val startTime = System.currentTimeMillis()
                // The query build runs on Dispatchers.Default, and the coroutine resumes on Main
                // afterwards.
                withContext(Dispatchers.Default) {
                    state.buildQuery(context)
                }
                val duration = System.currentTimeMillis() - startTime
                // Keeps the dialog up for at least minDisplayMillis. For example, a 50 ms build
                // waits 150 ms more, while a 300 ms build gets null and dismisses at once.
                val delayToDismiss = if (duration < minDisplayMillis) minDisplayMillis - duration else null
                dismissProgressDialog(delayToDismiss)
            }
            // Also runs when no state was available, so the host is refreshed and the screen
            // closed in every case that doesn't throw.
            refreshableRef?.get()?.refresh2()
            activity?.onBackPressed()
        }
    }

    /**
     * Clears only the count list, leaving the solvavik choices themselves in place.
     */
    @OnClick(R.id.solvavikClearButton)
    fun onClickSolvavikClear() {
        countRef?.get()?.resetItems()
    }

    /**
     * The wait happens before the dismiss on the main thread; with no dialog showing, nothing
     * waits.
     */
    private suspend fun dismissProgressDialog(delayMillis: Long?) {
        withContext(Dispatchers.Main) {
            progressDialog?.let { dialog ->
                delayMillis?.let { delay(it) }
                dialog.dismiss()
                progressDialog = null
            }
        }
    }

    private suspend fun showProgressDialog() {
        withContext(Dispatchers.Main) {
            // Reuses an open dialog, so a repeated finish doesn't stack dialogs.
            if (progressDialog == null) {
                // Not cancelable, so the user can't dismiss it while the query is being built.
                progressDialog = ProgressDialog(context).apply {
                    setCancelable(false)
                    setMessage("検索中...")
                }.also { it.show() }
            }
        }
    }

    companion object {
        /**
         * Key under which setRareLevel stores the rarity level in the arguments Bundle.
         */
        private const val tempRareKey = "com.sampledev.paddamagecal.charselectfunction.tempRare"
        private const val minDisplayMillis = 200L
        /**
         * The empty Bundle gives setRareLevel somewhere to write. Without it, arguments is null,
         * the level is dropped and savedRareLevel stays 0.
         */
        fun newInstance(): CharSelectFunctionFragment {
            return CharSelectFunctionFragment().apply {
                arguments = Bundle()
            }
        }
        fun create() = newInstance()
    }
}
