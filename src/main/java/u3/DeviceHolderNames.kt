package u3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icon getters (u3.a_2): j = MoreVert (the 更多 buttons). */
object a_2 {
    /** jc's default kind's cached Filled.FavoriteBorder (built there once). */
    @JvmField var l: ImageVector? = null

    fun j(): ImageVector = Icons.Filled.MoreVert

    /**
     * app.ui.ComposableSingletons kind 1's icon before 使用. GUESS: Filled.CheckCircle, the icon of
     * the first commit's other 使用 button (ActionButtonContent row 28).
     */
    fun d(): ImageVector = Icons.Filled.CheckCircle

    /** Filled.Check at SwitchDefaults.IconSize (app.ui.ComposableSingletons kinds 13, 16, 26: a switch's thumb, as app.editor.ButtonContentLambda draws it). */
    fun h(): ImageVector = Icons.Filled.Check

    /** Filled.LinkOff, once built (the connect button's 断开 icon, app.ble.ui.ConnectionLambda kind 0). */
    @JvmField var r: ImageVector? = null
}
