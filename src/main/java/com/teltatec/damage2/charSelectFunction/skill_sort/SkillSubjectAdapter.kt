/*
 * Shows SkillSubject items in a RecyclerView, each row holding a title and a nested detail list
 * built by SkillSubjectDetailAdapter. Two backing lists are kept, and a flag picks which one is
 * displayed; every position-based operation works on the displayed list only. A row's delete click
 * goes through EventBus: the holder posts itself, and the adapter, registered only while attached
 * to a RecyclerView, removes that row. Subjects are attached when added or restored and detached
 * when deleted, cleared or replaced, and saveState/restoreState carry both lists and the flag
 * through a Bundle.
 */
package com.teltatec.damage2.charSelectFunction.skill_sort

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.dialog.SkillSubject

import icon.IconType as b_2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import app.common.weakReferenceOf

import com.teltatec.damage2.AutoShrinkTextView
import com.teltatec.damage2.R
import com.teltatec.damage2.SmoothScrollSpeedChangeableLinearLayoutManager
import com.teltatec.damage2.charSelectFunction.skill_sort.detail_data.SkillSubjectDetailAdapter

import java.io.Serializable
import java.lang.ref.WeakReference

class SkillSubjectAdapter(context: Context): RecyclerView.Adapter<SkillSubjectAdapter.SkillSubjectAdapterHolder>() {

    var subjects: MutableList<SkillSubject> = ArrayList()
    var otherSubjects: MutableList<SkillSubject> = ArrayList()
    /**
     * Selects which list currentList returns; it starts true and clearAll sets it back to true.
     */
    private var useFirstList = true

    /**
     * All counts, lookups and inserts go through here, so adapter positions always index the
     * displayed list while the hidden list stays untouched.
     */
    private val currentList: MutableList<SkillSubject>
        get() = if (useFirstList) subjects else otherSubjects

    /**
     * Held weakly so the adapter does not keep the context alive; onAttachedToRecyclerView
     * replaces it if it has been cleared.
     */
    private var contextRef: WeakReference<Context> = context.weakReferenceOf()
    private var recyclerViewRef:WeakReference<RecyclerView>? = null
    private var layoutManager: LinearLayoutManager? = null

    private val list1Key = "com.example.paddamagecalc.skillSubjectAdapter.list1"
    private val list2Key = "com.example.paddamagecalc.skillSubjectAdapter.list2"
    private val isSubjectKey = "com.example.paddamagecalc.skillSubjectAdapter.issubject1"

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.setHasFixedSize(true)
        // After a detach clears contextRef, re-attaching would otherwise hand a null context to
        // the layout manager and the inflater.
        if (contextRef.get() == null) contextRef = recyclerView.context.weakReferenceOf()
        val manager = SmoothScrollSpeedChangeableLinearLayoutManager(contextRef.get())
        // 1 is LinearLayoutManager.VERTICAL.
        manager.setOrientation(1)
        layoutManager = manager
        recyclerView.layoutManager = manager
        // Delete requests are received only while registered, so holders posting while the adapter
        // is detached get no response.
        EventBus.getDefault().register(this)
        recyclerViewRef = recyclerView.weakReferenceOf()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        contextRef.clear()
        recyclerViewRef?.clear()
        layoutManager = null
        EventBus.getDefault().unregister(this)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun addSubjects(newSubjects: List<SkillSubject>){
        // Skips a zero-length insert notification and a needless scroll.
        if (newSubjects.isEmpty()) return
        // Captured before appending so the inserted range starts at the old end: with 3 items and
        // 2 new ones, positions 3 to 4 are notified and the list scrolls to 4.
        val index = currentList.size
        newSubjects.forEach{
            it.attach()
            currentList.add(it)
        }

        notifyItemRangeInserted(index, newSubjects.count())
        recyclerViewRef?.get()?.scrollToPosition(currentList.size - 1)
    }

    fun setUseFirstList(useFirstList: Boolean){
        // Setting the same value causes no rebind and no scroll.
        if (useFirstList == this.useFirstList) return
        this.useFirstList = useFirstList
        notifyDataSetChanged()
        layoutManager?.scrollToPosition(0)
    }

