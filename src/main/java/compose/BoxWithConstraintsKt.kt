package compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Adapter for foundation BoxWithConstraints (androidx.compose.foundation.layout.BoxWithConstraintsKt),
 * a @Composable that compiled-form Kotlin cannot call (Java calls it directly). The callers' form
 * (w.c_2.a) passes modifier, contentAlignment, content, composer, changed and `default`: R8 dropped
 * propagateMinConstraints (false). Default bits: contentAlignment 1 (TopStart).
 */
object BoxWithConstraintsKt {
    @JvmStatic
    fun BoxWithConstraints(
        modifier: Modifier,
        contentAlignment: Alignment?,
        content: Function3<BoxWithConstraintsScope, Composer, Int, Unit>,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.layout.BoxWithConstraints(
                modifier = modifier,
                contentAlignment = if (default and 2 != 0 || contentAlignment == null) Alignment.TopStart else contentAlignment,
                propagateMinConstraints = false,
                content = asComposable<@Composable BoxWithConstraintsScope.() -> Unit>(content),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
