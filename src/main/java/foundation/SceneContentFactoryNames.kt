package foundation

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The names app.restore2.SceneContentFactory (material3 slot bodies, a Java file) gives Alignment's
 * values: Alignment.Companion's, as Java fields.
 */
object Alignment {
    @JvmField val topStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    @JvmField val bottomStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.BottomStart
    @JvmField val center: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
    @JvmField val centerHorizontally: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
}

/** foundation-layout's size modifiers as SceneContentFactory calls them (dp as raw floats). */
object SizeModifiers {
    /**
     * Modifier.defaultMinSize(minWidth, minHeight) with the `$default` bits: bit 0 leaves minWidth,
     * bit 1 minHeight unspecified.
     */
    @JvmStatic
    fun minSize(modifier: Modifier, minWidth: Float, minHeight: Float, default: Int): Modifier =
        modifier.defaultMinSize(
            if (default and 1 != 0) Dp.Unspecified else Dp(minWidth),
            if (default and 2 != 0) Dp.Unspecified else Dp(minHeight),
        )
}
