/*
 * Shows a non-cancelable dialog listing a RateList taken from the arguments and lets the user flip
 * each Rate's flag. Instances must come from newInstance so the arguments hold the list and the
 * isLarge flag. onCreateDialog builds the view, onActivityCreated then fills the list, and the
 * close button posts a ShowEvent carrying isLarge on the default EventBus before dismissing. A
 * marker stored in the arguments makes a recreated instance dismiss itself instead of showing
 * again.
 */
package telvedex.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import app.common.RateList
import com.teltatec.damage2.R
import org.greenrobot.eventbus.EventBus

class MultipleTelvedexDialogFragment: DialogFragment() {
    /**
     * Key of the marker saved in the arguments on first display.
     */
    private val initKey = "com.example.paddamagecal.multiplekeigendialog.initKey"
    private var adapter: DamageAdapter? = null
    private var listView: ListView? = null
    class ShowEvent(
            val enabled: Boolean
    )

    private val manager: RateList?
        get() {
            /**
             * Null when there are no arguments or the stored value is not a RateList.
             */
            return arguments?.getSerializable(managerKey) as? RateList
        }

    private val isLarge: Boolean
        get() {
            // True only when there are no arguments at all; a bundle without the key yields false
            // from getBoolean.
            return arguments?.getBoolean(isLargeKey)?:true
        }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val customView = LayoutInflater.from(context).inflate(R.layout.multiple_telvedex_dialog_fragment, null, false)
        listView = customView.findViewById<View>(R.id.listView_rateRecordable) as ListView
        with(customView) {
            findViewById<View>(R.id.button_close).setOnClickListener {
                onCloseClick(it)
            }
        }
        // Back presses and outside taps do not close the dialog, so only the close button does.
        isCancelable = false

        val dialog = AlertDialog.Builder(context)
            .setCustomTitle(null)
            .setView(customView)
            .create()

        return dialog
    }

    /** 閉じるボタン押下時イベントハンドラ */
    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View) {
        // The event is posted before dismissing, carrying the flag from the arguments.
        EventBus.getDefault().post(ShowEvent(isLarge))
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Arguments survive recreation, so a marker found here means this instance was recreated.
        if (arguments?.containsKey(initKey) == true) {
            // 再生成時は表示しない
            dismiss()
            return
        }
        arguments?.putBoolean(initKey, true)

        val ctx = context ?: return

        val rateList = manager ?: return
        adapter = DamageAdapter(ctx)
        // Adds entries 0 through count-1 in order; rows then edit those Rate objects directly.
        for(ii in 0 until rateList.count) {
            adapter?.add(rateList.getAt(ii))
        }
        listView?.adapter = adapter
    }

    override fun onDestroy() {
        // Detaching the adapter lets the list view and adapter be released together.
        listView?.adapter = null
        adapter = null
        super.onDestroy()
    }

    companion object {
        private val managerKey = "com.example.paddamagecal.multiplekeigendialog.manager"
        private val isLargeKey = "com.example.paddamagecal.multiplekeigendialog.isL"

        fun newInstance(
            manager: RateList,
            isLarge: Boolean,
        ): MultipleTelvedexDialogFragment {
            val d = MultipleTelvedexDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(managerKey, manager)
            bundle.putBoolean(isLargeKey, isLarge)
            d.arguments = bundle
            return d
        }
    }
}
