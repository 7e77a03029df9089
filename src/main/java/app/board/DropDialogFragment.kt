/*
 * Shows a titled 6-column grid of choices for one DropType, built from the arguments that create
 * stores. Taps arrive as DropAdapter.ClickEvent through EventBus, because the fragment is
 * registered from onCreate until onDestroyView. For restDrop and nail, a tap calls
 * DropListener.onDropCountChanged with the parsed number. For other types it posts
 * MainActivity.DropPalletEvent addressed by the target view's id. In both cases it then dismisses,
 * and onDismiss notifies whichever listeners are still reachable.
 */
package app.board

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerPanelBinding
import app.common.SpacingItemDecoration
import app.common.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.teltatec.damage2.MainActivity
import com.teltatec.damage2.R
import com.teltatec.damage2.drop.DropSpinner
import com.teltatec.damage2.fragment.drop_pallet.PalletElement
import java.lang.ref.WeakReference

class DropDialogFragment: DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window.
     */
    private var _binding: RecyclerPanelBinding? = null
    private val binding get() = _binding!!

    /**
     * Both listeners are held weakly. They are not stored in the arguments, so after the fragment
     * is recreated they are null and onActivityCreated dismisses the dialog.
     */
    private var dismissListenerRef: WeakReference<Resettable>? = null
    private var selectListenerRef: WeakReference<DropListener>? = null

    lateinit var adapter: DropAdapter

    fun setDismissListener(listener: Resettable) { this.dismissListenerRef = WeakReference(listener) }
    fun setSelectListener(listener: DropListener) { this.selectListenerRef = WeakReference(listener) }

    companion object {
        private val dropTypeKey = "com.example.pdc.dropdialogfragment.droptype"
        private val dropElementKey = "com.example.pdc.dropdialogfragment.dropelement"
        private val banmenKey = "com.example.pdc.dropdialogfragment.banmen"
        private val targetIdKey = "com.example.pdc.dropdialogfragment.targetID"
        private val defStrKey = "com.example.pdc.dropdialogfragment.defStr"
        private val maxKey = "com.example.pdc.dropdialogfragment.max"

        /**
         * Everything the dialog needs goes into the argument Bundle, so the getters below can read
         * it back after recreation. This requires every dialog to be made through create.
         */
        fun create(
            banmen: BoardSize,
            dropType: DropType,
            dropElement: PalletElement,
            max: Int,
            targetView: TextView
        ) : DropDialogFragment {
            val dialog = DropDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(dropTypeKey,dropType)
            bundle.putSerializable(dropElementKey,dropElement)
            bundle.putSerializable(banmenKey,banmen)
            bundle.putInt(targetIdKey,targetView.id)
            // defStr is the value the target currently shows; it drives the highlight and the
            // initial scroll.
            bundle.putString(defStrKey,if(targetView is DropSpinner) targetView.realStr else targetView.text.toString())
            // max is stored only for kyoka, nail and minus, the types whose lists use it.
            when(dropType){
                DropType.normal,
                DropType.restDrop -> {}
                DropType.kyoka,
                DropType.nail,
                DropType.minus -> {
                    bundle.putInt(maxKey,max)
                }
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Each getter reads the arguments again on every access, so callers copy the value into a
     * local when they use it repeatedly.
     */
    private val dropType : DropType get() = arguments!!.getSerializable( dropTypeKey ) as DropType
    private val dropElements : PalletElement get() = arguments!!.getSerializable( dropElementKey ) as PalletElement
    private val banmen : BoardSize get() = arguments!!.getSerializable( banmenKey ) as BoardSize
    private val targetId : Int get() = arguments!!.getInt( targetIdKey )
    private val defStr : String get() = arguments!!.getString( defStrKey ) ?: ""
    private val max : Int get() = arguments!!.getInt( maxKey )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title bar is removed; the title is shown in textTitle instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RecyclerPanelBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dropType = dropType

        // For example, nail is a finish type and needs a select listener, while normal needs a
        // dismiss listener. Without the matching listener the dialog closes before building
        // anything.
        val isFinish = dropType == DropType.restDrop || dropType == DropType.nail
        if(!isFinish && dismissListenerRef==null){
            dismiss()
            return
        }
        if(isFinish && selectListenerRef==null){
            dismiss()
            return
        }

        // Widens the dialog to 95% of the screen, for example 1080 px becomes 1026 px. Without a
        // window the method returns before the list is built.
        dialog?.window?.attributes?.apply {
            width = (resources.displayMetrics.widthPixels*0.95).toInt()
        }?.let { dialog?.window?.attributes = it } ?: return

        with(binding.recyclerView){
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(this.context,6)
            addItemDecoration(SpacingItemDecoration(this.context.resources.getDimensionPixelSize(R.dimen.text_side_padding)))
        }

        binding.textTitle.text = dropType.label
        val list = mutableListOf<String>()

        when (dropType) {
            // Builds "0", then every count from 3 to cellSize, inserting shape labels just before
            // certain counts. The cross, l and t labels go before "5" and square before "9". For
            // cure, the verticalSingleRow label goes before the count returned by
            // getCountFor(banmen). For example: "0","3","4",cross,l,t,"5",…,"8",square,"9". A
            // cellSize below 9 never adds square.
            DropType.normal -> {
                val banmen = banmen
                list.add("0")
                val dropElements = dropElements
                (3..banmen.cellSize).forEach {
                    //縦6回回復の生成
                    if(dropElements == PalletElement.cure && it == com.teltatec.damage2.drop.DropShape.verticalSingleRow.getCountFor(banmen)){ list.add(com.teltatec.damage2.drop.DropShape.verticalSingleRow.label) }
                    //CLT
                    if(it == 5){
                        list.add(com.teltatec.damage2.drop.DropShape.cross.label)
                        list.add(com.teltatec.damage2.drop.DropShape.l.label)
                        list.add(com.teltatec.damage2.drop.DropShape.t.label)
                    }
                    //スクエア
                    if(it == 9){ list.add(com.teltatec.damage2.drop.DropShape.square.label) }
                    list.add(it.toString())
                }
            }
            // Inclusive range, so a max of 3 gives the four cells "0" to "3".
            DropType.kyoka,
            DropType.nail,
            DropType.minus -> {
                (0..max).forEach {
                    list.add(it.toString())
                }
            }
            // Inclusive of cellSize as well, so a full board count can be picked.
            DropType.restDrop -> {
                (0..(banmen.cellSize)).forEach {
                    list.add(it.toString())
                }
            }
        }

        val isFinished = dropType==DropType.restDrop || dropType==DropType.nail
        // The adapter takes the same finish flag as the checks above, so finish types highlight
        // the current value in cell_completion.
        adapter = DropAdapter(context,list,dropElements,isFinished,defStr)
        binding.recyclerView.adapter = adapter

        // indexOf gives -1 when defStr is not in the list. Index 0 is skipped too, since the first
        // cell is already visible.
        val num = list.indexOf(defStr)
        if(num > 0) binding.recyclerView.scrollToPosition(num)
    }


    
    /**
     * Receives a ClickEvent from any adapter that posts one while this fragment is registered.
     */
    @Subscribe
    fun onClickListItem(notify:DropAdapter.ClickEvent){
        val dropType = dropType
        val finishDrop = dropType == DropType.restDrop || dropType == DropType.nail
        if(finishDrop){
            selectListenerRef?.let {
                // Finish-type lists hold only digits, and a text that does not parse falls back to
                // 0.
                it.get()?.onDropCountChanged(dropType,notify.text.toIntOrNull() ?: 0)
            }
        }else{
            // The raw text is forwarded, which may be a shape label, with targetId so the receiver
            // can find the originating view.
            EventBus.getDefault().post(MainActivity.DropPalletEvent(targetId,notify.text,dropElements))
        }
        // Dismissing here leads to onDismiss, so a selection is followed by reset and
        // onDropSelected on whichever listeners are still alive.
        dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utils.log("DropDialog EventBus Start")
        // Registration runs from onCreate until the unregister in onDestroyView.
        EventBus.getDefault().register(this)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        Utils.log("DropDialog EventBus Finish")
        EventBus.getDefault().unregister(this)
        // Detaching the adapter triggers DropAdapter.onDetachedFromRecyclerView, which drops its
        // context.
        _binding?.recyclerView?.adapter = null
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether by a tap or by the dialog closing without one, and
        // calls each listener whose referent is still alive.
        dismissListenerRef?.get()?.let {
            it.reset()
        }
        selectListenerRef?.get()?.let { dropListener ->
            dropListener.onDropSelected(dropType)
        }
        super.onDismiss(dialog)
    }


}
