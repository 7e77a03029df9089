/*
 * Shows a grid of cards for a SelectionConfig kept in the fragment arguments, and lets callers
 * add, reset or toggle its items. newInstance stores the config under paramKey, and getParams
 * reads it back on every call. The data methods change getParams().dataList and then notify the
 * adapter. onCreateView binds the view. onActivityCreated sets the grid span from count and
 * attaches a CardAdapter. onDestroyView drops the adapter, so data calls made after it change the
 * list but notify nothing.
 */
package com.teltatec.damage2.charSelectFunction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.skill.logic.CardAdapter
import app.skill.logic.ElementVisual
import app.skill.logic.ItemMode
import app.skill.logic.ListItem
import app.skill.logic.SelectionConfig
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.teltatec.damage2.R

class ImageButtonListFragment() : Fragment() {
    /* Other Functions */
    fun addItems(items: List<ListItem>) {
        // Order matters here. An item equal to one already listed is incremented even when the
        // list is full. A new item arriving when 10 are listed stops the loop, so every later item
        // is skipped. For example, with 10 listed and input [new X, existing Y], Y is never
        // incremented.
        val params = getParams()

        for (item in items) {
            when {
                params.dataList.contains(item) -> {
                    var changed = false

                    // indexOf returns the first equal element, so only that element is incremented
                    // when several are equal.
                    val targetItem = params.dataList[params.dataList.indexOf(item)]
                    for(i in 0 until item.getValue()){
                        // The adapter is notified only if at least one of the getValue()
                        // increments reported a change.
                        if (targetItem.increment()) {
                            changed = true
                        }
                    }
                    if(changed){
                        this.adapter?.notifyDataSetChanged()
                    }
                }
                params.dataList.size < 10 -> {
                    // The list stores a copy, not the caller's item.
                    params.dataList.add(item.copy())
                    this.adapter?.notifyDataSetChanged()
                }
                else -> break
            }
        }
    }

    fun resetItems(){
        val params = getParams()

        // Each mode resets differently: onOff resets every item, withValueOnlyMinus empties the
        // list, and positionSelect resets positions only. Any other mode changes nothing and does
        // not notify.
        when (params.mode) {
            ItemMode.onOff -> {
                for (item in params.dataList) {
                    item.reset()
                }
                this.adapter?.notifyDataSetChanged()
            }
            ItemMode.withValueOnlyMinus -> {
                params.dataList.clear()
                this.adapter?.notifyDataSetChanged()
            }
            ItemMode.positionSelect -> {
                for (item in params.dataList) {
                    item.resetPosition()
                }
                this.adapter?.notifyDataSetChanged()
            }
            else ->{

            }
        }
    }

    /**
     * Throws if the fragment was created without arguments holding a SelectionConfig under
     * paramKey.
     */
    fun getParams() = arguments!!.getSerializable(paramKey) as SelectionConfig

    fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Applies only in onOff mode. The first item whose getItem() equals setItem is toggled, and
     * only when its state differs, so calling twice with the same state does nothing the second
     * time. If no item matches, nothing changes.
     */
    fun updateItemState(setItem: Any, newState: Boolean){
        when(getParams().mode){
            ItemMode.onOff ->{
                for(item in getParams().dataList){
                    if(item.getItem() ==  setItem) {
                        if (item.isSelected() != newState) {
                            item.toggle()
                            refreshAdapter()
                        }
                        break
                    }
                }
            }
            else -> return

        }
    }
    /* LifeCycle Functions */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the fragment has no context, the list is left without a layout manager or adapter.
        val context = context?:return

        val params = getParams()
        list.setHasFixedSize(true)
        // The number of grid columns comes from params.count.
        val layoutManager = GridLayoutManager(context, params.count)
        list.layoutManager = layoutManager
        adapter = CardAdapter(context, params)
        list.adapter = adapter
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cardview_list_fragment, container,false)
        if(view != null){
            unbinder = ButterKnife.bind(this, view)
        }
        return view
    }
    override fun onDestroyView() {
        // After this, adapter is null, so later data calls update the list silently.
        list.adapter = null
        adapter = null
        super.onDestroyView()
        unbinder?.unbind()
    }
    /* Static Functions */
    companion object {
        /**
         * The one key that both newInstance and getParams use.
         */
        private val paramKey = "com.example.paddamagecalc.imagebuttonlistfragment.paramKey"
        fun newInstance(param: SelectionConfig): ImageButtonListFragment {
            val fragment = ImageButtonListFragment()
            val args = Bundle().apply {
                putSerializable(paramKey, param)
            }
            fragment.arguments = args
            return fragment
        }
    }
    /* Public Properties */
    @BindView(R.id.imageButtonRecyclerView)
    lateinit var list: RecyclerView
    /* Private Properties */
    private var adapter: CardAdapter? = null
    private var unbinder: Unbinder? = null
}
