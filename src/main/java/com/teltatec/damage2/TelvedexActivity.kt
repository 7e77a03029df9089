/*
 * Works out damage results for a list of enemies from per-element counts and plus counts, guard
 * levels, selected skills and two rate multipliers, and shows them in a list. onCreate restores
 * saved values from GameSettings and reads managers from the launching intent, builds the
 * DamageCalculator and the DamageListAdapter that shows its results, then fills the inputs. Edits,
 * toggles, the option dialog, the level spinner and EventBus events from the skill and rate
 * dialogs each write into the same calculator and then refresh the adapter. Most update methods
 * return early while the calculator is null, so they do nothing until onCreate has built it. The
 * result list gets its adapter only in applyElementRates at the end of onCreate.
 */
package com.teltatec.damage2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import ads2.AdSize as BannerAdSize
import ads2.BannerAdManager
import app.badge.Badge
import app.base.BaseActivity
import app.battle.telvedex.CellHolder
import app.battle.telvedex.DamageCalculator
import app.battle.telvedex.DamageCalculatorFactory
import app.battle.telvedex.DamageListAdapter
import app.battle.telvedex.EnemyRepositoryFactory
import app.binding.MainScreenBinding
import app.choice.ChoiceDialogPresenter
import app.common.CommonUtils
import app.common.Element
import app.common.GameSettings
import app.common.RateList
import app.common.addToList
import app.common.setTextColorRes
import app.damage.DamageSettingDialog
import app.melrebex.ElementGridAdapter
import app.melrebex.ShowItem
import icon.IconHelper
import icon.IconType as IconName
import icon.IconStyle
import app.settings.dialog.SettingsDialogFragment as OptionDialog
import app.settings.dialog.SettingsPresenter as OptionDialogArgs
import app.settings.dialog.SettingsDialogListener as OptionListener
import app.settings.dialog.SettingsPresenter as OptionPresenter
import app.settings.CellType
import app.settings.SettingsAdapter
import app.settings.SettingsItem
import app.settings.SettingsListener
import app.skill.PuzzleSkill
import app.skill2.SkillDamage
import com.teltatec.damage2.fragment.edit_value_dialog.EditValueDialogSpinner
import com.teltatec.damage2.fragment.multiple_choice_dialog.MultipleChoiceDialog
import app.selrelor.SelrelorTable as MonsterStatusManager
import com.teltatec.damage2.view.OnOffButton
import telvedex.dialog.MultipleTelvedexDialogFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Main activity orchestrating damage reduction (telvedex) calculations.
 */
class TelvedexActivity : BaseActivity(), SettingsListener, OptionListener, EditValueDialogSpinner.Delegate {

    // --- UI Delegation (Local aliases for binding properties) ---
    private var _binding: MainScreenBinding? = null
    /**
     * Non-null only from the inflate in onCreate until onDestroy clears _binding; reading it
     * outside that span throws.
     */
    val binding: MainScreenBinding get() = _binding!!

    private lateinit var listAdapter: ElementGridAdapter
    private lateinit var badge: Badge
    /**
     * Shows the calculator's results; refreshResults and most input paths end by calling its
     * refresh.
     */
    private var refresher: DamageListAdapter? = null
    
    // Logic & Managers
    private var calculator: DamageCalculator? = null
    /**
     * Rate lists for the L and F buttons, built from saved text in onCreate; when the matching
     * list is non-empty, a click on its button opens the multiple-rate dialog instead of just
     * recomputing.
     */
    private lateinit var lMultipleTelvedexManager: RateList
    private lateinit var fMultipleTelvedexManager: RateList
    
    /**
     * Built up in onCreate from the shown items: 8 per non-empty item whose wide flag is set and 6
     * per other non-empty item. Each plus field counts double against it.
     */
    private var totalSlots: Int = 0
    /**
     * Slots already taken, read from GameSettings and subtracted in updateRemainingPoints.
     */
    private var bonusPoints: Int = 0
    /**
     * Applied by calcMultiplier only while their buttons are on; they start from GameSettings and
     * are replaced by a rate list's combined value when its dialog finishes.
     */
    private var lTelvedexMultiplier: Double = 0.0
    private var fTelvedexMultiplier: Double = 0.0
    private var telvedexRate: Double = 0.0
    private var memoText: String? = null
    
    /**
     * Handed to the skill dialog in showSkillDialog; updateSkillButton and updateTotalHp read its
     * isSelected flags back.
     */
    lateinit var telvedexSkillList: ArrayList<SkillDamage>
    private lateinit var adsManager: BannerAdManager

