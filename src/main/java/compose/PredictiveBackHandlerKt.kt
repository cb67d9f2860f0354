package compose

import androidx.activity.BackEventCompat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.Flow

/**
 * Adapter for activity-compose PredictiveBackHandler (androidx.activity.compose.PredictiveBackHandlerKt),
 * a @Composable that compiled-form Kotlin cannot call by its JVM name.
 */
object PredictiveBackHandlerKt {
    /** PredictiveBackHandler(enabled, onBack) with the caller's composer. */
    @JvmStatic
    fun PredictiveBackHandler(
        enabled: Boolean,
        onBack: suspend (Flow<BackEventCompat>) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = { androidx.activity.compose.PredictiveBackHandler(enabled, onBack) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
