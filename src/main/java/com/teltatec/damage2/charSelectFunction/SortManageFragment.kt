/*
 * Runs a sort-settings screen. It starts from the SortSettings that the host activity returns
 * through ActivityCallbacks, and on finish it writes the result back with
 * SortSettings.loadFrom(this). onCreateView inflates the binding and binds the ButterKnife fields.
 * onActivityCreated then wires the action bar, the four selection grids and the help buttons. On
 * first setup only, it also copies the settings into the selectors and creates the two
 * ImageButtonListFragment children. Toggle events from those lists arrive over EventBus and keep
 * items in step with the solvavik that are on. items is the list of SortOption rows the detail
 * dialog can show, and their values live in the serializable SortState. The selector handlers do
 * nothing until onViewStateRestored sets initialized at its end.
 */
package com.teltatec.damage2.charSelectFunction

import select.SelectFragment as ActionBarFragment
import select.SelectListener as ActionBarListener
import select.SelectAction as ActionItem
import select.SelectEvent as ActivityCallbacksItem
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import butterknife.Unbinder
import com.teltatec.damage2.AppSettings
import com.teltatec.damage2.AutoShrinkTextView
import com.teltatec.damage2.BattleSkill
import com.teltatec.damage2.SolvavikInfo
import com.teltatec.damage2.MyApp
import com.teltatec.damage2.R
import com.teltatec.damage2.fragment.edit_value_dialog.EditValueDialogSpinner
import app.binding.EditValueDialogBinding2
import app.evolution.rules.EvolutionStage
import app.evolution.rules.TurnType
import icon.IconHelper
import icon.IconStyle
import icon.IconType
import app.skill.logic.SelectionConfig as ImageButtonListParams
import app.skill.logic.ItemMode
import app.skill.logic.ListItem
import app.skill.logic.ToggleEvent
import app.ui.infodialog.InfoDialogFragment
import app.ui.infodialog.InfoPresenterImpl
import app.monster.LimitLevel
import ui.select.SelectGridAdapter
import ui.select.SelectItem
import ui.select.SelectMode
import ui.select.SelectParams
import app.settings.SettingsAdapter
import app.settings.SettingsItem
import app.settings.SettingsListener as SettingsItemListener
import app.settings.CellType as SettingsItemType
import app.settings.dialog.SettingsDialogFragment as SettingsDialog
import app.settings.dialog.SettingsPresenter as SettingsDialogConfig
import app.settings.dialog.SettingsDialogListener
import app.settings.dialog.SettingsPresenter as SettingsDialogPresenter
import app.common.IdProvider
import app.common.Placeholder
import app.common.Utils
import app.common.addIfAbsent as addIf
import app.common.addToList as addItem
import app.common.checkedData
import app.common.ref
import app.common.toggleRadioButton as setValue
import app.common.setup
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

// The layout's views under the names this screen reads them by.
val EditValueDialogBinding2.sortParamSelector: RadioGroup get() = ninthRadioGroup
val EditValueDialogBinding2.sortUpperSelector: RadioGroup get() = tenthRadioGroup
val EditValueDialogBinding2.skillLvSelector: RadioGroup get() = eighthRadioGroup
val EditValueDialogBinding2.synchroSolvavikSelector: RadioGroup get() = eleventhRadioGroup
val EditValueDialogBinding2.evolutionSkillStageLimitSelector: RadioGroup get() = firstRadioGroup
val EditValueDialogBinding2.evolutionSkillTurnDecidePrioritySelector: RadioGroup get() = secondRadioGroup
val EditValueDialogBinding2.solvavikPowerForAssistModeOptionOnOffSelector: RadioGroup get() = thirdRadioGroup
val EditValueDialogBinding2.assistModeValueArea: View get() = firstLinearLayout
val EditValueDialogBinding2.normalValueArea: View get() = secondLinearLayout
val EditValueDialogBinding2.senzaiListArea: View get() = thirdLinearLayout
val EditValueDialogBinding2.skillTurnArea: View get() = fourthLinearLayout
val EditValueDialogBinding2.solvavikListArea: View get() = fifthLinearLayout
val EditValueDialogBinding2.sortUpperArea: View get() = seventhLinearLayout
val EditValueDialogBinding2.specialSolvavikOptionArea: View get() = eighthLinearLayout
val EditValueDialogBinding2.statusDetailArea: View get() = ninthLinearLayout
val EditValueDialogBinding2.statusOptionArea: View get() = tenthLinearLayout
/**
 * The four grids get their SelectGridAdapter in onActivityCreated. The loop grids offer every
 * TurnType, while the normal turn grid leaves out loopTurn.
 */
val EditValueDialogBinding2.loopContainsStageGrid: RecyclerView get() = firstRecycler
val EditValueDialogBinding2.loopTurnTypeGrid: RecyclerView get() = secondRecycler
val EditValueDialogBinding2.normalContainsStageGrid: RecyclerView get() = thirdRecycler
val EditValueDialogBinding2.normalTurnTypeGrid: RecyclerView get() = fourthRecycler
val EditValueDialogBinding2.assistModeHelpButton: AutoShrinkTextView get() = secondText
val EditValueDialogBinding2.skillStageHelpButton: AutoShrinkTextView get() = seventhText
val EditValueDialogBinding2.specialSolvavikOptionButton: AutoShrinkTextView get() = eighthText
val EditValueDialogBinding2.refreshButton: View get() = ninthText
val EditValueDialogBinding2.turnTypeHelpButton: AutoShrinkTextView get() = fifteenthText
val EditValueDialogBinding2.assistModeValueSpinner: EditValueDialogSpinner get() = valueSpinner

/**
 * The action bar child calls onSelectEvent. The settings dialog calls the SettingsItemListener and
 * SettingsDialogListener methods. The assist value spinner calls the Delegate methods onBeforeShow
 * and onSpinnerBound.
 */
class SortManageFragment : Fragment(), ActionBarListener, SettingsItemListener, SettingsDialogListener, EditValueDialogSpinner.Delegate
{