    // --- View Accessors via binding ---
    val fireGuardText get() = binding.appBar.lsfireg
    val waterGuardText get() = binding.appBar.lswaterg
    val woodGuardText get() = binding.appBar.lswoodg
    val lightGuardText get() = binding.appBar.lslightg
    val darkGuardText get() = binding.appBar.lsdarkg
    
    val darkPlusEdit get() = binding.appBar.sdarkPlusText
    val darkEdit get() = binding.appBar.sdark
    val firePlusEdit get() = binding.appBar.sfirePlusText
    val fireEdit get() = binding.appBar.sfire
    val lightPlusEdit get() = binding.appBar.slightPlusText
    val lightEdit get() = binding.appBar.slight
    val waterPlusEdit get() = binding.appBar.swaterPlusText
    val waterEdit get() = binding.appBar.swater
    val woodPlusEdit get() = binding.appBar.swoodPlusText
    val woodEdit get() = binding.appBar.swood
    
    /**
     * Standard fields first, then plus fields; onCreate uses it to attach the focus listener and a
     * text watcher to all ten.
     */
    val allEdits: Array<EditText>
        get() = arrayOf(fireEdit, waterEdit, woodEdit, lightEdit, darkEdit, firePlusEdit, waterPlusEdit, woodPlusEdit, lightPlusEdit, darkPlusEdit)

    // --- Transition Logic ---

    private fun refreshResults() {
        refresher?.refresh()
    }

    /**
     * Multiplies together the rates whose buttons are on, starting from 1.0. With L at 1.5 and on
     * and F at 2.0 and off, the result is 1.5; with both off it is 1.0.
     */
    private fun calcMultiplier(): Double {
        val rates = doubleArrayOf(lTelvedexMultiplier, fTelvedexMultiplier)
        val buttonIds = intArrayOf(R.id.telvedex_L, R.id.telvedex_F) 
        var total = 1.0
        for (i in rates.indices) {
            // The buttons are OnOffButtons; their on state marks the rate as applied.
            val btn = findViewById<View>(buttonIds[i]) as Button
            if ((btn as OnOffButton).isOn()) total *= rates[i]
        }
        return total
    }

    /**
     * Empty or non-numeric text counts as 0, as it does for the plus fields.
     */
    private fun getElementValue(v: Element): Int {
        return getElementEditText(v).text.toString().toIntOrNull() ?: 0
    }

    private fun getElementEditText(v: Element): EditText = when (v) {
        Element.火 -> fireEdit
        Element.水 -> waterEdit
        Element.木 -> woodEdit
        Element.光 -> lightEdit
        Element.闇 -> darkEdit
    }

    private fun getElementPlusValue(v: Element): Int {
        return getElementPlusEditText(v).text.toString().toIntOrNull() ?: 0
    }

    private fun getElementPlusEditText(v: Element): EditText = when (v) {
        Element.火 -> firePlusEdit
        Element.水 -> waterPlusEdit
        Element.木 -> woodPlusEdit
        Element.光 -> lightPlusEdit
        Element.闇 -> darkPlusEdit
    }

    /**
     * The saved counts are put into the fields before the text watchers exist, so the calculator
     * first receives them through pushElementInputs here. Each element's saved rate and the button
     * product are set before the adapter is attached, and this is the only place the list gets its
     * adapter.
     */
    private fun applyElementRates() {
        val appInitializer = MyApp.getInstance(this).appInitializer
        
        pushElementInputs()
        Element.entries.forEach { v ->
            val value = when(v) {
                Element.火 -> GameSettings.value1
                Element.水 -> GameSettings.value2
                Element.木 -> GameSettings.value3
                Element.光 -> GameSettings.value4
                Element.闇 -> GameSettings.value5
            }
            calculator?.setElementMultiplier(v, value)
        }
        calculator?.setGlobalMultiplier(calcMultiplier())
        binding.appBar.itemList.adapter = refresher
    }

    /**
     * Each option is shown as checked when its calculator flag is off, because both options name a
     * disabled state. Changes come back through onOnOffChanged, and onPresenterReleased redraws
     * once the dialog closes.
     */
    private fun showOptionDialog() {
        val calc = calculator ?: return
        val options = mutableListOf<TelvedexItem>().apply {
            addToList(TelvedexItem(TelvedexItem.OptionKind.invalidSolvavik, !calc.isEnabled))
            addToList(TelvedexItem(TelvedexItem.OptionKind.invalidAssist, !calc.isStackable))
        }
        val adapter = SettingsAdapter(this, options, this)
        OptionDialog.create(OptionDialogArgs(0, adapter, this, false, false)).show(supportFragmentManager, null)
    }

    /**
     * The selections made in the dialog are read back in onMultipleChoiceDialogFinished when it
     * reports a change.
     */
    private fun showSkillDialog() {
        val presenter = ChoiceDialogPresenter(
            "スキル選択",
            telvedexSkillList,
            ""
        )
        val fragment = MultipleChoiceDialog.factory.create(presenter)
        fragment.show(supportFragmentManager, null)
    }

