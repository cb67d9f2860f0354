package res

import app.ui5.DefaultProvider
import org.jetbrains.compose.resources.FontResource

/**
 * The app's generated compose-resources fonts (Res.font accessors, each a lazy value). logFont is
 * font:mono, the log sheet's font; DefaultProvider kind 18 builds its FontResource. numFont is
 * font:num (kind 19), the OTA progress figure's font (app.theme.appFontFamily).
 */
object FontResources {
    val logFont: Lazy<FontResource> = lazy { DefaultProvider(18).invoke() as FontResource }
    val numFont: Lazy<FontResource> = lazy { DefaultProvider(19).invoke() as FontResource }
}
