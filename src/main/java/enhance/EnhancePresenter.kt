/*
 * Presenter for a party's individual enhancement dialog. attach builds a PartyAdapter over copies
 * of the given items, and finish writes the edited friends back to the originals in index order
 * and posts SlotIndex on EventBus. bindView and setTitle must come before attach, because attach
 * is the only place the view gets the adapter and the title.
 */
package enhance

import android.content.Context
import app.choice.MultiSelectItem as CharPositionChoiceItem
import app.common.weakReferenceOf
import com.teltatec.damage2.PtMode
import com.teltatec.damage2.PtTeam
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class EnhancePresenter(
    private val partyIndex: Int,
    private val individualEnhanceList: List<CharPositionChoiceItem>,
    private val partyAbc: PtTeam,
    private val partyMode: PtMode,
) : Presenter {

    private var viewRef: WeakReference<DialogView>? = null
    private val currentView get() = viewRef?.get()
    private var _title: String? = null

    lateinit var adapter: PartyAdapter

    override fun attach(context: Context) {
        // The adapter edits copies, so the original items change only when finish copies the
        // results back.
        adapter = PartyAdapter(context,
            individualEnhanceList.map { it.copy() as CharPositionChoiceItem },
            partyMode, partyAbc
        )
        currentView?.setAdapter(adapter)
        _title?.let {
            currentView?.setTitle(it)
        }
    }

    override fun bindView(view: DialogView) {
        viewRef = weakReferenceOf(view)
    }

    override fun clear() {
        // adapter is lateinit, so calling clear before attach throws
        // UninitializedPropertyAccessException.
        adapter.clearItems()
    }

    fun setTitle(title: String) {
        _title = title
    }

    override fun finish() {
        val editItems = adapter.items
        // 件数が食い違う場合は反映しない
        if (editItems.size != individualEnhanceList.size) {
            return
        }
        // Edited and original items are paired by index, which is why a size mismatch skips the
        // whole write-back.
        for (i in editItems.indices) {
            individualEnhanceList[i].setChildren((editItems[i] as CharPositionChoiceItem).friends)
        }
        // The event is posted only after every item has been updated, and only when the sizes
        // matched.
        EventBus.getDefault().post(SlotIndex(partyIndex))
    }
}
