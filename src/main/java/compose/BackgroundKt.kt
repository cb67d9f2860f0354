package compose

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Adapter for foundation's Modifier.background(color, shape) (BackgroundKt.background-bw27NRU,
 * mangled for the Color parameter), for Java callers: the color comes packed as a Long.
 */
object BackgroundKt {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)
}
