package app.icons.basic

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** material-icons getters as app.ui.FilterBarContent names them (its 搜索 and 刷新 buttons). */
object ToolbarIcons {
    @JvmStatic
    fun search(): ImageVector = Icons.Filled.Search

    @JvmStatic
    fun refresh(): ImageVector = Icons.Filled.Refresh
}
