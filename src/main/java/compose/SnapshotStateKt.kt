package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/**
 * Adapter for runtime collectAsState (androidx.compose.runtime.SnapshotStateKt), a @Composable that
 * compiled-form Kotlin (explicit composer) cannot call. Java calls
 * SnapshotStateKt.collectAsState(flow, context, composer, changed, default) directly.
 */
object SnapshotStateKt {
    /** flow.collectAsState() (default context) with the caller's composer. */
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> {
        val body: @Composable () -> State<T> = { flow.collectAsState() }
        @Suppress("UNCHECKED_CAST")
        return ((body as Any) as (Composer, Int) -> State<T>).invoke(composer, 0)
    }

    /**
     * rememberUpdatedState(newValue) with the caller's composer (shrunk form e1.t_2.t(value,
     * composer)). Added by account2.
     */
    @JvmStatic
    fun <T> rememberUpdatedState(newValue: T, composer: Composer): State<T> {
        val body: @Composable () -> State<T> = { androidx.compose.runtime.rememberUpdatedState(newValue) }
        @Suppress("UNCHECKED_CAST")
        return ((body as Any) as (Composer, Int) -> State<T>).invoke(composer, 0)
    }
}
