package app.project

import androidx.compose.ui.text.TextRange

/**
 * ui-text's `TextRange(start, end)` (TextRangeKt.TextRange, its checks included) as the packed Long that
 * app.compose.SelectionDragHandler hands compose.TextFieldValue.copy: start in the high, end in the low 32 bits.
 */
object TextRangeFactory {
    @JvmStatic
    fun of(start: Int, end: Int): Long {
        val range = TextRange(start, end)
        return (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)
    }
}
