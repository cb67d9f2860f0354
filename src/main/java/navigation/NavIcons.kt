package navigation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * NavIcon(icon, label, modifier, tint) as app/ui/ComposeLambda4.kt kind 15 calls it: material3
 * Icon with the label as its description. GUESS: the 0L tint the call passes stands for the
 * default (LocalContentColor), as no default mask is passed.
 */
object NavIcons {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun NavIcon(icon: ImageVector, label: String, modifier: Modifier, tint: Long, composer: Composer, changed: Int) =
        compose.IconKt.Icon(icon, label, modifier, tint, composer, changed, if (tint == 0L) 8 else 0)
}
