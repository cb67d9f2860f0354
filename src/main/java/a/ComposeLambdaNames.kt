package a

import androidx.compose.ui.geometry.Rect

/** RectKt (a.b_2): d = Rect(offset, size), both packed (x or width in the high 32 bits). */
object b_2 {
    fun d(offset: Long, size: Long): Rect {
        val left = Float.fromBits((offset shr 32).toInt())
        val top = Float.fromBits(offset.toInt())
        return Rect(left, top, left + Float.fromBits((size shr 32).toInt()), top + Float.fromBits(size.toInt()))
    }
}
