package v1

import androidx.compose.ui.graphics.vector.ImageVector

/** The Outlined.Upload icon's cache (v1.p_2.h), built once by its first user. */
object p_2 {
    @JvmField
    var h: ImageVector? = null
}
