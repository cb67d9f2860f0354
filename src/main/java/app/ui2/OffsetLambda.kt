package app.ui2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.editor.FrameBounds
import kotlin.math.roundToInt

/**
 * An offset modifier's lambda (Density -> IntOffset), one class for several: kind 1 puts a box of
 * [size] px at the centre of [frame] (ProjectScreen's loading indicator, in the middle of the
 * template's place on the canvas).
 */
class OffsetLambda(
    @JvmField val size: Float,
    @JvmField val kind: Int,
    @JvmField val frame: FrameBounds,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = when (kind) {
        1 -> IntOffset(((frame.left + frame.right) / 2f - size / 2f).roundToInt(), ((frame.top + frame.bottom) / 2f - size / 2f).roundToInt())
        else -> throw IllegalStateException("not written: OffsetLambda kind $kind (no file holds it)")
    }
}
