package u3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icon getters (u3.a_2): j = MoreVert (the 更多 buttons). */
object a_2 {
    /** jc's default kind's cached Filled.FavoriteBorder (built there once). */
    @JvmField var l: ImageVector? = null

    fun j(): ImageVector = Icons.Filled.MoreVert

    /** Filled.LinkOff, once built (the connect button's 断开 icon, app.ble.ui.ConnectionLambda kind 0). */
    @JvmField var r: ImageVector? = null
}