    /**
     * Recomputes the button product before relabelling, so the guard texts and results follow the
     * current on state of the L and F buttons.
     */
    private fun updateViews() {
        val calc = calculator ?: return
        calc.setGlobalMultiplier(calcMultiplier())
        
        val elements = arrayOf(Element.火, Element.水, Element.木, Element.光, Element.闇)
        val labels = arrayOf(fireGuardText, waterGuardText, woodGuardText, lightGuardText, darkGuardText)
        elements.forEachIndexed { index, element ->
            labels[index].text = calc.getElementMultiplierText(element)
        }
        
        refreshResults()
    }

    /**
     * Standard fields count one slot each and plus fields two. Example: 12 slots, fire 3, fire
     * plus 2 and 1 bonus point give 12 - (3 + 2 × 2) - 1 = 4. The hint is rewritten only when the
     * result is not negative. A negative result is still returned, so AmountTextWatcher can trim
     * the field that overflowed.
     */
    private fun updateRemainingPoints(): Int {
        var totalInput = 0
        val standard = arrayOf(fireEdit, waterEdit, woodEdit, lightEdit, darkEdit)
        standard.forEach { totalInput += CommonUtils.parseIntSafe(it.text.toString()) }
        val plus = arrayOf(firePlusEdit, waterPlusEdit, woodPlusEdit, lightPlusEdit, darkPlusEdit)
        plus.forEach { totalInput += CommonUtils.parseIntSafe(it.text.toString()) * 2 }
        
        val remain = totalSlots - totalInput - bonusPoints
        if (remain >= 0) {
            binding.appBar.hintText.text = "潜在覚醒残り${CommonUtils.intToString(remain)}枠"
        }
        return remain
    }

    /**
     * Copies all ten fields into the calculator, reading empty or non-numeric text as 0.
     */
    private fun pushElementInputs() {
        Element.entries.forEach { v ->
            calculator?.setSenzaiCount(v, getElementValue(v))
            calculator?.setSenzaiPlusCount(v, getElementPlusValue(v))
        }
    }

    /**
     * Builds a display state from the calculator's flags, badge and level cap. Each element's
     * guard level is shown as "×" followed by the level, or ×0 when the calculator has no manager
     * for that element.
     */
    private fun updateBadgeCounts() {
        val calc = calculator ?: return
        // Quick state for display
        val state = MonsterStatusManager.SelrelorState.Companion.create(this, 0, calc.isEnabled, calc.isStackable, badge, calc.levelCap)
        
        binding.appBar.labelTwo.text = "×"+(calc.elementGuardManagers[Element.火]?.getLevel(state) ?: 0)
        binding.appBar.labelFour.text = "×"+(calc.elementGuardManagers[Element.水]?.getLevel(state) ?: 0)
        binding.appBar.labelFive.text = "×"+(calc.elementGuardManagers[Element.木]?.getLevel(state) ?: 0)
        binding.appBar.labelThree.text = "×"+(calc.elementGuardManagers[Element.光]?.getLevel(state) ?: 0)
        binding.appBar.titleText.text = "×"+(calc.elementGuardManagers[Element.闇]?.getLevel(state) ?: 0)
    }

    /**
     * The guard toggle stays usable only while the L guard level for the current state is above 0.
     * Otherwise it is switched off and disabled.
     */
    private fun updateGuardToggle() {
        val calc = calculator ?: return
        val state = MonsterStatusManager.SelrelorState.Companion.create(this, 0, calc.isEnabled, calc.isStackable, badge, calc.levelCap)
        if (calc.lGuardManager.getLevel(state) > 0) {
            binding.appBar.thirdToggle.isEnabled = true
        } else {
            binding.appBar.thirdToggle.turnOff()
            binding.appBar.thirdToggle.isEnabled = false
        }
    }

    /**
     * When a selected skill of the party HP kind exists, the first such skill's power scales the
     * level, rounded half up: a level of 333 with power 1.5 gives 499.5 + 0.5, shown as 500 in the
     * highlight colour. Without one, the plain level is shown in the normal result colour.
     */
    private fun updateTotalHp() {
        val calc = calculator ?: return
        val state = MonsterStatusManager.SelrelorState.Companion.create(this, 0, calc.isEnabled, calc.isStackable, badge, calc.levelCap)
        val hpLevel = calc.ptHpManager.getLevel(state)
        
        val text = binding.appBar.totalhp
        val hpPower = telvedexSkillList.firstOrNull { it.isSelected && it.effectType == PuzzleSkill.changePtHpSkill }?.hpPower
        
        if (hpPower != null) {
            text.setTextColorRes(R.color.resultHighlightColor)
            val combined = (hpLevel * hpPower + 0.5).toLong()
            text.text = CommonUtils.formatLong(combined)
        } else {
            text.text = CommonUtils.formatInt(hpLevel)
            text.setTextColorRes(R.color.lastResultColor)
        }
    }

