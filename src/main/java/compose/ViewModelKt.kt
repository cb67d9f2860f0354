package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Adapter for lifecycle-viewmodel-compose viewModel(modelClass: KClass, ...)
 * (androidx.lifecycle.viewmodel.compose.ViewModelKt), a @Composable that compiled-form Kotlin
 * (explicit composer) cannot call. The callers' form (u2.b_2.q) passes modelClass, owner, key,
 * factory, extras and the composer, every argument given.
 */
object ViewModelKt {
    /** viewModel(modelClass, viewModelStoreOwner, key, factory, extras) with the caller's composer. */
    @JvmStatic
    fun <VM : ViewModel> viewModel(
        modelClass: KClass<VM>,
        viewModelStoreOwner: ViewModelStoreOwner,
        key: String?,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer,
    ): VM {
        val body: @Composable () -> VM = {
            androidx.lifecycle.viewmodel.compose.viewModel(modelClass, viewModelStoreOwner, key, factory, extras)
        }
        @Suppress("UNCHECKED_CAST")
        return ((body as Any) as (Composer, Int) -> VM).invoke(composer, 0)
    }
}
