package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import org.jetbrains.compose.resources.FontResource

/**
 * Adapter for Compose Multiplatform resources' Font(resource, weight, style, variationSettings)
 * (org.jetbrains.compose.resources, FontResources.android.kt), a @Composable whose JVM name is
 * mangled. The callers' form (q6.y_2.b) passes the resource, weight, then composer, changed and
 * `default` (bits: weight 1, style 2, variationSettings 3); style and variation settings are the
 * library's defaults.
 */
object FontResources_androidKt {
    @JvmStatic
    fun Font(resource: FontResource, weight: FontWeight?, composer: Composer, changed: Int, default: Int): Font {
        val body: @Composable () -> Font = {
            org.jetbrains.compose.resources.Font(resource, if (default and 2 != 0 || weight == null) FontWeight.Normal else weight)
        }
        @Suppress("UNCHECKED_CAST")
        return ((body as Any) as (Composer, Int) -> Font).invoke(composer, 0)
    }
}
