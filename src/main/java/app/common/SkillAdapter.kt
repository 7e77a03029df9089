/*
 * Binds DisplayItem entries to list rows. getView reuses or inflates the adapter_status row, then
 * resets and refills the card image, up to three text lines and a strip of nine drop icons. Rows
 * are recycled, so every field is reset before it is filled; otherwise an earlier item's content
 * would stay on screen.
 */
package app.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teltatec.damage2.CacheImageView
import com.teltatec.damage2.ImageLoader
import com.teltatec.damage2.SolvavikInfo as QuestItem
import com.teltatec.damage2.R

class SkillAdapter(context: Context) : ArrayAdapter<DisplayItem>(context, R.layout.adapter_status) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflates with a null parent, so the inflater does not apply the layout parameters of the
        // row's root element.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.adapter_status, null)

        // A null item returns the row as it is, skipping every reset below.
        val item = getItem(position) ?: return view

        // Clears the tag and bitmap so a recycled row does not keep the card of its earlier item.
        if (item.id == null) {
            view.findViewById<CacheImageView>(R.id.img_card).apply {
                tag = null
                setImageBitmap(null)
            }
        }
        item.id?.let {
            val imageView = view.findViewById<CacheImageView>(R.id.img_card)
            imageView.tag = it
            ImageLoader.display(it, imageView, context, true, item.subtitle)
        }

        val txtIcon = view.findViewById<TextView>(R.id.txt_maxlevel_icon)
        txtIcon.text = item.icon
        val txt01 = view.findViewById<TextView>(R.id.txt_skill_01)
        val txt02 = view.findViewById<TextView>(R.id.txt_skill_02)
        val txt03 = view.findViewById<TextView>(R.id.txt_skill_03)

        // All three lines start empty and the lower two hidden; only the slots filled below are
        // made visible again.
        txt01.text = null
        txt02.text = null
        txt02.visibility = View.GONE
        txt03.text = null
        txt03.visibility = View.GONE

        // A flagged item shows text1 alone in grey, with no heading.
        if (item.isFlagged) {
            txt01.text = item.text1
            txt01.setTextColor(ContextCompat.getColor(context, R.color.grey_200))
        } else {
            // Fill the skill rows in order, skipping empty skill texts
            val textViews = arrayOf(txt01, txt02, txt03)
            // index points at the next free slot, so empty texts leave no gap. With text1 empty
            // and text2 and text3 set, txt01 holds the second text and txt02 the third, each with
            // its own heading and colour.
            var index = 0
            if (item.text1 != "") {
                textViews[index].text = "【攻撃スキル】\n ${item.text1}"
                textViews[index].setTextColor(ContextCompat.getColor(context, R.color.red_300))
                index++
            }

            if (item.text2 != "") {
                textViews[index].visibility = View.VISIBLE
                textViews[index].text = "【エンハンス】\n ${item.text2}"
                textViews[index].setTextColor(ContextCompat.getColor(context, R.color.blue_300))
                index++
            }

            if (item.text3 != "") {
                textViews[index].visibility = View.VISIBLE
                textViews[index].text = "【軽減】\n ${item.text3}"
                textViews[index].setTextColor(ContextCompat.getColor(context, R.color.green_300))
            }
        }

        val layoutDrop = view.findViewById<View>(R.id.frame_drop)
        if (item.hasItems()) {
            layoutDrop.visibility = View.VISIBLE
            val iconResIds = arrayListOf(
                    R.id.img_item_01,
                    R.id.img_item_02,
                    R.id.img_item_03,
                    R.id.img_item_04,
                    R.id.img_item_05,
                    R.id.img_item_06,
                    R.id.img_item_07,
                    R.id.img_item_08,
                    R.id.img_item_09
            )

            // items!! relies on hasItems() being true only when items is non-null, and the list
            // cast is unchecked.
            val itemList: List<QuestItem> = item.items!! as List<QuestItem>

            // The i-th item's icon goes into the i-th of the nine slots.
            for (i in itemList.indices) {
                val imageView = view.findViewById<CacheImageView>(iconResIds[i])
                imageView.setImageResource(itemList[i].getIconRes(false))
            }

            // Clear the unused icon slots
            if (itemList.size < iconResIds.size) {
                // Clears the remaining slots, e.g. four items leave slots 5 to 9 empty.
                for (i in itemList.size until iconResIds.size) {
                    val imageView = view.findViewById<CacheImageView>(iconResIds[i])
                    imageView.setImageBitmap(null)
                }
            }

        } else {
            // The frame is hidden when there are no items to show.
            layoutDrop.visibility = View.GONE
        }

        return view
    }
}
