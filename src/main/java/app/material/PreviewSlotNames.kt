package app.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ble.connection.ContentColorLocals
import app.ble.connection.ThemeValues

/** material3 Icon(imageVector, ...) in its compiled form (adapter compose.IconKt). */
object IconComponents {
    fun icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int,
    ) = compose.IconKt.Icon(imageVector, contentDescription, modifier, tint, composer, changed, default)
}

/** The theme's values as one CompositionLocal (ContentColorLocals.themeKey). */
object ThemeLocals {
    @JvmField val theme: ProvidableCompositionLocal<ThemeValues> = ContentColorLocals.themeKey
}
