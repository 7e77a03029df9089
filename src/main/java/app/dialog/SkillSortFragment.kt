/*
 * Runs a skill filter screen where the user picks skill subjects, a turn value, a comparison
 * operator, a min/max level choice and a random flag. On finish, these values are written into the
 * condition that the host activity supplies through OptionHost. The screen is wired up only when
 * SkillManager has finished initializing and is not loading; otherwise onActivityCreated backs
 * out. Skills reach the subject adapter from the inline grid (onSelectionChanged) or the picker
 * dialog (onResult). SkillSortOption models three settings rows stored in one SharedPreferences
 * file, and the SettingsListener callbacks write edits back to it.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterDialogBinding
import app.common.IdProvider
import app.common.Placeholder
import app.common.Utils
import app.common.addToList
import app.common.checkRadioAt
import app.common.getCheckedIndex
import app.common.weakReferenceOf
import app.dialog.SkillSortFragment.SkillSortOption.OptionType
import app.evolution.repo.SkillDataManagerReloaded
import app.evolution.repo.SkillManager
import app.evolution.match.EvolutionTracker as EvolutionMatchIdManager
import icon.IconHelper
import icon.IconStyle
import icon.IconType
import app.picklist.ListAction as OptionAction
import select.SelectEvent
import select.SelectFragment as OptionListFragment
import app.options.OptionListItem
import select.SelectListener as OptionSelectionListener
import app.picker.PickerDialogFragment
import app.picker.ResultListener
import app.picker.SelectionPresenterImpl
import app.settings.CellType
import app.settings.SettingsAdapter
import app.settings.SettingsItem
import app.settings.SettingsListener
import app.settings.dialog.SettingsPresenter as SettingsDialogArgs
import app.settings.dialog.SettingsDialogFragment
import app.settings.dialog.SettingsDialogListener
import app.settings.dialog.SettingsPresenter
import app.skill.PuzzleSkill
import app.spinner.adapter.DialogSpinnerListener
import ui.select.SelectGridAdapter
import ui.select.SelectItem
import ui.select.SelectMode
import ui.select.SelectParams
import com.teltatec.damage2.CompareOperator
import com.teltatec.damage2.R
import com.teltatec.damage2.charSelectFunction.skill_sort.SkillSubjectAdapter
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import skill.ListRefreshEvent

/**
 * Skill filter screen. It edits the host's SolvavikInfo condition and only builds its UI once
 * SkillManager has finished loading.
 */
