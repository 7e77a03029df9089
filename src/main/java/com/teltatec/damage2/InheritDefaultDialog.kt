/*
 * Shows a dialog that edits two stored defaults, an integer level and a +297 on/off flag, kept in
 * private SharedPreferences. The companion reads them through loadSettings, which falls back to 99
 * and true when a key is absent. onCreateDialog fills the level field and the toggle button from
 * those values. Saving writes both values, notifies the optional listener given to setListener,
 * then dismisses the dialog. Instances must come from newInstance, because onAttach dereferences
 * the arguments bundle.
 */
package com.teltatec.damage2

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.common.CommonUtils.parseIntSafe as toIntValue
import kotlin.Pair as MobLists

class InheritDefaultDialog: DialogFragment() {
    private var listener: SelectionListener? = null

    companion object {
        private val initFlagKey         = "com.corombo13.asdefparamdialog.init"
        private val prefsName           = "com.corombo13.asdef"
        private val lvKey               = "com.corombo13.assavelv"
        private val is297Key            = "com.corombo13.assaveis297"
        private val defaultLv           = 99
        private val defaultIs297        = true

        /**
         * Returns a Pair of (level, flag). A fresh install with no saved keys yields (99, true).
         */
        fun loadSettings(context: Context): MobLists<Int, Boolean> {
            val preferences              = getPreferences(context)
            val lv                       = preferences.getInt(getLvKey(), getDefaultLv())
            val bo                       = preferences.getBoolean(getIs297Key(), getDefaultIs297())
            return MobLists(lv, bo)
        }

        fun getPrefsName(): String { return this.prefsName }
        fun getLvKey(): String { return this.lvKey }
        fun getIs297Key(): String { return this.is297Key }
        fun getDefaultLv(): Int { return this.defaultLv }
        fun getDefaultIs297(): Boolean { return this.defaultIs297 }
        fun getPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE)
        }

        /**
         * Attaches an empty Bundle so that onAttach can dereference arguments. A dialog
         * constructed directly would have null arguments and throw there.
         */
        fun newInstance(): InheritDefaultDialog {
            return InheritDefaultDialog().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    /**
     * Called once per save with the already-normalised level and flag, before the dialog closes.
     */
    interface SelectionListener {
        fun onSelected(level: Int, is297: Boolean)
    }

    /**
     * The first attach marks the arguments bundle. If the bundle already carries the mark, as when
     * the same fragment is attached again with its arguments kept, the dialog dismisses itself
     * instead of showing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments!!.containsKey(initFlagKey)) {
            dismiss()
        } else {
            arguments!!.putBoolean(initFlagKey, true)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView         = LayoutInflater.from(context).inflate(R.layout.dialog_inherit_chara_paramater, null)
        val title               = contentView.findViewById<TextView>(R.id.title)
        title.text             = "継承(アシスト)のデフォルト設定変更"
        val paramSetDesc        = contentView.findViewById<TextView>(R.id.paramSetDesc)
        paramSetDesc.text    =
            "キャラクターを継承する際のデフォルトの設定を以下から変更可能です。\n" +
            "PDCの初期状態ではLV99、+297の状態で\n" +
            "継承する設定になっています。\n" +
            "※主属性が同じキャラを継承した際の\n" +
            "ステータスボーナスに影響します。"
        val mobLists            = loadSettings(context!!)
        val levelInput          = contentView.findViewById<EditText>(R.id.levelInput)
        levelInput.setText(mobLists.first.toString())
        val setButton           = contentView.findViewById<Button>(R.id.setLevelButton)
        // The button's tag holds the toggle state. A parseIntSafe result of 0 switches it on and 1
        // switches it off; any other value leaves the button untouched.
        setButton.setOnClickListener {
            val btn              = it as Button
            val tag              = toIntValue(btn.tag.toString())
            when (tag) {
                0               -> {
                    btn.tag = 1
                    btn.setBackgroundResource(R.drawable.onbutton)
                    btn.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                    btn.typeface = Typeface.DEFAULT_BOLD
                    btn.text = "+297 ON"
                }
                1               -> {
                    btn.tag = 0
                    btn.setBackgroundResource(R.drawable.offbutton)
                    btn.setTextColor(ContextCompat.getColor(context!!, R.color.darkgrey))
                    btn.typeface = Typeface.DEFAULT
                    btn.text = "+297 OFF"
                }
                else            -> {}
            }
        }
        // Only the on state is applied here. When the saved flag is false, the button keeps
        // whatever tag and look the layout gives it.
        if (mobLists.second) {
            setButton.tag           = 1
            setButton.setBackgroundResource(R.drawable.onbutton)
            setButton.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            setButton.typeface      = Typeface.DEFAULT_BOLD
            setButton.text          = "+297 ON"
        }
        val setButton2          = contentView.findViewById<View>(R.id.setLevelButton2)
        setButton2.setOnClickListener {
            // Reads the toggle back from the tag as text. A tag that is neither "0" nor "1" falls
            // back to the default true.
            val is297: Boolean  = when (setButton.tag.toString()) {
                "0"     -> false
                "1"     -> true
                else    -> getDefaultIs297()
            }
            val inputLv: String = levelInput.text.toString()
            // Non-numeric or empty input, such as "abc", throws NumberFormatException, and 99 is
            // saved instead. An input of "0" parses and is then raised to 1 below.
            var lvValue: Int = try {
                inputLv.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                getDefaultLv()
            }

            // Level 0対策
            if (lvValue == 0) { lvValue = 1 }

            // The values are persisted before the callback runs, so a listener that calls
            // loadSettings sees the new values.
            saveSettings(lvValue, is297)
            listener?.onSelected(lvValue, is297)
            dismiss()
        }

        val cancelButton        = contentView.findViewById<View>(R.id.cancelButton)
        cancelButton.setOnClickListener {
            dismiss()
        }

        return AlertDialog.Builder(context)
            .setCustomTitle(null)
            .setView(contentView)
            .create()
    }

    /**
     * Both keys go into one editor, so apply() commits them together and writes them
     * asynchronously.
     */
    private fun saveSettings(level: Int, is297: Boolean) {
        getPreferences(context!!).edit()
            .putInt(getLvKey(), level)
            .putBoolean(getIs297Key(), is297)
            .apply()
    }

    /**
     * Returns this so the call can be chained after newInstance().
     */
    fun setListener(listener: SelectionListener): InheritDefaultDialog{
        this.listener = listener
        return this
    }
}