    /**
     * The button is disabled while the list is empty. With one selected skill, its text with
     * newlines turned into spaces becomes the label. With several, the label shows their count,
     * and the first damage-reduction skill and the first party HP skill are picked. Each of the
     * two is passed to the calculator, or null when no selected skill matches.
     */
    private fun updateSkillButton() {
        val btn = binding.appBar.skillSelectButton
        btn.isEnabled = telvedexSkillList.isNotEmpty()
        
        val active = telvedexSkillList.filter { it.isSelected }
        
        var label = "スキル選択"
        var activeDamage: SkillDamage? = null
        var activeHp: SkillDamage? = null
        
        if (active.isNotEmpty()) {
            if (active.size > 1) {
                label = "${active.size}スキル選択中"
                activeDamage = active.firstOrNull { it.effectType == PuzzleSkill.reduceDamage }
                activeHp = active.firstOrNull { it.effectType == PuzzleSkill.changePtHpSkill }
            } else {
                val single = active[0]
                label = single.text.replace("\n", " ")
                if (single.effectType == PuzzleSkill.reduceDamage) {
                    activeDamage = single
                } else if (single.effectType == PuzzleSkill.changePtHpSkill) {
                    activeHp = single
                }
            }
        }
        
        btn.text = label
        // Apply to engine
        calculator?.setAttackData(activeDamage)
        calculator?.setGuardData(activeHp)
    }

    // --- Inner Listeners ---

    override fun onSpinnerBound(spinner: EditValueDialogSpinner) {
        // A missing or non-numeric selection becomes 0. The value is saved to GameSettings and
        // becomes the calculator's level cap, which the state built in updateTotalHp reads.
        val valStr = spinner.selectedValue
        val value = valStr?.toIntOrNull() ?: 0
        GameSettings.value100 = value
        calculator?.levelCap = value
        updateTotalHp()
        refreshResults()
    }

    override fun onBeforeShow(spinner: EditValueDialogSpinner) {}

    /**
     * Runs when the option dialog closes. The flags changed in onOnOffChanged go into the state
     * these methods build, so HP, guard levels and the guard toggle are redrawn before the
     * results.
     */
    override fun onPresenterReleased(presenter: OptionPresenter, z: Boolean) {
        updateTotalHp()
        updateBadgeCounts()
        updateGuardToggle()
        refreshResults()
    }

    override fun finish() {
        super.finish()
    }

    // --- Options Listener ---

    override fun onSliderValueChanged(item: SettingsItem, value: Int) {}
    override fun onLabelClicked(item: SettingsItem) {}
    /**
     * Both options name a disabled state, so the switch value is stored inverted: switching an
     * option on sets its flag to false, and the calculator takes the stored flag. Items that are
     * not TelvedexItem are ignored.
     */
    override fun onOnOffChanged(item: SettingsItem, z: Boolean) {
        (item as? TelvedexItem)?.let {
            when (it.option) {
                TelvedexItem.OptionKind.invalidSolvavik -> {
                    GameSettings.flag97 = !z
                    calculator?.isEnabled = GameSettings.flag97
                }
                TelvedexItem.OptionKind.invalidAssist -> {
                    GameSettings.flag98 = !z
                    calculator?.isStackable = GameSettings.flag98
                }
            }
        }
    }
    override fun onSegmentChanged(item: SettingsItem, index: Int) {}

    // --- Transition Methods ---

    fun onClickLFTelvedexChange(view: View) {
        // Any other view id leaves isNotEmpty false and just recomputes. When the chosen rate list
        // has entries, the button is switched back off and the dialog takes over. The result comes
        // back through onFinishMultipleTelvedexEdit.
        var isNotEmpty = false
        var isLTelvedex = true
        
        if (view.id == R.id.telvedex_L) {
            isNotEmpty = !lMultipleTelvedexManager.isEmpty()
        } else if (view.id == R.id.telvedex_F) {
            isNotEmpty = !fMultipleTelvedexManager.isEmpty()
            isLTelvedex = false
        }
        
        // Switching the button off first keeps calcMultiplier from applying this rate until the
        // dialog result arrives.
        if (isNotEmpty) {
            (view as OnOffButton).turnOff()
            val manager = if (isLTelvedex) lMultipleTelvedexManager else fMultipleTelvedexManager
            MultipleTelvedexDialogFragment.newInstance(manager, isLTelvedex).show(supportFragmentManager, null)
        } else {
            updateViews()
        }
    }

