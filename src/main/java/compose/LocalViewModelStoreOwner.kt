package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Adapter for lifecycle-viewmodel-compose LocalViewModelStoreOwner.current
 * (androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner), a @Composable getter that
 * compiled-form Kotlin (explicit composer) cannot call. Java calls
 * LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, changed) directly.
 */
object LocalViewModelStoreOwner {
    /** LocalViewModelStoreOwner.current (null when no owner is provided) with the caller's composer. */
    @JvmStatic
    fun getCurrent(composer: Composer): ViewModelStoreOwner? {
        val body: @Composable () -> ViewModelStoreOwner? = {
            androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current
        }
        @Suppress("UNCHECKED_CAST")
        return ((body as Any) as (Composer, Int) -> ViewModelStoreOwner?).invoke(composer, 0)
    }
}
