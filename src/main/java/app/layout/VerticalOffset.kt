package app.layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * An offset block (Modifier.offset { }) that places its node [y] pixels down. Kinds 1 and 2 are
 * R8's merged copies of it (BleScanContent kind 1's divider and palette).
 */
class VerticalOffset(private val y: Float, private val kind: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = when (kind) {
        1, 2 -> IntOffset(0, y.roundToInt())
        else -> throw IllegalStateException("VerticalOffset kind $kind is not written")
    }
}
