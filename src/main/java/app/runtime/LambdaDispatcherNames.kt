package app.runtime

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import app.action.LambdaDispatcherKinds
import app.collection.ObjectMap
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow

/** LambdaDispatcher kinds 3, 10 and 22: compose-runtime's MutableState. */
typealias MutableValue = MutableState<Any?>

/** LambdaDispatcher kind 14: Recomposer.State. */
typealias RunnerState = Recomposer.State

private const val RECOMPOSER = "Recomposer's private stateLock, closeCause and _state"
private const val FLOWS = "runtime 1.11.1's MultiSubscriptionSnapshotFlowManager, a private class (javap)"

/** Kind 14: the Recomposer, whose fields the close handler writes are private. */
abstract class Runner private constructor() {
    val stateLock: Any get() = LambdaDispatcherKinds.notWritten(14, RECOMPOSER)
    var closeCause: Throwable?
        get() = LambdaDispatcherKinds.notWritten(14, RECOMPOSER)
        set(@Suppress("UNUSED_PARAMETER") value) = LambdaDispatcherKinds.notWritten(14, RECOMPOSER)
    val state: MutableStateFlow<RunnerState> get() = LambdaDispatcherKinds.notWritten(14, RECOMPOSER)
}

/** Kinds 11 and 12: the snapshot flow manager's subscriptions. */
abstract class SubscriptionTracker private constructor() {
    val pending: MutableList<Any?> get() = LambdaDispatcherKinds.notWritten(11, FLOWS)
    val channelsByKey: ObjectMap<Any?, Any?> get() = LambdaDispatcherKinds.notWritten(12, FLOWS)
    val toNotify: MutableList<SendChannel<*>> get() = LambdaDispatcherKinds.notWritten(12, FLOWS)
}

/** Kind 11: a queued send of the snapshot flow manager. */
class PendingSend(@Suppress("UNUSED_PARAMETER") channel: SendChannel<Any?>, @Suppress("UNUSED_PARAMETER") value: Any?) {
    init {
        LambdaDispatcherKinds.notWritten(11, FLOWS)
    }
}

/** Kind 13: Recomposer.writeObserverOf's composition (runtime 1.11.1's ControlledComposition). */
typealias ReadObserverHost = ControlledComposition

/** Kind 13: ControlledComposition.recordWriteOf. */
fun ReadObserverHost.recordRead(value: Any?) = recordWriteOf(value as Any)
