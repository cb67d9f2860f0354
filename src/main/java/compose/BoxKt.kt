package compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Adapter for foundation-layout Box(modifier) (androidx.compose.foundation.layout.BoxKt), the
 * content-less Box, a @Composable that compiled-form Kotlin cannot call (callers' form w.o_2.a(modifier,
 * composer, changed)). Java calls BoxKt.Box(modifier, composer, changed) directly.
 */
object BoxKt {
    @JvmStatic
    fun Box(modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Box(modifier) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
