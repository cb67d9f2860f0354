package compose

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Adapter for foundation-layout Modifier.offset(x, y) (androidx.compose.foundation.layout.OffsetKt
 * offset-VpY3zN4), whose JVM name is mangled for its Dp parameters. Dp values come as raw Float.
 */
object OffsetKt {
    /** Modifier.offset(x, y). */
    @JvmStatic
    fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(Dp(x), Dp(y))
}