    // Each constant matches one field of SortState with the same name. The value passed in fixes
    // the row order in the detail dialog.
    enum class SortOption(private val value: Int) : IdProvider
    {
        hpLimitBothOn(0),
        selrelorSecondOn(1),
        combo7powerSecondOn(2),
        breakedPartsCount(3),
        kasokuStage(4);
        // showSortDialog sorts by this number, so hpLimitBothOn (0) is always listed first and
        // kasokuStage (4) last.
        override fun getLevel() = value
        companion object SortOptionCompanion
        {
            // HP condition solvavik and any others not listed map to null and get no own option.
            fun fromSolvavik(solvavik: SolvavikInfo): SortOption? = when(solvavik)
            {
                SolvavikInfo.selrelor ->selrelorSecondOn
                SolvavikInfo.コンボ強化 ->combo7powerSecondOn
                SolvavikInfo.breakParts -> breakedPartsCount
                SolvavikInfo.kasoku ->kasokuStage
                else -> null
            }
        }
    }



    companion object {
        /**
         * An empty Bundle is set so that onActivityCreated can store initArgumentKey in it. With
         * null arguments, containsKey would read as false and putBoolean would be skipped, so the
         * children would be rebuilt on every recreation.
         */
        fun create(): SortManageFragment {
            val f = SortManageFragment()
            f.arguments = Bundle()
            return f
        }

        /**
         * The host activity must implement this. If getSortSettings returns null,
         * onActivityCreated returns before any view is set up. onClickFinish calls onSortApplied
         * only after the settings have been loaded from this fragment.
         */
        interface ActivityCallbacks
        {
            fun getSortSettings():SortSettings?
            fun onSortApplied()

        }
    }
    // initArgumentKey is stored in the fragment arguments, which survive recreation, and marks
    // that the child lists already exist. saveParamsKey holds SortState in the instance-state
    // Bundle.
    private val initArgumentKey = "com.sampleauthor.sortmanagefragment.initkey"
    private val saveParamsKey = "com.sampleauthor.sortmanagefragment.saveparamskey"
    // This is set in onCreateView and cleared in onDestroyView, so binding throws through !!
    // outside that window.
    private var _binding: EditValueDialogBinding2? = null
    val binding: EditValueDialogBinding2
        get() = _binding!!
    private var unbinder: Unbinder? = null
    // These are weak references to the child list fragments, which childFragmentManager owns. The
    // companion list holds the solvavik items and the attack list holds the assist items. Both are
    // set in onActivityCreated, either when the children are created or when they are found again
    // after recreation.
    var companionRef:WeakReference<ImageButtonListFragment>? = null
        private set
    var attackListRef:WeakReference<ImageButtonListFragment>? = null
        private set
    private var activityRef:WeakReference<ActivityCallbacks>? = null
    // Holds the values the detail dialog edits. The defaults here are the same values
    // resetToDefaults applies. It is Serializable so onSaveInstanceState can put it into the
    // Bundle.
    private class SortState: Serializable
    {
        var combo7powerSecondOn = false
        var hpLimitBothOn = true
        var selrelorSecondOn = true
        var breakedPartsCount = 1
        var kasokuStage = 1
    }
    private var state = SortState()

    // Inside this class the bare name sortParamSelector means this field.
    // binding.sortParamSelector goes through the extension property instead, and the same holds
    // for sortUpperSelector. These fields become null after unbind, so they are read with ?.
    @BindView(R.id.sortParamSelector)
    @JvmField
    var sortParamSelector:RadioGroup? = null
    @BindView(R.id.limitOnSelector)
    @JvmField
    var limitOnSelector:RadioGroup? = null
    @BindView(R.id.sortUpperSelector)
    @JvmField
    var sortUpperSelector:RadioGroup? = null
    @BindView(R.id.plusSelector)
    @JvmField
    var plusSelector:RadioGroup? = null
    @BindView(R.id.limitSolvavikSelector)
    @JvmField
    var limitSolvavikSelector:RadioGroup? = null
    @BindView(R.id.senzaiExpansionSelector)
    @JvmField
    var senzaiExpansionSelector:RadioGroup? = null

    // These are assigned only in onActivityCreated, and only when getSortSettings returns
    // non-null. resetToDefaults reads all four, so calling it before that setup throws.
    lateinit var normalContainsStageSelectAdapter: SelectGridAdapter
    lateinit var loopContainsStageSelectAdapter: SelectGridAdapter
    lateinit var normalTurnTypeSelectAdapter: SelectGridAdapter
    lateinit var loopTurnTypeSelectAdapter: SelectGridAdapter

    // Stays false until onViewStateRestored finishes. Without it, the framework restoring checked
    // states would fire the selector handlers and rebuild the lists.
    private var initialized = false

      // Acts only on the newly checked button, and only after setup. Choosing limitOnThird forces
      // the limit solvavik selector to off, and the other buttons change nothing here.
      @OnClick
    fun onLimitOnSelectorCheckChanged(radioButton: RadioButton)
    {
        if(!radioButton.isChecked)
        {
            return
        }
        if(!initialized)
        {
            return
        }
        if(radioButton.id == R.id.limitOnThird)
        {
            limitSolvavikSelector?.setValue(R.id.limitSolvavikOff)
        }
    }
    @OnCheckedChanged
    fun onLimitSolvavikSelectorCheckChanged(radioButton: RadioButton)
    {
    }
    @OnCheckedChanged
    fun onParamSelectorCheckChanged(radioButton: RadioButton)
    {
        // Same guard as the limit handler. Without it, restoring the selected param would clear
        // and refill the solvavik and attack lists, losing the restored on/off states.
        if(!initialized)
        {
            return
        }
        // Check changes fire for both the button losing the check and the one gaining it, so only
        // the gaining one continues.
        if(!radioButton.isChecked)return
        // An id with no SortParam leaves the screen unchanged.
        val param = SortParam.Companion.fromId(radioButton.id) ?: return
        // reset is false, so a newly chosen param also gets its default sort direction, and skill
        // level for skillTurn.
        updateSpinnerForSolvavikPower(param,false, binding.solvavikPowerForAssistModeOptionOnOffSelector.checkedData > 0)
        // The solvavik list is rebuilt with each solvavik's default on state for the new param. The
        // options are then recomputed and the attack list is refilled with everything off.
        companionRef?.get()?.getParams()?.dataList?.clear()
        // Each related solvavik starts on only if it is a standard skill.
        for(i in param.getRelatedKakuseis(requireContext()))
        {
            i.getId()
            val listItem = ListItem(i, i.isStandardSkill)
            companionRef?.get()?.getParams()?.dataList?.add(listItem)
        }
        // reloadSolvavikList reads the companion dataList, so it must run after the list is
        // refilled.
        companionRef?.get()?.refreshAdapter()
        reloadSolvavikList()
        attackListRef?.get()?.getParams()?.dataList?.clear()
        // Every assist item starts off, whatever it was under the previous param.
        for(i in param.relatedAssists)
        {
            val listItem = ListItem(i, false)
            attackListRef?.get()?.getParams()?.dataList?.add(listItem)
        }
        attackListRef?.get()?.refreshAdapter()
    }

