package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect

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

    /**
     * LaunchedEffect(key1, block) with the caller's composer, in the argument order of the shrunk
     * form e1.h0_2.c(block, composer, key1). The block gets the effect's CoroutineScope.
     */
    @JvmStatic
    fun LaunchedEffect(block: suspend (Any?) -> Unit, composer: Composer, key1: Any?) {
        val body: @Composable () -> Unit = { LaunchedEffect(key1) { block(this) } }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * LaunchedEffect(key1, key2, block) with the caller's composer, in the argument order of the
     * shrunk form e1.h0_2.d(key1, key2, block, composer).
     */
    @JvmStatic
    fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend (Any?) -> Unit, composer: Composer) {
        val body: @Composable () -> Unit = { LaunchedEffect(key1, key2) { block(this) } }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** SideEffect(effect) with the caller's composer (shrunk form e1.h0_2.f(effect, composer)). */
    @JvmStatic
    fun SideEffect(effect: Function0<Any?>, composer: Composer) {
        val body: @Composable () -> Unit = { SideEffect { effect() } }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
