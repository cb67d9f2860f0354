package compose

import androidx.compose.ui.unit.Dp

/**
 * Adapter for androidx.compose.foundation.layout.Arrangement members whose JVM names are mangled
 * for Dp parameters (spacedBy-0680j_4). Dp values come as raw Float.
 */
object Arrangement {
    /** Arrangement.spacedBy(space) (spacedBy-0680j_4). */
    @JvmStatic
    fun spacedBy(space: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
        androidx.compose.foundation.layout.Arrangement.spacedBy(Dp(space))
}
