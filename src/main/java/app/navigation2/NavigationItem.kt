package app.navigation2

import androidx.compose.ui.graphics.vector.ImageVector

/** One tab of the home's tab bars (SourceTypeContent's tabs): its label and icon. */
class NavigationItem(@JvmField val label: String, @JvmField val icon: ImageVector)
