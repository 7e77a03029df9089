/*
 * Dialog presenter for appending skills: it calls saveState on every given SkillItem when built
 * and shows its items through SkillListAdapter.
 */
package app.skill3

import android.content.Context
import app.choice.ChoiceDialogPresenter

class AppendSkillPanel(title: String, skillList: List<SkillItem>, tag: String) :
    ChoiceDialogPresenter(title, skillList, tag) {

    init {
        skillList.forEach { it.saveState() }
    }

    override fun populateAdapter(context: Context) {
        adapter = SkillListAdapter(context, items)
    }
}
