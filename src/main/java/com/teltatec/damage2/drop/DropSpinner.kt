package com.teltatec.damage2.drop

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.board.BoardSize

/**
 * A drop-count cell of the pallet. It shows either a count or a shape label picked in the
 * drop-count dialog; realStr keeps that raw text and getDrop turns it into a number of drops.
 */
class DropSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        /** Tells a spinner the board in use, which the vertical row's length depends on. */
        interface BanmenProvider {
            fun getBanmen(): BoardSize?
        }
    }

    private var provider: BanmenProvider? = null

    /** The text last set, before any display change. */
    var realStr: String = text?.toString() ?: ""
        private set

    fun setListener(provider: BanmenProvider?) {
        this.provider = provider
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        realStr = text?.toString() ?: ""
        super.setText(text, type)
    }

    private val shape: DropShape? get() = DropShape.fromLabel(realStr)

    val isCross: Boolean get() = shape == DropShape.cross
    val isL: Boolean get() = shape == DropShape.l
    val isT: Boolean get() = shape == DropShape.t
    val isSquare: Boolean get() = shape == DropShape.square
    val isVerticalSingleRow: Boolean get() = shape == DropShape.verticalSingleRow

    /**
     * The count, or the drops of the shape. A vertical row with no board known counts as 0, and
     * text that is neither gives 0.
     */
    fun getDrop(): Int {
        val s = shape ?: return realStr.toIntOrNull() ?: 0
        if (s == DropShape.verticalSingleRow) {
            val banmen = provider?.getBanmen() ?: return 0
            return s.getCountFor(banmen)
        }
        return s.getCountFor(BoardSize.banmen6_5)
    }
}
