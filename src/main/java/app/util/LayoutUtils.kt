package app.util

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.round

/** ActionThunk kinds 19 and 25: a position rounded and packed in a Long (IntOffsetKt.round), a list's last index. */
object LayoutUtils {
    fun packToLong(value: Offset): Long {
        val rounded = value.round()
        return (rounded.x.toLong() shl 32) or (rounded.y.toLong() and 0xFFFFFFFFL)
    }

    fun lastIndex(list: List<*>): Int = list.lastIndex
}
