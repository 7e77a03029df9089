package com.teltatec.damage2.drop

import app.board.BoardSize

/**
 * Erase shapes that the drop-count dialog offers beside plain counts. Each is chosen by its label
 * and stands for a fixed number of drops; the vertical row is as long as the board is high.
 */
enum class DropShape(val label: String) {
    cross("十字"),
    l("L字"),
    t("T字"),
    square("正方形"),
    verticalSingleRow("縦1列");

    /**
     * Drops the shape erases on the board: 5 for cross, L and T, 9 for the 3×3 square, and the
     * board height for the vertical row (5 on 6×5, 4 on 5×4, 6 on 7×6).
     */
    fun getCountFor(banmen: BoardSize): Int = when (this) {
        cross, l, t -> 5
        square -> 9
        verticalSingleRow -> when (banmen) {
            BoardSize.banmen6_5 -> 5
            BoardSize.banmen5_4 -> 4
            BoardSize.banmen7_6 -> 6
        }
    }

    companion object {
        /** The shape whose label is the text, or null for a plain count. */
        fun fromLabel(text: String?): DropShape? = values().firstOrNull { it.label == text }
    }
}
