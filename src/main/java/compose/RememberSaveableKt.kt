package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

/**
 * Adapter for runtime-saveable rememberSaveable (androidx.compose.runtime.saveable.RememberSaveableKt),
 * a @Composable that compiled-form Kotlin cannot call by its JVM name.
 */
@Suppress("UNCHECKED_CAST")
object RememberSaveableKt {
    /** rememberSaveable(*inputs) { init() } (auto saver, no key) with the caller's composer. */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any>, init: () -> Any?, composer: Composer): Any? {
        val body: @Composable () -> Any? = {
            androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = autoSaver<Any>(), init = init as () -> Any)
        }
        return ((body as Any) as (Composer, Int) -> Any?).invoke(composer, 0)
    }

    /** rememberSaveable(*inputs, saver = saver) { init() } (no key) with the caller's composer. */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any>, saver: Saver<Any, out Any>, init: () -> Any?, composer: Composer): Any? {
        val body: @Composable () -> Any? = {
            androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver, init = init as () -> Any)
        }
        return ((body as Any) as (Composer, Int) -> Any?).invoke(composer, 0)
    }
}
