package app.foundation

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.unit.Dp
import app.modifier.Modifier

/** foundation-layout's size modifiers as app.compose.ErrorBoundaryContent calls them. */
object SizeModifiers {
    /** Modifier.defaultMinSize(minWidth, minHeight), the sizes as raw Dp values. */
    @JvmStatic
    fun minSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        Modifier(modifier.real.defaultMinSize(Dp(minWidth), Dp(minHeight)))
}
