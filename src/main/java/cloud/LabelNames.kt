package cloud

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import vector.VectorIcon

/** The cloud icons app.ui9.ComposeContentLambda draws under this name. */
object CloudIcons {
    /** Icons.Filled.Sync (kind 23). */
    @JvmStatic
    fun getSyncIcon(): VectorIcon = VectorIcon(Icons.Filled.Sync)

    /** Filled.CloudDownload, built by kind 26 on first use. */
    @JvmField
    var downloadIcon: VectorIcon? = null
}
