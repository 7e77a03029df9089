/*
 * Fills a SkillSubjectAdapterHolder's three view fields from a root view and clears them on
 * unbind. Each view is looked up by id and must exist with the stated type. unbind can run only
 * once, because it drops the target reference.
 */
package com.teltatec.damage2.charSelectFunction.skill_sort

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder

import com.teltatec.damage2.AutoShrinkTextView
import com.teltatec.damage2.R

import butterknife.internal.Utils

class `SkillSubjectAdapter$SkillSubjectAdapterHolder_ViewBinding`(target: SkillSubjectAdapter.SkillSubjectAdapterHolder, source: View):Unbinder{
    private var target: SkillSubjectAdapter.SkillSubjectAdapterHolder? = target

    init {
        // Throws if the view is missing or is not of the requested class.
        target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.deleteIcon, "field 'deleteIcon'", AutoShrinkTextView::class.java)
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", AutoShrinkTextView::class.java)
        target.detailList = Utils.findRequiredViewAsType(source, R.id.detailList, "field 'detailList'", RecyclerView::class.java)

    }

    override fun unbind() {
        // A second unbind finds target already null and throws.
        val t = this.target ?: throw IllegalStateException("Bindings already cleared.")
        target = null

        t.deleteIcon = null
        t.titleText= null
        t.detailList = null
    }

}
