package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

/**
 * Adapter for runtime CompositionLocalProvider (androidx.compose.runtime.CompositionLocalKt), a
 * @Composable that compiled-form Kotlin cannot call. Java calls
 * CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed) directly.
 */
object CompositionLocalKt {
    /** CompositionLocalProvider(value, content); content is the compiled form of a @Composable () -> Unit. */
    @JvmStatic
    fun CompositionLocalProvider(
        value: ProvidedValue<*>,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val slot = (content as Any) as @Composable () -> Unit
        val body: @Composable () -> Unit = { CompositionLocalProvider(value, slot) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