    // The sort options the detail dialog can show for the current param and list state. When it is
    // empty the option area is hidden and showSortDialog shows nothing.
    private val items = mutableListOf<SortOption>()

    // Calls reset on every companion item, then rebuilds the options before redrawing. It does
    // nothing when the companion list is gone.
    fun refreshSelection()
    {
        companionRef?.get()?.let {
            for (i in it.getParams().dataList)
            {
                i.reset()
            }
            reloadSolvavikList()
            it.refreshAdapter()
        }
    }

    // Only a skill being turned on counts. It raises limitOnSelector to at least the skill's limit
    // level and never lowers it. For example, with the selector at 1, a limitOver2 skill sets it
    // to 2; with the selector at 2, a limitOver1 skill leaves it at 2. A skill with no limitLevel
    // is ignored.
    @Subscribe
    fun onSenzaiVcClicked(notify: ToggleEvent)
    {
        val toggledSkillList = notify.item
        val skill = toggledSkillList.item as BattleSkill
        if(!toggledSkillList.isOn) return
        val limit = skill.limitLevel ?: return
        if(limit == LimitLevel.limitOver2)
        {
            if((limitOnSelector?.checkedData ?: 0) < 2)limitOnSelector?.checkedData = 2
        }
        else if(limit ==  LimitLevel.limitOver1)
        {
            if((limitOnSelector?.checkedData ?: 0) < 1)limitOnSelector?.checkedData = 1
        }
    }
    /**
    reset=false の時は並べ替え方向などの選択状態を初期値に戻す
     **/
    private fun updateSpinnerForSolvavikPower(param: SortParam, reset:Boolean, preferPlus:Boolean)
    {
        // hp, attack and cure return early after updateValueSpinner has picked the value area.
        // none and skillTurn go on to hide the assist area. Any other param changes no visibility.
        when(param)
        {
            SortParam.none ->
            {
                binding.sortUpperArea.visibility = View.GONE
                binding.statusOptionArea.visibility = View.GONE
                binding.statusDetailArea.visibility = View.GONE
                binding.solvavikListArea.visibility = View.GONE
                binding.normalValueArea.visibility = View.GONE
                binding.senzaiListArea.visibility = View.GONE
                binding.skillTurnArea.visibility = View.GONE
            }
            SortParam.hp, SortParam.attack, SortParam.cure ->
            {
                binding.sortUpperArea.visibility = View.VISIBLE
                if(!reset)
                {
                    binding.sortUpperSelector.checkedData = 1
                }
                binding.statusOptionArea.visibility = View.VISIBLE
                binding.statusDetailArea.visibility = View.VISIBLE
                binding.senzaiListArea.visibility = View.VISIBLE
                binding.solvavikListArea.visibility = View.VISIBLE
                binding.skillTurnArea.visibility = View.GONE
                updateValueSpinner(preferPlus,param)
                return
            }
            SortParam.skillTurn ->
            {
                binding.sortUpperArea.visibility = View.VISIBLE
                if(!reset)
                {
                    binding.sortUpperSelector.checkedData = 0
                    binding.skillLvSelector.checkedData = 1
                }
                binding.statusOptionArea.visibility = View.GONE
                binding.statusDetailArea.visibility = View.GONE
                binding.solvavikListArea.visibility = View.GONE
                binding.normalValueArea.visibility = View.GONE
                binding.senzaiListArea.visibility = View.GONE
                binding.skillTurnArea.visibility = View.VISIBLE
            }
            else -> return
        }
        binding.assistModeValueArea.visibility = View.GONE
    }
    // preferPlus shows the assist value area and gives its spinner a new preset adapter for the
    // param; otherwise only the normal value area shows.
    private fun updateValueSpinner(preferPlus: Boolean, param: SortParam)
    {
        if(preferPlus)
        {
            binding.normalValueArea.visibility = View.GONE
            binding.assistModeValueArea.visibility = View.VISIBLE
            binding.assistModeValueSpinner.setAdapter(SolvavikComparePreset.create(requireContext(),param))
        }
        else
        {
            binding.normalValueArea.visibility = View.VISIBLE
            binding.assistModeValueArea.visibility = View.GONE
        }
    }