    /**
     * enabled picks the L rate list, otherwise the F list. The list's combined value replaces the
     * rate, and the matching toggle is switched on only when that value is not 1.0; a result of
     * 1.0 leaves the toggle as it was. updateViews then recomputes the button product.
     */
    @Subscribe
    fun onFinishMultipleTelvedexEdit(callback: MultipleTelvedexDialogFragment.ShowEvent) {
        if (callback.enabled) {
            lTelvedexMultiplier = lMultipleTelvedexManager.combinedMultiplier
            if (lTelvedexMultiplier != 1.0) {
                binding.appBar.lastToggle.turnOn()
            }
        } else {
            fTelvedexMultiplier = fMultipleTelvedexManager.combinedMultiplier
            if (fTelvedexMultiplier != 1.0) {
                binding.appBar.secondToggle.turnOn()
            }
        }
        updateViews()
    }

    /**
     * Runs when the skill dialog closes; nothing is recomputed when the dialog reports no change.
     */
    @Subscribe
    fun onMultipleChoiceDialogFinished(notify: app.choice.TagEvent) {
        if (notify.isChanged) {
            updateSkillButton()
            updateTotalHp()
            refreshResults()
        }
    }

    /**
     * Re-prepares the calculator for the cell's enemy before the cell redraws its HP; a cell
     * without enemy data is skipped.
     */
    @Subscribe
    fun requestRecalcWhenManualFloorChangedFromCell(notify: CellHolder) {
        val cell = notify.cell
        val enemy = cell.enemyData ?: return
        calculator?.prepare(this, enemy)
        cell.refreshMaturityHp()
    }

    // --- Standard Lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The main screen's panel of this layout is MainActivity's; this screen shows appBar.
        binding.header.root.visibility = View.GONE
        // Registered before any dialog can post its result, and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        
        // ads integration
        val adContainer = findViewById<FrameLayout>(R.id.adContainer)!!
        // The ad load runs in lifecycleScope, so the coroutine is cancelled along with the
        // activity.
        adsManager = BannerAdManager(this, adContainer, getString(R.string.telvedex_ad_id1), false, BannerAdSize.adaptive)
        
        lifecycleScope.launch { adsManager.loadAd(applicationContext) }
        
        // A missing badge extra falls back to an empty badge. A missing badge rate gives 0.0,
        // which leads to the extra reduction toggle being disabled below.
        badge = (intent.getSerializableExtra(MainScreenActions.IntentKey.badge.fullKey()) as? Badge) ?: Badge.empty()
        val badgeTelvedex = intent.getDoubleExtra(MainScreenActions.IntentKey.badgeTelvedexPercent.fullKey(), 0.0)
        
        // Restored before any GameSettings value below is read, so a recreated activity sees the
        // values saved in onSaveInstanceState.
        if (savedInstanceState != null) GameSettings.restoreFrom(savedInstanceState)
        
        // Only the first six items have a wide flag, and getOrNull treats any later item as
        // narrow. Example: three non-empty items with only the first flag set give 8 + 6 + 6 = 20
        // slots, and empty items add nothing.
        val slotConfigs = arrayOf(
            GameSettings.flag90, GameSettings.flag91, GameSettings.flag92,
            GameSettings.flag93, GameSettings.flag94, GameSettings.flag95
        )
        
        (GameSettings.showItems as List<ShowItem>).forEachIndexed { i, item -> 
            val isWide = slotConfigs.getOrNull(i) ?: false
            if (!item.isEmpty) totalSlots += (if (isWide) 8 else 6)
        }
        
        listAdapter = ElementGridAdapter(this)
        listAdapter.setItems(GameSettings.showItems!!)
        binding.appBar.secondList.adapter = listAdapter
        
        // Icons
        binding.appBar.iconSecond.setImageResource(R.drawable.icon_fire)
        binding.appBar.iconFourth.setImageResource(R.drawable.icon_water2)
        binding.appBar.iconFifth.setImageResource(R.drawable.icon_wood2)
        binding.appBar.iconThird.setImageResource(R.drawable.icon_light2)
        binding.appBar.iconFirst.setImageResource(R.drawable.icon_dark2)
        
        // Thumbnails
        binding.appBar.thumbThree.setImageResource(R.drawable.icon_fire_r5)
        binding.appBar.thumbSeven.setImageResource(R.drawable.icon_water_plus_r5)
        binding.appBar.thumbNine.setImageResource(R.drawable.icon_wood_plus_r5)
        binding.appBar.thumbFive.setImageResource(R.drawable.icon_light_r5)
        binding.appBar.thumbOne.setImageResource(R.drawable.icon_dark_r5)
        
