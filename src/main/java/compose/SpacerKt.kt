package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Adapter for foundation-layout Spacer (androidx.compose.foundation.layout.SpacerKt), a
 * @Composable that compiled-form Kotlin cannot call by its JVM name.
 */
object SpacerKt {
    /** Spacer(modifier) with the caller's composer. */
    @JvmStatic
    fun Spacer(modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { androidx.compose.foundation.layout.Spacer(modifier) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
