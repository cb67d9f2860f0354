package app.icons.main

import androidx.compose.ui.graphics.vector.ImageVector

/** app.ui.FilterBarContent's cached Filled.Deselect (built there once). */
object MainIcons {
    @JvmField
    var deselect: ImageVector? = null
}
