package navigation

import androidx.compose.ui.graphics.vector.ImageVector

/** A navigation item as app/ui/ComposeLambda4.kt kind 15 draws it: its icon over its label. */
class NavItem(val icon: ImageVector, val label: String)
