package app.icons.filter

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAltOff
import androidx.compose.ui.graphics.vector.ImageVector

/** app.ui.FilterBarContent's 筛选NRF设备 icon while the filter is off. GUESS: Filled.FilterAltOff. */
object FilterIcons {
    @JvmStatic
    fun filterOff(): ImageVector = Icons.Filled.FilterAltOff
}
