package overscroll

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Offset's packed value (a2.b_2's a). */
internal val Offset.a: Long get() = packedValue

/** Offset minus offset on packed values (a2.b_2.d). */
internal fun Offset.Companion.d(first: Long, second: Long): Long = (Offset(first) - Offset(second)).packedValue

/** MonotonicFrameClock.withFrameNanos (e1.c1_2.a(context).e(onFrame)). */
internal suspend fun <R> MonotonicFrameClock.e(onFrame: (Long) -> R): R = withFrameNanos(onFrame)

/** GraphicsLayerScope's translationX (b2.i0_2.p). */
internal fun GraphicsLayerScope.p(value: Float) {
    translationX = value
}

/** GraphicsLayerScope's translationY (b2.i0_2.j). */
internal fun GraphicsLayerScope.j(value: Float) {
    translationY = value
}

/** GraphicsLayerScope's clip (b2.i0_2.n). */
internal fun GraphicsLayerScope.n(value: Boolean) {
    clip = value
}
