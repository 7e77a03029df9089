/*
 * Shows a list of strings as tappable grid cells and reports each tap by posting a ClickEvent with
 * the cell's text on the default EventBus. The cell equal to defStr is painted with
 * selectedColorRes. Every other cell shows cell_nonselect and switches to selectedColorRes only
 * while a finger is down. The context is kept only while the adapter is attached to a
 * RecyclerView, and is nulled on detach.
 */
package app.board

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.findById
import org.greenrobot.eventbus.EventBus
import com.teltatec.damage2.R
import com.teltatec.damage2.fragment.drop_pallet.PalletElement

class DropAdapter(
    context: Context?,
    private val items: List<String>,
    dropElement: PalletElement,
    isFinished: Boolean,
    private val defStr: String,
) : RecyclerView.Adapter<DropAdapter.ViewHolder>() {

    /**
     * Carries the tapped cell's text; any subscriber on the default EventBus receives it, such as
     * DropDialogFragment.onClickListItem.
     */
    class ClickEvent(val text: String)

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val label = v.findById<TextView>(R.id.textList)
    }

    private var context: Context? = context
    /**
     * In finished mode cell_completion replaces the element's colour. This one colour marks both
     * the current value's cell and the press highlight.
     */
    private val selectedColorRes: Int = if(isFinished){
        R.color.cell_completion
    }else{
        dropElement.colorRes
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_list,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int  = items.size
    
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // After this, the touch listener's getColor calls bail out and return false. bindItem
        // dereferences context with !!, so binding requires the adapter to still be attached.
        context = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    private fun onItemClicked(view: View){
        // The text is read from the view itself, which bindItem filled from items[position], so
        // the event carries exactly the string shown.
        val str = (view as TextView).text.toString()
        EventBus.getDefault().post(ClickEvent(str))
    }

    fun bindItem(holder: ViewHolder, position: Int){
        val str = items[position]
        holder.label.text = str
        // ViewHolders are recycled, so both listeners are set again on every bind and capture this
        // position's string and completion flag.
        holder.label.setOnClickListener { onItemClicked(it) }

        // For example, with defStr "5", only the cell "5" gets selectedColorRes and every other
        // cell gets cell_nonselect.
        val completionPallet = str==defStr
        holder.label.setBackgroundColor(ContextCompat.getColor(context!!,if(completionPallet) selectedColorRes else R.color.cell_nonselect))
        
        // Every branch returns false, so the touch is not consumed and the click listener still
        // fires. The cell already showing defStr keeps its colour and gets no press feedback.
        holder.label.setOnTouchListener { view, event ->
            if(completionPallet){ return@setOnTouchListener false }
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    holder.label.setBackgroundColor(ContextCompat.getColor(context ?: return@setOnTouchListener false ,selectedColorRes))
                    return@setOnTouchListener false
                }
                MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                    holder.label.setBackgroundColor(ContextCompat.getColor(context ?: return@setOnTouchListener false ,R.color.cell_nonselect))
                    return@setOnTouchListener false
                }
                else -> return@setOnTouchListener false
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = bindItem(holder,position)
    
}
