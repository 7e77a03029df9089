/*
 * Shows each Rate as a row with its name, a whole-number percentage and an OnOffButton for its
 * flag. A click writes the button's state back into that same Rate object, so whoever holds the
 * list sees the change with no save step.
 */
package telvedex.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.common.Rate
import com.teltatec.damage2.R
import com.teltatec.damage2.view.OnOffButton

/**
 * Rateをリスト表示させるためのアダプタ
 */
internal class DamageAdapter
    (context: Context)
    : ArrayAdapter<Rate>
    (context, R.layout.recordable_telvedex_dialog_fragment_recordable_telvedex_list_item) {

    override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup): View {

        // A recycled row is reused; a new one is inflated only when none is given.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.recordable_telvedex_dialog_fragment_recordable_telvedex_list_item, parent, false)

        // A missing item leaves the row as it is.
        val item = getItem(position) ?: return view

        with(view.findViewById<View>(R.id.textView_name) as TextView) {
            // toInt truncates, so a value of 37.9 for name A shows "A(37%)".
            text = "${item.name}(${item.value.toInt()}%)"
        }

        with(view.findViewById<View>(R.id.onOffButton_toggle) as OnOffButton) {
            setState(item.isFlag)
            // The listener is set again on each bind so that a recycled row writes to its current
            // item.
            setOnClickListener {
                onButtonClick(item, this, it)
            }
        }
        return view
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onButtonClick(item: Rate, button: OnOffButton, view: View) {
        // Copies the button's isOn state at click time into the shared Rate.
        item.isFlag = button.isOn()
    }
}
