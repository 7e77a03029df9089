package icon

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Writes a glyph (and an optional label after it) into a TextView, drawn with the style's font from the
 * assets when it is shipped (letters the icon font lacks fall back to the system font).
 */
object IconHelper {

    private val typefaces = HashMap<IconStyle, Typeface?>()

    @JvmStatic
    fun setIcon(view: TextView, style: IconStyle, type: IconType, colorRes: Int?, label: String?) {
        val typeface = typefaceOf(view.context, style)
        if (typeface != null) view.typeface = typeface
        if (colorRes != null) view.setTextColor(ContextCompat.getColor(view.context, colorRes))
        view.text = if (label.isNullOrEmpty()) type.glyph else type.glyph + label
    }

    private fun typefaceOf(context: Context, style: IconStyle): Typeface? = synchronized(typefaces) {
        typefaces.getOrPut(style) {
            try {
                Typeface.createFromAsset(context.applicationContext.assets, style.fontFile)
            } catch (e: RuntimeException) {
                null
            }
        }
    }
}

fun TextView.applyIcon(style: IconStyle, type: IconType, colorRes: Int?, label: String?) =
    IconHelper.setIcon(this, style, type, colorRes, label)