        binding.appBar.thumbFour.setImageResource(R.drawable.icon_fire_plus_r5)
        binding.appBar.thumbEight.setImageResource(R.drawable.icon_water_plus_r5_plus)
        binding.appBar.thumbTen.setImageResource(R.drawable.icon_wood_plus_r5_plus)
        binding.appBar.thumbSix.setImageResource(R.drawable.icon_light_plus_r5)
        binding.appBar.thumbTwo.setImageResource(R.drawable.icon_dark_plus_r5)
        
        // Rates
        fireGuardText.text = "${Math.round(((1.0 - GameSettings.value1)*1000.0).toInt()/10.0)}%"
        // Each label shows the reduction as a whole percent, the same way as fire's label. A saved
        // rate of 0.75 gives (1 - 0.75) × 1000 = 250, then 25.0 after the division, and Math.round
        // makes it 25, shown as "25%".
        waterGuardText.text = "${Math.round(((1.0 - GameSettings.value2)*1000.0).toInt()/10.0)}%"
        woodGuardText.text = "${Math.round(((1.0 - GameSettings.value3)*1000.0).toInt()/10.0)}%"
        lightGuardText.text = "${Math.round(((1.0 - GameSettings.value4)*1000.0).toInt()/10.0)}%"
        darkGuardText.text = "${Math.round(((1.0 - GameSettings.value5)*1000.0).toInt()/10.0)}%"
        telvedexRate = GameSettings.factor62
        
        // Toggles
        binding.appBar.thirdToggle.setOnClickListener { 
            // Reads the toggle's state after the click and hands it to the calculator before
            // redrawing.
            calculator?.hasGuard = binding.appBar.thirdToggle.isOn()
            refreshResults()
        }
        
        // The extra reduction toggle works only when the intent carried a positive badge rate;
        // otherwise it is switched off and disabled.
        if (badgeTelvedex > 0.0) {
            binding.appBar.toggleButton.setOnClickListener { 
                calculator?.extraReduction = binding.appBar.toggleButton.isOn()
                refreshResults()
            }
        } else {
            binding.appBar.toggleButton.turnOff()
            binding.appBar.toggleButton.isEnabled = false
        }
        
        bonusPoints = GameSettings.value45
        // These fields are filled before their text watchers are attached further down, so these
        // calls neither trim values nor reach the calculator.
        fireEdit.setText(CommonUtils.intToString(GameSettings.value70))
        waterEdit.setText(CommonUtils.intToString(GameSettings.value71))
        woodEdit.setText(CommonUtils.intToString(GameSettings.value72))
        lightEdit.setText(CommonUtils.intToString(GameSettings.value73))
        darkEdit.setText(CommonUtils.intToString(GameSettings.value74))
        firePlusEdit.setText(CommonUtils.intToString(GameSettings.value85))
        waterPlusEdit.setText(CommonUtils.intToString(GameSettings.value86))
        woodPlusEdit.setText(CommonUtils.intToString(GameSettings.value87))
        lightPlusEdit.setText(CommonUtils.intToString(GameSettings.value88))
        darkPlusEdit.setText(CommonUtils.intToString(GameSettings.value89))
        
        // The cast keeps the saved list object itself, not a copy, and requires it to be an
        // ArrayList.
        telvedexSkillList = GameSettings.list36 as ArrayList<SkillDamage>
        binding.appBar.skillSelectButton.setOnClickListener { showSkillDialog() }
        
        memoText = GameSettings.text46
        binding.appBar.labelOne.text = memoText
        
        // Delegate resource loading
        val enemyId = GameSettings.number48
        val repo = EnemyRepositoryFactory.companion.createQuery()
        val enemies = repo.query(this, enemyId)
        
        // Initialize Calculator
        val ptManager = intent.getSerializableExtra(MainScreenActions.IntentKey.ptHpManager.fullKey()) as MonsterStatusManager
        // Every manager extra, including the party HP one above, is hard cast, so the launching
        // intent must carry all seven, and a missing one fails here.
        val lGuard = intent.getSerializableExtra(MainScreenActions.IntentKey.kLGuardManager.fullKey()) as MonsterStatusManager
        val guardMap = mutableMapOf<Element, MonsterStatusManager>()
        arrayOf(
            MainScreenActions.IntentKey.kFireGuardManager,
            MainScreenActions.IntentKey.kWaterGuardManager,
            MainScreenActions.IntentKey.kWoodGuardManager,
            MainScreenActions.IntentKey.kLightGuardManager,
            MainScreenActions.IntentKey.kDarkGuardManager
        ).forEach { key ->
            (intent.getSerializableExtra(key.fullKey()) as MonsterStatusManager).let { mgr ->
                val element = when(key) {
                    MainScreenActions.IntentKey.kFireGuardManager -> Element.火
                    MainScreenActions.IntentKey.kWaterGuardManager -> Element.水
                    MainScreenActions.IntentKey.kWoodGuardManager -> Element.木
                    MainScreenActions.IntentKey.kLightGuardManager -> Element.光
                    MainScreenActions.IntentKey.kDarkGuardManager -> Element.闇
                    else -> return@forEach
                }
                // Each element ends up with the manager passed under its own key.
                guardMap[element] = mgr
            }
        }
        
