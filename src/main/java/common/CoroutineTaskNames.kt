// SnapshotFlowManager.reportSnapshotFlowCancellation is internal in compose-runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package common

import app.ui.CoroutineTaskKinds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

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

/**
 * Kind 2: snapshotFlow's manager (compose-runtime 1.11.1's SnapshotFlowManager: the first commit's
 * inlined `managerImpl`'s steps are the manager's own Kotlin-internal reportSnapshotFlowCancellation
 * and public dispose).
 */
typealias ObserverManager = androidx.compose.runtime.SnapshotFlowManager

fun ObserverManager.unregister(channel: SendChannel<Unit>) = reportSnapshotFlowCancellation(channel)
