package u2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Image
import androidx.compose.ui.graphics.vector.ImageVector

/** Material icon getters (u2.b_2): j = the cover placeholder, Outlined.Image (GUESS). */
object b_2 {
    fun j(): ImageVector = Icons.Outlined.Image
}
