package app.icons.cloud

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.ui.graphics.vector.ImageVector

/** app.ui.FilterBarContent's icons: selectAll = Filled.SelectAll's cache (built there once), filterOn. */
object CloudIcons {
    @JvmField
    var selectAll: ImageVector? = null

    /** The 筛选NRF设备 button while the filter is on. GUESS: Filled.FilterAlt. */
    @JvmStatic
    fun filterOn(): ImageVector = Icons.Filled.FilterAlt
}
