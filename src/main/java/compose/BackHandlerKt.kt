package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Adapter for activity-compose BackHandler (androidx.activity.compose.BackHandlerKt), a
 * @Composable that compiled-form Kotlin cannot call by its JVM name.
 */
object BackHandlerKt {
    /** BackHandler(enabled, onBack) with the caller's composer. */
    @JvmStatic
    fun BackHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { androidx.activity.compose.BackHandler(enabled, onBack) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
