package common

import app.ui.CoroutineTaskKinds
import kotlinx.coroutines.CoroutineScope

/** Kind 1 of app.ui.CoroutineTaskLambda: the recompose loop's body (Recomposer's private one). */
class RecomposeScopeLambda(
    @Suppress("UNUSED_PARAMETER") block: Any?,
    @Suppress("UNUSED_PARAMETER") clock: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        CoroutineTaskKinds.notWritten(1, "Recomposer.runRecomposeAndApplyChanges (its loop)")
}

/** Kind 2: snapshotFlow's observer registration. */
abstract class ObserverManager private constructor() {
    fun unregister(@Suppress("UNUSED_PARAMETER") channel: Any?): Unit = CoroutineTaskKinds.notWritten(2, "snapshotFlow")
    fun dispose(): Unit = CoroutineTaskKinds.notWritten(2, "snapshotFlow")
}
