package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Adapter for runtime DisposableEffect (androidx.compose.runtime.EffectsKt), a @Composable that
 * compiled-form Kotlin cannot call. Java calls EffectsKt.DisposableEffect(key1, effect, composer,
 * changed) directly.
 */
object EffectsKt {
    /** DisposableEffect(key1, effect) with the caller's composer. */
    @JvmStatic
    fun DisposableEffect(
        key1: Any?,
        effect: Function1<DisposableEffectScope, DisposableEffectResult>,
        composer: Composer,
    ) {
        val body: @Composable () -> Unit = { DisposableEffect(key1) { effect(this) } }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
