package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * Adapter for runtime rememberComposableLambda (androidx.compose.runtime.internal.ComposableLambdaKt),
 * a @Composable that compiled-form Kotlin cannot call. Java calls
 * ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed) directly.
 */
object ComposableLambdaKt {
    /** rememberComposableLambda(key, tracked, block) with the caller's composer. */
    @JvmStatic
    fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda {
        val body: @Composable () -> ComposableLambda = { rememberComposableLambda(key, tracked, block) }
        return ((body as Any) as (Composer, Int) -> ComposableLambda).invoke(composer, 0)
    }
}
