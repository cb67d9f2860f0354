package compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/**
 * Adapter for material3's MenuDefaults.Label(contentAlignment, padding, content), a @Composable
 * member Kotlin callers cannot reach with their composer. The callers' form (i6_2.a, restarted by
 * app.ui.ComposableBlock kind 16) passes the MenuDefaults object, the alignment, the padding and
 * the content, then composer and changed.
 */
object MenuDefaults {
    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    @JvmStatic
    fun Label(
        scope: androidx.compose.material3.MenuDefaults,
        contentAlignment: Alignment,
        padding: PaddingValues,
        content: Any,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val slot = content as @Composable () -> Unit
        val body: @Composable () -> Unit = { scope.Label(contentAlignment, padding, slot) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
