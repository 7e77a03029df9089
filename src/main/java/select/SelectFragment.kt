package select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * A bar of buttons, laid out in rows of `columns`. A tap hands the item to the listener; when no
 * listener is attached (for example right after the fragment was restored) the item is posted on
 * the event bus instead, so the tap is not lost. The items live in the arguments and survive
 * recreation; the listener and the bus must be set again by the host.
 */
class SelectFragment : Fragment() {
    private var listenerRef: WeakReference<SelectListener>? = null
    private var eventBus: EventBus? = null
    private var rootLayout: LinearLayout? = null
    private var selected: SelectEvent? = null

    private fun args(): Bundle = arguments ?: Bundle().also { arguments = it }

    @Suppress("UNCHECKED_CAST")
    fun getItems(): List<SelectEvent> {
        val list = args().getSerializable(KEY_ITEMS) as? ArrayList<Serializable> ?: return emptyList()
        return list.filterIsInstance<SelectEvent>()
    }

    /**
     * Replaces the buttons, e.g. when one becomes enabled or disabled.
     */
    fun setItems(items: List<SelectEvent>) {
        args().putSerializable(KEY_ITEMS, ArrayList<Serializable>(items))
        rebuild()
    }

    fun setListener(listener: SelectListener?) {
        listenerRef = listener?.let { WeakReference(it) }
    }

    fun setEventBus(bus: EventBus?) {
        eventBus = bus
    }

    /**
     * The last tapped button stays marked as selected.
     */
    fun setSingleSelect(): SelectFragment {
        args().putBoolean(KEY_SINGLE, true)
        return this
    }

    /**
     * A divider line is drawn above the buttons.
     */
    fun setShowHeader(): SelectFragment {
        args().putBoolean(KEY_HEADER, true)
        return this
    }

    /**
     * Buttons per row; 0 puts all of them in one row.
     */
    fun setColumns(columns: Int): SelectFragment {
        args().putInt(KEY_COLUMNS, columns)
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rootLayout = layout
        rebuild()
        return layout
    }

    override fun onDestroyView() {
        rootLayout = null
        super.onDestroyView()
    }

    private fun rebuild() {
        val layout = rootLayout ?: return
        val context = layout.context
        layout.removeAllViews()
        if (args().getBoolean(KEY_HEADER, false)) {
            val divider = View(context)
            divider.setBackgroundColor(0xFFBDBDBD.toInt())
            layout.addView(divider, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2))
        }
        val items = getItems().filter { it.isVisible() }
        val columns = args().getInt(KEY_COLUMNS, 0).let { if (it <= 0) Math.max(items.size, 1) else it }
        var row: LinearLayout? = null
        items.forEachIndexed { index, item ->
            if (index % columns == 0) {
                row = LinearLayout(context).also {
                    it.orientation = LinearLayout.HORIZONTAL
                    it.weightSum = columns.toFloat()
                    layout.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
            val button = Button(context)
            button.text = item.getTitle()
            button.isAllCaps = false
            // Six to a row on a phone: a smaller text and no side padding keep a label to two lines.
            button.textSize = 12f
            button.setPadding(0, button.paddingTop, 0, button.paddingBottom)
            if (item.getIconRes() != 0) {
                button.setBackgroundResource(item.getIconRes())
            }
            button.isEnabled = item.isEnabled()
            button.isSelected = item == selected
            button.setOnClickListener { onItemClicked(item) }
            row?.addView(button, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun onItemClicked(item: SelectEvent) {
        if (!item.isEnabled()) return
        if (args().getBoolean(KEY_SINGLE, false)) {
            selected = item
            rebuild()
        }
        val listener = listenerRef?.get()
        if (listener != null) {
            listener.onSelectEvent(item)
        } else {
            eventBus?.post(item)
        }
    }

    companion object {
        private const val KEY_ITEMS = "select.SelectFragment.items"
        private const val KEY_SINGLE = "select.SelectFragment.singleSelect"
        private const val KEY_HEADER = "select.SelectFragment.showHeader"
        private const val KEY_COLUMNS = "select.SelectFragment.columns"

        @JvmStatic
        fun newInstance(items: List<SelectEvent>): SelectFragment {
            val fragment = SelectFragment()
            fragment.arguments = Bundle().apply { putSerializable(KEY_ITEMS, ArrayList<Serializable>(items)) }
            return fragment
        }
    }
}
