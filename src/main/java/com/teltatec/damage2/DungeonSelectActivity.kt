/*
 * Lets the user narrow a dungeon list by keyword and by a type radio group, then pick one dungeon.
 * The pick is either returned directly as an id, or opens DungeonDetailActivity; in the second
 * case this screen forwards that activity's result and closes. A "keep" toggle is stored in
 * SharedPreferences. When the toggle is checked, finish() saves the search text, the radio index
 * and the list scroll state into StateHolder. onCreate reads that saved state once, hands it to
 * the adapter and then clears it.
 */
package com.teltatec.damage2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import app.binding.SettingsBinding
import app.common.SelectScreenState
import app.common.StateHolder
import app.common.checkRadioAt
import app.common.getCheckedIndex
import app.damage.DungeonType
import ads2.AdSize
import ads2.BannerAdManager
import kotlinx.coroutines.launch

class DungeonSelectActivity : AppCompatActivity(),  TextWatcher {

    private var adapter: DungeonCellAdapter? = null
    private var _binding: SettingsBinding? = null
    private val binding: SettingsBinding
        get() = _binding!!

    private var adHelper: BannerAdManager? = null

    private val prefsName = "com.appmaker.paddamagecal.dungeonSelect.sp"
    private val keepKey = "com.appmaker.paddamagecal.dungeonSelect.keep"
    /**
     * Any id not matching a radio button, such as -1 when nothing is checked, falls back to
     * DungeonType.normal.
     */
    private fun mapIdToType(radioId: Int): DungeonType =
        if (radioId == binding.radioTwo.id) DungeonType.normal else when (radioId) {
            binding.radioOne.id -> DungeonType.challenge
            binding.radioThree.id -> DungeonType.radar
            binding.radioFour.id -> DungeonType.ranking
            binding.radioFive.id -> DungeonType.special
            else -> DungeonType.normal
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adHelper = BannerAdManager(
            this,
            binding.adViewContainer,
            getString(R.string.ad_unit_dungeon_select),
            false,
            size = AdSize.adaptive
        )
        lifecycleScope.launch {
            adHelper!!.loadAd(applicationContext)
        }

        binding.resetButton.setOnClickListener { view -> confirmSelection() }
        binding.saveButton.setOnClickListener { view -> openDungeonDetail() }

        val staty: SelectScreenState? = StateHolder.instance.getCurrent()
        if (staty != null) {
            // The saved text and radio are restored before the text watcher and the check listener
            // are attached, so neither callback fires here; the adapter receives these values
            // through restoreState instead.
            binding.input.setText(staty.keyword)
            binding.dungeonTypeSelector.checkRadioAt(staty.selectedTypeIndex)
        }
        adapter = DungeonCellAdapter(this)

        // Hides the keyboard whenever the search field loses focus, which touching the list
        // triggers.
        binding.input.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }



        binding.input.addTextChangedListener(this)
        binding.dungeonTypeSelector.setOnCheckedChangeListener { radioGroup: RadioGroup, i: Int ->
            onDungeonTypeChanged(i)
        }
        binding.list.setOnTouchListener { view1: View?, motionEvent: MotionEvent? ->
            binding.input.clearFocus()
            // Returning false lets the list still handle the touch for scrolling and taps.
            false
        }

        val prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // Only an explicitly stored false flips the toggle, once, away from its layout state;
        // without a stored value the layout state stands.
        if (prefs.contains(keepKey) && !prefs.getBoolean(keepKey, true)) {
            binding.toggle.toggle()
        }
        binding.toggle.setOnClickListener { view -> saveKeepState() }

        binding.list.adapter = adapter
        val initialType = mapIdToType(binding.dungeonTypeSelector.checkedRadioButtonId)
        // The type is read from the radio group after the restore above, so it reflects the saved
        // selection when there is one.
        adapter?.restoreState(staty, initialType)
        // Clearing makes the saved state apply to a single launch; finish() writes it again if the
        // keep toggle is checked.
        StateHolder.instance.setCurrent(null)
    }

    override fun onDestroy() {
        adHelper!!.destroy()
        super.onDestroy()
        binding.list.adapter = null
    }

    override fun onPause() {
        adHelper!!.requestReload()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            adHelper!!.resumeAd(applicationContext)
        }
    }

    /**
     * Nothing happens when no dungeon is selected; otherwise the id is returned and finish()
     * stores the screen state.
     */
    fun confirmSelection() {
        binding.input.clearFocus()
        val dungeon = adapter?.getSelectedItem()
        if (dungeon != null) {
            val dungeonId = dungeon.getId()
            val intent = Intent()
            intent.putExtra("com.appmaker.pdc.dungeonselectActivity", dungeonId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    fun openDungeonDetail() {
        binding.input.clearFocus()
        val dungeon = adapter?.getSelectedItem()
        if (dungeon != null) {
            val dungeonId = dungeon.getId()
            val intent = Intent(this, DungeonDetailActivity::class.java)
            intent.putExtra("com.appmaker.pdc.dungeonselectActivity", dungeonId)
            // Request code 0 is what onActivityResult checks for before forwarding the detail
            // result.
            startActivityForResult(intent, 0)
        }
    }

    fun saveKeepState() {
        getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(keepKey, binding.toggle.isChecked())
            .apply()
    }

    fun onDungeonTypeChanged(radioId: Int) {
        val selectedType = mapIdToType(radioId)
        adapter?.setDungeonType(selectedType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results leave this screen open; on success the three detail extras
        // are copied, with defaults of 0 for difficulty and -1 for enemy.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            val intent = Intent().apply {
                val dungeonId = data!!.getLongExtra("com.appmaker.pdc.dungeonselectActivity", -1)
                putExtra("com.appmaker.pdc.dungeonselectActivity", dungeonId)
                putExtra(DungeonDetailActivity.difficultyPositionKey,
                    data.getIntExtra(DungeonDetailActivity.difficultyPositionKey, 0))
                putExtra(DungeonDetailActivity.enemyPositionKey,
                    data.getIntExtra(DungeonDetailActivity.enemyPositionKey, -1))
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {

        super.onRestoreInstanceState(savedInstanceState, persistentState)

    }


    fun isKeepChecked(): Boolean {
        return binding.toggle.isChecked()
    }

    /**
     * Every closing path that goes through finish(), including confirmSelection and
     * onActivityResult, passes here. A checked toggle saves the current screen; an unchecked one
     * stores null, which wipes any earlier state.
     */
    override fun finish() {
        var staty: SelectScreenState? = null
        if (isKeepChecked()) {
            val searchText = binding.input.text.toString()
            val layoutManager = binding.list.layoutManager
            // The saved scroll state is null when the list has no layout manager.
            val layoutState = layoutManager?.onSaveInstanceState()
            val checkedButton: Int = binding.dungeonTypeSelector.getCheckedIndex()
            staty = SelectScreenState(
                searchText, checkedButton, layoutState
            )
        } else staty = null
        StateHolder.instance.setCurrent(staty)
        super.finish()
    }

    companion object {}


    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    /**
     * Every edit of the search field re-filters the adapter with the full current text.
     */
    override fun afterTextChanged(editable: Editable) {
        val currentAdapter: DungeonCellAdapter? = adapter
        if (currentAdapter != null) {
            currentAdapter.setFilter(editable.toString())
        }
    }


}
