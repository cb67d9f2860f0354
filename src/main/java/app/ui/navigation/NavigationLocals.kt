package app.ui.navigation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Size of the app's bottom navigation bar, which screens keep their last rows above. */
data class NavigationBarMetrics(val height: Dp)

/** Provided by the root screen; a screen outside it sees a bar of height 0. */
val LocalNavigationBarMetrics = staticCompositionLocalOf { NavigationBarMetrics(0.dp) }

/** The window insets a screen's Scaffold keeps free; the root screen provides them. */
val LocalContentWindowInsets = staticCompositionLocalOf { WindowInsets(0, 0, 0, 0) }
