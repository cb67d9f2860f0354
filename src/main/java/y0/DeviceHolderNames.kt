package y0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** material3 Icon (y0.e5_2.b: the ImageVector overload, packed tint, changed and default bits). */
object e5_2 {
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        compose.IconKt.Icon(imageVector, contentDescription, modifier, tint, composer, changed, default)
}