        // The factory result is nullable, but the adapter below needs it non-null, so a null
        // calculator ends onCreate with an exception. The option flags are applied as soon as the
        // calculator exists.
        calculator = DamageCalculatorFactory.create(enemies, ptManager, guardMap, lGuard, badge, badgeTelvedex)?.apply {
            isEnabled = GameSettings.flag97
            isStackable = GameSettings.flag98
        }
        refresher = DamageListAdapter(this, enemies, calculator!!)
        
        // Run only after the calculator exists; before that they would return without doing
        // anything.
        updateBadgeCounts()
        updateGuardToggle()
        updateSkillButton()

        // Setup input listeners
        allEdits.forEach { edit ->
            edit.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(view.windowToken, 2)
                }
            }
        }
        
        // Touching the list clears focus from every field, and the focus listener above then hides
        // the keyboard. Returning false lets the list still handle the touch.
        binding.appBar.itemList.setOnTouchListener { _, _ ->
            allEdits.forEach { it.clearFocus() }
            false
        }
        allEdits.forEach { it.addTextChangedListener(AmountTextWatcher(it)) }
        
        // Shows the first remaining-slot hint from the saved counts.
        updateRemainingPoints()
        
        lTelvedexMultiplier = GameSettings.value63
        fTelvedexMultiplier = GameSettings.value75
        // Built from saved text. A rate of 1.0 together with an empty list means the button has
        // nothing to apply, and the checks below then disable it.
        lMultipleTelvedexManager = RateList(GameSettings.text83)
        fMultipleTelvedexManager = RateList(GameSettings.text84)
        
        // Party HP level in the plain state with both values 0. When it is 0, the L and F buttons
        // are disabled even if they have rates.
        val pt = ptManager.getLevel(MonsterStatusManager.SelrelorState.Normal(0, 0))
        
        if (lTelvedexMultiplier == 1.0 && lMultipleTelvedexManager.isEmpty()) findViewById<View>(R.id.telvedex_L).isEnabled = false
        else if (pt == 0) findViewById<View>(R.id.telvedex_L).isEnabled = false

        if (fTelvedexMultiplier == 1.0 && fMultipleTelvedexManager.isEmpty()) findViewById<View>(R.id.telvedex_F).isEnabled = false
        else if (pt == 0) findViewById<View>(R.id.telvedex_F).isEnabled = false

        IconHelper.setIcon(binding.appBar.optionButton, IconStyle.solid, IconName.cog, null, null)
        binding.appBar.optionButton.setOnClickListener { showOptionDialog() }
        
        val spinnerCount = GameSettings.value99
        // The spinner is shown only when the saved count is positive; otherwise the level cap
        // stays as the factory left it.
        if (spinnerCount > 0) {
            val initialValue = GameSettings.value100
            binding.appBar.spinnerFrame.visibility = View.VISIBLE
            val adapter = DamageSettingDialog.factory.create(this, initialValue, spinnerCount)
            binding.appBar.valueSpinner.adapter = adapter
            binding.appBar.valueSpinner.setDelegate(this)
            calculator?.levelCap = initialValue
        }
        
        // Run last because they read the skills, flags and level cap set above; applyElementRates
        // also attaches the result adapter.
        updateTotalHp()
        applyElementRates()
    }

    override fun onDestroy() {
        super.onDestroy()
        adsManager.destroy()
        // Unregistering stops event delivery to the destroyed activity. Afterwards binding must
        // not be read, because _binding is null.
        EventBus.getDefault().unregister(this)
        _binding?.appBar?.itemList?.adapter = null
        _binding = null
    }

    override fun onPause() {
        // The ad reload is requested before the base pause runs.
        adsManager.requestReload()
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Runs after the base call restores view state. The toggles' current states and the button
        // product are then copied into the calculator before redrawing.
        super.onRestoreInstanceState(savedInstanceState)
        calculator?.let {
            it.hasGuard = binding.appBar.thirdToggle.isOn()
            it.extraReduction = binding.appBar.toggleButton.isOn()
            it.setGlobalMultiplier(calcMultiplier())
        }
        updateViews()
        refresher?.refresh()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { adsManager.resumeAd(applicationContext) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves GameSettings, which onCreate restores before reading any setting.
        GameSettings.saveTo(outState)
    }

    /**
     * Internal TextWatcher for damage inputs.
     */
    private inner class AmountTextWatcher(private val editor: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        
        override fun afterTextChanged(s: Editable) {
            val remain = updateRemainingPoints()
            var value = CommonUtils.parseIntSafe(editor.text.toString())
            
            if (remain < 0) {
                if (editor == fireEdit || editor == waterEdit || editor == woodEdit || editor == lightEdit || editor == darkEdit) {
                    // A standard field drops the whole overflow: a value of 5 with remain -2
                    // becomes 3.
                    value += remain
                } else {
                    // Plus awakenings take two slots each, so drop enough of them to cover the overflow
                    val half = 1
                    var check = half
                    // Finds the smallest count of at least 1 whose double covers the overflow.
                    // remain -3 gives 2 (2 < 3, then 4 ≥ 3), remain -1 gives 1, and remain -4
                    // gives 2.
                    while (check * 2 < -remain) check++
                    value -= check
                }
                // setText runs this watcher again for the same field. That nested pass sees the
                // trimmed total, and this pass then goes on with the trimmed value.
                editor.setText(value.toString())
                updateRemainingPoints()
            }

            // Matched by view id, so each of the ten fields reaches one setter for its own element
            // and kind.
            when(editor.id) {
                fireEdit.id -> calculator?.setSenzaiCount(Element.火, value)
                waterEdit.id -> calculator?.setSenzaiCount(Element.水, value)
                woodEdit.id -> calculator?.setSenzaiCount(Element.木, value)
                lightEdit.id -> calculator?.setSenzaiCount(Element.光, value)
                darkEdit.id -> calculator?.setSenzaiCount(Element.闇, value)
                firePlusEdit.id -> calculator?.setSenzaiPlusCount(Element.火, value)
                waterPlusEdit.id -> calculator?.setSenzaiPlusCount(Element.水, value)
                woodPlusEdit.id -> calculator?.setSenzaiPlusCount(Element.木, value)
                lightPlusEdit.id -> calculator?.setSenzaiPlusCount(Element.光, value)
                darkPlusEdit.id -> calculator?.setSenzaiPlusCount(Element.闇, value)
            }
            refreshResults()
        }
    }

    /**
     * Internal item class for telvedex menu options.
     */
    class TelvedexItem(
        val option: OptionKind, 
        private var checked: Boolean
    ) : SettingsItem {
        /**
         * All values except the checked state come from the wrapped kind. isChecked and setOn use
         * this item's own field, which showOptionDialog seeds from the calculator flags.
         */
        override fun getTitle() = option.getTitle()
        override fun getType() = option.getType()
        override fun getSegmentCount() = option.getSegmentCount()
        override fun getSliderStep() = option.getSliderStep()
        /**
         * Reports the kind's on state, which OptionKind fixes as true; the switch position is held
         * in isChecked.
         */
        override fun isOn() = option.isChecked()
        override fun isChecked() = checked
        override fun getMinValue() = option.getMinValue()
        override fun getMaxValue() = option.getMaxValue()
        override fun getOptions() = option.getOptions()
        override fun getSegmentLabels() = option.getSegmentLabels()
        override fun setOn(value: Boolean) { checked = value }
        override fun setSegmentIndex(index: Int) {}
        override fun setSliderValue(value: Int) {}
        
        /**
         * The kinds themselves report a fixed on state; the real state lives in the TelvedexItem
         * that wraps them.
         */
        enum class OptionKind : SettingsItem {
            invalidSolvavik, 
            invalidAssist;
            
            /**
             * Titles shown in the option dialog, one for each kind.
             */
            override fun getTitle(): String
                = when (this) {
                    invalidSolvavik -> "覚醒無効"
                    invalidAssist -> "アシスト無効"
                }
            /**
             * Each kind is a plain on/off cell, so segment and slider counts are 0 and their
             * setters do nothing.
             */
            override fun getType() = CellType.simpleOnOff
            override fun getSegmentCount() = 0
            override fun getSliderStep() = 0
            override fun isOn() = true
            override fun isChecked() = SettingsItem.SettingsItemDefaults.defaultChecked(this)
            override fun getMinValue() = SettingsItem.SettingsItemDefaults.defaultMin(this)
            override fun getMaxValue() = SettingsItem.SettingsItemDefaults.defaultMax(this)
            override fun getOptions(): List<*> = SettingsItem.SettingsItemDefaults.defaultOptions(this)
            override fun getSegmentLabels(): List<*> = SettingsItem.SettingsItemDefaults.emptyOptions(this)
            override fun setOn(value: Boolean) {}
            override fun setSegmentIndex(index: Int) {}
            override fun setSliderValue(value: Int) {}
        }
    }
}
