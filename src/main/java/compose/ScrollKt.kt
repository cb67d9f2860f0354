package compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Adapter for foundation rememberScrollState (androidx.compose.foundation.ScrollKt), a @Composable
 * that compiled-form Kotlin cannot call. Java calls ScrollKt.rememberScrollState(initial, composer,
 * changed, default) directly.
 */
object ScrollKt {
    /** rememberScrollState() (initial 0) with the caller's composer. */
    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState {
        val body: @Composable () -> ScrollState = { rememberScrollState() }
        return ((body as Any) as (Composer, Int) -> ScrollState).invoke(composer, 0)
    }
}
