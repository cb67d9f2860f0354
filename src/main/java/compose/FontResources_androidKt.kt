package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import app.resources.FontItem

/**
 * Adapter for Compose Multiplatform resources' Font(resource, weight, style, variationSettings)
 * (org.jetbrains.compose.resources, FontResources.android.kt; the library is not served, and
 * app.resources.FontItem stands for its FontResource). The callers' form (q6.y_2.b) passes the
 * resource, weight, then composer, changed and `default` (bits: weight 1, style 2,
 * variationSettings 3). As the library does on Android, the font is read from the APK assets at
 * the resource's path.
 */
object FontResources_androidKt {
    @JvmStatic
    fun Font(resource: FontItem, weight: FontWeight?, composer: Composer, changed: Int, default: Int): Font {
        val body: @Composable () -> Font = {
            val path = resource.items.first().path
            Font(path, LocalContext.current.assets, if (default and 2 != 0 || weight == null) FontWeight.Normal else weight)
        }
        @Suppress("UNCHECKED_CAST")
        return ((body as Any) as (Composer, Int) -> Font).invoke(composer, 0)
    }
}