class SkillSortFragment :
    Fragment(),
    ResultListener,
    DialogSpinnerListener,
    OptionSelectionListener,
    SelectGridAdapter.SelectionListener,
    SettingsListener,
    SettingsDialogListener {

    /**
     * Contract the hosting activity must meet: getCondition returns the condition this screen
     * reads and fills in, onSelectFinished runs after finish, and onOptionRequested runs when the
     * evolution-skill settings row is tapped.
     */
    interface OptionHost {
        fun onSelectFinished()
        fun onOptionRequested()
        fun getCondition(): skill.SkillCondition?
    }

    /**
     * One row of the settings dialog, built from an OptionType; its state is seeded from enum
     * defaults and then from stored preferences.
     */
    class SkillSortOption(context: Context, val option: OptionType) :
        SettingsItem {

        /**
         * Backs isChecked and setChecked; it starts as the enum's isOnByDefault, which is false
         * for every type.
         */
        private var isOn: Boolean = true
        private var sliderStep: Int = 0
        /**
         * Stored by setSegmentIndex and returned by getSegmentCount; no OptionType here uses
         * segments, so it normally stays 0.
         */
        private var segmentCount: Int = 0

        init {
            // Defaults are applied first so that getSliderStep and isChecked below return them as
            // fallbacks when nothing is stored yet.
            setChecked(option.isOnByDefault)
            setSliderValue(option.defaultSliderValue)
            val sp = SkillSortOption.getPreferences(context)
            val key = option.key
            // Only slider and on/off rows with a non-null key read preferences. For example,
            // modernSelectSkillItemCountForRow starts at 2, and if 3 was saved earlier, 3 replaces
            // it.
            when (getType()) {
                CellType.simpleSlider -> {
                    if (key != null) setSliderValue(sp.getInt(key, getSliderStep()))
                }
                CellType.simpleOnOff -> {
                    if (key != null) setChecked(sp.getBoolean(key, isChecked()))
                }
                else -> {
                    // no-op
                }
            }
        }

        override fun getTitle(): String
            {
                return when (option) {
                    OptionType.isSelectSkillClassic -> "スキル選択を旧方式に変更"
                    OptionType.modernSelectSkillItemCountForRow -> "スキル選択の1行に表示するアイテム数(新方式)"
                    OptionType.goEvolutionSkillOption -> "進化スキル設定"
                }
            }
        override fun getType(): CellType
            {
                return when (option) {
                    OptionType.isSelectSkillClassic -> CellType.simpleOnOff
                    OptionType.modernSelectSkillItemCountForRow -> CellType.simpleSlider
                    OptionType.goEvolutionSkillOption -> CellType.simpleSelect
                }
            }

        override fun isChecked(): Boolean {
            return isOn
        }

        fun setChecked(checked: Boolean) {
            isOn = checked
        }

        override fun isOn(): Boolean = false

        override fun setOn(flag: Boolean) = setChecked(flag)

        /**
         * Delegates to the shared SettingsItem defaults, since none of these rows supply their own
         * option list.
         */
        override fun getOptions(): List<*> = SettingsItem.SettingsItemDefaults.defaultOptions(this)

        override fun getSegmentLabels(): List<*> = SettingsItem.SettingsItemDefaults.emptyOptions(this)

        /**
         * With getMinValue, this bounds the row-count slider to 2..4; all other types report 0.
         */
        override fun getMaxValue(): Int {
            return when (option) {
                OptionType.modernSelectSkillItemCountForRow -> 4
                else -> 0
            }
        }

        override fun setSegmentIndex(index: Int) {
            segmentCount = index
        }

        override fun setSliderValue(value: Int) {
            sliderStep = value
        }

        override fun getMinValue(): Int {
            return when (option) {
                OptionType.modernSelectSkillItemCountForRow -> 2
                else -> 0
            }
        }

        override fun getSegmentCount(): Int {
            return segmentCount
        }

        override fun getSliderStep(): Int {
            return sliderStep
        }

        /**
         * Every read and write of these settings goes through getPreferences, so they all share
         * one private preferences file.
         */
        companion object OptionFactory {

            private val preferenceFile: String = "com.sampledev.skillmanagef.sp"

            fun getPreferences(context: Context): SharedPreferences {
                // Mode 0 is Context.MODE_PRIVATE.
                return context.getSharedPreferences(preferenceFile, 0)
            }

            /**
             * Builds one row per enum constant in declaration order, each reading its current
             * stored value.
             */
            fun createAll(context: Context): List<SkillSortOption> {
                val types = OptionType.values()
                val options = ArrayList<SkillSortOption>(types.size)
                for (type in types) {
                    options.add(SkillSortOption(context, type))
                }
                return options
            }
        }

        enum class OptionType(private val id: Int) : IdProvider {
            isSelectSkillClassic(0),
            modernSelectSkillItemCountForRow(1),
            goEvolutionSkillOption(2);

            /**
             * Exposes the constructor id (0, 1, 2) through IdProvider.getLevel.
             */
            override fun getLevel(): Int = id

            /**
             * Preference key for a row; goEvolutionSkillOption has none, so it is never persisted,
             * and the listener callbacks return early for it.
             */
            val key: String?
                get() {
                    return when (this) {
                        isSelectSkillClassic -> "com.sampledev.pdc.skill.search.classic"
                        modernSelectSkillItemCountForRow -> "com.sampledev.pdc.skill.search.newStyleSelectItemCount"
                        goEvolutionSkillOption -> null
                    }
                }

            val defaultSliderValue: Int
                get() {
                    return when (this) {
                        modernSelectSkillItemCountForRow -> 2
                        else -> 0
                    }
                }

            val isOnByDefault: Boolean
                get() {
                    return when (this) {
                        isSelectSkillClassic, modernSelectSkillItemCountForRow, goEvolutionSkillOption -> false
                    }
                }
        }
    }

    /**
     * Created in onActivityCreated only when skill data is ready and the host has a condition, so
     * later uses check isInitialized first.
     */
    private lateinit var skillTypeSelectAdapter: SelectGridAdapter
    private lateinit var skillSubjectAdapter: SkillSubjectAdapter
    /**
     * Turn spinner adapter; it holds turn values as strings that onClickFinish and
     * onSaveInstanceState parse back to Int.
     */
    private lateinit var skillTurnAdapter: ItemSpinnerAdapter
    /**
     * Held weakly so the fragment does not keep the host activity alive; it is filled lazily in
     * onActivityCreated.
     */
    private var activityRef: WeakReference<OptionHost>? = null
    /**
     * The settings dialog currently shown. onLabelClicked dismisses it, and onPresenterReleased
     * clears it only when the same presenter is released.
     */
    private var currentPresenter: SettingsPresenter? = null
    /**
     * Flag key in the options preference file. Once present, the notice dialog is never shown
     * again.
     */
    private val spPreferenceKey: String = "com.sampledev.pdc.csank"
    /**
     * Bundle key for the selected turn number across instance-state saves.
     */
    private val selectedStateKey: String = "com.sampledev.pdc.skillsortmf.selectedst.key"

    private var _binding: FilterDialogBinding? = null

    /**
     * Non-null view binding, valid only between onCreateView and onDestroyView, where _binding is
     * cleared.
     */
    private val _b get() = _binding!!

    val randomSelector: RadioGroup
        get() {
            return _b.randomSelector
        }

    val skillSubjectList: RecyclerView
        get() {
            return _b.skillSubjectList
        }

    val inequalitySelector: RadioGroup
        get() {
            return _b.skillTurnInequalitySelector
        }

    val lvMinMaxSelector: RadioGroup
        get() {
            return _b.skillTurnLvMinMaxSelector
        }

    val turnSelectSpinner: DialogSpinner
        get() {
            return _b.turnSelectSpinner
        }

    val subject1Button: RadioButton
        get() {
            return _b.subject1Button
        }

    val subject2Button: RadioButton
        get() {
            return _b.subject2Button
        }

    // settingsListener

    override fun onSliderValueChanged(item: SettingsItem, sliderValue: Int) {
        // Persists a slider move right away. The next SkillSortOption built for that type reads it
        // back, and showSkillConditionDialog passes it to the picker.
        val context = context ?: return
        val subject = item as? SkillSortOption ?: return
        val key = subject.option.key ?: return
        val preferences = SkillSortOption.getPreferences(context)
        preferences.edit().putInt(key, sliderValue).apply()
    }

    override fun onSegmentChanged(item: SettingsItem, segmentIndex: Int) {
        // no-op
    }

    override fun onLabelClicked(item: SettingsItem) {
        val option = item as? SkillSortOption ?: return
        // Any open settings dialog is dismissed before acting, so the option panel does not open
        // on top of it.
        currentPresenter?.dismiss()
        if (option.option == OptionType.goEvolutionSkillOption) {
            openOptionPanel()
        }
    }

    override fun onOnOffChanged(item: SettingsItem, isOn: Boolean) {
        // Only rows with a key are stored. Changing the classic-selection switch also swaps the
        // visible selection layout at once.
        val context = context ?: return
        val option = item as? SkillSortOption ?: return
        val key = option.option.key ?: return
        val prefs = SkillSortOption.getPreferences(context)
        prefs.edit().putBoolean(key, isOn).apply()
        when (option.option) {
            OptionType.isSelectSkillClassic -> updateClassicVisibility()
            else -> {
                // no-op
            }
        }
    }

    // dialogspinner

    override fun onToggled(spinner: DialogSpinner, isOpen: Boolean) {
    }

    override fun onOpened(spinner: DialogSpinner) {
    }

    /**
     * When closed while data is still loading or not yet initialized, the spinner is given its
     * open-cancel flag and the loading alert is shown.
     */
    override fun onClosed(spinner: DialogSpinner) {
        val manager = SkillManager
        if (!manager.isLoading && manager.isInitialized) {
            return
        }
        spinner.setOpenCancelFlag(true)
        showLoadingDialog()
    }

    override fun onPresenterReleased(presenter: SettingsPresenter, forDetach: Boolean) {
        if (currentPresenter == presenter) {
            currentPresenter = null
        }
    }

    private fun onAddSubjectClick(view: View) {
        showSkillConditionDialog()
    }

    private fun onSubject1Click(view: View) {
        subjectRadioChecked(view as RadioButton)
    }

    private fun onSubject2Click(view: View) {
        subjectRadioChecked(view as RadioButton)
    }

    private fun onLvRadioClick(view: View) {
        onTurnRadioChecked(view as RadioButton)
    }

    private fun onInequalityRadioClick(view: View) {
        onTurnRadioChecked(view as RadioButton)
    }

    /**
     * Radio clicks fire for both checked and unchecked states; only a newly checked button
     * rebuilds the turn list, so each change rebuilds it once.
     */
    fun onTurnRadioChecked(button: RadioButton) {
        if (!button.isChecked) return
        updateTurnList()
    }

    // keeps the two subject buttons mutually exclusive
    fun subjectRadioChecked(button: RadioButton) {
        // The button whose id is R.id.option8 counts as the first subject. The other button is
        // unchecked, and the adapter is switched to the matching list.
        if (!button.isChecked) return
        val isFirst = button.id == R.id.option8
        if (!isFirst) {
            subject1Button.isChecked = false
        } else {
            subject2Button.isChecked = false
        }
        skillSubjectAdapter.setUseFirstList(isFirst)
    }

    /**
     * Nothing happens if the host has been collected or does not implement OptionHost.
     */
    fun openOptionPanel() {
        val host = activityRef?.get()
        host?.onOptionRequested()
    }

    fun showSkillOptionDialog() {
        // A fresh adapter is built from createAll each time, so the dialog always shows the
        // currently stored values.
        val ctx = context ?: return
        val fm = fragmentManager ?: return
        val adapter = SettingsAdapter(ctx, SkillSortOption.createAll(ctx), this)
        val presenter = SettingsDialogArgs(
            0,
            adapter,
            this,
            false,
            false
        )
        val dialog = SettingsDialogFragment.create(presenter)
        // Stored before show so onLabelClicked can dismiss this dialog and onPresenterReleased can
        // match it.
        currentPresenter = presenter
        dialog.show(fm, null as String?)
    }

    /**
     * Reads the stored classic flag, defaulting to false. True hides frameTop and shows
     * aspectFrame; false does the opposite, so frameTop is what a first-time user sees.
     */
    private fun updateClassicVisibility() {
        val context = this.context ?: return
        val option = OptionType.isSelectSkillClassic
        val defaultValue = option.isOnByDefault
        val preferences = SkillSortOption.getPreferences(context)
        val key = option.key!!
        if (preferences.getBoolean(key, defaultValue)) {
            _b.frameTop.visibility = View.GONE
            _b.aspectFrame.visibility = View.VISIBLE
        } else {
            _b.frameTop.visibility = View.VISIBLE
            _b.aspectFrame.visibility = View.GONE
        }
    }

    /**
     * Runs on the reload events. Skills are ordered by cost, and the grid only gets new params if
     * it was created; the subject list and turn list are refreshed as well.
     */
    private fun reloadSkillList() {
        Utils.log("skillSortReloaded")
        val sortedSkills = SkillManager.getSkillTypesSorted()
        val sortedList = sortedSkills?.sortedBy { it.cost } ?: emptyList()
        // Same grid parameters as the initial setup in onActivityCreated, so a reload looks
        // identical to the first build.
        val params = SelectParams(sortedList.toMutableList<SelectItem>(), ArrayList(), SelectMode.click, 5.0, 4.3)
        if (::skillTypeSelectAdapter.isInitialized) {
            skillTypeSelectAdapter.params = params
        }
        skillSubjectAdapter.notifyDataSetChanged()
        updateTurnList()
    }

    private fun updateTurnList() {
        // Index 1 of the min/max group selects the max-level turn list; any other index, including
        // none checked, selects the other list.
        val includeMax = getCheckedIndex(lvMinMaxSelector) == 1
        val turnList = SkillManager.getTurnList(includeMax)
        skillTurnAdapter.replaceItems(turnList)
    }

    private fun showNoticeDialog() {
        val context = this.context ?: return
        val preferences = SkillSortOption.getPreferences(context)
        // Presence of the key is tested, not its value, so any stored entry suppresses the notice.
        if (preferences.contains(spPreferenceKey)) {
            return
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle("お知らせ")
            .setMessage("画面下部の「各種設定」から旧方式のスキル選択方式に変更が可能です。")
            .setPositiveButton("確認", null)
            .setNegativeButton("以降表示しない") { _, _ ->
                preferences.edit().putBoolean(spPreferenceKey, true).apply()
            }
            .create()
        dialog.show()

        // getButton returns the button only after show, which is why the color is set after
        // dialog.show().
        val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        negativeButton.setTextColor(context.getResources().getColor(R.color.colorImportant))
    }

    private fun showLoadingDialog() {
        AlertDialog.Builder(context)
            .setTitle("スキルデータロード中")
            .setMessage("ただいまスキルデータをロード中です。\n少々お待ち下さい。")
            .setPositiveButton("OK", null).create().show()
    }

    private fun showSkillConditionDialog() {
        // A null sorted list means skill data is not available yet, so the user sees the loading
        // alert instead of an empty picker.
        val skillTypes = SkillManager.getSkillTypesSorted()
        if (skillTypes == null) {
            showLoadingDialog()
            return
        }
        val context = context ?: return
        val fm = fragmentManager ?: return
        val prefs = SkillSortOption.getPreferences(context)
        val modernOption = OptionType.modernSelectSkillItemCountForRow
        val prefsKey = modernOption.key!!
        // The per-row item count comes from the slider setting, 2 by default and between 2 and 4
        // once set.
        val prefsValue = prefs.getInt(prefsKey, modernOption.defaultSliderValue)
        val presenter = SelectionPresenterImpl(0, "スキル条件を追加", skillTypes, emptyList<SelectItem>(), SelectMode.click, prefsValue, this)
        val dialog = PickerDialogFragment.companion.newInstance(presenter)
        dialog.show(fm, null as String?)
    }

    override fun onSelectionChanged(adapter: SelectGridAdapter) {
        // Only a PuzzleSkill selection is turned into a new subject; other item types are ignored.
        val skillType = adapter.selectedItem as? PuzzleSkill ?: return
        val subject = SkillSubject(skillType)
        skillSubjectAdapter.addSubjects(listOf(subject))
    }

    fun onClickCancel() {
        val activity = activity
        activity?.onBackPressed()
    }

    fun onClickClear() {
        // Restores the defaults: first subject list selected, no subjects, first turn entry.
        subject1Button.isChecked = true
        subject2Button.isChecked = false
        skillSubjectAdapter.clearAll()
        skillTurnAdapter.selectIndex(0)
    }

    fun onClickFinish() {
        val actHost = activityRef?.get()
        if (actHost != null) {
            val condition = actHost.getCondition()
            if (condition != null) {
                // A numeric label such as "5" gives turn 5; a missing or non-numeric label gives a
                // null turn.
                val lvText = skillTurnAdapter.selectedItem as String?
                val turn = lvText?.toIntOrNull()
                val isMaxLv = getCheckedIndex(lvMinMaxSelector) == 1
                val inequalityOption = inequalitySelector
                // The checked index of the inequality group is mapped to a CompareOperator; an
                // unmatched index, such as -1 when nothing is checked, falls back to less.
                val inequality = (CompareOperator.lookup.findByValue(getCheckedIndex(inequalityOption)) ?: CompareOperator.less)
                val isRandom = getCheckedIndex(randomSelector) == 1
                // Writes every control's state into the host condition in one call. The host is
                // then notified and the screen closes, even when the host or condition is missing.
                condition.applyFilter(context, skillSubjectAdapter.subjects, skillSubjectAdapter.otherSubjects, turn, isMaxLv, inequality, isRandom)
            }
        }
        activityRef?.get()?.onSelectFinished()
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FilterDialogBinding.inflate(inflater, parent, false)
        return _b.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = context ?: return
        // An existing reference is kept, so a host set earlier is not replaced; the activity is
        // used only if it implements OptionHost.
        if (activityRef?.get() == null) {
            activityRef = (activity as? OptionHost)?.let { weakReferenceOf(it) }
        }
        // After recreation the toolbox fragment already exists and only needs its listener
        // re-attached; otherwise a new one with a single option entry is added.
        val frag = childFragmentManager.findFragmentById(R.id.show_option_toolbox)
        if (frag is OptionListFragment) {
            frag.setListener(this)
        } else {
            val options = listOf(OptionListItem(OptionAction.option, "各種設定"))
            val items = OptionListItem.prepare(options)
            val fragment = OptionListFragment.newInstance(items)
            fragment.setListener(this)
            childFragmentManager.beginTransaction().replace(R.id.show_option_toolbox, fragment).commit()
        }
        val manager = SkillManager
        // All wiring, including the EventBus subscription, happens only when data is ready.
        // Otherwise the screen closes at once through onClickCancel.
        if (!manager.isLoading && manager.isInitialized) {
            EventBus.getDefault().register(this)
            IconHelper.setIcon(_b.addSubjectLabelButton, IconStyle.solid, IconType.circle_plus, null, "スキル条件を追加")
            _b.addSubjectLabelButton.setOnClickListener { v ->
                onAddSubjectClick(v)
            }
            val subjectAdapter = SkillSubjectAdapter(context)
            skillSubjectAdapter = subjectAdapter
            val condition = activityRef?.get()?.getCondition()
            if (condition != null) {
                // The adapter shares the condition's subject lists, so edits made here appear in
                // those lists.
                subjectAdapter.subjects = condition.subjects
                skillSubjectAdapter.otherSubjects = condition.otherSubjects
            }
            skillSubjectAdapter.attachAllSubjects()
            skillSubjectList.setAdapter(skillSubjectAdapter)
            skillTurnAdapter = ItemSpinnerAdapter.factory.create(context, 4)
            val condition2 = activityRef?.get()?.getCondition()
            if (condition2 != null) {
                // Index 0 of the min/max group is checked when the condition does not cover all
                // turns; index 1 otherwise stays as laid out.
                if (!condition2.isAllTurns) {
                    checkRadioAt(lvMinMaxSelector, 0)
                }
                // The turn list must be filled before selectValue below can find the stored turn
                // number.
                updateTurnList()
                turnSelectSpinner.setAdapter(skillTurnAdapter)
                turnSelectSpinner.setDialogSpinnerListener(this)
                // less is the layout's default choice, so only other operators need their radio
                // checked, using the operator level as the index.
                if (condition2.inequality != CompareOperator.less) {
                    checkRadioAt(inequalitySelector, condition2.inequality.level)
                }
                if (condition2.isRandom) {
                    checkRadioAt(randomSelector, 1)
                }
                val turnNumber = condition2.turnNumber
                if (turnNumber != null) {
                    skillTurnAdapter.selectValue(turnNumber)
                }
                _b.subject1Button.setOnClickListener { v ->
                    onSubject1Click(v)
                }
                _b.subject2Button.setOnClickListener { v ->
                    onSubject2Click(v)
                }
                _b.option7.setOnClickListener { v ->
                    onLvRadioClick(v)
                }
                _b.option6.setOnClickListener { v ->
                    onInequalityRadioClick(v)
                }
                // The spinner, radio listeners and grid are set up only when the host returns a
                // condition; without one they stay unset.
                val sortedSkills = manager.getSkillTypesSorted()
                val sortedList = sortedSkills?.sortedBy { it.cost } ?: emptyList()
                val params = SelectParams(sortedList.toMutableList<SelectItem>(), ArrayList(), SelectMode.click, 5.0, 4.3)
                val selectAdapter = SelectGridAdapter(context, params)
                skillTypeSelectAdapter = selectAdapter
                _b.listSecondary.setAdapter(selectAdapter)
                skillTypeSelectAdapter.setListener(this)
                updateClassicVisibility()
                showNoticeDialog()
            }
        } else {
            onClickCancel()
        }
    }

    @Subscribe
    fun onAutoUpdated(notice: ListRefreshEvent) {
        reloadSkillList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onActivityCreated. Detaching adapters and nulling the
        // binding here stops the old views from being referenced after the view is gone.
        EventBus.getDefault().unregister(this)
        _b.listSecondary.setAdapter(null)
        skillSubjectList.setAdapter(null)
        // the adapter is only created once skill data has finished loading
        if (::skillSubjectAdapter.isInitialized) {
            skillSubjectAdapter.detachAllSubjects()
        }
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Each resume posts a Placeholder on the default bus.
        EventBus.getDefault().post(Placeholder())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // the adapters are only created once skill data has finished loading
        if (!::skillTurnAdapter.isInitialized) return
        val selectedLv = skillTurnAdapter.selectedItem as String?
        if (selectedLv != null) {
            val lvInt = selectedLv.toIntOrNull()
            if (lvInt != null) {
                // Only a numeric turn is saved; a non-numeric selection leaves the key absent.
                outState.putInt(selectedStateKey, lvInt)
            }
        }
        skillSubjectAdapter.saveState(outState)
    }

    @Subscribe
    fun onSkillDataManagerReloaded(event: SkillDataManagerReloaded) {
        reloadSkillList()
    }

    @Subscribe
    fun onSkillSubjectDataStructChanged(event: SkillSubjectStructChanged) {
        // Subscribed only while the view exists and data is loaded, so the subject adapter is
        // initialized whenever this runs.
        skillSubjectAdapter.refreshSubject(event.subject)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null && ::skillTurnAdapter.isInitialized) {
            // When no turn was saved, -1 is read and passed to selectValue.
            val lvValue = savedInstanceState.getInt(selectedStateKey, -1)
            skillTurnAdapter.selectValue(lvValue)
            skillSubjectAdapter.restoreState(savedInstanceState)
        }
    }

    override fun onSelectEvent(item: SelectEvent) {
        // Dispatches toolbox taps by action; events that are not OptionListItem are ignored.
        val option = item as? OptionListItem ?: return
        when (option.action) {
            OptionAction.finish -> onClickFinish()
            OptionAction.cancel -> onClickCancel()
            OptionAction.clear -> onClickClear()
            OptionAction.option -> showSkillOptionDialog()
            else -> {
                // no-op
            }
        }
    }

    @Subscribe
    fun requestShowLoadingAlert(notice: EvolutionMatchIdManager) {
        showLoadingDialog()
    }

    /**
     * Picker result: a null list returns without changes, non-PuzzleSkill entries are skipped, and
     * the rest are added as subjects in one batch.
     */
    override fun onResult(resultCode: Int, items: List<*>?) {
        val outList = ArrayList<SkillSubject>()
        for (item in items ?: return) {
            val skill = item as? PuzzleSkill ?: continue
            outList.addToList(SkillSubject(skill))
        }
        skillSubjectAdapter.addSubjects(outList)
    }

    companion object Factory {
        fun newInstance(): SkillSortFragment {
            val fragment = SkillSortFragment()
            // An empty arguments bundle is attached so the fragment is created with arguments set.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
