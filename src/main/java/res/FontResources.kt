package res

import app.resources.FontItem
import app.ui5.DefaultProvider

/**
 * The app's generated compose-resources fonts (Res.font accessors, each a lazy value). logFont is
 * font:mono, the log sheet's font; DefaultProvider kind 18 builds its FontItem. numFont is font:num
 * (kind 19), the OTA progress figure's font (app.theme.appFontFamily).
 */
object FontResources {
    val logFont: Lazy<FontItem> = lazy { DefaultProvider(18).invoke() as FontItem }
    val numFont: Lazy<FontItem> = lazy { DefaultProvider(19).invoke() as FontItem }
}