    // Updates the options on every toggle, on or off. updateEmptyView is true here, so the option
    // area follows at once.
    @Subscribe
    fun onSolvavikVcClicked(notify: ToggleEvent)
    {
        val toggledClist = notify.item
        val solvavik = toggledClist.item as SolvavikInfo
        // HP condition solvavik have no own SortOption. They only decide hpLimitBothOn together, so
        // they go through applyLimitConstraints.
        when(solvavik)
        {
            SolvavikInfo.HP80Per以上強化,SolvavikInfo.HP50Per以下強化 ->
            {
                applyLimitConstraints()
            }
            else -> { updateSolvavikItem(solvavik, true)}
        }
        // Turning a solvavik on also turns on its matching battle skill in the attack list. Turning
        // it off leaves the attack list unchanged.
        if(!toggledClist.isOn)
        {
            return
        }
        // A solvavik without a killerFlag leaves the attack list unchanged.
        val battleSkill = solvavik.killerFlag ?: return
        attackListRef?.get()?.updateItemState(battleSkill,true)
    }
    // The options are rebuilt from scratch. applyLimitConstraints runs after the loop because
    // fromSolvavik returns null for the HP solvavik, so the loop never adds hpLimitBothOn.
    private fun reloadSolvavikList()
    {
        // Clearing first keeps options of the previous param or list state from surviving the
        // rebuild.
        items.clear()

        for(i in SolvavikInfo.values())
        {
            updateSolvavikItem(i,false)
        }
        applyLimitConstraints()
    }
    // Only solvavik with a SortOption and only the hp, attack and cure params are affected. The
    // option is listed while that solvavik is on in the companion list. removeAll drops every copy,
    // so duplicates cannot linger.
    private fun updateSolvavikItem(solvavik: SolvavikInfo,updateEmptyView: Boolean)
    {
        val option = SortOption.fromSolvavik(solvavik) ?: return
        // The param comes from the radio group. With none, skillTurn or no check, items is left as
        // it is.
        val param = SortParam.Companion.fromId(binding.sortParamSelector.checkedRadioButtonId) ?: return
        when(param)
        {
            SortParam.hp,
            SortParam.attack,
            SortParam.cure ->
            {
                val activeSolvavik = companionRef?.get()?.getParams()?.dataList
                // For example, under attack, with selrelor present and on in the companion list,
                // selrelorSecondOn is added. After it is toggled off, the option is removed.
                val isRelevant = activeSolvavik?.any { (it.item as? SolvavikInfo) == solvavik && it.isOn } ?: false
                if(isRelevant)
                {
                    items.addIf(option)

                }
                else
                {
                    items.removeAll{it == option}
                }
                if(updateEmptyView)
                {
                    updateEmptyViewVisibility()
                }
            }
            else -> {}
        }

    }
    // hpLimitBothOn is offered only under attack and only when both HP condition solvavik are on.
    // With no companion list it is removed.
    private fun applyLimitConstraints()
    {
        val param = SortParam.Companion.fromId(binding.sortParamSelector.checkedRadioButtonId) ?: return
        if(param != SortParam.attack)
        {
            items.removeAll { it == SortOption.hpLimitBothOn }
            updateEmptyViewVisibility()
            return
        }
        val onKakuseis = companionRef?.get()?.getParams()?.dataList ?: run {
            items.removeAll { it == SortOption.hpLimitBothOn }
            updateEmptyViewVisibility()
            return
        }
        // A missing HP item counts as off. With HP80 on and HP50 off, hpLimitBothOn is removed.
        val hp0 = onKakuseis.firstOrNull { it.item == SolvavikInfo.HP80Per以上強化 }?.isOn ?: false
        val hp1 = onKakuseis.firstOrNull { it.item == SolvavikInfo.HP50Per以下強化 }?.isOn ?: false
        if(hp0 && hp1)
        {
            items.addIf(SortOption.hpLimitBothOn)
        }
        else
        {
            items.removeAll { it == SortOption.hpLimitBothOn }
        }
        updateEmptyViewVisibility()
    }
    private fun updateEmptyViewVisibility()
    {
        binding.specialSolvavikOptionArea.visibility = if(items.isEmpty()) View.GONE else View.VISIBLE
    }

