package res

import app.resources.FontItem
import app.ui5.DefaultProvider

/**
 * The app's generated compose-resources fonts (Res.font accessors, each a lazy value). logFont is
 * font:mono, the log sheet's font; DefaultProvider kind 18 builds its FontItem.
 */
object FontResources {
    val logFont: Lazy<FontItem> = lazy { DefaultProvider(18).invoke() as FontItem }
}
