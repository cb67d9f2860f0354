package compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Adapter for foundation-layout's WindowInsets.Companion.navigationBars
 * (androidx.compose.foundation.layout.WindowInsets_androidKt), a @Composable property getter that
 * compiled-form Kotlin cannot read. The callers' compiled form reads it as
 * WindowInsetsHolder.current(composer).navigationBars (w.b_2.e(composer).e).
 */
object WindowInsets_androidKt {
    @JvmStatic
    fun getNavigationBars(composer: Composer): WindowInsets {
        val body: @Composable () -> WindowInsets = { WindowInsets.navigationBars }
        return ((body as Any) as (Composer, Int) -> WindowInsets).invoke(composer, 0)
    }
}