    fun clearAll(){
        // Must run before the clears, since afterwards the lists no longer hold the subjects to
        // detach.
        detachAllSubjects()
        subjects.clear()
        otherSubjects.clear()
        useFirstList = true
        notifyDataSetChanged()
    }

    fun refreshSubject(changedSubject: SkillSubject){
        // A subject found only in the hidden list gives -1, so nothing is refreshed.
        val pos = currentList.indexOf(changedSubject)
        if (pos < 0) return
        notifyItemChanged(pos)
        recyclerViewRef?.get()?.smoothScrollToPosition(pos)
    }

    //region Overrides

    override fun onBindViewHolder(holder: SkillSubjectAdapterHolder, position: Int) {
        holder.bindSubject(currentList[position])
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SkillSubjectAdapterHolder {
        val inflater = LayoutInflater.from(contextRef.get())
        val view = inflater.inflate(R.layout.skill_subject_v2, viewGroup, false)
        return SkillSubjectAdapterHolder(view)
    }

    @Subscribe
    fun onRequestHolderDelete(holder: SkillSubjectAdapterHolder){
        // NO_POSITION means the holder no longer maps to a row, for example on a second click on a
        // row already being removed.
        val pos = holder.getAdapterPosition()
        if (pos == RecyclerView.NO_POSITION) return
        val deleted = currentList.removeAt(pos)
        deleted.detach()
        notifyItemRemoved(pos)
    }

    //endregion

    //region State保存

    fun restoreState(state: Bundle){
        // Detaches the subjects being replaced before the lists are swapped out.
        detachAllSubjects()
        useFirstList = state.getBoolean(isSubjectKey)

        val list1 = state.getSerializable(list1Key)
        subjects = list1 as MutableList<SkillSubject>
        val list2 = state.getSerializable(list2Key)
        otherSubjects = list2 as MutableList<SkillSubject>

        attachAllSubjects()
        notifyDataSetChanged()
    }

    fun saveState(state: Bundle){
        // Bundle needs Serializable values; the ArrayList defaults satisfy the cast.
        state.putSerializable(list1Key, subjects as Serializable)
        state.putSerializable(list2Key, otherSubjects as Serializable)
        state.putBoolean(isSubjectKey, useFirstList)
    }

    fun attachAllSubjects(){
        // Combines both lists in a temporary copy, so neither backing list is modified.
        subjects.toMutableList().apply{
            addAll(otherSubjects)
            forEach{
                it.attach()
            }
        }
    }

    fun detachAllSubjects(){
        subjects.toMutableList().apply{
            addAll(otherSubjects)
            forEach{
                it.detach()
            }
        }
    }

    //endregion

    //region サブビューホルダー

    class SkillSubjectAdapterHolder(parent: View):RecyclerView.ViewHolder(parent){

        private val contextRef: WeakReference<Context>

        @BindView(R.id.deleteIcon) var deleteIcon: AutoShrinkTextView? = null
        @BindView(R.id.titleText) var titleText: AutoShrinkTextView? = null
        @BindView(R.id.detailList) var detailList: RecyclerView? = null

        /**
         * Assigned only in bindSubject, and only while the context is still reachable.
         */
        lateinit var adapter: SkillSubjectDetailAdapter

        fun requestDelete(){
            // Posts the holder itself; the adapter's subscriber turns it into a position.
            EventBus.getDefault().post(this)
        }

        fun bindSubject(subject: SkillSubject){

            titleText!!.text = subject.skill.name
            val context = contextRef.get()
            // If the context is gone, the detail list keeps its previous adapter.
            context?.let{
                adapter = SkillSubjectDetailAdapter(context, subject)
                detailList!!.adapter = adapter
            }
        }

        init{
            ButterKnife.bind(this, parent)
            icon.IconHelper.setIcon(deleteIcon!!, icon.IconStyle.solid, b_2.trash, null, null)
            deleteIcon!!.setOnClickListener{ requestDelete() }

            contextRef = parent.context.weakReferenceOf()
            detailList!!.setHasFixedSize(false)
            detailList!!.layoutManager = LinearLayoutManager(parent.context)
            detailList!!.addItemDecoration(DividerItemDecoration(parent.context, LinearLayoutManager.VERTICAL))
        }

    }

    //endregion

}