    // Returns null when no button is checked or the checked id maps to no SortParam. Callers then
    // do nothing.
    private fun getCurrentSortParam():SortParam?
    {
        return SortParam.Companion.fromId(binding.sortParamSelector.checkedRadioButtonId)
    }
    private fun getScreenAspectRatio(): Float
    {
        val width:Float
        val height:Float
        // From API 30 the window bounds minus system bar insets are used. Older versions use the
        // display size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            val metrics = requireActivity().windowManager.currentWindowMetrics
            val bounds = metrics.bounds
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            width = bounds.width().toFloat()-insets.left-insets.right
            height = bounds.height().toFloat()-insets.top-insets.bottom
        }
        else
        {
            val display = requireActivity().windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            width = size.x.toFloat()
            height = size.y.toFloat()
        }
        // Dividing the longer side by the shorter makes the result the same in both orientations.
        // For example, 1080x2400 gives 2.22, so the list weight is raised; 1080x1920 gives 1.78,
        // so it is left alone.
        val aspect = max(width,height) / min(width,height)
        return aspect
    }
    fun adjustLayoutForTallScreen()
    {
        val aspect = getScreenAspectRatio()
        Utils.log("solvavik aspect $aspect")
        // Below 1.8 the layout weight is left unchanged. At 1.8 and above the solvavik list gets
        // weight 2.2.
        if(aspect < 1.8f)
        {
            return
        }
        val solvavikListLl = binding.solvavikListArea
        val layoutParams = solvavikListLl.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 2.2f
        binding.solvavikListArea.layoutParams = layoutParams
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host is looked up only once. A host that is not ActivityCallbacks leaves activityRef
        // null and the screen unconfigured.
        if (activityRef == null) {
            activityRef = (activity as? ActivityCallbacks)?.ref()
        }
        val context = context ?: return
        // onDestroy unregisters this again. Registering lets the ToggleEvent subscribers receive
        // list toggles.
        EventBus.getDefault().register(this)
        view?.setup()
        // This local shadows the field. It is true when the fragment is recreated after a first
        // setup that already stored the key.
        val initialized = arguments?.containsKey(initArgumentKey) ?: false
        activityRef?.get()?.let { activityCallbacks ->
            val sortSettings = activityCallbacks.getSortSettings() ?: return
            // After recreation childFragmentManager restores the action bar, so only its listener
            // is set again. A new one is created only when none is found.
            var actionBarFragment = childFragmentManager.findFragmentById(R.id.actionBarFrame) as? ActionBarFragment
            if (actionBarFragment != null)
            {
                actionBarFragment.setListener(this)
            }
            else
            {
                actionBarFragment = ActionBarFragment.newInstance(ActionItem.defaultActions())
                actionBarFragment.setListener(this)
                childFragmentManager.beginTransaction().replace(R.id.actionBarFrame, actionBarFragment).commit()

            }
            adjustLayoutForTallScreen()
            val allNormalStage = EvolutionStage.values().toList()
            // Every EvolutionStage is offered, with the stages from the settings preselected.
            // Multiple choice is allowed.
            val normalParams = SelectParams(allNormalStage, sortSettings.firstSortList.toMutableList<SelectItem>(), SelectMode.multiple,3.0,1.0)
            normalContainsStageSelectAdapter = SelectGridAdapter(context, normalParams)
            binding.normalContainsStageGrid.adapter = normalContainsStageSelectAdapter

            val allLoopStage = EvolutionStage.values().toList()
            val loopParam = SelectParams(allLoopStage, sortSettings.secondSortList.toMutableList<SelectItem>(),SelectMode.multiple,3.0,1.0)
            loopContainsStageSelectAdapter = SelectGridAdapter(context,loopParam)
            binding.loopContainsStageGrid.adapter = loopContainsStageSelectAdapter



            val allTurnType = TurnType.values()
            val nonLoopTurnTypes = ArrayList<TurnType>()
            for(i in allTurnType)
            {
                if(i == TurnType.loopTurn)continue
                nonLoopTurnTypes.add(i)
            }

            // Single-choice grids start with the settings' priority turn type selected.
            val normalTurnParams = SelectParams(nonLoopTurnTypes.toMutableList<SelectItem>(), mutableListOf<SelectItem>(sortSettings.firstEvolutionPriority),SelectMode.single_always1choice,2.0,1.0)
            normalTurnTypeSelectAdapter = SelectGridAdapter(context,normalTurnParams)
            binding.normalTurnTypeGrid.adapter = normalTurnTypeSelectAdapter


            val loopTurnParams = SelectParams(allTurnType.toList(), mutableListOf<SelectItem>(sortSettings.secondEvolutionPriority), SelectMode.single_always1choice,2.0,2.0)
            loopTurnTypeSelectAdapter = SelectGridAdapter(context,loopTurnParams)
            binding.loopTurnTypeGrid.adapter = loopTurnTypeSelectAdapter
            IconHelper.setIcon(binding.specialSolvavikOptionButton, IconStyle.solid, IconType.cog, null,"現在選択している覚醒の詳細条件設定")
            binding.specialSolvavikOptionButton.setOnClickListener { showSortDialog() }
            // Changing assist mode swaps the value areas for the current param.
            binding.solvavikPowerForAssistModeOptionOnOffSelector.setOnCheckedChangeListener{ _, _ ->
                onAssistModeSelectorChanged()
            }
            for(i in listOf(binding.skillStageHelpButton,binding.turnTypeHelpButton,binding.assistModeHelpButton))
            {
                IconHelper.setIcon(i, IconStyle.solid, IconType.question_circle,null,null)
                i.setOnClickListener { showHelpDialog(i) }
            }

            binding.assistModeValueSpinner.setDelegate(this)
            binding.refreshButton.setOnClickListener { onRefreshButtonClicked() }

            // On recreation only the child list references are found again. Selector states are
            // restored by the framework, and SortState by onViewStateRestored.
            if(initialized)
            {
                companionRef = (childFragmentManager.findFragmentById(R.id.companionListFrame) as? ImageButtonListFragment)?.ref()
                attackListRef = (childFragmentManager.findFragmentById(R.id.attackListFrame) as? ImageButtonListFragment)?.ref()
                return
            }
            // reset is true, so the defaults in updateSpinnerForSolvavikPower do not overwrite the
            // selector values set just below.
            updateSpinnerForSolvavikPower(sortSettings.sortParam, true, sortSettings.isSolvavikPowerForAssist)
            sortParamSelector?.setValue(sortSettings.sortParam.id)
            binding.solvavikPowerForAssistModeOptionOnOffSelector.checkedData = if(sortSettings.isSolvavikPowerForAssist)1 else 0
            sortUpperSelector?.setValue(if(sortSettings.isSortUpper)R.id.upper else R.id.sortUpperOff)
            limitOnSelector?.checkedData = sortSettings.limitType.levelIndex
            // plus値(99/297)を選択肢の位置に変換
            val checkedResId = sortSettings.plusValue
            // For example, 297 selects position 2, 99 position 1, and any other value, such as 0,
            // position 0.
            val checkedId = when(checkedResId)
            {
                297 -> 2
                99 -> 1
                else -> 0
            }
            plusSelector?.checkedData = checkedId
            limitSolvavikSelector?.setValue(if(sortSettings.isLimitSolvavik)R.id.afterAwakening else R.id.limitSolvavikOff)
            binding.synchroSolvavikSelector.checkedData = if(sortSettings.isSynchroSolvavik)1 else 0
            senzaiExpansionSelector?.setValue(if(sortSettings.isSenzaiExpansion)R.id.senzaiExpansion else R.id.senzaiExpansionOff)


            binding.skillLvSelector.checkedData = if(sortSettings.isSkillLv)1 else 0
            // Both selectors are inverted: a false setting checks position 1 and a true one
            // position 0.
            binding.evolutionSkillTurnDecidePrioritySelector.checkedData = if(!sortSettings.isEvolutionSkillTurnDecide)1 else 0
            binding.evolutionSkillStageLimitSelector.checkedData = if(!sortSettings.isEvolutionSkillStageLimit)1 else 0

            val solvavikItems = ArrayList<ListItem>()
            for(i in sortSettings.sortParam.getRelatedKakuseis(context))
            {
                // A solvavik starts on only if it is in the settings' selectedItems.
                solvavikItems.add(ListItem(i, sortSettings.selectedItems.contains(i)))
            }
            val companionFragment = ImageButtonListFragment.newInstance(ImageButtonListParams(ItemMode.onOff, 8, null, solvavikItems))
            childFragmentManager.beginTransaction().replace(R.id.companionListFrame,companionFragment).commit()
            companionRef = companionFragment.ref()
            // The option values must be in state before reloadSolvavikList, which decides which
            // options the dialog can show.
            setHpLimitBothOn(sortSettings.isPlusLimit)


            // Each of these SortSettings fields seeds the SortState field passed to its setter.
            setSelrelorSecondOn(sortSettings.isSkillLvSelected)
            setCombo7powerSecondOn(sortSettings.isLevelLimit)
            setBreakedPartsCount(sortSettings.skillLimit)
            setKasokuStage(sortSettings.synchroLimit)
            reloadSolvavikList()

            with(ArrayList<ListItem>())
            {
                for(i in sortSettings.sortParam.relatedAssists)
                {
                    // An assist starts on only if it is in selectedAssists.
                    val item = ListItem(i, sortSettings.selectedAssists.contains(i))
                    add(item)
                }
                val fragment = ImageButtonListFragment.newInstance(ImageButtonListParams(ItemMode.onOff, 8, null, this))
                childFragmentManager.beginTransaction().replace(R.id.attackListFrame,fragment).commit()
                attackListRef = fragment.ref()
            }

            // Recording the key makes later onActivityCreated calls take the recreation branch
            // instead of building the children again.
            arguments?.putBoolean(initArgumentKey, true)
        }


    }
    // Saving SortState keeps the detail dialog values across recreation. onViewStateRestored reads
    // them back.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(saveParamsKey,state)
    }
    // Runs after the radio groups have their restored checks. reset is true so those checks are
    // kept, and the options are rebuilt from the restored state. Only at the end does initialized
    // turn on, so later selector changes take effect.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val preferPlus = binding.solvavikPowerForAssistModeOptionOnOffSelector.checkedData > 0
        SortParam.Companion.fromKey(binding.sortParamSelector.checkedData)?.also {
            updateSpinnerForSolvavikPower(it,true,preferPlus)
        }

        // When the Bundle has no SortState, the current state is kept, such as the one set on
        // first setup.
        val s:Serializable? = savedInstanceState?.getSerializable(saveParamsKey)
        if(s is SortState)
        {
            state = s
        }
        // items is not cleared here. Each solvavik's option is added or removed according to the
        // companion list.
        for(i in SolvavikInfo.values())
        {
            updateSolvavikItem(i,false)
        }
        applyLimitConstraints()
        initialized = true

    }
    override fun onPresenterReleased(presenter: SettingsDialogPresenter, changed: Boolean)
    {
    }

    override fun onBeforeShow(spinner: EditValueDialogSpinner)
    {
    }


    // Builds styled help text for whichever help button was pressed and shows it in an info
    // dialog. Any other view returns without a dialog.
    fun showHelpDialog(button: AutoShrinkTextView)
    {
        val context = context ?: return
        val builder = SpannableStringBuilder()
        var start = 0
        var title = ""

        // 強調色＋太字
        fun appendHighlight(text: String)
        {
            // Each helper records the start before appending, so its spans cover only the new
            // text. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from inheriting the style.
            start = builder.length
            builder.append(text)
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.spanHighlight)), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        fun appendBold(text: String)
        {
            start = builder.length
            builder.append(text)
            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 冒頭の説明文用の色＋太字
        fun appendLead(text: String)
        {
            start = builder.length
            builder.append(text)
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.spanSub)), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if(button == binding.skillStageHelpButton)
        {
            appendLead("この項目では並べ替えのスキルターンに使用する進化スキルの段階を指定します。\n\n")

            appendBold("①複数の段階が該当する場合の、並べ替えに使用するスキルターン設定\n")

            appendHighlight("「最も順位の高いスキルターンを採用」\n")
            builder.append("昇順/降順の設定に応じて、最も順位が高くなるスキルターンを採用します。\n\n")

            appendHighlight("「最も順位の低いスキルターンを採用」\n")
            builder.append("昇順/降順の設定に応じて、最も順位が低くなるスキルターンを採用します。\n\n")

            appendBold("②スキル条件検索使用中の制限設定\n")
            builder.append("この設定ではスキル条件検索(スキルの効果で検索/別画面で設定するもの)を同時使用中の場合に、\n")
            builder.append("並べ替えに使用するスキル段階を、スキル条件をクリアした段階に")

            appendHighlight("更に制限するか")
            builder.append("を設定します。\n\n")


            appendHighlight("「制限する」\n")
            builder.append("本項目で設定したスキル段階の中から、")
            appendHighlight("更にスキル条件をクリアしたスキル段階のみ")
            builder.append("並べ替えのスキルターンに使用する。\n\n")

            appendHighlight("「制限しない」\n")
            builder.append("スキル条件をどのスキル段階でクリアしているかに関わらず、本項目で設定したスキル段階の中から並べ替えに使用するスキルターンを決定する。")
            title = "1. 並べ替えターンに使用するスキル段階"

        }
        else if(button == binding.turnTypeHelpButton)
        {
            appendLead("この項目では並べ替えに使用するスキルターンの種類を指定します。\n\n")

            appendHighlight("「その段階のターン数」\n")
            builder.append("進化スキルには各段階にそれぞれターン数が設定されています。\n")
            builder.append("この設定では単純にそのターン数で並べ替えを行います。\n\n")

            appendHighlight("「初回使用までのターン数」\n")
            builder.append("進化スキルは使用する毎に次のスキルに進む為、ダンジョンに入ってから初めて使用するまでに必要なターン数が存在しています。\n")
            builder.append("この設定ではその必要な最短ターン数で並べ替えを行います。\n\n")
            builder.append("※第1段階については最初からたまっている状態（＝最短0Tで使用可能）という前提で並べ替えが行われます。\n\n")

            appendHighlight("「ループのターン数」\n")
            builder.append("ループ（最終段階使用後に1段階目に戻る）する進化スキルの場合は、一度その段階のスキルを使用してから再度同じ段階のスキルを使用するまでのループ周期ターンが存在しています。\n")
            builder.append("この設定ではそのループ周期ターンのターン数で並べ替えが行われます。")
            title = "2. 並べ替えターンの種類"
        }
        else if(button == binding.assistModeHelpButton)
        {
            appendLead("このモードでは設定したステータス値を全キャラに適用して、全キャラが同じステータス値の状態で純粋に所持している覚醒の倍率で比較を行います\n")
            builder.append("(主にアシストの覚醒倍率を比較する場合を想定しています。)\n")
            builder.append("ここでステータス値を設定する理由は、倍率ではなく")

            appendHighlight("固定数値を加算するタイプの覚醒")
            builder.append("も存在している為です。\n\n")

            appendBold("例:HP強化覚醒(HPを+3000 ※2026/9時点)\n")
            builder.append("上記を覚醒を考える際に、HPが1と想定すると覚醒発動後のHPは3001となり、倍率に換算すると")
            appendHighlight("3001倍相当と異常な倍率")
            builder.append("となってしまい、その他通常倍率の覚醒と乖離する結果になります。\n")
            builder.append("そこで任意の大体の一律目安HP値(ここでは一例として10000)を設定する事によって、上記覚醒発動後はHP13000で")
            appendHighlight("倍率換算1.3倍相当")
            builder.append("とその他覚醒との効果量を比較をしやすくしています。\n\n")

            builder.append("※ここで設定する目安ステータス値の目安は、アシスト先の覚醒(自力や共鳴含む)が一切発動していない状態のステータス値を設定すると適切な比較になります。\n")
            builder.append("特定のキャラを想定せずに比較を行う場合には大体このくらいの数値のキャラが多いかなというざっくりとした目安の数値を設定してご利用下さい。\n\n")
            builder.append("※主にアシスト用に設計している機能ではありますが、本設定のみでは特別検索結果をアシスト進化のみ表示する仕様にはしておりません。\n")
            builder.append("(ベースキャラでも本機能を利用したい場面もあるかと思いますので)\n")

            appendHighlight("その為、検索結果をアシスト進化のみに絞り込みたい場合には、条件検索からアシスト進化のみの設定をお願いします。")
            title = "一律のステータス値を用いた覚醒倍率比較について"

        }
        else
        {
            return
        }

        val renderer = InfoPresenterImpl(context, title, builder)
        InfoDialogFragment.FACTORY.create(renderer).show(childFragmentManager,null)
    }

    override fun onLabelClicked(item: SettingsItem) {
    }
    fun onRefreshButtonClicked()
    {
        refreshSelection()
    }
    // Builds one dialog row per offered option, sorted by level and seeded from SortState. For
    // example, items [kasokuStage, selrelorSecondOn] become rows selrelor (1), then kasoku (4).
    // Edits come back through onOnOffChanged and onSliderValueChanged.
    fun showSortDialog()
    {
        if(items.isEmpty())
        {
            return
        }
        val displayItemList = items.sortedBy{it.getLevel()}
        val settingsItems = ArrayList<SortItem>()
        for(i in displayItemList)
        {
            val settingsItem = SortItem(i)
            when(i)
            {
                SortOption.hpLimitBothOn -> settingsItem.isOn = isHpLimitBothOn()
                SortOption.selrelorSecondOn -> settingsItem.isOn = isSelrelorSecondOn()
                SortOption.combo7powerSecondOn -> settingsItem.isOn = isCombo7powerSecondOn()
                SortOption.breakedPartsCount ->
                {
                    settingsItem.value = getBreakedPartsCount()
                    val max = AppSettings.IntOption.maxBreakedPartsCountOptionValue
                    // The slider maximum for broken parts is read from app settings, while
                    // kasokuStage uses a fixed maximum of 5.
                    settingsItem.maxValue = MyApp.get(context).settings.getInt(max)
                }
                SortOption.kasokuStage ->
                {
                    settingsItem.value = getKasokuStage()
                    settingsItem.maxValue = 5
                }
            }
            settingsItems.addItem(settingsItem)
        }
        // Without a context no dialog is shown, even though the rows were built.
        val adapter = SettingsAdapter(context ?: return,settingsItems,this)
        val config = SettingsDialogConfig(0, adapter, this, false, false)
        SettingsDialog.create(config).show(childFragmentManager,null)
    }

    // Copies the row's isOn field into SortState. Slider options are ignored here.
    override fun onOnOffChanged(item: SettingsItem, value: Boolean) {
        val targetItem = item as? SortItem ?: return
        when(targetItem.option)
        {
            SortOption.hpLimitBothOn -> {
                setHpLimitBothOn(targetItem.isOn)}
            SortOption.selrelorSecondOn -> setSelrelorSecondOn(targetItem.isOn)
            SortOption.combo7powerSecondOn -> setCombo7powerSecondOn(targetItem.isOn)
            else -> {}
        }
    }

    // Does nothing while no sort param is checked.
    fun onAssistModeSelectorChanged()
    {
        val param = getCurrentSortParam() ?: return
        updateValueSpinner(binding.solvavikPowerForAssistModeOptionOnOffSelector.checkedData > 0, param)
    }

    // Puts the selectors, the four grids and SortState back to their defaults. The options are
    // cleared and the option area hidden directly.
    fun resetToDefaults()
    {

        limitOnSelector?.setValue(R.id.limitOnSecond)
        sortUpperSelector?.setValue(R.id.sortUpperOff)
        plusSelector?.setValue(R.id.plusThird)
        limitSolvavikSelector?.setValue(R.id.afterAwakening)
        binding.skillLvSelector.checkedData = 1
        sortParamSelector?.setValue(R.id.none)

        normalContainsStageSelectAdapter.setSelectedItems(EvolutionStage.values().toList())
        loopContainsStageSelectAdapter.setSelectedItems(EvolutionStage.values().toList())
        binding.synchroSolvavikSelector.checkedData = 1
        binding.evolutionSkillTurnDecidePrioritySelector.checkedData = 0
        binding.evolutionSkillStageLimitSelector.checkedData = 0
        val normal = TurnType.normal
        // The normal and loop turn grids are both reset to TurnType.normal.
        normalTurnTypeSelectAdapter.setSelectedItems(mutableListOf<SelectItem>(normal))
        loopTurnTypeSelectAdapter.setSelectedItems(mutableListOf<SelectItem>(normal))
        binding.solvavikPowerForAssistModeOptionOnOffSelector.checkedData = 0
        items.clear()
        binding.specialSolvavikOptionArea.visibility = View.GONE

        setHpLimitBothOn(true)
        setSelrelorSecondOn(true)
        setCombo7powerSecondOn(false)
        setBreakedPartsCount(1)
        setKasokuStage(1)
    }

    override fun onSegmentChanged(item: SettingsItem, i: Int) {
    }

    // Takes the row's value, which setSliderValue updated, and stores it for the two slider
    // options. On/off options are ignored.
    override fun onSliderValueChanged(item: SettingsItem, value: Int)
    {
        val targetItem = item as? SortItem ?: return
        when(targetItem.option)
        {
            SortOption.breakedPartsCount -> setBreakedPartsCount(targetItem.value)
            SortOption.kasokuStage -> setKasokuStage(targetItem.value)
            else -> {}
        }
    }

    // One row of the detail dialog. The three boolean options render as on/off rows and the two
    // counts as sliders, which start at 1. Only the on/off options carry two segment labels.
    class SortItem(val option: SortOption) : SettingsItem
    {
        @JvmField var isOn = true
        var value = 0
        var position = 0
        @JvmField var maxValue = 0
        override fun isOn() = isStageOption
        override fun setOn(flag: Boolean) { isOn = flag }
        override fun getMaxValue() = maxValue
        override fun getSliderStep() = value
        override fun setSliderValue(i: Int) { value = i }
        override fun getSegmentCount() = position
        override fun setSegmentIndex(i: Int) { position = i }
        override fun isChecked() = isOn
        override fun getOptions(): List<*> = SettingsItem.SettingsItemDefaults.defaultOptions(this)
        override fun getSegmentLabels(): List<*> = labels

        override fun getType(): SettingsItemType = when(option)
            {
                SortOption.hpLimitBothOn ,SortOption.selrelorSecondOn,SortOption.combo7powerSecondOn -> SettingsItemType.simpleOnOff
                SortOption.breakedPartsCount ,SortOption.kasokuStage -> SettingsItemType.simpleSlider
            }

        override fun getMinValue(): Int = when(option)
            {
                SortOption.breakedPartsCount, SortOption.kasokuStage -> 1
                else -> 0
            }

        val isStageOption: Boolean
            get() = when(option)
            {
                SortOption.hpLimitBothOn, SortOption.breakedPartsCount, SortOption.kasokuStage -> false
                SortOption.selrelorSecondOn, SortOption.combo7powerSecondOn -> true
            }

        val labels: List<String>
            get() = when(option)
            {
                SortOption.hpLimitBothOn -> listOf("両方","片方")
                SortOption.kasokuStage, SortOption.breakedPartsCount -> emptyList()
                SortOption.selrelorSecondOn,SortOption.combo7powerSecondOn -> listOf("1段階目","2段階目")
            }

        override fun getTitle(): String = when(option)
            {
                SortOption.hpLimitBothOn -> "HP条件覚醒の発動"
                SortOption.selrelorSecondOn -> "熟成覚醒の段階"
                SortOption.combo7powerSecondOn -> "コンボ強化覚醒の段階"
                SortOption.breakedPartsCount -> "部位破壊数"
                SortOption.kasokuStage -> "加速覚醒の段階"
            }

    }





    // Leaves without writing anything to the host's SortSettings.
    fun onClickCancel() {
        activity?.onBackPressed()

    }
    // The host's SortSettings is loaded from this fragment before onSortApplied is called, so the
    // host sees the new values. Then the screen is closed.
    fun onClickFinish() {
        activityRef?.get()?.getSortSettings()?.loadFrom(this)
        activityRef?.get()?.onSortApplied()
        activity?.onBackPressed()
    }

    // The view binding and ButterKnife bind the same root, so both refer to the same views.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EditValueDialogBinding2.inflate(inflater,container,false)
        val viewRoot = binding.root
        unbinder = ButterKnife.bind(this,viewRoot)
        return viewRoot
    }

    override fun onDestroy() {
        activityRef = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    // unbind clears the @BindView fields, so they are null after the view is destroyed.
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        unbinder?.unbind()

    }
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(Placeholder())
    }
    // Cancel leaves, clear resets to defaults, and finish applies the settings. Any other action
    // is ignored.
    override fun onSelectEvent(item: ActivityCallbacksItem) {
        val item2 = item as? ActionItem ?: return
        when(item2)
        {
            ActionItem.cancel -> onClickCancel()
            ActionItem.clear -> resetToDefaults()
            ActionItem.finish -> onClickFinish()
            else -> {}
        }
    }
    // Only the assist value spinner is handled, with the status kind taken from the current param.
    // Text that parses as a Long is saved, such as 12000. Otherwise, for example with empty or
    // non-numeric text, the spinner shows the stored value. A param with no status kind does
    // nothing.
    override fun onSpinnerBound(spinner: EditValueDialogSpinner)
    {
        if(spinner == binding.assistModeValueSpinner)
        {
            val statusKindItem = SortSettings.PowerStatusKind.Companion.fromSortParam(getCurrentSortParam()) ?: return
            val srcValue = spinner.selectedValue
            val converted = srcValue?.toLongOrNull()
            if(converted == null)
            {
                spinner.setValue(statusKindItem.load(requireContext()).toString())
            }
            else
            {
                statusKindItem.save(requireContext(),converted)

            }
        }
    }





    // These accessors read and write SortState, so their values survive recreation through
    // onSaveInstanceState.
    fun isCombo7powerSecondOn(): Boolean
    {
        return state.combo7powerSecondOn
    }

    fun setCombo7powerSecondOn(b: Boolean)
    {
        state.combo7powerSecondOn = b
    }

    fun isHpLimitBothOn(): Boolean
    {
        return state.hpLimitBothOn
    }
    fun setHpLimitBothOn(b: Boolean)
    {
        state.hpLimitBothOn = b

    }

    fun isSelrelorSecondOn(): Boolean
    {
        return state.selrelorSecondOn
    }

    fun setSelrelorSecondOn(b: Boolean)
    {
        state.selrelorSecondOn = b
    }
    fun getBreakedPartsCount(): Int
    {
        return state.breakedPartsCount
    }

    fun setBreakedPartsCount(i: Int)
    {
        state.breakedPartsCount = i
    }



    fun getKasokuStage(): Int
    {
        return state.kasokuStage
    }

    fun setKasokuStage(i:Int)
    {
        state.kasokuStage = i
    }

}
